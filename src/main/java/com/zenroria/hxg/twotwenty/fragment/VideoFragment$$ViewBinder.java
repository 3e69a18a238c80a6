/*
 * Binds the views of a VideoFragment's inflated layout into its fields and connects the retry
 * view's click to the fragment, then clears those fields on unbind. bind looks up each required
 * view by id, casts it to the field's type and assigns it, so it must run on a view tree that
 * already contains every id. The description strings name the field or method in the error
 * ButterKnife raises when an id is missing.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
    target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.title_head, "field 'title_head'");
    target.title_head = finder.castView(view, R.id.title_head, "field 'title_head'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    // The all_load_fail view is only looked up to attach the click handler; it is not stored in a
    // field.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap on retry starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same seven fields that bind set; the click listener on all_load_fail stays attached
   * to the view.
   */
  @Override public void unbind(T target) {
    target.live_recycle = null;
    target.live_refresh = null;
    target.load_fail_ll = null;
    target.titleName = null;
    target.title_head = null;
    target.all_progress = null;
    target.all_load_fail_rl = null;
  }
}
