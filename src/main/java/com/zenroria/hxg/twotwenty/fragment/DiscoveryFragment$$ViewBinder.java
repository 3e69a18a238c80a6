/*
 * Wires a DiscoveryFragment to its layout. bind looks up each of the three views by id in source,
 * casts it to the field's type and stores it; findRequiredView throws if an id is absent. unbind
 * clears the same three fields so the fragment keeps no views after teardown.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenroria.hxg.twotwenty.R;
import com.tencent.smtt.sdk.WebView;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.hq_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.hq_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.title_back = null;
    target.title_name = null;
    target.webView = null;
  }
}
