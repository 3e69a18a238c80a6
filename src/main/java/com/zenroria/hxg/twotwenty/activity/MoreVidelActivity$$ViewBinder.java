/*
 * Binds MoreVidelActivity's list, refresh layout, failure panel and title fields, and sends
 * back-button clicks to the activity's onClick. Each lookup fails with its quoted description if
 * the id is missing or the view type differs from the field. unbind clears the four fields and
 * leaves the back button's listener in place.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenroria.hxg.twotwenty.R;

public class MoreVidelActivity$$ViewBinder<T extends com.zenroria.hxg.twotwenty.activity.MoreVidelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
    target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
    // The failure panel is bound as a field only; it gets no click listener, so tapping it does
    // not start a reload.
    view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.live_recycle = null;
    target.live_refresh = null;
    target.load_fail_ll = null;
    target.titleName = null;
  }
}
