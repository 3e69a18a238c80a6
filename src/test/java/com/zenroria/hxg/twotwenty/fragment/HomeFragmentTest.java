/*
 * Robolectric tests of HomeFragment inside MainActivity: a banner pager above a ViewPager of
 * channel pages, each using a SmartRefreshLayout for pull-to-refresh and load-more. Helpers find a
 * channel page through the child fragment manager's switcher tag, wait for a list to reach an
 * exact row count, scroll rows into view and drag refresh layouts through TestServer.pull. Tests
 * change server data or mark paths as failing, then check row counts, toasts, spinners and the
 * detail intent a tap starts. tearDown clears the three failure flags used here.
 */
package com.zenroria.hxg.twotwenty.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.activity.MainActivity;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Paths outside the /api/ prefix, so tests fail the live feed and the banner on their own.
     */
    private static final String LIVE = "/index.php/Home/Interface/liveNews";
    private static final String BANNER = "/index.php/Home/interface3/ths_turns_img";
    private ApiServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    @After
    public void tearDown() {
        // Clears every failure flag, even when an assertion stopped a test midway.
        server.fail("/api/", false);
        server.fail(LIVE, false);
        server.fail(BANNER, false);
    }

    private void start() {
        // An explicit intent for MainActivity; main also exposes homeFragment, which the page
        // helper reads.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** The root view of channel page i of the pager, once it is made. */
    private View page(int i) {
        // A pager adapter of this kind tags page i as "android:switcher:<pager id>:<i>". The wait
        // covers pages not yet made, and tests switch to page 9 or 11 before asking for it.
        TestServer.waitFor(() -> main.homeFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.find2_vp + ":" + i) != null);
        return main.homeFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.find2_vp + ":" + i).getView();
    }

    private static RecyclerView list(View page, int id, int rows) {
        RecyclerView list = page.findViewById(id);
        // Waits for an exact count, so each call also proves how many rows a load added, e.g. 10
        // then 15 after one load-more.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lays the row out, so findViewHolderForAdapterPosition finds a
        // holder even for a position that was off screen.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap; idling lets ButterKnife's shared debounce take the next tap. */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger drag of dy px on a SmartRefreshLayout, its list first scrolled to the end dragged from. */
    private static void pull(View layout, int dy) {
        // A positive dy pulls down from the top, so the list goes to row 0 first. A negative dy
        // drags up for load-more, so it goes to the last row. A layout whose first child is not a
        // RecyclerView is dragged as it is.
        if (((ViewGroup) layout).getChildAt(0) instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) ((ViewGroup) layout).getChildAt(0);
            row(list, dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        }
        TestServer.pull(layout, dy);
    }

    private void assertOpened(String type, String url) {
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("type"));
        assertEquals(server.url() + url, next.getStringExtra("news_detail"));
    }

    @Test
    public void bannerShowsArticlesReloadsOnPullAndOpensTheTappedOne() {
        start();
        ViewGroup banner = main.findViewById(R.id.find2_banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Waits until the adapter is set and the first page's image has loaded; four banners are
        // served.
        TestServer.waitFor(() -> pages.getAdapter() != null && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("沪铜震荡走高，后市怎么看", ((TextView) banner.getChildAt(1)).getText().toString());
        JSONArray banners = server.data().getJSONArray("banners");
        // Removing the fourth banner before the pull shows that the refresh reloads, since the
        // count drops from 4 to 3. The finally block puts it back.
        Object last = banners.remove(3);
        try {
            pull(main.findViewById(R.id.find2_refresh), 100);
            TestServer.waitFor(() -> pages.getAdapter().getCount() == 3);
        } finally {
            banners.add(last);
        }
        // The first banner page opens article 1 with type "7".
        tap(pages.getChildAt(0));
        assertOpened("7", "/articles/1.html");
    }

    @Test
    public void hotChannelPagesUntilEmptyAndOpensTheTappedRow() {
        start();
        View page = page(0);
        RecyclerView list = list(page, R.id.stickyContentView, 10);
        View first = list.getChildAt(0);
        assertEquals("玻璃早盘减仓下行", text(first, R.id.comment_item_title));
        assertEquals("2024-05-08 17:38", text(first, R.id.comment_item_time));
        assertEquals(View.VISIBLE, first.findViewById(R.id.comment_item_img).getVisibility());
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.comment_item_img).getVisibility()); // article 12 has no picture
        // The first load-more adds 5 rows (10 to 15). The second gets none and shows the
        // no-more-data toast, and the count stays at 15.
        pull(page.findViewById(R.id.vp_child_refresh), -100);
        list(page, R.id.stickyContentView, 15);
        pull(page.findViewById(R.id.vp_child_refresh), -100);
        TestServer.waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, list.getAdapter().getItemCount());
        // Row 14, the last one, opens article 1 with type "9".
        tap(row(list, 14));
        assertOpened("9", "/articles/1.html");
    }

    @Test
    public void flashNewsLoadsMoreFromTheLastMaxid() {
        start();
        View page = page(1);
        // Flash news fills 10 rows, then 20 and 25 after two load-mores, and the third ends with
        // the empty toast; row 10 is the first row of the second load.
        RecyclerView list = list(page, R.id.live_recycle, 10);
        assertEquals("【快讯】玉米震荡走高，盘面波动加大。", text(list.getChildAt(0), R.id.live_content));
        pull(page.findViewById(R.id.live_refresh), -100);
        list(page, R.id.live_recycle, 20);
        assertEquals("05-11 11:34", text(row(list, 10), R.id.live_time));
        pull(page.findViewById(R.id.live_refresh), -100);
        list(page, R.id.live_recycle, 25);
        pull(page.findViewById(R.id.live_refresh), -100);
        TestServer.waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedFirstLoadsShowTheRetryPanelsWhoseTapReloads() {
        // Both first loads fail, so each page shows its retry panel. Once the flags are cleared,
        // tapping each panel loads 10 rows and hides the panel.
        server.fail("/api/", true);
        server.fail(LIVE, true);
        start();
        View hot = page(0);
        View live = page(1);
        TestServer.waitFor(() -> hot.findViewById(R.id.all_load_fail).isShown() && live.findViewById(R.id.all_load_fail).isShown());
        server.fail("/api/", false);
        server.fail(LIVE, false);
        tap(hot.findViewById(R.id.all_load_fail));
        tap(live.findViewById(R.id.all_load_fail));
        list(hot, R.id.stickyContentView, 10);
        list(live, R.id.live_recycle, 10);
        assertFalse(hot.findViewById(R.id.all_load_fail).isShown());
        assertFalse(live.findViewById(R.id.all_load_fail).isShown());
    }

    @Test
    public void failedBannerRefreshAndLoadMoresEndTheirSpinners() {
        start();
        View hot = page(0);
        View live = page(1);
        list(hot, R.id.stickyContentView, 10);
        list(live, R.id.live_recycle, 10);
        SmartRefreshLayout banner = main.findViewById(R.id.find2_refresh);
        SmartRefreshLayout hotMore = hot.findViewById(R.id.vp_child_refresh);
        SmartRefreshLayout liveMore = live.findViewById(R.id.live_refresh);
        server.fail(BANNER, true);
        server.fail("/api/", true);
        server.fail(LIVE, true);
        // Each spinner is checked as running right after its drag, and the final wait shows that
        // all three end even though every request fails.
        pull(banner, 100);
        assertTrue(banner.isRefreshing());
        pull(hotMore, -100);
        assertTrue(hotMore.isLoading());
        pull(liveMore, -100);
        assertTrue(liveMore.isLoading());
        TestServer.waitFor(() -> !banner.isRefreshing() && !hotMore.isLoading() && !liveMore.isLoading());
    }

    /** Pulls while the channel has no articles, so the replies carry no list, then a load-more with them back. */
    private void pullsWithoutArticles(View page, int refreshId, int listId, String channel, int rows) {
        // Removes the channel's articles during a refresh and a load-more, puts them back, then
        // expects one more load-more to reach rows. rows is 15 for channel 6666 and 12 for qhgd,
        // the counts a first load-more gives, so the empty replies did not move the paging on.
        SmartRefreshLayout refresh = page.findViewById(refreshId);
        list(page, listId, 10);
        JSONArray all = server.data().getJSONArray("articles");
        JSONArray others = new JSONArray();
        // Keeps every article of other channels; the array is swapped whole, and finally puts the
        // original array back.
        all.stream().filter(a -> !channel.equals(((JSONObject) a).getString("channel"))).forEach(others::add);
        server.data().put("articles", others);
        try {
            pull(refresh, 100);
            TestServer.waitFor(() -> !refresh.isRefreshing());
            pull(refresh, -100);
            TestServer.waitFor(() -> !refresh.isLoading());
        } finally {
            server.data().put("articles", all);
        }
        pull(refresh, -100);
        list(page, listId, rows);
    }

    @Test
    public void repliesWithoutListEndThePullAndTheNextLoadMoreAsksForTheSamePage() {
        start();
        pullsWithoutArticles(page(0), R.id.vp_child_refresh, R.id.stickyContentView, "6666", 15);
        // The tab strip's first child holds the tab views. Tab 9 is the rolling channel, whose
        // views use the 1-suffixed ids.
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.find2_tb)).getChildAt(0)).getChildAt(9));
        pullsWithoutArticles(page(9), R.id.vpchild_refresh1, R.id.stickyContentView1, "qhgd", 12);
    }

    @Test
    public void rollingChannelRefreshesFromPageOneLoadsMoreAndOpensTheTappedRow() {
        start();
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.find2_tb)).getChildAt(0)).getChildAt(9));
        View page = page(9);
        View refresh = page.findViewById(R.id.vpchild_refresh1);
        RecyclerView list = list(page, R.id.stickyContentView1, 10);
        pull(refresh, -100);
        list(page, R.id.stickyContentView1, 12);
        // A pull down refreshes from page one and drops the list back to 10 rows, so the next
        // load-more gives 12 again.
        pull(refresh, 100);
        list(page, R.id.stickyContentView1, 10);
        pull(refresh, -100);
        list(page, R.id.stickyContentView1, 12);
        // Row 11 is article 42, and tapping it opens the detail with type "5".
        assertEquals("白糖增仓上行 库存成焦点", text(row(list, 11), R.id.vp1_item_title));
        tap(row(list, 11).findViewById(R.id.vp1_ll));
        assertOpened("5", "/articles/42.html");
    }

    @Test
    public void rollingChannelFailuresToastAndKeepThePage() {
        start();
        // The failure is set before switching to page 9, so that page's first load fails, shows
        // the vp1_tv retry view and toasts.
        server.fail("/api/", true);
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.find2_tb)).getChildAt(0)).getChildAt(9));
        View page = page(9);
        View retry = page.findViewById(R.id.vp1_tv);
        TestServer.waitFor(retry::isShown);
        assertEquals("网络有点问题，请检查后重试", ShadowToast.getTextOfLatestToast());
        server.fail("/api/", false);
        tap(retry);
        list(page, R.id.stickyContentView1, 10);
        server.fail("/api/", true);
        // Reset so that the wait below sees the toast from the failed load-more, not the one
        // already shown.
        ShadowToast.reset();
        pull(page.findViewById(R.id.vpchild_refresh1), -100);
        TestServer.waitFor(() -> "网络有点问题，请检查后重试".equals(ShadowToast.getTextOfLatestToast()));
        server.fail("/api/", false);
        pull(page.findViewById(R.id.vpchild_refresh1), -100);
        list(page, R.id.stickyContentView1, 12);
        // 12 rows is the whole channel, so one more load-more only toasts and leaves the count at
        // 12.
        pull(page.findViewById(R.id.vpchild_refresh1), -100);
        TestServer.waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, ((RecyclerView) page.findViewById(R.id.stickyContentView1)).getAdapter().getItemCount());
    }

    @Test
    public void backOnTheNewsTabTheChannelsAndTheirMenuShowOnceAndTheMenuSwitchesOrCloses() {
        start();
        // After leaving the news tab and coming back, the first channel's list is still shown.
        tap(main.findViewById(R.id.re_mine));
        tap(main.findViewById(R.id.re_index));
        assertTrue(list(page(0), R.id.stickyContentView, 10).getChildAt(0).isShown());
        // The menu dialog lists 16 channels in 3 columns, with the current channel, 0, selected.
        tap(main.findViewById(R.id.find2_zd));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        RecyclerView grid = menu.findViewById(R.id.dialog_item_recycler);
        ShadowLooper.idleMainLooper();
        assertEquals(16, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.isSelected());
        View item = grid.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("机构报告", ((TextView) item).getText().toString());
        // Tapping item 11 closes the dialog and moves the pager to page 11, which holds 2 rows.
        tap(item);
        assertFalse(menu.isShowing());
        assertEquals(11, ((ViewPager) main.findViewById(R.id.find2_vp)).getCurrentItem());
        assertTrue(list(page(11), R.id.stickyContentView1, 2).isShown());
        // Reopening shows the same dialog object, with the selection moved from item 0 to item 11.
        tap(main.findViewById(R.id.find2_zd));
        assertTrue(menu.isShowing());
        assertTrue(grid.findViewHolderForAdapterPosition(11).itemView.isSelected());
        assertFalse(grid.findViewHolderForAdapterPosition(0).itemView.isSelected());
        tap(menu.findViewById(R.id.dialog_item_close));
        assertFalse(menu.isShowing());
    }
}
