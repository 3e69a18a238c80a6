/*
 * Binds FillVideoActivity's title label and video player view to its fields, casting each to the
 * field's type. It wires the back area to the activity's onClick. unbind clears the two fields but
 * leaves the click listener in place.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class FillVideoActivity$$ViewBinder<T extends com.zenroria.hxg.twotwenty.activity.FillVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // The player field is filled from the videoplayer id, whose name differs from the field's.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'mJzvdStd'");
    target.mJzvdStd = finder.castView(view, R.id.videoplayer, "field 'mJzvdStd'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.mJzvdStd = null;
  }
}
