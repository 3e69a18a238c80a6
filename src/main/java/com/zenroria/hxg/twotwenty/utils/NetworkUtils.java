/*
 * Static helpers that read the device's connection state and a manifest meta-data value.
 */
package com.zenroria.hxg.twotwenty.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An absent active network counts as unavailable, and so does one that is present but not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * Reads a <meta-data> value of the application in the manifest.
     */
    public static String getConfigValue(Context context, String key) {
        try {
            // A key missing from the meta-data bundle gives null.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // Reached when the package manager does not know the app's own package name.
            return null;
        }
    }
}
