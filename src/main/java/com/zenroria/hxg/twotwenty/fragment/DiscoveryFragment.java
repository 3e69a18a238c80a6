/*
 * Shows a web page in a full-screen WebView under a fixed title bar whose back button is hidden.
 * loadData puts up the loading indicator, then configures the WebView and loads
 * AppConstants.channelUrl. The WebViewClient takes the indicator down when the page finishes or an
 * error arrives. Every link the page tries to follow is intercepted: those containing
 * AppConstants.quoteUrl open AdvOpenActivity, and the rest go nowhere.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.AdvOpenActivity;
import com.zenroria.hxg.twotwenty.base.AppConstants;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class DiscoveryFragment extends BaseFragment {

    @Bind(R.id.hq_webview)
    WebView webView;
    @Bind(R.id.title_back)
    LinearLayout title_back;
    @Bind(R.id.title_name)
    TextView title_name;

    @Override
    protected void loadData() {
        // The indicator is shown before setupWebView starts the load, because the client callbacks
        // are what hide it.
        showLoading(getActivity());
        setupWebView();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bind must run before setupWebView, which dereferences the bound title and webView
        // fields.
        View view = inflater.inflate(R.layout.hq_main, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupWebView() {
        title_back.setVisibility(View.GONE);
        title_name.setText("行情");
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //开启Database storage API功能
        webSettings.setDatabaseEnabled(true);

        // Database and app-cache storage share this directory; webCacheDir is appended directly to
        // an absolute path that has no trailing separator.
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + AppConstants.webCacheDir;

        //设置数据库缓存路径
        webSettings.setDatabasePath(cacheDirPath);

        //设置Application Caches 缓存目录
        webSettings.setAppCachePath(cacheDirPath);

        //设置Application Caches 可用
        webSettings.setAppCacheEnabled(true);

        // Both clients are attached before loadUrl, so the very first load already reports its
        // finish and errors to them.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(AppConstants.channelUrl);
    }

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL keeps the WebView on its first page. A matching URL,
            // such as a link containing quoteUrl, is handed to AdvOpenActivity as adv_url with
            // type "2".
            if(url.contains(AppConstants.quoteUrl)){
                Intent it = new Intent(getActivity(), AdvOpenActivity.class);
                it.putExtra("adv_url",url);
                it.putExtra("type","2");
                DiscoveryFragment.this.startActivity(it);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();

        }

        // An error also ends the indicator, so a failed load does not leave it showing.
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            hideLoading();
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    };
}
