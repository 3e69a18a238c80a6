/*
 * Robolectric tests of the discovery tab of MainActivity, run against the test server. openTab
 * starts MainActivity, taps re_hq and keeps the fragment container as tab. The tests wait for the
 * three article lists and the ranking pages in the ViewPager to fill. They then check row text,
 * rank colours, pager heights and the intents that taps start. Server data and failing paths are
 * changed per test and put back by tearDown or a finally block.
 */
package com.zenroria.hxg.twotwenty.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.activity.MainActivity;
import com.zenroria.hxg.twotwenty.adapter.FragmentTabAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AttentionFragmentTest {
    private ApiServer server;
    /**
     * main and tab are set by openTab, so every test calls it before reading views.
     */
    private Activity main;
    private View tab;
    /**
     * The original 48-hour ranking ids, kept so tearDown can restore them; null when a test did
     * not replace them.
     */
    private JSONArray twoDayIds;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    @After
    public void tearDown() {
        // Only the ranking test replaces the rankings, so the other tests skip the restore.
        if (twoDayIds != null) {
            server.data().getJSONObject("rankings").put("2", twoDayIds);
        }
    }

    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.re_hq).performClick();
        // Idling runs the work posted by the tab switch before the container is read.
        ShadowLooper.idleMainLooper();
        tab = main.findViewById(R.id.fragment_container);
    }

    /**
     * Counts adapter items, not laid-out children, so the count can be reached while some rows are
     * still off screen.
     */
    private int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    private Intent click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles after the tap and returns the next started intent, or null when nothing was
        // started.
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** The type and the article id of an intent that opens an article. */
    private String article(Intent intent) {
        // Keeps only the digits of the detail page's file name: type "10" with a URL ending in
        // /77.html gives "10 77".
        return intent.getStringExtra("type") + " " + intent.getStringExtra("news_detail").replaceAll(".*/(\\d+)\\.html", "$1");
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void discoveryTabShowsTheThreeListsAndOpensWhatIsTapped() {
        openTab();
        // Each list holds 10 rows once loaded, and the check below shows every progress view
        // hidden by then.
        TestServer.waitFor(() -> rows(tab, R.id.find_qhbk_recycler) == 10 && rows(tab, R.id.find_mjzl_recycler) == 10
                && rows(tab, R.id.find_qhkt_recycler) == 10);
        for (int id : new int[]{R.id.find_qhbk_progress, R.id.find_mjzl_progress, R.id.find_qhkt_progress}) {
            assertEquals(View.GONE, tab.findViewById(id).getVisibility());
        }
        View blog = ((RecyclerView) tab.findViewById(R.id.find_qhbk_recycler)).getChildAt(0);
        assertEquals("10 77", article(click(blog, R.id.qhbk_item_ll)));

        View columnist = ((RecyclerView) tab.findViewById(R.id.find_mjzl_recycler)).getChildAt(0);
        assertEquals("王建华", text(columnist, R.id.mjzl_name));
        assertEquals("原创文章：12", text(columnist, R.id.mjzl_time));
        // The first columnist lists five recommended articles, which the detail intent passes as
        // mj_tj "5", alongside 12 original articles as mj_wzs.
        assertEquals(5, ((ViewGroup) columnist.findViewById(R.id.mjzl_tj)).getChildCount());
        Intent detail = click(columnist, R.id.mjzl_ll);
        assertEquals(".activity.MJZLDetailActivity 1 王建华 12 5", detail.getComponent().getShortClassName() + " " + detail.getStringExtra("mj_id") + " " + detail.getStringExtra("mj_name") + " "
                + detail.getStringExtra("mj_wzs") + " " + detail.getStringExtra("mj_tj"));

        View lesson = ((RecyclerView) tab.findViewById(R.id.find_qhkt_recycler)).getChildAt(0);
        assertEquals("9 41", article(click(lesson, R.id.qhkt_item_ll)));

        int[] more = {R.id.find_qhbk_more, R.id.find_mjzl_more, R.id.find_qhkt_more};
        String[] titles = {"期货博客", "名家专栏", "期货课堂"};
        // The three more links open MoreFindActivity with type 1, 2 and 3 in list order, each with
        // its section title.
        for (int i = 0; i < 3; i++) {
            assertEquals("查看更多 >", text(tab, more[i]));
            Intent list = click(tab, more[i]);
            assertEquals(".activity.MoreFindActivity " + (i + 1) + " " + titles[i], list.getComponent().getShortClassName() + " "
                    + list.getStringExtra("type") + " " + list.getStringExtra("title"));
        }
        int[] shortcuts = {R.id.find_qhhq, R.id.find_qhrl, R.id.find_xsrm, R.id.find_dsxy};
        String[] pages = {"期货行情 futures-quote", "期货日历 calendar", "新手入门 lessons", "大师学堂 college"};
        for (int i = 0; i < 4; i++) {
            Intent web = click(tab, shortcuts[i]);
            // Every shortcut opens AdvOpenActivity with type "4" and its label as Content; the
            // check reduces adv_url to the page name under /pages/.
            assertEquals(".activity.AdvOpenActivity 4 " + pages[i], web.getComponent().getShortClassName() + " " + web.getStringExtra("type")
                    + " " + web.getStringExtra("Content") + " " + web.getStringExtra("adv_url").replaceAll(".*/pages/(.*)\\.html", "$1"));
        }
    }

    @Test
    public void rankingTabsNumberTheirRowsAndOpenTheArticle() {
        // The 48-hour ranking is cut to its first four ids, so its page differs from the 10-row
        // one-day page in both row count and height.
        twoDayIds = server.data().getJSONObject("rankings").getJSONArray("2");
        server.data().getJSONObject("rankings").put("2", new JSONArray(twoDayIds.subList(0, 4)));
        openTab();
        ViewPager pager = tab.findViewById(R.id.find_vp);
        // The test reads both ranking pages' views at once, so the adapter's items already have
        // views right after openTab.
        View day = ((FragmentTabAdapter) pager.getAdapter()).getItem(0).getView();
        View twoDays = ((FragmentTabAdapter) pager.getAdapter()).getItem(1).getView();
        TestServer.waitFor(() -> rows(day, R.id.ranking_recycler) == 10 && rows(twoDays, R.id.ranking_recycler) == 4);
        RecyclerView list = day.findViewById(R.id.ranking_recycler);
        // Ranks 1 to 4 each get their own text colour, in this order.
        int[] colours = {R.color.theme_color, R.color.more_bg, R.color.news_gs, R.color.main_bottom_btn_tv_sel};
        for (int i = 0; i < 4; i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.ranking_item_num);
            assertEquals(String.valueOf(i + 1), number.getText().toString());
            assertEquals(main.getResources().getColor(colours[i]), number.getCurrentTextColor());
        }
        assertEquals("白糖增仓上行 库存成焦点", text(list.getChildAt(0), R.id.ranking_item_title));
        assertEquals("5 42", article(click(list.getChildAt(0), R.id.ranking_item_ll)));
        assertTrue(pager.getHeight() > 0);
        // The pager takes the height of the page it shows. It first matches the ten-row page, then
        // shrinks after the switch to the four-row page.
        assertEquals(day.getHeight(), pager.getHeight());
        int dayHeight = pager.getHeight();

        // The tab strip's first child holds the tab views; child 1 is the 48-hour tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.find_tb)).getChildAt(0);
        assertEquals("48小时热文点击排行", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        RecyclerView second = twoDays.findViewById(R.id.ranking_recycler);
        assertEquals("橡胶低位反弹 库存成焦点", text(second.getChildAt(0), R.id.ranking_item_title));
        assertEquals(twoDays.getHeight(), pager.getHeight());
        assertTrue(pager.getHeight() < dayHeight); // four rows, not ten
    }

    @Test
    public void failedListsShowTheirLabelAndReloadOnTap() {
        // While /api/ is marked failing, every list and the ranking fail. The finally block clears
        // the flag even if an assertion throws midway.
        server.fail("/api/", true);
        try {
            openTab();
            View ranking = ((FragmentTabAdapter) ((ViewPager) tab.findViewById(R.id.find_vp)).getAdapter()).getItem(0).getView();
            TestServer.waitFor(() -> tab.findViewById(R.id.find_qhbk_fail).isShown() && tab.findViewById(R.id.find_mjzl_fail).isShown()
                    && tab.findViewById(R.id.find_qhkt_fail).isShown() && ranking.findViewById(R.id.all_load_fail_rl).isShown());
            assertEquals(View.GONE, tab.findViewById(R.id.find_mjzl_progress).getVisibility());
            assertEquals(View.GONE, ranking.findViewById(R.id.all_progress_ll).getVisibility());
            server.fail("/api/", false);
            // The columnist retry shows its progress view at once, before any reply. The looper is
            // idled before the ranking retry so the two taps are handled apart.
            tab.findViewById(R.id.find_mjzl_fail).performClick();
            assertEquals(View.VISIBLE, tab.findViewById(R.id.find_mjzl_progress).getVisibility());
            ShadowLooper.idleMainLooper();
            ranking.findViewById(R.id.all_load_fail).performClick();
            TestServer.waitFor(() -> rows(tab, R.id.find_mjzl_recycler) == 10 && rows(ranking, R.id.ranking_recycler) == 10);
            assertEquals(View.GONE, tab.findViewById(R.id.find_mjzl_fail).getVisibility());
            assertEquals(View.GONE, tab.findViewById(R.id.find_mjzl_progress).getVisibility());
            assertEquals(View.GONE, ranking.findViewById(R.id.all_load_fail_rl).getVisibility());
            // Only the retried lists reload; the blog list was not tapped and still shows its fail
            // label.
            assertTrue(tab.findViewById(R.id.find_qhbk_fail).isShown());
        } finally {
            server.fail("/api/", false);
        }
    }
}
