/*
 * Starts FillVideoActivity with a title and a video URL from the test server, and checks that the
 * jzvd player starts preparing that URL at full window width with its fullscreen button hidden. It
 * then checks back handling: the first back leaves the fullscreen window, the second finishes the
 * screen, and pausing resets the player and clears jzvd's current player.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FillVideoActivityTest {

    @Test
    public void playsFullWidthAndBackLeavesFullscreenThenTheScreen() throws Exception {
        String url = TestServer.get().url() + "/videos/7.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillVideoActivity.class)
                .putExtra("title", "原油视频第1讲").putExtra("videoUrl", url);
        ActivityController<FillVideoActivity> controller = Robolectric.buildActivity(FillVideoActivity.class, intent).setup();
        FillVideoActivity activity = controller.get();
        JzvdStd player = activity.findViewById(R.id.videoplayer);
        assertEquals("原油视频第1讲", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
        // The player is laid out as wide as the window's decor view.
        assertEquals(activity.getWindow().getDecorView().getWidth(), player.getWidth());
        assertEquals(View.GONE, player.fullscreenButton.getVisibility());

        player.startWindowFullscreen();
        assertNotNull(JzvdMgr.getSecondFloor());
        // jzvd ignores back, and then releasing, for 300 ms (wall clock) after a fullscreen change.
        Thread.sleep(350);
        activity.onBackPressed();
        assertNull(JzvdMgr.getSecondFloor());
        assertFalse(activity.isFinishing());

        // Leaving fullscreen is itself a fullscreen change, so the same wait is needed before the
        // second back is honoured.
        Thread.sleep(350);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause();
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, player.currentState);
        assertNull(JzvdMgr.getCurrentJzvd());
    }
}
