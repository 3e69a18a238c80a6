/*
 * Robolectric tests of the launcher splash screen, run against the shared test API server. Each
 * test edits the server's config data or marks endpoint paths as failing. It then launches the
 * activity through the package's launch intent and waits until the skip label gets a click
 * listener. Finally it drives the main looper clock by hand and checks which activity is started
 * next and whether the splash finishes. tearDown undoes the failure flags and the app state, and
 * assertLoadsWhenFailing calls it itself, so one test can launch several times.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The three config endpoint paths that the fallback test marks as failing in different
     * combinations.
     */
    private static final String GET = "/app/api/get", ADMIN = "/index.php/Admin/interface/get", FUNCTION = "/1/functions/appConfig";
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Runs after every test and also from assertLoadsWhenFailing. It clears all three failure
     * flags and puts manage_app_state back to "1", so a later launch or test starts from the
     * default state.
     */
    @After
    public void tearDown() {
        server.fail(GET, false);
        server.fail(ADMIN, false);
        server.fail(FUNCTION, false);
        server.data().getJSONObject("apps").getJSONObject("twotwenty").put("manage_app_state", "1");
    }

    @Test
    public void launcherCountsDownThenOpensMain() throws Exception {
        Activity activity = launch();
        TextView countdown = activity.findViewById(R.id.start_tv);
        // The label starts at 5 s. One idled second moves it to 4 s, and after 6 more (7 in all,
        // past the 5-second count) MainActivity has been started and the splash is finishing.
        assertEquals("跳过 5 s", countdown.getText().toString());
        // The looper clock is only advanced once the skip label is clickable, so the ticks counted
        // below start from a known point.
        TestServer.waitFor(countdown::hasOnClickListeners);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("跳过 4 s", countdown.getText().toString());
        // Nothing has started at 4 s, so the later start must come from the countdown reaching its
        // end.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stateTwoOpensUrl1OnSkipAndKeepsUrl2() throws Exception {
        // State "2" makes skip open WebOpenActivity with the channel page as adv_url and the share
        // text, and store the futures-quote page under ALTERNATEURL.
        server.data().getJSONObject("apps").getJSONObject("twotwenty").put("manage_app_state", "2");
        Activity activity = launch();
        TextView skip = activity.findViewById(R.id.start_tv);
        TestServer.waitFor(skip::hasOnClickListeners);
        skip.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebOpenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url() + "/pages/channel.html", next.getStringExtra("adv_url"));
        assertEquals("期货资讯，好的资讯都在这里", next.getStringExtra("shareContent"));
        assertEquals(server.url() + "/pages/futures-quote.html", PreferencesManager.getInstance().getString(PreferencesManager.PrefKey.ALTERNATEURL, null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configFallsBackTo10050ThenCloudFunctionAndWaitsWhenAllFail() throws Exception {
        // Each call fails GET plus one of the two other paths and checks that the remaining path
        // still leads to MainActivity.
        assertLoadsWhenFailing(GET, FUNCTION);
        assertLoadsWhenFailing(GET, ADMIN);
        // With all three failing, the test waits for the network toast. A skip tap and 10 idle
        // seconds then leave the label at 0 s, start nothing and keep the splash open.
        fail(GET, ADMIN, FUNCTION);
        Activity activity = launch();
        TextView skip = activity.findViewById(R.id.start_tv);
        TestServer.waitFor(() -> "网络好像有点问题,请检查！".equals(ShadowToast.getTextOfLatestToast()));
        skip.performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("跳过 0 s", skip.getText().toString());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backDuringCountdownOpensNothingLater() {
        // Built by class with a controller, so the test can run pause, stop and destroy after back
        // is pressed.
        ActivityController<startActivity> splash = Robolectric.buildActivity(startActivity.class).setup();
        TestServer.waitFor(splash.get().findViewById(R.id.start_tv)::hasOnClickListeners);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Ten seconds exceed the 5-second countdown, so any start still scheduled by the timer
        // would show up here.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * Fails the given paths, launches, taps skip and expects MainActivity, then calls tearDown so
     * the next call starts with no failures.
     */
    private void assertLoadsWhenFailing(String... paths) throws Exception {
        fail(paths);
        Activity activity = launch();
        TextView skip = activity.findViewById(R.id.start_tv);
        TestServer.waitFor(skip::hasOnClickListeners);
        skip.performClick();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tearDown();
    }

    private void fail(String... paths) {
        for (String path : paths) {
            server.fail(path, true);
        }
    }

    /**
     * Class.forName plus asSubclass turns the launch intent's component name into an Activity
     * class. This lets the test follow whichever activity the package launches, and setup runs
     * create, start and resume.
     */
    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launch).setup().get();
    }
}
