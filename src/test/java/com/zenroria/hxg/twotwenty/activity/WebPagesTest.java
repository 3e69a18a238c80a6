/*
 * Robolectric tests of the channel-page screens. HqActivity and WxtsActivity are built directly;
 * DiscoveryFragment and WebFragment are each added to a bare FragmentActivity by host. Each
 * WebView test unwraps the SDK view to its platform WebView shadow and checks the title, the first
 * loaded URL, the dialog state and what shouldOverrideUrlLoading does with links. The discovery
 * test reads the channel page from the test server and feeds every href on it to the client, so
 * its quote-link count follows that page's content.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.base.AppConstants;
import com.zenroria.hxg.twotwenty.fragment.DiscoveryFragment;
import com.zenroria.hxg.twotwenty.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HqActivity and WxtsActivity; DiscoveryFragment and WebFragment, which nothing creates, in a plain host. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Works for activity and fragment hosts alike, since the activity's findViewById also reaches
     * views a fragment added to its content.
     */
    private static android.webkit.WebView system(Activity activity, int id) {
        return (android.webkit.WebView) ((WebView) activity.findViewById(id)).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * commitNow attaches the fragment at once, so its views can be found as soon as host returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        TestServer.get();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void hqLoadsChannelPageAndKeepsEveryLinkOnIt() {
        TestServer.get();
        Activity activity = Robolectric.buildActivity(HqActivity.class).setup().get();
        android.webkit.WebView system = system(activity, R.id.hq_webview);
        ShadowWebView web = shadowOf(system);
        assertEquals("行情", text(activity, R.id.title_name));
        assertEquals(TestServer.get().url() + "/pages/channel.html", web.getLastLoadedUrl());
        // A dialog is showing after creation and is gone once onPageFinished is called for the
        // channel URL.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        web.getWebViewClient().onPageFinished(system, AppConstants.channelUrl);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A quote link is claimed but neither loaded nor started: the last loaded URL stays the
        // channel page and no intent is queued.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(system, AppConstants.quoteUrl + "au.html"));
        assertEquals(AppConstants.channelUrl, web.getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void discoveryLoadsChannelPageAndOpensItsQuoteLinksInAdvOpen() throws Exception {
        FragmentActivity host = host(new DiscoveryFragment());
        android.webkit.WebView system = system(host, R.id.hq_webview);
        ShadowWebView web = shadowOf(system);
        assertEquals("行情", text(host, R.id.title_name));
        assertEquals(View.GONE, host.findViewById(R.id.title_back).getVisibility());
        // The fragment keeps the default cache mode, unlike WebFragment, which uses
        // cache-else-network.
        assertEquals(WebSettings.LOAD_DEFAULT, ((WebView) host.findViewById(R.id.hq_webview)).getSettings().getCacheMode());
        assertEquals(TestServer.get().url() + "/pages/channel.html", web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(system, AppConstants.channelUrl);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Every href in the served channel page is tried. Links under /pages/quote/ start
        // AdvOpenActivity with the link as adv_url and type "2"; any other link starts nothing.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(new URL(AppConstants.channelUrl)
                .openStream().readAllBytes(), StandardCharsets.UTF_8));
        int quotes = 0;
        while (link.find()) {
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(system, link.group(1)));
            Intent open = shadowOf(host).getNextStartedActivity();
            if (link.group(1).startsWith(TestServer.get().url() + "/pages/quote/")) {
                quotes++;
                assertEquals(AdvOpenActivity.class.getName(), open.getComponent().getClassName());
                assertEquals(link.group(1), open.getStringExtra("adv_url"));
                assertEquals("2", open.getStringExtra("type"));
            } else {
                assertNull(open);
            }
        }
        // Four is the number of quote links in the served page, so editing that page changes this
        // count.
        assertEquals(4, quotes);
        // None of the links was loaded in place; the WebView still shows the channel page.
        assertEquals(AppConstants.channelUrl, web.getLastLoadedUrl());
    }

    @Test
    public void webFragmentAppliesSettingsAndLoadsItsUnsetUrl() {
        WebView x5 = (WebView) host(new WebFragment()).findViewById(R.id.web_webview);
        ShadowWebView web = shadowOf((android.webkit.WebView) x5.getView());
        WebSettings settings = x5.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
        // JavaScript and DOM storage are on, but no clients are installed and the shadow records
        // no loaded URL, while the dialog stays up.
        assertNull(web.getWebViewClient());
        assertNull(web.getWebChromeClient());
        assertNull(web.getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wxtsShowsBothRiskImagesTheTextOneAtFullWidth() {
        TestServer.get();
        Activity activity = Robolectric.buildActivity(WxtsActivity.class).setup().get();
        assertEquals("风险提示", text(activity, R.id.title_name));
        ImageView head = activity.findViewById(R.id.fx_head);
        ImageView text = activity.findViewById(R.id.fx_content);
        // The drawable present at creation is the placeholder. Waiting until both images differ
        // from it and the text image has a height means both network images have arrived and been
        // laid out.
        Drawable placeholder = head.getDrawable();
        TestServer.waitFor(() -> head.getDrawable() != placeholder && text.getDrawable() != placeholder
                && text.getHeight() > 0);
        Drawable wide = head.getDrawable();
        Drawable tall = text.getDrawable();
        assertTrue(wide.getIntrinsicWidth() > wide.getIntrinsicHeight());
        assertTrue(tall.getIntrinsicHeight() > tall.getIntrinsicWidth());
        // The text image fills its parent's width, and its height follows the image's aspect
        // ratio. For a 300x900 image in a 600 px parent the expected height is 600*900/300 = 1800,
        // with integer division as here.
        assertEquals(((View) text.getParent()).getWidth(), text.getWidth());
        assertEquals(text.getWidth() * tall.getIntrinsicHeight() / tall.getIntrinsicWidth(), text.getHeight());
    }
}
