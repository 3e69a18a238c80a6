package com.zenroria.hxg.twotwenty;

import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** The stand-in server on the port of api.host (set by the build), started once per test run. */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static ApiServer get() {
        if (server == null) {
            server = ApiServer.start(URI.create(System.getProperty("api.host")).getPort());
        }
        return server;
    }

    /** Idles the main looper until the condition holds, for replies that come on another thread. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
