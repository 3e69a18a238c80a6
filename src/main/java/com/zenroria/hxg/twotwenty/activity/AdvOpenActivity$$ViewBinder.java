/*
 * Wires AdvOpenActivity to its layout. bind finds seven views by id, casts each to the type of the
 * matching activity field and stores it. It also gives the back area, the search area and the
 * load-failure button a click listener that forwards to the activity's single onClick, which tells
 * them apart by view id. unbind clears the seven fields but leaves the listeners on the views.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class AdvOpenActivity$$ViewBinder<T extends com.zenroria.hxg.twotwenty.activity.AdvOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // One lookup serves both the back field and its click listener, because the same view is
    // stored and also made a click source.
    view = finder.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.title_back, "field 'back'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been released,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'title'");
    target.title = finder.castView(view, R.id.title_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
    view = finder.findRequiredView(source, R.id.title_head, "field 'title_head'");
    target.title_head = finder.castView(view, R.id.title_head, "field 'title_head'");
    view = finder.findRequiredView(source, R.id.title_search, "field 'title_search' and method 'onClick'");
    target.title_search = finder.castView(view, R.id.title_search, "field 'title_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The retry button is only a click source with no field, so it is looked up here but not
    // stored.
    view = finder.findRequiredView(source, R.id.load_fail_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.back = null;
    target.title = null;
    target.progressBar = null;
    target.load_fail_ll = null;
    target.title_head = null;
    target.title_search = null;
  }
}
