/*
 * Binds WebFragment's web_webview field to the WebView with id web_webview in the inflated layout,
 * and unbind sets that field back to null.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenroria.hxg.twotwenty.R;
import com.tencent.smtt.sdk.WebView;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_webview, "field 'web_webview'");
    target.web_webview = finder.castView(view, R.id.web_webview, "field 'web_webview'");
  }

  @Override public void unbind(T target) {
    target.web_webview = null;
  }
}
