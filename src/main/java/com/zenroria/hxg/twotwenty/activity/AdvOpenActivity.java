/*
 * Shows a web page passed in through the intent inside a WebView from the Tencent smtt SDK, with a
 * title bar, progress bar, retry button and share action. onCreate binds the views, starts the
 * loading indicator and hands off to initWebView. initWebView reads the extras, configures the
 * WebView, loads the address and installs the clients that hide the indicator again. The "type"
 * extra changes behaviour in several places: "1" turns off the wide viewport, "3" hides the title
 * bar and retries with a stored alternate address, and "4" lets back steps walk page history
 * before closing.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.utils.NetworkUtils;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AdvOpenActivity extends BaseActivity{

    private String advUrl = "";
    Context context;

    @Bind(R.id.webView)
    com.tencent.smtt.sdk.WebView webView;
    @Bind(R.id.title_back)
    LinearLayout back;
    @Bind(R.id.title_name)
    TextView title;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    @Bind(R.id.title_head)
    RelativeLayout title_head;
    @Bind(R.id.title_search)
    LinearLayout title_search;

    /**
     * Value of the "type" extra. It may be null, so each check either tests for null first or
     * compares from the literal side.
     */
    String openType;
    /**
     * Value of the "Content" extra, used as the title text. A page's own title replaces it only
     * when this is empty.
     */
    String contentTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_adv_open);

        ButterKnife.bind(this);

        context = this;
        // The loading indicator started here is hidden by the progress callback or by
        // onPageFinished, whichever fires first.
        showLoading(AdvOpenActivity.this);

        initWebView();
    }

    private void initWebView() {

        contentTitle = getIntent().getStringExtra("Content");
        openType = getIntent().getStringExtra("type");
        if(openType != null && openType.equals("3")) {
            title_head.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(contentTitle)) {
            title.setText(contentTitle);
        }

        advUrl = getIntent().getStringExtra("adv_url");

        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportMultipleWindows(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        title_search.setVisibility(View.GONE);
        if("1".equals(openType)) {
            webSetting.setUseWideViewPort(false);
        } else {
            webSetting.setUseWideViewPort(true);
        }
        // With a network the WebView caches normally. Offline, it serves cached copies even when
        // they are stale and goes to the network only when nothing is cached.
        if(NetworkUtils.isNetworkAvailable(this)) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);

        webView.loadUrl(advUrl);

        enableHardwareAcceleration();

        webView.setWebViewClient(new AdvWebViewClient());

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Above 70 percent the page counts as shown, so the indicator and bar are hidden.
                // Up to 70 the bar tracks the value: 45 sets it to 45, while 85 hides it.
                if(newProgress > 70) {
                    hideLoading();
                    progressBar.setVisibility(View.GONE);
                } else if(newProgress == 100){
                    hideLoading();
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });

        Log.e("aaa", advUrl);
    }

    /**
     * One handler serves three views, chosen by id. Back closes the screen, except for type "4",
     * where it first steps back through WebView history. After following two links, the first two
     * taps walk back to the start page and the third closes.
     */
    @OnClick({R.id.title_back, R.id.load_fail_btn, R.id.title_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                if(openType != null && openType.equals("4")) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.load_fail_btn:
                // Retry for type "3" prefers the alternate address kept in preferences, clearing
                // the cache first so nothing stale is served. Without one, or for other types, the
                // current page is reloaded.
                if(openType != null && openType.equals("3")) {
                    String UrlPath = PreferencesManager.getInstance().getString(PreferencesManager.PrefKey.ALTERNATEURL, "");
                    if(!TextUtils.isEmpty(UrlPath)) {
                        //有备用地址时加载备用地址
                        webView.clearCache(true);
                        webView.loadUrl(UrlPath);
                    } else {
                        webView.reload();
                    }
                } else {
                    webView.reload();
                }
                break;
            case R.id.title_search:
                shareContent();
                break;
        }
    }

    /* 点击回退键回到上一个网页*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back area: for type "4" the hardware back key walks back through page
        // history. It falls through to the activity's default key handling only when there is no
        // earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //点击后退按钮让WebView后退
            if(openType != null && openType.equals("4")) {
                if(webView.canGoBack()) {
                    webView.goBack();
                    return false;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return false;
    }

    /**
     * Build.VERSION.SDK is the API level as a string. From Honeycomb up, the window gets the
     * hardware acceleration flag. Any failure, such as a parse error, is swallowed so the page
     * still shows.
     */
    private void enableHardwareAcceleration(){
        try{
            int currentapiVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
            if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB)
            {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,  
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        }catch(Exception e) {
        }
    }

    /**
     * Builds a ShareSDK one-key share dialog whose title link, link and site link all point at the
     * current address, with the app icon as the image.
     */
    private void shareContent() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name) + " - 好的资讯都在这里");
        oks.setTitleUrl(advUrl);
        oks.setText("最新，最全的资讯信息，全在这里");
        oks.setImageData(getShareIcon());
        oks.setUrl(advUrl);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(advUrl);
        oks.show(AdvOpenActivity.this);
    }

    private Bitmap getShareIcon() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_app);
        return icon;
    }

    private class AdvWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        /**
         * Links with the weixin, alipays, intent or mqqapi schemes go to the system as a view
         * intent and are never loaded in the page. Every other address is loaded in this same
         * WebView, so navigation stays on this screen and adds to its back history.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            try {
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("intent://") //Android Intent
                        || url.startsWith("mqqapi://")) { //手Q
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (url.startsWith("intent://")) {
                        //intent链接需解析成其所写的Intent，且只交给可从网页打开的页面
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                    }
                    startActivity(intent);
                    return true;
                }
            }catch (Exception e) {
                //没有应用能打开时留在当前页，不让网页去加载该协议
                return true;
            }
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            hideLoading();
            if(TextUtils.isEmpty(webView.getTitle()) || webView.getTitle().contains("about:blank")) {
                title.setText(contentTitle);
            } else {
                if(TextUtils.isEmpty(contentTitle)) {
                    title.setText(webView.getTitle());
                }
            }
            super.onPageFinished(webView, url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the base teardown, so its resources go with the activity.
        super.onDestroy();
        webView.destroy();
    }
}
