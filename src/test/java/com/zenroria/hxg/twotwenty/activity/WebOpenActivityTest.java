/*
 * Robolectric tests of WebOpenActivity as reached from the splash. openFromSplash sets
 * manage_app_state to "0", taps skip and builds the activity from the intent the splash started.
 * It then unwraps the SDK WebView to its platform android.webkit.WebView and that view's shadow.
 * The tests drive the page through the shadow's chrome and view clients, its history list and its
 * reload counter, and through the menu views. They check visibility, toasts, started intents and
 * whether the activity finishes.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.WebView;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.base.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebOpenActivityTest {
    /**
     * Set by openFromSplash, which each test calls first, so the helpers below rely on it having
     * run.
     */
    private Activity activity;
    private android.webkit.WebView system;
    private ShadowWebView web;

    /** With config state 0 the splash's skip opens this screen. */
    private void openFromSplash() {
        JSONObject app = TestServer.get().data().getJSONObject("apps").getJSONObject("twotwenty");
        app.put("manage_app_state", "0");
        try {
            Activity splash = Robolectric.buildActivity(startActivity.class).setup().get();
            TestServer.waitFor(() -> splash.findViewById(R.id.start_tv).hasOnClickListeners());
            splash.findViewById(R.id.start_tv).performClick();
            activity = Robolectric.buildActivity(WebOpenActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        } finally {
            // Restored in finally, so a failed launch does not leave state "0" in the server data
            // for later tests.
            app.put("manage_app_state", "1");
        }
        // The SDK view wraps a platform WebView. The shadow of that inner view records loads,
        // history and the registered clients the tests call.
        system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webView)).getView();
        web = shadowOf(system);
    }

    /**
     * Returns the visibility constant (VISIBLE, INVISIBLE or GONE) of the view with this id.
     */
    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void tapMenu(int id) {
        activity.findViewById(R.id.menu_bt).performClick();
        activity.findViewById(id).performClick();
        // Half a second of looper time passes before each menu tap is checked to have closed the
        // menu.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, shown(R.id.menu));
    }

    /**
     * Down then up, so the activity sees a complete back key press.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsConfiguredSiteAndProgressHidesLoading() {
        openFromSplash();
        assertEquals(TestServer.get().url() + "/pages/channel.html", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, shown(R.id.all_progress));
        // At 90 the full-screen loading view is gone but the thin progress bar still shows; at 100
        // that bar hides too.
        web.getWebChromeClient().onProgressChanged(system, 90);
        assertEquals(View.GONE, shown(R.id.all_progress));
        assertEquals(View.VISIBLE, shown(R.id.progressBar));
        web.getWebChromeClient().onProgressChanged(system, 100);
        assertEquals(View.GONE, shown(R.id.progressBar));
    }

    @Test
    public void menuOpensAndItsItemsClearShareAndAskForQq() {
        openFromSplash();
        activity.findViewById(R.id.menu_bt).performClick();
        assertEquals(View.VISIBLE, shown(R.id.menu));
        assertEquals(View.GONE, shown(R.id.menu_bt));
        // Tapping the open menu panel closes it and brings the menu button back.
        activity.findViewById(R.id.menu).performClick();
        assertEquals(View.GONE, shown(R.id.menu));
        assertEquals(View.VISIBLE, shown(R.id.menu_bt));
        tapMenu(R.id.clear_menu);
        assertTrue(web.wasClearCacheCalled());
        // The cache toast is only checked after two idled seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        tapMenu(R.id.share_menu);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the share intent under EXTRA_INTENT, whose text is the same share
        // text the splash passed along.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("期货资讯，好的资讯都在这里", share.getStringExtra(Intent.EXTRA_TEXT));
        tapMenu(R.id.qq_menu);
        // With no matching client installed, the last menu item only shows a toast.
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuAndBackKeyMoveInHistoryAndHomeStartsOver() {
        openFromSplash();
        String home = web.getLastLoadedUrl();
        String quote = AppConstants.quoteUrl + "au.html";
        // Two entries, home then a quote page, give the left and right items and the back key
        // somewhere to move to.
        web.pushEntryToHistory(home);
        web.pushEntryToHistory(quote);
        tapMenu(R.id.left_menu);
        assertEquals(home, system.getUrl());
        tapMenu(R.id.right_menu);
        assertEquals(quote, system.getUrl());
        pressBack();
        assertEquals(home, system.getUrl());
        assertFalse(activity.isFinishing());
        tapMenu(R.id.refresh_menu);
        // Refresh reloads exactly once. The quote page pushed next gives home something to clear:
        // canGoBack is false afterwards and home is the last load.
        assertEquals(1, web.getReloadInvocations());
        web.pushEntryToHistory(quote);
        tapMenu(R.id.home_menu);
        assertFalse(system.canGoBack());
        assertEquals(home, web.getLastLoadedUrl());
        // With no history left, back finishes the activity instead of going back.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appSchemesGoOutAndOtherLinksLoadInPlace() {
        openFromSplash();
        for (String url : new String[]{"weixin://dl", "alipays://pay", "intent://scan/#Intent;scheme=zxing;end", "mqqapi://card"}) {
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(system, url));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + url.replace("intent://scan/#Intent;scheme=zxing;end", "zxing://scan/"), view.getAction() + view.getDataString());
        }
        // An http link is also claimed, but it is loaded in this WebView and starts nothing.
        String link = AppConstants.quoteUrl + "au.html";
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(system, link));
        assertEquals(link, web.getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With no app installed for a scheme the page stays as it is.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric reject a start that nothing resolves, yet the
        // method still reports the URL as handled.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(system, "weixin://dl"));
        assertEquals(link, web.getLastLoadedUrl());
    }
}
