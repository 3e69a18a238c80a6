/*
 * Binds FeedBackActivity to its layout. The text input and title label go into the activity's
 * fields. The submit button and back area are only click sources, each wired to the activity's
 * onClick, which switches on the view id. unbind clears the two fields only.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class FeedBackActivity$$ViewBinder<T extends com.zenroria.hxg.twotwenty.activity.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the layout lacks this id, so a missing
    // view fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.feedback_edit, "field 'feedback_edit'");
    target.feedback_edit = finder.castView(view, R.id.feedback_edit, "field 'feedback_edit'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.feedback_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.feedback_edit = null;
    target.title_name = null;
  }
}
