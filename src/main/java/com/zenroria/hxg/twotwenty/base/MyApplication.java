/*
 * Sets the shared application context at startup, and hands out avatar stores built on that
 * context.
 */
package com.zenroria.hxg.twotwenty.base;

import android.app.Application;

import com.zenroria.hxg.twotwenty.storage.AvatarStore;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, AppConstants.application is null, and anything that reads it fails.
        AppConstants.application = this;
    }

    /**
     * Returns a new AvatarStore on each call, not a shared one.
     */
    public static AvatarStore getAppHelper() {
        return new AvatarStore(AppConstants.application);
    }
}
