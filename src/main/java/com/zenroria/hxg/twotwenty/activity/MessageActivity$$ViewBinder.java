/*
 * Binds the message screen's refresh layout and title to MessageActivity's fields and routes the
 * back view and the load-failure button to its onClick. Every lookup is required, so a layout
 * without one of these ids fails in bind. unbind clears the two fields but leaves the listeners
 * attached.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_refresh, "field 'message_refresh'");
    target.message_refresh = finder.castView(view, R.id.message_refresh, "field 'message_refresh'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The load-failure button gets a listener only, with no field; like the back view, its click
    // reaches the activity's onClick.
    view = finder.findRequiredView(source, R.id.load_fail_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.message_refresh = null;
    target.title_name = null;
  }
}
