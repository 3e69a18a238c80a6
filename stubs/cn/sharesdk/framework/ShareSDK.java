// Stand-in for ShareSDK (a sign-in service, not served on Maven Central): one Platform per name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();

    public static Platform getPlatform(String name) {
        return platforms.computeIfAbsent(name, key -> new Platform());
    }
}
