/*
 * Binds a HomeFragment's banner, tab strip, pager, refresh layout and menu button by id from
 * source, throwing through findRequiredView when any is missing. The menu button also gets a click
 * listener that forwards to target.onClick, which is how the fragment's @OnClick handler is
 * reached. unbind nulls the five fields.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find2_banner, "field 'find2_banner'");
    target.find2_banner = finder.castView(view, R.id.find2_banner, "field 'find2_banner'");
    view = finder.findRequiredView(source, R.id.find2_tb, "field 'find2_tb'");
    target.find2_tb = finder.castView(view, R.id.find2_tb, "field 'find2_tb'");
    view = finder.findRequiredView(source, R.id.find2_vp, "field 'find2_vp'");
    target.find2_vp = finder.castView(view, R.id.find2_vp, "field 'find2_vp'");
    view = finder.findRequiredView(source, R.id.find2_refresh, "field 'find2_refresh'");
    target.find2_refresh = finder.castView(view, R.id.find2_refresh, "field 'find2_refresh'");
    // The description names both the field and the onClick method because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.find2_zd, "field 'find2_zd' and method 'onClick'");
    target.find2_zd = finder.castView(view, R.id.find2_zd, "field 'find2_zd'");
    // DebouncingOnClickListener passes one click through and ignores further clicks until it
    // re-enables itself on the next main-thread pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.find2_banner = null;
    target.find2_tb = null;
    target.find2_vp = null;
    target.find2_refresh = null;
    target.find2_zd = null;
  }
}
