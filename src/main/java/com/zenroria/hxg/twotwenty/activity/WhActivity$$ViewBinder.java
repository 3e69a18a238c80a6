/*
 * Binds WhActivity's views after its layout is set. It looks up the tab strip, the pager and the
 * title view by id and stores them in the activity's fields, and it sends clicks on the back view
 * to the activity's onClick. unbind clears the three fields again.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class WhActivity$$ViewBinder<T extends com.zenroria.hxg.twotwenty.activity.WhActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the field when the id is not in the
    // inflated layout, so a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.find_tablayout, "field 'find_tablayout'");
    target.find_tablayout = finder.castView(view, R.id.find_tablayout, "field 'find_tablayout'");
    view = finder.findRequiredView(source, R.id.find_viewpager, "field 'find_viewpager'");
    target.find_viewpager = finder.castView(view, R.id.find_viewpager, "field 'find_viewpager'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * unbind clears only the fields; the click listener stays attached to the back view.
   */
  @Override public void unbind(T target) {
    target.find_tablayout = null;
    target.find_viewpager = null;
    target.title_name = null;
  }
}
