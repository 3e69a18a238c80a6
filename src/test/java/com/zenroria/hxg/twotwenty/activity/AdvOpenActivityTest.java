/*
 * Opens AdvOpenActivity with the "type", "Content" and "adv_url" extras and drives its web view
 * through Robolectric's ShadowWebView: it reads the last loaded URL, fires the chrome and view
 * client callbacks by hand and fills the history. The tests cover the loading-dialog threshold,
 * how the title is chosen, how back walks history for type "4" but not for type "2", and how app
 * URL schemes are handed to other activities.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.base.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AdvOpenActivityTest {
    private Activity activity;
    private android.webkit.WebView system;
    private ShadowWebView web;

    /** As AttentionFragment's shortcuts (type "4", Content) or DiscoveryFragment's quote links (type "2") start it. */
    private void open(String type, String content, String url) {
        TestServer.get();
        activity = Robolectric.buildActivity(AdvOpenActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AdvOpenActivity.class).putExtra("type", type).putExtra("Content", content).putExtra("adv_url", url)).setup().get();
        // The library WebView exposes an android.webkit.WebView through getView(), and
        // Robolectric's shadow of that view records loads and history and holds the installed
        // clients the tests call.
        system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webView)).getView();
        web = shadowOf(system);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.title_name)).getText().toString();
    }

    private void tapBack() {
        activity.findViewById(R.id.title_back).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shortcutLoadsPageUnderItsTitleAndHidesLoadingPast70() {
        open("4", "期货行情", AppConstants.futuresQuoteUrl);
        assertEquals(TestServer.get().url() + "/pages/futures-quote.html", web.getLastLoadedUrl());
        assertEquals("期货行情", title());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is still up at 70 and gone at 71, so it hides once progress passes 70; the
        // progress bar is hidden as well.
        web.getWebChromeClient().onProgressChanged(system, 70);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        web.getWebChromeClient().onProgressChanged(system, 71);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void type4GoesBackInHistoryBeforeClosing() {
        open("4", "期货行情", AppConstants.futuresQuoteUrl);
        String quote = AppConstants.quoteUrl + "au.html";
        // Three history entries, with the last one current: the back key goes back one entry, each
        // title-bar back tap goes back another, and only a tap with no earlier entry finishes the
        // screen.
        web.pushEntryToHistory(AppConstants.futuresQuoteUrl);
        web.pushEntryToHistory(quote);
        web.pushEntryToHistory(AppConstants.quoteUrl + "ag.html");
        // Both key down and key up are sent to make one complete back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(quote, system.getUrl());
        tapBack();
        assertEquals(AppConstants.futuresQuoteUrl, system.getUrl());
        assertFalse(activity.isFinishing());
        tapBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutContentShowsPageTitleAndSendsAppSchemesOut() {
        String quote = AppConstants.quoteUrl + "au.html";
        open("2", null, quote);
        // With no Content the title starts empty and is filled from the web view's page title when
        // the page finishes.
        assertEquals("", title());
        web.getWebViewClient().onPageFinished(system, quote);
        assertEquals(system.getTitle(), title());
        for (String url : new String[]{"weixin://dl", "alipays://pay", "intent://scan/#Intent;scheme=zxing;end", "mqqapi://card"}) {
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(system, url));
            assertEquals(url.replace("intent://scan/#Intent;scheme=zxing;end", "zxing://scan/"), shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // A web URL is also claimed, but it is loaded in the same web view rather than started
        // elsewhere.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(system, AppConstants.channelUrl));
        assertEquals(AppConstants.channelUrl, web.getLastLoadedUrl());
        web.pushEntryToHistory(quote);
        web.pushEntryToHistory(AppConstants.channelUrl);
        // Unlike type "4", type "2" closes on the first back tap even with two history entries.
        tapBack();
        assertTrue(activity.isFinishing());
    }
}
