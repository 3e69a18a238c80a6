/*
 * Robolectric tests of the main screen's video tab, run against the shared TestServer. Each test
 * opens MainActivity and taps re_find to reach the tab. It then walks from Home2Fragment's outer
 * pager, through the current page's inner pager, to the VideoFragment on screen, and polls that
 * fragment's RecyclerView with TestServer.waitFor until rows arrive. Server data and failure flags
 * are shared through TestServer, so every test that changes them undoes the change in a finally
 * block.
 */
package com.zenroria.hxg.twotwenty.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.activity.MainActivity;
import com.zenroria.hxg.twotwenty.adapter.FragmentTabAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    /**
     * The path the failure test tells TestServer to fail, so the tab's first load errors out.
     */
    private static final String PATH = "/index.php/Home/interface5/fx678_video";

    @Before
    public void setUp() {
        TestServer.get();
        TestServer.onWifi();
    }

    @Test
    public void tabsShowEachTypesVideosInTwoColumns() {
        MainActivity activity = openVideoTab();
        VideoFragment videos = shown(activity);
        // Four rows means the first tab's channel has finished loading and binding its videos.
        TestServer.waitFor(() -> videos.live_recycle.getChildCount() == 4);
        View first = videos.live_recycle.getChildAt(0);
        View second = videos.live_recycle.getChildAt(1);
        // Equal tops, with the second row starting at or past the first one's right edge, mean two
        // rows share one line.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());
        assertEquals("期货视频第1讲：看懂盘面", ((TextView) first.findViewById(R.id.videoname)).getText().toString());
        JzvdStd player = first.findViewById(R.id.videoplayer);
        // The data holds relative mp4 paths (see addVideos), so the player gets the server's base
        // URL plus /videos/1.mp4.
        assertEquals(TestServer.get().url() + "/videos/1.mp4", player.jzDataSource.getCurrentUrl());
        TestServer.waitFor(() -> player.thumbImageView.getDrawable() != null);

        tab(page(activity).Vp2_tb, 1).performClick();
        VideoFragment metals = shown(activity);
        TestServer.waitFor(() -> metals.live_recycle.getChildCount() == 2);
        assertEquals("贵金属视频第1讲：看懂盘面", ((TextView) metals.live_recycle.getChildAt(0).findViewById(R.id.videoname)).getText().toString());

        // Idling lets the new outer page and its tab strip be built before page() reads them.
        tab(home2(activity).homeNewTb, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("宏观技术", tab(page(activity).Vp2_tb, 4).getText().toString());
        VideoFragment forex = shown(activity);
        TestServer.waitFor(() -> forex.live_recycle.getChildCount() == 2);
        assertEquals("外汇视频第1讲：看懂盘面", ((TextView) forex.live_recycle.getChildAt(0).findViewById(R.id.videoname)).getText().toString());
    }

    @Test
    public void refreshReloadsAndLoadMoreHasNoMore() {
        MainActivity activity = openVideoTab();
        VideoFragment videos = shown(activity);
        TestServer.waitFor(() -> videos.live_recycle.getChildCount() == 4);
        // The four rows are added after the first load, so only a refresh can show eight.
        JSONArray data = addVideos(4);
        try {
            TestServer.pull(videos.live_refresh, 100);
            // This checks the item count, not the child count, because eight rows need not all be
            // laid out.
            TestServer.waitFor(() -> videos.live_recycle.getAdapter().getItemCount() == 8);
            // Scrolling to the last row puts the list at its end, where the -100 pull loads more
            // instead of refreshing.
            videos.live_recycle.scrollToPosition(7);
            ShadowLooper.idleMainLooper();
            TestServer.pull(videos.live_refresh, -100);
            assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        } finally {
            data.subList(data.size() - 4, data.size()).clear();
        }
    }

    @Test
    public void failedLoadShowsRetryPanelWhoseTapReloads() {
        TestServer.get().fail(PATH, true);
        VideoFragment videos;
        try {
            videos = shown(openVideoTab());
            TestServer.waitFor(() -> videos.all_load_fail_rl.getVisibility() == View.VISIBLE);
        } finally {
            // This is cleared before the retry tap so the retry succeeds, and a failed assertion
            // can't leave the path failing for later tests.
            TestServer.get().fail(PATH, false);
        }
        videos.getView().findViewById(R.id.all_load_fail).performClick();
        TestServer.waitFor(() -> videos.live_recycle.getChildCount() == 4);
        assertEquals(View.GONE, videos.all_load_fail_rl.getVisibility());
    }

    @Test
    public void playingVideoIsReleasedWhenItsRowLeavesAndWhenTheTabIsLeft() {
        // Eight rows make the list long enough to scroll the first row out of view.
        JSONArray data = addVideos(4);
        try {
            MainActivity activity = openVideoTab();
            VideoFragment videos = shown(activity);
            TestServer.waitFor(() -> videos.live_recycle.getAdapter().getItemCount() == 8);
            JzvdStd player = videos.live_recycle.getChildAt(0).findViewById(R.id.videoplayer);
            player.startButton.performClick();
            assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
            // Once the row is off screen, NORMAL state and no current Jzvd show that the player
            // was released.
            videos.live_recycle.scrollBy(0, 1000);
            assertEquals(Jzvd.CURRENT_STATE_NORMAL, player.currentState);
            assertNull(JzvdMgr.getCurrentJzvd());

            JzvdStd last = videos.live_recycle.getChildAt(videos.live_recycle.getChildCount() - 1).findViewById(R.id.videoplayer);
            last.startButton.performClick();
            assertEquals(Jzvd.CURRENT_STATE_PREPARING, last.currentState);
            activity.findViewById(R.id.re_index).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(Jzvd.CURRENT_STATE_NORMAL, last.currentState);
            assertNull(JzvdMgr.getCurrentJzvd());

            // Back on the tab, the list shows again where it was left.
            activity.findViewById(R.id.re_find).performClick();
            // findViewsWithText keeps adding to found across polls, so the wait ends once 新视频4,
            // the last row added, is on screen again.
            ArrayList<View> found = new ArrayList<>();
            TestServer.waitFor(() -> {
                activity.getWindow().getDecorView().findViewsWithText(found, "新视频4", View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty();
            });
        } finally {
            data.subList(data.size() - 4, data.size()).clear();
        }
    }

    /**
     * setup() takes the activity through create, start and resume; idling then runs the fragment
     * work that the re_find tap posts.
     */
    private static MainActivity openVideoTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.re_find).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Home2Fragment home2(MainActivity activity) {
        return (Home2Fragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.second_fragment));
    }

    private static VpChild2Fragment page(MainActivity activity) {
        Home2Fragment home2 = home2(activity);
        // Both pagers use FragmentTabAdapter, so getItem at the current index gives the fragment
        // that is on screen.
        return (VpChild2Fragment) ((FragmentTabAdapter) home2.homeNewVp.getAdapter()).getItem(home2.homeNewVp.getCurrentItem());
    }

    private static VideoFragment shown(MainActivity activity) {
        VpChild2Fragment page = page(activity);
        return (VideoFragment) ((FragmentTabAdapter) page.vp2_vp.getAdapter()).getItem(page.vp2_vp.getCurrentItem());
    }

    private static TextView tab(View tabLayout, int i) {
        // SegmentTabLayout and SlidingTabLayout keep their tab TextViews in order in a
        // LinearLayout that is their first child, so child i is tab i.
        return (TextView) ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(i);
    }

    private static JSONArray addVideos(int n) {
        JSONArray videos = TestServer.get().data().getJSONArray("videos");
        // For n = 4 this adds 新视频1 to 新视频4, with /videos/new1.mp4 to /videos/new4.mp4, all on
        // channel 231.
        for (int i = 1; i <= n; i++) {
            videos.add(new JSONObject().fluentPut("channel", "231").fluentPut("title", "新视频" + i).fluentPut("img", "/images/video-1.png").fluentPut("mp4", "/videos/new" + i + ".mp4"));
        }
        return videos;
    }
}
