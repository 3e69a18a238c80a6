/*
 * Sends JPush-style broadcasts to the app under Robolectric and checks that, of six actions, only
 * NOTIFICATION_OPENED starts an activity: startActivity, carrying the push's EXTRA string.
 */
package com.zenroria.hxg.twotwenty.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.zenroria.hxg.twotwenty.activity.startActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void openedNotificationOpensSplashWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "ACTION_RICHPUSH_CALLBACK", "CONNECTION"}) {
            app.sendBroadcast(push(action));
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity hands out each started intent once, so null means this action
            // started nothing.
            assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        }
        app.sendBroadcast(push("NOTIFICATION_OPENED"));
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(startActivity.class.getName(), started.getComponent().getClassName());
        // The push's JSON extra reaches the started activity as it was sent.
        assertEquals("{\"id\":\"7\"}", started.getStringExtra("cn.jpush.android.EXTRA"));
        // The whole flag set is compared, so any extra flag fails the test; NEW_TASK is needed
        // because the start comes from a receiver, not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    // A JPush broadcast as the push service sends it: its action, the app's package as category, the push's extras.
    private static Intent push(String action) {
        return new Intent("cn.jpush.android.intent." + action).addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 3).putExtra("cn.jpush.android.EXTRA", "{\"id\":\"7\"}");
    }
}
