// Stand-in for JPush (a push service, not served on Maven Central): the two lifecycle calls, with nothing to report to.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Empty, unlike JPush, which counts the page visit for its statistics.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
