/*
 * Binds NewsDetailsActivity's title, body text and failure panel to views found by resource id in
 * source. Clicks on the back and retry buttons go to target.onClick through a debouncing listener.
 * Every lookup is required, so a layout that lacks any of these ids makes bind fail. unbind clears
 * the three view fields but leaves the listeners on the views.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class NewsDetailsActivity$$ViewBinder<T extends NewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.news_details_tv, "field 'news_details_tv'");
    target.news_details_tv = finder.castView(view, R.id.news_details_tv, "field 'news_details_tv'");
    view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
    // Both buttons share one onClick, which branches on the id of the clicked view.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.load_fail_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.news_details_tv = null;
    target.load_fail_ll = null;
  }
}
