/*
 * Tests the article screen. It loads each of the ten types from the shared server and checks the
 * title, body text and fitted picture. A failed request shows a retry panel, and its button
 * reloads the article. Types 3 and 8 take a plain id, while the others take an article URL. The
 * failure switch is cleared in a finally block.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest {

    /**
     * The extras are "news_detail" (a URL or an id) and "type"; setup runs create, start and
     * resume.
     */
    private NewsDetailsActivity open(String type, String ref) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class);
        return Robolectric.buildActivity(NewsDetailsActivity.class, intent.putExtra("news_detail", ref).putExtra("type", type)).setup().get();
    }

    // 200 px is narrower than the server's 240 x 160 article pictures, so each must be scaled to 200 x 133.
    @Config(qualifiers = "w200dp")
    @Test
    public void everyTypeAsksItsEndpointAndShowsTheArticleWithItsPictureFitted() {
        ApiServer server = TestServer.get();
        for (int type = 1; type <= 10; type++) {
            // Types 3 and 8 take the id "1"; every other type takes the full article URL.
            NewsDetailsActivity activity = open(String.valueOf(type), type == 3 || type == 8 ? "1" : server.url() + "/articles/1.html");
            TextView body = activity.findViewById(R.id.news_details_tv);
            // The wait ends only once the first ImageSpan's drawable has real bounds, which means
            // the picture has loaded and been sized, not just the text.
            TestServer.waitFor(() -> body.getText() instanceof Spanned
                    && ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class)[0].getDrawable().getBounds().width() > 0);
            assertEquals("资讯详情", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
            // The message names the type, so a failure shows which endpoint broke.
            assertTrue("type " + type, body.getText().toString().startsWith("沪铜震荡走高，后市怎么看\n"));
            assertTrue(body.getText().toString().contains("沪铜主力合约震荡走高"));
            Rect picture = ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class)[0].getDrawable().getBounds();
            // 240 x 160 scaled to width 200 gives a height of 160 × 200 / 240 = 133.3, kept as
            // 133.
            assertEquals(new Rect(0, 0, 200, 133), picture);
        }
    }

    @Test
    public void failedLoadShowsRetryWhoseButtonReloads() {
        ApiServer server = TestServer.get();
        // Only this exact endpoint fails, the one type 7 uses. The activity is declared outside
        // try so that it stays usable after finally clears the failure.
        server.fail("/index.php/Home/interface4/ths_acticle", true);
        NewsDetailsActivity activity;
        try {
            activity = open("7", server.url() + "/articles/2.html");
            View failed = activity.findViewById(R.id.load_fail_ll);
            TestServer.waitFor(failed::isShown);
        } finally {
            server.fail("/index.php/Home/interface4/ths_acticle", false);
        }
        activity.findViewById(R.id.load_fail_btn).performClick();
        // Idling runs the work the retry tap posts before the wait begins.
        ShadowLooper.idleMainLooper();
        TextView body = activity.findViewById(R.id.news_details_tv);
        // Article 2 has different content from article 1, so this text proves the reload actually
        // ran.
        TestServer.waitFor(() -> body.getText().toString().startsWith("白糖增仓上行 资金分歧加大"));
        assertEquals(View.GONE, activity.findViewById(R.id.load_fail_ll).getVisibility());
    }
}
