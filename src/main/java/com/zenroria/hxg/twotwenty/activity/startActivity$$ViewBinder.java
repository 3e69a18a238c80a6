/*
 * Binds startActivity's countdown text view by id into its start_tv field, failing with an error
 * that names the field when the layout lacks it, and clears that field on unbind.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenroria.hxg.twotwenty.R;

public class startActivity$$ViewBinder<T extends com.zenroria.hxg.twotwenty.activity.startActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_tv, "field 'start_tv'");
    target.start_tv = finder.castView(view, R.id.start_tv, "field 'start_tv'");
  }

  @Override public void unbind(T target) {
    target.start_tv = null;
  }
}
