/*
 * Binds the four bottom tab views to MainActivity's fields and gives each a click listener that
 * forwards to MainActivity.onClick, which tells the tabs apart by view id. Each of the four
 * lookups is required, so a layout without one of these ids fails in bind. unbind clears the four
 * fields but leaves the listeners on the views.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_index, "field 're_index' and method 'onClick'");
    target.re_index = finder.castView(view, R.id.re_index, "field 're_index'");
    // Because of the debouncing listener, a second quick tap on any tab is dropped until the
    // listener re-enables clicks, so one tap cannot start two tab switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.re_hq, "field 're_hq' and method 'onClick'");
    target.re_hq = finder.castView(view, R.id.re_hq, "field 're_hq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.re_find, "field 're_find' and method 'onClick'");
    target.re_find = finder.castView(view, R.id.re_find, "field 're_find'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.re_mine, "field 're_mine' and method 'onClick'");
    target.re_mine = finder.castView(view, R.id.re_mine, "field 're_mine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.re_index = null;
    target.re_hq = null;
    target.re_find = null;
    target.re_mine = null;
  }
}
