/*
 * Binds WxtsActivity's title text, header image and content image by id into the activity's fields
 * after the layout is set, and forwards taps on the back view to the activity's onClick. Each
 * lookup stops binding with an error naming the field when the id is absent from the layout, and
 * unbind sets the three fields to null.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class WxtsActivity$$ViewBinder<T extends com.zenroria.hxg.twotwenty.activity.WxtsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.fx_content, "field 'fx_content'");
    target.fx_content = finder.castView(view, R.id.fx_content, "field 'fx_content'");
    view = finder.findRequiredView(source, R.id.fx_head, "field 'fx_head'");
    target.fx_head = finder.castView(view, R.id.fx_head, "field 'fx_head'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.fx_content = null;
    target.fx_head = null;
  }
}
