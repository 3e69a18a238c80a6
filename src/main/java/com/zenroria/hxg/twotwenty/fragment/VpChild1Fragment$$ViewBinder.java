/*
 * Binds the four views VpChild1Fragment uses from its inflated layout and nulls them again on
 * unbind. The fields use different names from their ids: live_refresh comes from vpchild_refresh1
 * and stickyContentView from stickyContentView1. No click is wired here, because the fragment sets
 * vp1_tv's listener itself in initView.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenroria.hxg.twotwenty.R;

public class VpChild1Fragment$$ViewBinder<T extends VpChild1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpchild_refresh1, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.vpchild_refresh1, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.stickyContentView1, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView1, "field 'stickyContentView'");
    view = finder.findRequiredView(source, R.id.vp1_tv, "field 'vp1_tv'");
    target.vp1_tv = finder.castView(view, R.id.vp1_tv, "field 'vp1_tv'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
  }

  @Override public void unbind(T target) {
    target.live_refresh = null;
    target.stickyContentView = null;
    target.vp1_tv = null;
    target.all_progress = null;
  }
}
