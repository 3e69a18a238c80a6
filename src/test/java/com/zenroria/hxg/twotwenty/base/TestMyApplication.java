package com.zenroria.hxg.twotwenty.base;

import android.view.WindowManagerGlobal;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.zenroria.hxg.twotwenty.TestServer;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The app under the tests (robolectric.properties). Robolectric drops what is queued on the main looper when a
 * test ends, but threads go on posting to it, so each test ends in two steps:
 * <ul>
 * <li>Glide's image loads end first: a load whose reply was dropped never ends, and a later load of the same
 * image would wait on it.</li>
 * <li>Then every window is taken down, so a late reply or countdown tick can't lay out a view of this test
 * while the next test's application is not yet there.</li>
 * </ul>
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Skips the wait when no test touched Glide, so Glide is not set up just to check it.
        if (Glide.isSetup()) {
            try {
                // Glide's engine and its job map are private. A renamed field turns every test's
                // end into an AssertionError.
                Field engine = Glide.class.getDeclaredField("engine");
                Field jobs = Engine.class.getDeclaredField("jobs");
                engine.setAccessible(true);
                jobs.setAccessible(true);
                Map<?, ?> loading = (Map<?, ?>) jobs.get(engine.get(Glide.get(this)));
                // The job map holds loads still in flight. Once it is empty, every load has ended.
                TestServer.waitFor(loading::isEmpty);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            // true removes each window at once rather than posting the removal to a looper whose
            // queue is about to be dropped.
            windows.removeView(windows.getRootView(name), true);
        }
    }
}
