/*
 * Connects Kxfragment's view fields to the inflated layout and sends taps on the retry view to the
 * fragment. bind looks up seven required views by ID, casts each one to its field's type and
 * assigns it; only all_load_fail also gets a click listener. unbind clears the same seven fields
 * so the fragment holds no view references after teardown.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class Kxfragment$$ViewBinder<T extends Kxfragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is absent from source; the quoted text only names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
    target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
    view = finder.findRequiredView(source, R.id.title_head, "field 'title_head'");
    target.title_head = finder.castView(view, R.id.title_head, "field 'title_head'");
    view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
    target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so a
    // double tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
  }

  /**
   * The listener set in bind stays on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.live_refresh = null;
    target.live_recycle = null;
    target.title_head = null;
    target.load_fail_ll = null;
    target.all_progress = null;
    target.all_load_fail = null;
    target.all_load_fail_rl = null;
  }
}
