package com.zenroria.hxg.twotwenty;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URI;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** The stand-in server on the port of api.host (set by the build), started once per test run. */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static ApiServer get() {
        // Started on first use and kept for the rest of the run.
        if (server == null) {
            // api.host must be set and include a port; without one getPort gives -1.
            server = ApiServer.start(URI.create(System.getProperty("api.host")).getPort());
        }
        return server;
    }

    /** Idles the main looper until the condition holds, for replies that come on another thread. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 500 rounds of 20 ms, about 10 seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle so work posted by the final reply runs before the check.
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** A drag on a refresh layout, released dy below where it began (dy < 0 drags up). */
    public static void pull(View layout, int dy) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // x stays at 10; down is at y 100, and move and up are at 100 + dy, so dy = 300 ends
            // at 400.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 100 : 100 + dy, 0));
        }
    }

    /** On Wi-Fi, so the video player starts without its mobile-data prompt. */
    public static void onWifi() {
        // A connected Wi-Fi network, so NetworkUtils.isNetworkAvailable also returns true.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }
}
