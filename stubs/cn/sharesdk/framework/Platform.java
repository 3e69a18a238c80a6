// Stand-in for ShareSDK (a sign-in service, not served on Maven Central): authorize() reports onError unless a test has signed a user in.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private String serviceUser;

    /**
     * Test hook, called by no app code: the sign-in service can't be reached here, so a test signs a
     * user in on the stand-in; authorize() then completes as that user. null signs the user out.
     */
    public void signIn(String userName) {
        serviceUser = userName;
    }

    public void removeAccount(boolean removeCookie) {
        db.userName = null;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Completes as the signIn user or fails; ShareSDK instead runs the platform's own sign-in.
     */
    public void authorize() {
        final String user = serviceUser;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (user == null) {
                listener.onError(this, ACTION_AUTHORIZING, new Exception("no user signed in to the sign-in service"));
            } else {
                db.userName = user;
                listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
            }
        });
    }
}
