/*
 * Checks MainActivity's bottom tabs and its double-back exit. A fresh activity is set up before
 * each test. The tab test clicks tabs in a fixed order and asserts after each click that exactly
 * one tab is selected. It also checks that only the matching fragment's view sits in
 * fragment_container and that a fragment shown again is the same instance. The exit test traps
 * System.exit with a temporary security manager and advances the main looper's clock to test the
 * two-second window.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.fragment.AttentionFragment;
import com.zenroria.hxg.twotwenty.fragment.Home2Fragment;
import com.zenroria.hxg.twotwenty.fragment.HomeFragment;
import com.zenroria.hxg.twotwenty.fragment.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Rebuilt in setUp and run through create, start and resume, so no test sees another's state.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Called only for its effect; the returned ApiServer is not kept here.
        TestServer.get();
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    @Test
    public void bottomTabsShowOneFragmentEach() {
        // The three arrays are parallel: index i gives tab i's view id, fragment tag and expected
        // fragment class.
        int[] tabs = {R.id.re_index, R.id.re_find, R.id.re_hq, R.id.re_mine};
        String[] tags = {activity.getString(R.string.first_fragment), activity.getString(R.string.second_fragment),
                activity.getString(R.string.third_fragment), activity.getString(R.string.fivet_fragment)};
        Class<?>[] types = {HomeFragment.class, Home2Fragment.class, AttentionFragment.class, ProfileFragment.class};
        // Tab 3 is clicked twice in a row to check that re-selecting the shown tab changes
        // nothing. The final 0 returns to a tab whose fragment already exists, so assertSame
        // proves it was reused.
        for (int shown : new int[]{0, 1, 2, 3, 3, 0}) {
            Fragment before = activity.getSupportFragmentManager().findFragmentByTag(tags[shown]);
            activity.findViewById(tabs[shown]).performClick();
            // Fragment transactions commit on the main looper; without idling, the checks would
            // see the state before the click.
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < tabs.length; i++) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
                assertEquals(i == shown, activity.findViewById(tabs[i]).isSelected());
                // A tab counts as shown only if its fragment exists, is added and has its view
                // attached directly to fragment_container. Every other tab must fail at least one
                // of these.
                assertEquals(i == shown, fragment != null && fragment.isAdded() && fragment.getView().getParent() == activity.findViewById(R.id.fragment_container));
            }
            assertTrue(types[shown].isInstance(activity.getSupportFragmentManager().findFragmentByTag(tags[shown])));
            if (before != null) {
                assertSame(before, activity.getSupportFragmentManager().findFragmentByTag(tags[shown]));
            }
        }
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        // The first press only toasts and arms the exit window.
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // After two seconds the window has closed, so the next press is treated as a first press
        // again: a second toast and no finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // One second after that press the window is still open, so the third press exits.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second press calls System.exit(0): a security manager turns it into an exception here.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            assertEquals("System.exit(0)", assertThrows(SecurityException.class, this::back).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // finish() has already been called by the time System.exit is reached.
        assertTrue(activity.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // resets the static exit flag for later tests
    }

    private void back() {
        // Only ACTION_DOWN is sent; that is all the exit logic needs here.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
