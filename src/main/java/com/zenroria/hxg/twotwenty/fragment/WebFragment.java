/*
 * Displays the page at url in a WebView bound from the inflated layout. createView inflates the
 * layout and binds web_webview; loadData then shows a loading indicator, applies the WebView
 * settings and starts the load, so it depends on createView having run first.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.AppConstants;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@SuppressLint("ValidFragment")
public class WebFragment extends BaseFragment {
    String url;
    @Bind(R.id.web_webview)
    WebView web_webview;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    @Override
    protected void loadData() {
        showLoading(getActivity());
        // All WebView setup and the loadUrl call happen here, so nothing loads until loadData
        // runs.
        initWebSettings();
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.webfragment, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initWebSettings() {
        WebSettings webSettings = web_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);

        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDatabaseEnabled(true);
        // The cache directory is the app's internal files directory plus AppConstants.webCacheDir,
        // and the same path serves both the database and the app cache.
        String appCachePath = getActivity().getFilesDir().getAbsolutePath() + AppConstants.webCacheDir;
        webSettings.setDatabasePath(appCachePath);
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);

        web_webview.setWebChromeClient(webChromeClient);
        web_webview.setWebViewClient(webViewClient);

        // The clients are set before loadUrl, so they are in place before the page starts loading.
        web_webview.loadUrl(url);
    }




}
