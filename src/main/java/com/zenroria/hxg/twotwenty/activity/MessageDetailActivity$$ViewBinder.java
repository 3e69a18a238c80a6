/*
 * Binds MessageDetailActivity's four TextView fields to their views and routes back-button clicks
 * to the activity's onClick. bind looks up each id through the finder, which fails with the quoted
 * field description if the id is missing or the view type does not match the field. unbind nulls
 * the same four fields but leaves the click listener on the back view.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class MessageDetailActivity$$ViewBinder<T extends com.zenroria.hxg.twotwenty.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.message_detail_title, "field 'message_detail_title'");
    target.message_detail_title = finder.castView(view, R.id.message_detail_title, "field 'message_detail_title'");
    view = finder.findRequiredView(source, R.id.message_detail_time, "field 'message_detail_time'");
    target.message_detail_time = finder.castView(view, R.id.message_detail_time, "field 'message_detail_time'");
    view = finder.findRequiredView(source, R.id.message_detail_content, "field 'message_detail_content'");
    target.message_detail_content = finder.castView(view, R.id.message_detail_content, "field 'message_detail_content'");
    // The back view is looked up only to attach its click handler and is not stored; the
    // debouncing listener filters rapid repeat clicks before passing the view to onClick.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.message_detail_title = null;
    target.message_detail_time = null;
    target.message_detail_content = null;
  }
}
