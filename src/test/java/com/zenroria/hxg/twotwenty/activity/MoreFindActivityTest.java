/*
 * Tests the "more" list screen for its three types, and provides package-level helpers that other
 * screen tests import. open starts any activity from an intent, rows counts the adapter's items,
 * pull scrolls to one end and drags the refresh layout, and text reads a TextView. The tests cover
 * each type's first page and the screen each row opens, paging until an empty page, and the retry
 * panel, toasts and server messages on failure. Server changes are undone in a finally block.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MoreFindActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * setClass overwrites any component on the intent, so callers pass only extras; setup runs the
     * activity through create, start and resume.
     */
    static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Counts adapter items, not laid-out children, so it also includes rows scrolled off screen.
     */
    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.live_recycle)).getAdapter().getItemCount();
    }

    /** Drags the refresh layout by dy px: down (dy > 0) at the top refreshes, up at the end of the list loads more. */
    static void pull(Activity a, int dy) {
        RecyclerView list = a.findViewById(R.id.live_recycle);
        // The drag only triggers at the list's edge: refresh needs the top, and load-more needs
        // the last item. For example, with 12 rows and dy = -100 it scrolls to position 11. Idling
        // applies the scroll before the drag.
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        TestServer.pull(a.findViewById(R.id.live_refresh), dy);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTypeListsItsItemsAndOpensOne() {
        // Parallel arrays indexed by i, sent as type i + 1: title, first row text, text view id,
        // clickable row id and the expected target.
        String[] titles = {"期货博客", "名家专栏", "期货课堂"};
        String[] first = {"玉米夜盘窄幅整理", "王建华", "沪铜夜盘震荡走高"};
        int[] texts = {R.id.comment_item_title, R.id.mjzl_name, R.id.comment_item_title};
        int[] rowIds = {R.id.comment_ll, R.id.mjzl_main_ll, R.id.comment_ll};
        String[] opened = {".activity.NewsDetailsActivity 10", ".activity.MJZLDetailActivity 1", ".activity.NewsDetailsActivity 9"};
        for (int i = 0; i < 3; i++) {
            Activity more = open(MoreFindActivity.class, new Intent().putExtra("type", "" + (i + 1)).putExtra("title", titles[i]));
            assertEquals(titles[i], text(more.getWindow().getDecorView(), R.id.title_name));
            TestServer.waitFor(() -> rows(more) == 10);
            assertEquals(View.GONE, more.findViewById(R.id.all_progress).getVisibility());
            View row = ((RecyclerView) more.findViewById(R.id.live_recycle)).getChildAt(0);
            assertEquals(first[i], text(row, texts[i]));
            row.findViewById(rowIds[i]).performClick();
            Intent next = Shadows.shadowOf(more).getNextStartedActivity();
            // Type 2 rows open the columnist screen and are identified by mj_id; the others open
            // the article screen by its type extra. For example, i = 0 should give
            // NewsDetailsActivity with type "10".
            assertEquals(opened[i], next.getComponent().getShortClassName() + " " + (i == 1 ? next.getStringExtra("mj_id") : next.getStringExtra("type")));
        }
    }

    @Test
    public void loadMoreAddsPagesUntilAnEmptyOneAndRefreshStartsAgain() {
        Activity more = open(MoreFindActivity.class, new Intent().putExtra("type", "1").putExtra("title", "期货博客"));
        TestServer.waitFor(() -> rows(more) == 10);
        pull(more, -100);
        TestServer.waitFor(() -> rows(more) == 12);
        pull(more, -100);
        // The empty third page only toasts; the 12 rows already loaded remain.
        TestServer.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(more));
        pull(more, 100);
        TestServer.waitFor(() -> rows(more) == 10);
    }

    @Test
    public void failuresShowTheRetryPanelAToastOrTheServersMessage() {
        server.fail("/api/", true);
        // The original array is saved before anything changes, so finally puts the same object
        // back.
        JSONArray articles = server.data().getJSONArray("articles");
        try {
            Activity more = open(MoreFindActivity.class, new Intent().putExtra("type", "1").putExtra("title", "期货博客"));
            TestServer.waitFor(() -> more.findViewById(R.id.all_load_fail_rl).isShown());
            assertEquals(View.GONE, more.findViewById(R.id.all_progress).getVisibility());
            server.fail("/api/", false);
            more.findViewById(R.id.all_load_fail).performClick();
            // The progress view returns as soon as retry is tapped, before any reply arrives.
            assertEquals(View.VISIBLE, more.findViewById(R.id.all_progress).getVisibility());
            TestServer.waitFor(() -> rows(more) == 10);
            assertEquals(View.GONE, more.findViewById(R.id.all_load_fail_rl).getVisibility());

            server.fail("/api/", true);
            pull(more, -100);
            // A failed load-more only toasts, and the retry afterwards still brings the list to
            // 12.
            TestServer.waitFor(() -> "网络有点问题，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
            server.fail("/api/", false);
            pull(more, -100);
            TestServer.waitFor(() -> rows(more) == 12);
            // An empty article list makes the server send its message on refresh. The 12 rows
            // stay, so a failed refresh does not clear the list.
            server.data().put("articles", new JSONArray());
            pull(more, 100);
            TestServer.waitFor(() -> "栏目不存在".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(12, rows(more));
        } finally {
            server.fail("/api/", false);
            server.data().put("articles", articles);
        }
    }
}
