/*
 * Binds a Home2Fragment's segment tab strip and view pager by id from source, throwing through
 * findRequiredView if either is missing; unbind sets both fields back to null.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.zenroria.hxg.twotwenty.R;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_new_tab, "field 'homeNewTb'");
    target.homeNewTb = finder.castView(view, R.id.home_new_tab, "field 'homeNewTb'");
    view = finder.findRequiredView(source, R.id.home_new_vp, "field 'homeNewVp'");
    target.homeNewVp = finder.castView(view, R.id.home_new_vp, "field 'homeNewVp'");
  }

  /**
   * Only the two fields are cleared; listeners the fragment set on these views remain on the
   * views.
   */
  @Override public void unbind(T target) {
    target.homeNewTb = null;
    target.homeNewVp = null;
  }
}
