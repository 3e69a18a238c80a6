/*
 * Shows a web page from AppConstants.channelUrl under a fixed title. onCreate shows a loading
 * overlay, then initWebView configures the com.tencent.smtt WebView and starts the load. The two
 * client objects below close the overlay when the page finishes, fails, or reports progress of
 * exactly 70. The cache mode is picked from network availability at setup time.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.AppConstants;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.utils.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HqActivity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.hq_webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hq_main);
        ButterKnife.bind(this);
        showLoading(this);
        initWebView();
    }

    private void initWebView() {
        title_name.setText("行情");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Checked once at setup; the mode is not changed if connectivity changes later.
        if (NetworkUtils.isNetworkAvailable(this)) {
            //根据cache-control决定是否从网络上取数据。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网,则优先使用本地缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        webView.loadUrl(AppConstants.channelUrl);
    }

    /**
     * Both client fields are created during construction, before onCreate, so they exist when
     * initWebView attaches them.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the URL was handled, so the WebView does not itself
            // load links opened from the page.
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The overlay can be closed more than once per load: here, on error, and at progress
            // 70.
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            hideLoading();
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // This is equality, not a threshold. If no callback reports exactly 70, the overlay
            // waits for onPageFinished or onReceivedError.
            if (newProgress == 70) {
                hideLoading();
            }
        }
    };

    @OnClick(R.id.title_back)
    public void onClick(View v) {
        // Only title_back is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;
        }
    }
}
