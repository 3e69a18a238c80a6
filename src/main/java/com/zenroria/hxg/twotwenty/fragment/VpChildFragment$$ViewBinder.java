/*
 * Fills VpChildFragment's view fields with the views found by id in the inflated layout and routes
 * clicks on the all_load_fail text to the fragment's onClick. bind must run on the fragment's root
 * view before any of these fields are read, and unbind clears them again.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenroria.hxg.twotwenty.R;

public class VpChildFragment$$ViewBinder<T extends VpChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stickyContentView, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView, "field 'stickyContentView'");
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
    target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest through doClick to
    // the fragment's onClick, which starts a fresh first-page request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'all_progress_ll'");
    target.all_progress_ll = finder.castView(view, R.id.all_progress_ll, "field 'all_progress_ll'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    view = finder.findRequiredView(source, R.id.vp_child_refresh, "field 'vp_child_refresh'");
    target.vp_child_refresh = finder.castView(view, R.id.vp_child_refresh, "field 'vp_child_refresh'");
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding its views; these fields must
   * not be read again until bind runs on a new view.
   */
  @Override public void unbind(T target) {
    target.stickyContentView = null;
    target.all_load_fail = null;
    target.all_progress_ll = null;
    target.all_load_fail_rl = null;
    target.vp_child_refresh = null;
  }
}
