/*
 * Binds the views of WebOpenActivity to its fields and sends the click events of the eight menu
 * views to the activity's single onClick. bind looks up each view by id in the source, casts it to
 * the field's type and stores it on the target. Seven of the menu buttons and the menu panel also
 * get a click listener. unbind clears every field that bind set, so the activity holds no view
 * references after it.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Implements ButterKnife's per-class binder contract, which ButterKnife.bind(activity) finds and
 * calls for WebOpenActivity.
 */
public class WebOpenActivity$$ViewBinder<T extends WebOpenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids makes the whole bind throw
   * rather than leave a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in the error message when the id is missing or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The menu panel is both a field and a click source, so its listener goes on the same view
    // that was just looked up.
    view = finder.findRequiredView(source, R.id.menu, "field 'menu' and method 'onClick'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself on
    // the next main-thread message, so a quick double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // menuBt gets only its field here; its click and touch listeners are set by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.menu_bt, "field 'menuBt'");
    target.menuBt = finder.castView(view, R.id.menu_bt, "field 'menuBt'");
    view = finder.findRequiredView(source, R.id.clear_menu, "field 'clearMenu' and method 'onClick'");
    target.clearMenu = finder.castView(view, R.id.clear_menu, "field 'clearMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.share_menu, "field 'shareMenu' and method 'onClick'");
    target.shareMenu = finder.castView(view, R.id.share_menu, "field 'shareMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_menu, "field 'leftMenu' and method 'onClick'");
    target.leftMenu = finder.castView(view, R.id.left_menu, "field 'leftMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_menu, "field 'qqMenu' and method 'onClick'");
    target.qqMenu = finder.castView(view, R.id.qq_menu, "field 'qqMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu' and method 'onClick'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_menu, "field 'homeMenu' and method 'onClick'");
    target.homeMenu = finder.castView(view, R.id.home_menu, "field 'homeMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_menu, "field 'refreshMenu' and method 'onClick'");
    target.refreshMenu = finder.castView(view, R.id.refresh_menu, "field 'refreshMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // all_progress is the full-page loading overlay, and it has no click handling.
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
    target.menu = null;
    target.menuBt = null;
    target.clearMenu = null;
    target.shareMenu = null;
    target.leftMenu = null;
    target.qqMenu = null;
    target.rightMenu = null;
    target.homeMenu = null;
    target.refreshMenu = null;
    target.all_progress = null;
  }
}
