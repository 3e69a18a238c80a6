/*
 * Tests the video list screen in its two modes. Type "1" with a channel id lists that channel's
 * videos, and any other type lists courses. Each test waits for rows to appear and then reads the
 * JzvdStd player in the first row. The first test also starts playback and checks that leaving the
 * screen resets the player and clears JzvdMgr's current player.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoreVidelActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
        TestServer.onWifi();
    }

    @Test
    public void typeOneListsTheChannelsVideosThatPlayUntilLeft() {
        // Type "1" with channel 226 should give two rows.
        ActivityController<MoreVidelActivity> controller = start("1", "226");
        MoreVidelActivity activity = controller.get();
        assertEquals("原油视频", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.live_recycle);
        TestServer.waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("原油视频第1讲：看懂盘面", ((TextView) row.findViewById(R.id.videoname)).getText().toString());
        JzvdStd player = row.findViewById(R.id.videoplayer);
        assertEquals(TestServer.get().url() + "/videos/7.mp4", player.jzDataSource.getCurrentUrl());
        // A tap on start only moves the player to PREPARING; nothing has been fetched yet.
        player.startButton.performClick();
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
        // Pausing, stopping and destroying the activity must return the player to NORMAL and leave
        // no current player registered.
        controller.pause().stop().destroy();
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, player.currentState);
        assertNull(JzvdMgr.getCurrentJzvd());
    }

    @Test
    public void otherTypeListsTheCourses() {
        // Type "2" with a null channel id switches to the course list of three, whose title is
        // shown on the player itself.
        RecyclerView list = start("2", null).get().findViewById(R.id.live_recycle);
        TestServer.waitFor(() -> list.getChildCount() == 3);
        JzvdStd player = list.getChildAt(0).findViewById(R.id.videoplayer);
        assertEquals("期货入门：保证金与杠杆", player.titleTextView.getText().toString());
        assertEquals(TestServer.get().url() + "/videos/k1.mp4", player.jzDataSource.getCurrentUrl());
        // The thumbnail loads asynchronously, so the test waits for its drawable instead of
        // asserting it at once.
        TestServer.waitFor(() -> player.thumbImageView.getDrawable() != null);
    }

    private static ActivityController<MoreVidelActivity> start(String type, String channelId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreVidelActivity.class)
                .putExtra("titleName", "原油视频").putExtra("channelId", channelId).putExtra("type", type);
        return Robolectric.buildActivity(MoreVidelActivity.class, intent).setup();
    }
}
