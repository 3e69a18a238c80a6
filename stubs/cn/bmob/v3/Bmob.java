// Stand-in for the Bmob SDK (its Android native libraries can't load on the JVM host): nothing to set up.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

    /**
     * Empty, unlike Bmob's, which sets up the SDK for the application id.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
