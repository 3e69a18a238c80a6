/*
 * Shows a web page, whose address comes from the "adv_url" extra, in the WebView from the imported
 * smtt SDK, with a floating button that opens a menu of browser actions. onCreate binds the views,
 * then setupViews sets up the WebView, its progress display and the menu toggles, and
 * setupMenuDrag makes the button draggable with snapping to the screen edges. The touch listener
 * and the button's click listener share isDragging, so a drag does not also open the menu. Each
 * menu action in onClick runs and then hides the menu again. Links in four external schemes are
 * sent to other apps, and all other links load in the same view.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.utils.NetworkUtils;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class WebOpenActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.menu)
    LinearLayout menu;
    @Bind(R.id.menu_bt)
    Button menuBt;
    @Bind(R.id.clear_menu)
    Button clearMenu;
    @Bind(R.id.share_menu)
    Button shareMenu;
    @Bind(R.id.left_menu)
    Button leftMenu;
    @Bind(R.id.qq_menu)
    Button qqMenu;
    @Bind(R.id.right_menu)
    Button rightMenu;
    @Bind(R.id.home_menu)
    Button homeMenu;
    @Bind(R.id.refresh_menu)
    Button refreshMenu;
    @Bind(R.id.all_progress)
    LinearLayout all_progress;
    /**
     * Holds a reference to this activity, set in onCreate.
     */
    Context activityContext;

    private boolean menuShowing = false;
    /**
     * Screen size in pixels, read once in setupViews; it bounds where the button can be dragged
     * and where it snaps.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Text passed to the share chooser, taken from the "shareContent" extra.
     */
    String shareContent = "";
    /**
     * Start page, loaded first and loaded again by the home menu item.
     */
    private String adUrl = "";

    /**
     * Last raw touch position on the button, updated after every move so each move uses only the
     * change since the previous event.
     */
    int downX;
    int downY;
    /**
     * True once the finger has moved during the current touch; the button's click listener checks
     * it to skip opening the menu after a drag.
     */
    private boolean isDragging = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_webview);
        // Must come before setupViews, which uses the bound fields straight away.
        ButterKnife.bind(this);
        activityContext = this;
        setupViews();
        setupMenuDrag();
    }

    @SuppressWarnings({"unused", "ResultOfMethodCallIgnored"})
    private void setupViews() {
        all_progress.setVisibility(View.VISIBLE);
        // Both extras are read once; changing them later has no effect on this screen.
        adUrl = getIntent().getStringExtra("adv_url");
        shareContent = getIntent().getStringExtra("shareContent");
        // Pixels of the current display, so the drag bounds are not updated if the screen rotates.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The menu starts hidden and does not respond to taps until setMenuHidden(false).
        menu.setClickable(false);
        menu.setVisibility(View.GONE);
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportMultipleWindows(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        enableHardwareAcceleration();
        // Online, pages use the normal cache rules; offline, cached copies are used even if stale,
        // falling back to the network.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webView.loadUrl(adUrl);
        webView.setWebViewClient(new ExternalSchemeWebViewClient());
        // At 100 both progress views hide, at exactly 90 only the full-page overlay hides, and any
        // other value moves the bar. For example, 45 sets the bar to 45, and 90 removes the
        // overlay but leaves the bar at its last value.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    all_progress.setVisibility(View.GONE);

                } else if (newProgress == 90) {
                    all_progress.setVisibility(View.GONE);

                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });

        //菜单初始不可点击
        menu.setClickable(false);
        // These stay unclickable until setMenuHidden(false) turns them on together with the panel.
        clearMenu.setClickable(false);
        shareMenu.setClickable(false);
        leftMenu.setClickable(false);
        qqMenu.setClickable(false);
        rightMenu.setClickable(false);
        homeMenu.setClickable(false);
        refreshMenu.setClickable(false);

        //点击菜单按钮显示菜单（拖动时不显示）
        menuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A touch that moved sets isDragging in the touch listener before this click runs,
                // so dragging the button does not open the menu.
                if (!isDragging) {
                    setMenuHidden(false);
                    // Shows the panel first, so the scale-in animation runs on a visible view.
                    Animation scaleAnim = AnimationUtils.loadAnimation(getApplication(), R.anim.menu_anim);
                    menu.startAnimation(scaleAnim);
                    isDragging = false;
                }

            }
        });

        //点击菜单也可以将其隐藏
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel background plays the scale-down animation and hides it;
                // setFillAfter keeps the final scaled state once the animation ends.
                Animation scaleAnim = AnimationUtils.loadAnimation(getApplication(), R.anim.menu_scale_down);
                scaleAnim.setFillAfter(true);
                menu.startAnimation(scaleAnim);

                setMenuHidden(true);
            }
        });
    }

    /**
     * 触摸事件
     */
    private void setupMenuDrag() {
        // The button follows the finger while it moves and, when released, snaps to the nearest
        // edge area.
        menuBt.setOnTouchListener(new View.OnTouchListener() {
            private int menuHeight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // menuHeight is read on each press and later sets the button's size along the
                    // edge it snaps to.
                    case MotionEvent.ACTION_DOWN:
                        isDragging = false;
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        menuHeight = menuBt.getHeight();
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        //获取手指移动的距离
                        int dx = (int) event.getRawX() - downX;
                        int dy = (int) event.getRawY() - downY;
                        //计算移动后四个方向的坐标
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;

                        //判断是否发生了移动
                        if (downX == (int) event.getRawX() &&
                                downY == (int) event.getRawY()) {
                            isDragging = false;
                        } else {
                            isDragging = true;
                        }
                        //限制在屏幕范围内
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }

                        // layout() places the view directly at the new rectangle without going
                        // through its layout params.
                        v.layout(left,/*表示控件矩形的左上角横坐标*/
                                top/*表示控件矩形的左上角纵坐标*/,
                                right ,
                                bottom /*表示控件矩形的右下角纵坐标*/);
                        //重新设置移动的初始位置
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    }
                    // On release, the button snaps to the top edge when top is under 100, to the
                    // bottom edge when bottom is more than screenHeight - 200, and otherwise to
                    // the side it is on, judged by whether left is left of the middle. For
                    // example, with screenWidth 1080 and screenHeight 1920, left 700, top 500 and
                    // bottom 650 place it at x 1080 - menuHeight to 1080.
                    case MotionEvent.ACTION_UP: {
                        //获取手指移动的距离
                        int dx = (int) event.getRawX() - downX;
                        int dy = (int) event.getRawY() - downY;
                        //计算移动后四个方向的坐标
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;

                        if (left < screenWidth / 2) {
                            if (top < 100) {//左上角
                                v.layout(left, 0, right, menuHeight);
                                } else if (bottom > screenHeight - 200) {//左下角
                                v.layout(left, (screenHeight - menuHeight), right, screenHeight);
                            } else {//左
                                v.layout(0, top, menuHeight, bottom);
                            }
                        } else {
                            if (top < 100) {
                                v.layout(left, 0, right, menuHeight);
                            } else if (bottom > screenHeight - 200) {
                                v.layout(left, (screenHeight - menuHeight), right, screenHeight);
                            } else {//右
                                v.layout(screenWidth - menuHeight, top, screenWidth, bottom);
                            }
                        }
                    }
                    break;
                }
                //如果希望点击事件和触摸事件共同处理，
                //此时需要返回false
                //否则的话，会屏蔽掉点击事件
                return false;
            }
        });
    }

    /**
     * 隐藏或显示菜单
     *
     * @param hide true 隐藏菜单并显示菜单按钮，false 显示菜单并隐藏菜单按钮
     */
    private void setMenuHidden(boolean hide) {//网站菜单隐藏与展示
        if (hide) {
            menu.setVisibility(View.GONE);
            menu.setClickable(false);
            clearMenu.setClickable(false);
            shareMenu.setClickable(false);
            leftMenu.setClickable(false);
            qqMenu.setClickable(false);
            rightMenu.setClickable(false);
            homeMenu.setClickable(false);
            refreshMenu.setClickable(false);
            menuBt.setVisibility(View.VISIBLE);
        } else {
            menu.setVisibility(View.VISIBLE);
            menu.setClickable(true);
            clearMenu.setClickable(true);
            shareMenu.setClickable(true);
            leftMenu.setClickable(true);
            qqMenu.setClickable(true);
            rightMenu.setClickable(true);
            homeMenu.setClickable(true);
            refreshMenu.setClickable(true);
            menuBt.setVisibility(View.GONE);
        }
    }

    /**
     * 判断手机是否安装QQ
     *
     * @param mContext 上下文
     * @return 是否安装手机QQ
     */
    public static boolean isQqInstalled(Context mContext) {
        boolean is_installed = false;
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    is_installed = true;
                    break;
                }
            }
        }
        return is_installed;
    }

    @Override
    @OnClick({R.id.clear_menu,R.id.menu,R.id.left_menu,R.id.share_menu,R.id.right_menu,R.id.qq_menu,R.id.home_menu,R.id.refresh_menu})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.clear_menu:/* 清除缓存 */
                // The loading view stays up until clearCacheHandler gets its message 2000 ms
                // later; clearCache(true) also removes the cached files on disk.
                showLoading(this);
                webView.clearCache(true);
                clearCacheHandler.sendEmptyMessageDelayed(0, 2000);
                break;
            case R.id.share_menu: {// 分享
                // Opens the system chooser with the shareContent text as plain text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
                startActivity(Intent.createChooser(shareIntent, "分享"));
                break;
            }
            case R.id.left_menu:/* 后退 */
                // Back and forward each do nothing when the WebView has no page in that direction.
                if (webView.canGoBack())
                    webView.goBack();
                break;
            case R.id.qq_menu: {//在线客服
                // Opens a chat link with a fixed account number when the package is present;
                // otherwise it shows a toast instead.
                if (isQqInstalled(this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789" + "&version=1"));
                    startActivity(intent);
                }else{
                    Toast.makeText(this,"请安装QQ客户端",Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case R.id.right_menu:/* 前进 */
                if (webView.canGoForward())
                    webView.goForward();
                break;
            case R.id.home_menu:/* 首页 */
                // Clears the back history and then reloads the start page.
                webView.clearHistory();
                webView.loadUrl(adUrl);
                break;
            case R.id.refresh_menu:/* 刷新 */
                webView.reload();
                break;
        }
        Animation scaleAnim = AnimationUtils.loadAnimation(getApplication(), R.anim.menu_scale_down);
        scaleAnim.setFillAfter(true);
        menu.startAnimation(scaleAnim);

        // Hiding is delayed so the scale-down animation can play on a visible panel first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setMenuHidden(true);
            }
        }, 500);
        menu.setClickable(false);

        menuShowing = false;
        menuBt.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back moves back in the web history; only when there is no earlier page does the
        // superclass handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!webView.canGoBack()) {
                return super.onKeyDown(keyCode, event);
            } else {
                webView.goBack();
                //防止退出程序
                return false;
            }
        }
        return false;
    }

    /**
     * Sends the four listed schemes to other apps and loads every other link in the same WebView,
     * always returning true so the WebView never loads a URL by its own rules.
     */
    private class ExternalSchemeWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The progress bar is shown again for every new link, and the progress callback hides
            // it at 100.
            progressBar.setVisibility(View.VISIBLE);
            try {
                // The prefix match is case-sensitive, so a scheme in capitals goes on to loadUrl.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")|| url.startsWith("intent://")|| url.startsWith("mqqapi://")) {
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
            } catch (Exception e) {
                //没有应用能打开时留在当前页，不让网页去加载该协议
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /*
     * API 11 及以上为窗口开启硬件加速
     */
    @SuppressWarnings("unused")
    private void enableHardwareAcceleration() {
        try {
            int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Created during field setup on the main thread, so its messages run there; only message 0
     * hides the loading view and shows the cache-cleared toast.
     */
    private Handler clearCacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                hideLoading();
                ToastUtil.show("已清除缓存");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released after the superclass teardown, once the activity is finished
        // with it.
        webView.destroy();
    }
}
