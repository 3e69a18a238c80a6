// Stand-in for ShareSDK (a sign-in service, not served on Maven Central): the signed-in account of a platform.
package cn.sharesdk.framework;

public class PlatformDb {

    String userName;

    public String getUserName() {
        return userName;
    }
}
