/*
 * Robolectric test that starts the app from its launcher intent and follows each activity it opens
 * in turn, saving a PNG of each screen. Each round builds the activity, lets pending work settle,
 * saves the decor view, advances the main looper by seven seconds, then takes the next started
 * activity. The loop ends when no new activity was started.
 */
package com.zenroria.hxg.twotwenty;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The README's start command: runs the app from its launcher against the stand-in server, a PNG of each screen reached. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Calling TestServer.get starts the test server before any screen can send it requests.
        System.out.println("stand-in server at " + TestServer.get().url());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is null when the package has no launcher activity, and then the loop
        // never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            // The activity class comes from the intent's component name, so an intent with no
            // explicit component would throw here.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            save(activity, screen + "-" + activity.getClass().getSimpleName());
            // Moves the main looper clock forward seven seconds so that delayed tasks, such as one
            // that opens the next screen, get to run.
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            // Only activities started since the last call are returned; null ends the loop.
            intent = Shadows.shadowOf(app).getNextStartedActivity();
        }
    }

    // Lets the replies and images from the server arrive.
    private static void settle() throws InterruptedException {
        // 100 rounds of idling and 20 ms sleeps, about two seconds of real time for work on other
        // threads to post back.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // A decor view not yet laid out has zero width or height, and createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory; screen numbers come first, so the files
        // sort in visiting order.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("reached " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getSimpleName() + ": " + file);
    }
}
