/*
 * Checks the columnist detail screen against the shared test server, using the open, pull, rows
 * and text helpers from MoreFindActivityTest. Each test builds the screen from the extras a
 * columnist entry sends, then waits on the server's replies. The tests cover the header, the first
 * page and a tap that opens an article, paging forward and back, and the failure cases. Every
 * change to the server's failure switch or its data is undone in a finally block, so later tests
 * see the default data.
 */
package com.zenroria.hxg.twotwenty.activity;

import static com.zenroria.hxg.twotwenty.activity.MoreFindActivityTest.open;
import static com.zenroria.hxg.twotwenty.activity.MoreFindActivityTest.pull;
import static com.zenroria.hxg.twotwenty.activity.MoreFindActivityTest.rows;
import static com.zenroria.hxg.twotwenty.activity.MoreFindActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MJZLDetailActivityTest {
    /**
     * Shared ApiServer: fail toggles errors for a path prefix and data exposes the mutable JSON it
     * serves.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** The extras MjztAdapter passes for a columnist. */
    private Intent columnist(String id) {
        // The id picks the column on the server: "1" is served with articles, while "99" gets the
        // server's not-found message. mj_tj "5" is what makes mjzl_tj hold five children further
        // down.
        return new Intent().putExtra("mj_id", id).putExtra("mj_name", "王建华").putExtra("mj_img", server.url() + "/images/avatar-1.png")
                .putExtra("mj_wzs", "12").putExtra("mj_jj", "从事期货研究十余年，擅长有色金属分析。").putExtra("mj_tj", "5");
    }

    @Test
    public void showsTheColumnistAndTheirArticles() {
        Activity detail = open(MJZLDetailActivity.class, columnist("1"));
        View screen = detail.getWindow().getDecorView();
        // The four texts are joined into one assertion, so a mismatch shows them all at once;
        // mjzl_time is the label followed by mj_wzs ("12").
        assertEquals("名家详情 王建华 原创文章：12 从事期货研究十余年，擅长有色金属分析。", text(screen, R.id.title_name) + " " + text(screen, R.id.mjzl_name)
                + " " + text(screen, R.id.mjzl_time) + " " + text(screen, R.id.mjzl_title));
        assertEquals(5, ((ViewGroup) detail.findViewById(R.id.mjzl_tj)).getChildCount());
        // The round view shows the loaded bitmap itself: of a cross-fade (TransitionDrawable) it draws only the placeholder.
        ImageView avatar = detail.findViewById(R.id.mjzl_img);
        TestServer.waitFor(() -> rows(detail) == 10 && avatar.getDrawable() instanceof GlideDrawable);
        assertEquals(View.GONE, detail.findViewById(R.id.all_progress).getVisibility());
        View row = ((RecyclerView) detail.findViewById(R.id.live_recycle)).getChildAt(0);
        assertEquals("菜粕夜盘震荡走高", text(row, R.id.mjzl_detail_item_title));
        row.performClick();
        Intent article = Shadows.shadowOf(detail).getNextStartedActivity();
        // The regex cuts the article URL down to the number before ".html", so the check does not
        // depend on the server's host or port. Expected: type "9" and article 89.
        assertEquals("9 89", article.getStringExtra("type") + " " + article.getStringExtra("news_detail").replaceAll(".*/(\\d+)\\.html", "$1"));
    }

    @Test
    public void pagesRefreshesAndStepsBackAfterAFailedOrEmptyPage() {
        Activity detail = open(MJZLDetailActivity.class, columnist("1"));
        TestServer.waitFor(() -> rows(detail) == 10);
        // Negative dy loads more: the first page has 10 rows, the second adds 2 (12), and the
        // third is empty, which gives the no-more-data toast.
        pull(detail, -100);
        TestServer.waitFor(() -> rows(detail) == 12);
        pull(detail, -100);
        TestServer.waitFor(() -> "暂无更多数据！".equals(ShadowToast.getTextOfLatestToast()));
        // Positive dy refreshes, which replaces the list with the first page again (10 rows).
        pull(detail, 100);
        TestServer.waitFor(() -> rows(detail) == 10);
        // With "/api/" failing, a load-more only toasts. The retry after the switch is cleared
        // still reaches 12, so the failed page was requested again rather than skipped.
        server.fail("/api/", true);
        try {
            pull(detail, -100);
            TestServer.waitFor(() -> "网络加载失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.fail("/api/", false);
        }
        pull(detail, -100);
        TestServer.waitFor(() -> rows(detail) == 12);
        pull(detail, 100);
        TestServer.waitFor(() -> rows(detail) == 10);
        // Removing the first column makes the server answer the next load-more with its own
        // message. The wait also requires the refresh layout to stop loading, so a failed page
        // leaves no stuck spinner. The column goes back at index 0, and the next load-more again
        // yields 12.
        JSONArray columns = server.data().getJSONArray("columns");
        Object column = columns.remove(0);
        try {
            pull(detail, -100);
            TestServer.waitFor(() -> "专栏不存在".equals(ShadowToast.getTextOfLatestToast())
                    && !((SmartRefreshLayout) detail.findViewById(R.id.live_refresh)).isLoading());
        } finally {
            columns.add(0, column);
        }
        pull(detail, -100);
        TestServer.waitFor(() -> rows(detail) == 12);
    }

    @Test
    public void failedFirstLoadRetriesAndAnUnknownColumnistShowsTheServersMessage() {
        // The failure is switched on before the screen opens, so the very first load fails and the
        // retry panel replaces the progress view.
        server.fail("/api/", true);
        try {
            Activity detail = open(MJZLDetailActivity.class, columnist("1"));
            TestServer.waitFor(() -> detail.findViewById(R.id.all_load_fail_rl).isShown());
            assertEquals(View.GONE, detail.findViewById(R.id.all_progress).getVisibility());
            server.fail("/api/", false);
            // Tapping all_load_fail reloads the first page and hides the panel once 10 rows
            // arrive.
            detail.findViewById(R.id.all_load_fail).performClick();
            TestServer.waitFor(() -> rows(detail) == 10);
            assertEquals(View.GONE, detail.findViewById(R.id.all_load_fail_rl).getVisibility());
        } finally {
            server.fail("/api/", false);
        }
        // Unknown id "99": the server's message is toasted, no rows are added and the progress
        // view is still hidden.
        Activity unknown = open(MJZLDetailActivity.class, columnist("99"));
        TestServer.waitFor(() -> "专栏不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(unknown));
        assertEquals(View.GONE, unknown.findViewById(R.id.all_progress).getVisibility());
    }
}
