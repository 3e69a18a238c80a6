/*
 * Starts each list screen by intent under Robolectric and checks its rows, paging, empty and
 * failure states and the article each row opens, against the TestServer's data. Helpers build the
 * screen, poll until the adapter reaches an exact row count, scroll a row into view, and pull the
 * SmartRefreshLayout down to refresh or up to load more. Server failures are switched on per path
 * with fail and switched off again in finally blocks. Tests that edit the server's data restore it
 * in finally, and reply injects a parsed result straight into a screen's callback without going
 * through the server.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.utils.JsonUtil;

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

/** The list screens started by intent (NewsActivity, InformationLive, QhJS, JgJd, WenDa, Wh, WhNew, FindBtn, HomeBtn). */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Extras come in key, value pairs, so an odd count reads past the end of the array.
     */
    private static Activity start(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Every screen here except WhActivity, whose tab pages use their own id, shows its list under
     * live_recycle.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.live_recycle);
    }

    /**
     * Waits for an exact count, so it keeps polling if a load adds more rows than expected.
     */
    private static void waitRows(RecyclerView list, int count) {
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then draining the looper lets the list bind the row; a position that is
        // not laid out has no view holder.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** A pull down from the top (refresh) or up from the end (load more) on the list's refresh layout. */
    private static void pull(RecyclerView list, boolean down) {
        // Scrolls to the first row for a refresh or to the last row for load more, then drags the
        // refresh layout 200 down or 200 up.
        row(list, down ? 0 : list.getAdapter().getItemCount() - 1);
        TestServer.pull((View) list.getParent(), down ? 200 : -200);
    }

    private static void assertOpens(Activity a, View row, String url, String type) {
        row.performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The actual URL is the failure message, so a mismatch shows what the row opened.
        assertTrue(next.getStringExtra("news_detail"), next.getStringExtra("news_detail").endsWith(url));
        assertEquals(type, next.getStringExtra("type"));
    }

    private static void waitToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static SmartRefreshLayout layout(RecyclerView list) {
        return (SmartRefreshLayout) list.getParent();
    }

    /** Hands the screen the result the HTTP layer makes of a reply with this body to the action. */
    private static void reply(Activity a, int action, int refresh, String body) {
        // The action and refresh flag are set before JsonUtil.buildResult parses the body, and the
        // result is delivered to onSuccess directly, bypassing the server; the activity must
        // implement ResultCallback.
        CallBackResult result = new CallBackResult();
        result.requestAction = action;
        result.refresh = refresh;
        ((ResultCallback) a).onSuccess(JsonUtil.buildResult(result, action, body));
    }

    @Test
    public void newsListsFuturesWithPictureAndOtherChannelsAsItems() {
        // Replaces the picture list of every channel 218391 article with an empty one before the
        // first load, so the first row shows no picture.
        JSONArray noPics = new JSONArray();
        for (Object x : server.data().getJSONArray("articles")) {
            if ("218391".equals(((JSONObject) x).getString("channel"))) {
                noPics.add(((JSONObject) x).fluentPut("allPics", new JSONObject().fluentPut("pics", new JSONArray())));
            }
        }
        Activity a;
        RecyclerView list;
        try {
            a = start(NewsActivity.class, "titleName", "期货要闻", "channalId", "60");
            list = list(a);
            waitRows(list, 3);
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.futures_item_img).getVisibility());
        } finally {
            // Dropping the override restores the pictures for later loads, including the refresh
            // below.
            noPics.forEach(x -> ((JSONObject) x).remove("allPics"));
        }
        SmartRefreshLayout refresh = layout(list);
        pull(list, true); // the same rows, now with pictures
        TestServer.waitFor(() -> !refresh.isRefreshing());
        assertEquals("期货要闻", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals("玉米早盘窄幅整理", text(list, 0, R.id.futures_item_title));
        assertEquals("期货日报", text(list, 0, R.id.futures_item_from));
        ImageView picture = row(list, 0).findViewById(R.id.futures_item_img);
        assertEquals(View.VISIBLE, picture.getVisibility());
        TestServer.waitFor(() -> picture.getDrawable() instanceof GlideDrawable); // loaded over the placeholder
        // A channel "60" row opens its article URL with type "4".
        assertOpens(a, row(list, 0).findViewById(R.id.futures_ll), "/articles/117.html", "4");

        a = start(NewsActivity.class, "titleName", "黄金资讯", "channalId", "cngold");
        list = list(a);
        waitRows(list, 4);
        assertEquals("豆粕放量突破 库存成焦点", text(list, 0, R.id.comment_item_title));
        assertEquals("05-10 19:35", text(list, 0, R.id.comment_item_time));
        // A "cngold" row opens with type "3" and an id-like ending.
        assertOpens(a, row(list, 0).findViewById(R.id.comment_ll), "96", "3");

        list = list(start(NewsActivity.class, "titleName", "问答", "channalId", "55"));
        waitRows(list, 4);
        assertEquals("期货保证金是怎么计算的？", text(list, 0, R.id.comment_item_title));
    }

    @Test
    public void newsPagesAndShowsEmptyAndNetworkMessages() {
        RecyclerView list = list(start(NewsActivity.class, "titleName", "热点", "channalId", "6666"));
        // Channel 6666 pages 10 rows, then 5 more to make 15, then a third load-more gets the
        // no-more-data toast; a refresh goes back to the first 10.
        waitRows(list, 10);
        pull(list, false);
        waitRows(list, 15);
        assertEquals("沪铜震荡走高，后市怎么看", text(list, 14, R.id.comment_item_title));
        pull(list, false);
        waitToast("没有更多数据");
        pull(list, true);
        waitRows(list, 10);
        assertEquals("玻璃早盘减仓下行", text(list, 0, R.id.comment_item_title));

        // An empty channel shows the "暂无数据" message in the load-fail area.
        Activity a = start(NewsActivity.class, "titleName", "空", "channalId", "none");
        TestServer.waitFor(() -> a.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) a.findViewById(R.id.load_fail_tv)).getText().toString());

        // A failing first load shows the network message in the same area, and its retry button
        // reloads all four rows and hides the area.
        server.fail("/index.php/Home/interface2/cngold", true);
        Activity b;
        try {
            b = start(NewsActivity.class, "titleName", "黄金资讯", "channalId", "cngold");
            TestServer.waitFor(() -> b.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
            assertEquals("网络好像有点问题", ((TextView) b.findViewById(R.id.load_fail_tv)).getText().toString());
        } finally {
            server.fail("/index.php/Home/interface2/cngold", false);
        }
        b.findViewById(R.id.load_fail_btn).performClick();
        waitRows(list(b), 4);
        assertEquals(View.GONE, b.findViewById(R.id.load_fail_ll).getVisibility());
    }

    @Test
    public void liveListPagesByMaxid() {
        Activity a = start(InformationLive.class);
        RecyclerView list = list(a);
        waitRows(list, 10);
        assertEquals("资讯直播", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals("05-11 13:24", text(list, 0, R.id.live_time));
        // The live list grows 10, 20, 25, then reports no more data; a refresh resets it to 10.
        pull(list, false);
        waitRows(list, 20);
        pull(list, false);
        waitRows(list, 25);
        assertEquals("【快讯】沪铜震荡走高，盘面波动加大。", text(list, 24, R.id.live_content));
        pull(list, false);
        waitToast("没有更多数据");
        pull(list, true);
        waitRows(list, 10);
        server.fail("/index.php/Home/Interface/liveNews", true);
        try {
            // A failing load-more here switches to the full load-fail area, not just a toast.
            pull(list, false);
            TestServer.waitFor(() -> a.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
        } finally {
            server.fail("/index.php/Home/Interface/liveNews", false);
        }
        a.findViewById(R.id.load_fail_btn).performClick();
        TestServer.waitFor(() -> a.findViewById(R.id.load_fail_ll).getVisibility() == View.GONE);
        // Retry reloads from the first page, since the top row is unchanged and the next load-more
        // reaches 20 again.
        assertEquals("05-11 13:24", text(list, 0, R.id.live_time));
        pull(list, false);
        waitRows(list, 20);
    }

    @Test
    public void analysisPagesByIdCursorAndOpensArticle() {
        Activity a = start(QhJSActivity.class);
        RecyclerView list = list(a);
        waitRows(list, 10);
        assertEquals("专家分析", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals("橡胶增仓上行 库存成焦点", text(list, 0, R.id.futures_commentary_item_title));
        assertEquals("张海峰", text(list, 0, R.id.futures_commentary_item_name));
        // Analysis pages 10 then 2 more, then reports no more data.
        pull(list, false);
        waitRows(list, 12);
        assertEquals("焦煤减仓下行，后市怎么看", text(list, 11, R.id.futures_commentary_item_title));
        pull(list, false);
        waitToast("没有更多数据");
        server.fail("/index.php/Home/Interface/analysis", true);
        try {
            // Here a failing load-more only toasts, unlike the live list.
            pull(list, false);
            waitToast("网络有点问题，请刷新重试");
        } finally {
            server.fail("/index.php/Home/Interface/analysis", false);
        }
        pull(list, true);
        waitRows(list, 10);
        assertOpens(a, row(list, 0).findViewById(R.id.futures_commentary_item_ll), "/articles/114.html", "1");

        server.fail("/index.php/Home/Interface/analysis", true);
        try {
            // When the very first load fails, the load-fail area shows and the loading dialog is
            // dismissed.
            Activity b = start(QhJSActivity.class);
            TestServer.waitFor(() -> b.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.fail("/index.php/Home/Interface/analysis", false);
        }
    }

    @Test
    public void brokersListOpensArticle() {
        Activity a = start(JgJdActivity.class);
        RecyclerView list = list(a);
        waitRows(list, 3);
        assertEquals("外汇经纪商", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals("棉花早盘弱势运行", text(list, 0, R.id.guijinshu_item_title));
        pull(list, false);
        // Injects an error reply for action 10038 while the load-more is running; the layout
        // leaves the loading state at once and the no-more-data toast follows.
        reply(a, 10038, 1, "{\"code\":\"500\",\"msg\":\"服务繁忙\"}"); // before the server's own reply
        assertFalse(layout(list).isLoading());
        waitToast("没有更多数据");
        assertOpens(a, row(list, 0).findViewById(R.id.guijinshu_ll), "/articles/99.html", "2");
    }

    @Test
    public void questionsToggleAnswerAndRefreshFromFirstPage() {
        JSONArray qa = server.data().getJSONArray("qa");
        // Eight extra questions push the list past one ten-row page, giving 12 rows after a
        // load-more; the finally block removes exactly these last eight.
        for (int i = 0; i < 8; i++) {
            qa.add(new JSONObject().fluentPut("title", "问题" + i).fluentPut("answer", new JSONObject().fluentPut("content", "回答")));
        }
        try {
            Activity a = start(WenDaActivity.class);
            RecyclerView list = list(a);
            waitRows(list, 10);
            assertEquals("期货保证金是怎么计算的？", text(list, 0, R.id.wenda_question));
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.wenda_answer).getVisibility());
            // Tapping the question row toggles its answer between shown and hidden.
            row(list, 0).findViewById(R.id.wenda_ll).performClick();
            assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.wenda_answer).getVisibility());
            row(list, 0).findViewById(R.id.wenda_ll).performClick();
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.wenda_answer).getVisibility());
            pull(list, false);
            waitRows(list, 12);
            pull(list, true);
            waitRows(list, 10);
            assertEquals("期货保证金是怎么计算的？", text(list, 0, R.id.wenda_question));
            // Failing every /api/ path makes the load-more show the load-fail area; after retry, a
            // load-more reaches 12 again.
            server.fail("/api/", true);
            try {
                pull(list, false);
                TestServer.waitFor(() -> a.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
            } finally {
                server.fail("/api/", false);
            }
            a.findViewById(R.id.load_fail_btn).performClick();
            TestServer.waitFor(() -> a.findViewById(R.id.load_fail_ll).getVisibility() == View.GONE);
            pull(list, false);
            waitRows(list, 12);
        } finally {
            qa.subList(qa.size() - 8, qa.size()).clear();
        }
    }

    @Test
    public void channelTabsEachShowTheirList() {
        // listTitles and channelNum are parallel arrays, one tab and one channel per index.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhActivity.class)
                .putExtra("titleName", "期货资讯").putExtra("listTitles", new String[]{"期货滚动", "期货评论"})
                .putExtra("channelNum", new String[]{"qhgd", "npbb"});
        Activity a = Robolectric.buildActivity(WhActivity.class, intent).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.find_tablayout)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("期货评论", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        ViewPager pager = a.findViewById(R.id.find_viewpager);
        assertEquals(1, pager.getCurrentItem());
        // The second fragment holds page 1, whose list uses stickyContentView1 instead of
        // live_recycle.
        View page = ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = page.findViewById(R.id.stickyContentView1);
        waitRows(list, 2);
        assertEquals("玻璃减仓下行，后市怎么看", text(list, 0, R.id.vp1_item_title));
    }

    @Test
    public void serviceListSaysAllLoaded() {
        Activity a = start(WhNewActivity.class, "titleName", "外汇资讯", "channelNum", "whzx", "service", "App.Mixed_Cngold.Zx");
        RecyclerView list = list(a);
        waitRows(list, 3);
        assertEquals("外汇资讯", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals("白糖低位反弹 库存成焦点", text(list, 0, R.id.guijinshu_item_title));
        pull(list, false);
        // This screen's load-more end message is "已全部加载", not the no-more-data text of the others.
        waitToast("已全部加载");
        assertOpens(a, row(list, 0).findViewById(R.id.guijinshu_ll), "/articles/102.html", "2");

        Activity b = start(WhNewActivity.class, "titleName", "空", "channelNum", "none", "service", "App.Mixed_Cnfol.Bk");
        // Waits for the first load to end before pulling, then checks that the refresh finishes
        // even though the reply has no payload.
        TestServer.waitFor(() -> b.findViewById(R.id.all_progress).getVisibility() == View.GONE);
        TestServer.pull(b.findViewById(R.id.live_refresh), 200);
        TestServer.waitFor(() -> !layout(list(b)).isRefreshing()); // the server's "栏目不存在" has no payload
    }

    @Test
    public void topicShowsTabloidAndFirstContentRows() {
        Activity a = start(FindBtnActivity.class, "channelNumber", "whzt", "title", "黄金专题", "service", "App.Mixed_Cngold.Zt", "id", "7");
        RecyclerView list = list(a);
        waitRows(list, 4);
        // The topic heading shows the reply's tabloid text above the rows.
        assertEquals("黄金专题：避险需求与央行购金", ((TextView) a.findViewById(R.id.find_tv)).getText().toString());
        assertEquals("铁矿石早盘窄幅整理", text(list, 0, R.id.comment_item_title));
        pull(list, false);
        waitToast("已全部加载");
        assertOpens(a, row(list, 0).findViewById(R.id.comment_ll), "/articles/93.html", "2");
        // A later reply with empty content, with refresh flag 0, leaves the four rows in place.
        reply(a, 10042, 0, "{\"code\":\"200\",\"data\":{\"tabloid\":\"黄金专题\",\"content\":[]}}");
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void channelListPagesByChannelAndPage() {
        Activity a = start(HomeBtnActivity.class, "channelNumber", "cngold", "title", "黄金资讯");
        RecyclerView list = list(a);
        waitRows(list, 4);
        assertEquals("黄金资讯", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals("豆粕放量突破 库存成焦点", text(list, 0, R.id.comment_item_title));
        // The "from" field shows the value 97 for this row.
        assertEquals("97", text(list, 0, R.id.comment_item_from));
        pull(list, false);
        waitToast("没有更多数据");
        assertOpens(a, row(list, 0).findViewById(R.id.comment_ll), "/articles/96.html", "2");

        RecyclerView hot = list(start(HomeBtnActivity.class, "channelNumber", "6666", "title", "热点"));
        waitRows(hot, 10);
        // Failing the cngold path also fails channel 6666's load-more, so both go through that
        // endpoint.
        server.fail("/index.php/Home/interface2/cngold", true);
        try {
            pull(hot, false);
            waitToast("网络有点问题，请检查后重试");
        } finally {
            server.fail("/index.php/Home/interface2/cngold", false);
        }
        // After recovery the same load-more brings the list to 15, so the failed page was not
        // skipped.
        pull(hot, false);
        waitRows(hot, 15);
    }
}
