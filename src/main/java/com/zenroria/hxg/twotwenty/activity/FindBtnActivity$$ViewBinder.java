/*
 * Connects FindBtnActivity to its layout. bind looks up each view by id in source, casts it to the
 * field's type and stores it on the target, then sends clicks on title_back to target.onClick.
 * unbind clears the stored fields. findRequiredView throws when an id is missing from the layout,
 * so every view here must exist before bind runs, and the quoted description names the member in
 * that error.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class FindBtnActivity$$ViewBinder<T extends FindBtnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
    target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
    view = finder.findRequiredView(source, R.id.find_tv, "field 'find_tv'");
    target.find_tv = finder.castView(view, R.id.find_tv, "field 'find_tv'");
    // title_back has no field, only a click listener. DebouncingOnClickListener drops repeat
    // clicks that arrive before it re-enables itself on the main thread.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listener stays attached to the title_back view.
   */
  @Override public void unbind(T target) {
    target.live_refresh = null;
    target.live_recycle = null;
    target.title_name = null;
    target.all_progress = null;
    target.find_tv = null;
  }
}
