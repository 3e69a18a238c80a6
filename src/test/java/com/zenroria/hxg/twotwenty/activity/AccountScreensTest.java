/*
 * Drives LoginActivity, RegisterActivity and LoginOrRegisterActivity under Robolectric against the
 * TestServer: it types into their fields, clicks buttons and checks toasts, started intents and
 * stored preferences. Each test starts logged out with a fresh LoginActivity. Local validation
 * toasts are read right after a click, while outcomes that depend on a server reply are polled
 * with TestServer.waitFor. Sign-up and reset go through submit, which can fetch a real SMS code
 * from the server, and through open, which follows LoginActivity's links into RegisterActivity.
 * Tests that make the server fail, change api.host or sign in to ShareSDK undo that in finally
 * blocks, and tearDown drops the accounts the tests add.
 */
package com.zenroria.hxg.twotwenty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.fastjson.JSONObject;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.utils.JsonUtil;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager.PrefKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Accounts put into this object are seen by the server, as the reset test relies on, so
     * tearDown has to remove the ones the tests add.
     */
    private final JSONObject users = TestServer.get().data().getJSONObject("users");
    private LoginActivity login;

    @Before
    public void setUp() {
        // Forces the logged-out state before the activity is built, so a "true" seen afterwards
        // comes from the flow under test.
        PreferencesManager.getInstance().put(PrefKey.LOGINSTATE, "false");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** ButterKnife's click debounce is a static flag a posted task re-enables: idle before the looper is reset. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        // Drops the two phone numbers the sign-up and reset tests add, so the next test sees only
        // the server's own accounts.
        users.remove("13912345678");
        users.remove("13911112222");
    }

    /**
     * Draining the main looper after the click lets posted work such as toasts, started intents
     * and broadcast delivery run before the caller asserts; replies that arrive later from the
     * server still need waitFor.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String pref(PrefKey key) {
        return PreferencesManager.getInstance().getString(key, "");
    }

    /**
     * Polls until the latest toast has this text, for messages that appear only once a server
     * reply is handled; a toast with the same text shown earlier would satisfy it at once.
     */
    private static void toast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void logIn(Activity screen, String name, String password) {
        type(screen, R.id.login_name, name);
        type(screen, R.id.login_password, password);
        click(screen, R.id.login_loginBtn);
    }

    /** Fills the sign-up / reset form; a null code asks the server for one first. */
    private static void submit(Activity screen, String phone, String code, String password) {
        type(screen, R.id.register_name, phone);
        // A null code means the test wants a valid one: it taps get-code, waits for the
        // send-success toast so the server has issued a code, then reads that code back from the
        // server by phone number.
        if (code == null) {
            click(screen, R.id.register_getCode);
            toast("发送成功");
            code = TestServer.get().smsCode(phone);
        }
        type(screen, R.id.register_codee, code);
        type(screen, R.id.register_psd, password);
        click(screen, R.id.register_btn);
    }

    /** RegisterActivity as LoginActivity's link opens it. */
    private RegisterActivity open(int link) {
        click(login, link);
        // The intent LoginActivity started is reused to build RegisterActivity, so its "type"
        // extra ("3" from the register link, "4" from the forget link) decides the title and
        // button text the tests check.
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void loginStoresUserAndCloses() {
        logIn(login, "13800138000", "123456");
        // Success shows as the activity finishing after the server's reply, hence the wait instead
        // of an immediate assert.
        TestServer.waitFor(login::isFinishing);
        // The stored user name differs from the typed phone number, so it comes from the login
        // result.
        assertEquals("用户800", pref(PrefKey.USERNAME));
        assertEquals("true", pref(PrefKey.LOGINSTATE));
    }

    @Test
    public void loginChecksRefusalAndNetworkFailure() {
        // An empty user name and passwords of 5 and 17 characters are refused locally with an
        // immediate toast, while 6 characters ("123456") goes on to the server.
        logIn(login, "", "123456");
        assertEquals("请输入正确的用户名", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800138000", "12345");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800138000", "12345678901234567");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        // A well-formed but wrong password reaches the server, so its refusal toast is awaited
        // rather than read at once.
        logIn(login, "13800138000", "654321");
        toast("用户名或密码错误");
        // Makes the server fail the login path; the finally block restores it even if the toast
        // never arrives.
        TestServer.get().fail("/index.php?c=User&a=login", true);
        try {
            logIn(login, "13800138000", "123456");
            toast("网络好像有点问题，请检查！");
        } finally {
            TestServer.get().fail("/index.php?c=User&a=login", false);
        }
        // An error page (here the server's channel page) or an empty body where the JSON reply should be.
        String host = System.getProperty("api.host");
        // With the trailing '#', any path appended to this host becomes a URL fragment, which is
        // not sent, so the reply is the HTML page instead of JSON.
        System.setProperty("api.host", TestServer.get().url() + "/pages/channel.html#");
        try {
            // The latest toast already holds the network message from the step before, so waiting
            // on its text would pass at once; counting toasts detects the new one.
            int toasts = ShadowToast.shownToastCount();
            logIn(login, "13800138000", "123456");
            TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        } finally {
            System.setProperty("api.host", host);
        }
        assertEquals("网络好像有点问题，请检查！", ShadowToast.getTextOfLatestToast());
        // Also checks directly that building a result for action 10009 from an empty body yields
        // the same message.
        assertEquals("网络好像有点问题，请检查！", JsonUtil.buildResult(new CallBackResult(), 10009, "").errInfo);
        // None of the three failures closes the screen or marks the user as logged in.
        assertFalse(login.isFinishing());
        assertEquals("false", pref(PrefKey.LOGINSTATE));
    }

    @Test
    public void qqLoginGoesThroughShareSdk() {
        // Before any ShareSDK sign-in, the QQ button shows the authorization-failure toast and
        // leaves the screen open.
        click(login, R.id.qq_login);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Once the platform is signed in under a name, the second click finishes the screen within
        // the click's looper drain and stores that name; the finally block clears the sign-in so
        // other tests see the platform signed out.
        ShareSDK.getPlatform(QQ.NAME).signIn("QQ用户");
        try {
            click(login, R.id.qq_login);
        } finally {
            ShareSDK.getPlatform(QQ.NAME).signIn(null);
        }
        assertTrue(login.isFinishing());
        assertEquals("QQ用户", pref(PrefKey.USERNAME));
        assertEquals("true", pref(PrefKey.LOGINSTATE));
    }

    @Test
    public void loginLinksAndFinishClass() {
        // The register link starts RegisterActivity with type "3", and the forget link with type
        // "4".
        click(login, R.id.login_registerBtn);
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("3", register.getStringExtra("type"));
        click(login, R.id.login_forgetBtn);
        assertEquals("4", shadowOf(login).getNextStartedActivity().getStringExtra("type"));
        // A "FinishClass" broadcast closes LoginActivity once the looper delivers it.
        login.sendBroadcast(new Intent("FinishClass"));
        ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());
    }

    @Test
    public void signUpStoresUserAndClosesLogin() {
        RegisterActivity register = open(R.id.login_registerBtn);
        assertEquals("注册", text(register, R.id.title_name));
        assertEquals("注册并登录", text(register, R.id.register_btn));
        // The null code makes submit request one first, which also starts the get-code button's
        // countdown.
        submit(register, "13912345678", null, "abc123");
        // The pattern accepts 50 to 59 seconds, for example "57s后发送", so it holds on whichever
        // early second the poll lands, and the button stays disabled meanwhile.
        TestServer.waitFor(() -> text(register, R.id.register_getCode).matches("5\\ds后发送"));
        assertFalse(register.findViewById(R.id.register_getCode).isEnabled());
        TestServer.waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful sign-up also finishes the LoginActivity that opened the form, and stores
        // the name, phone and login state.
        assertTrue(login.isFinishing());
        assertEquals("用户4567", pref(PrefKey.USERNAME));
        assertEquals("13912345678", pref(PrefKey.USERTEL));
        assertEquals("true", pref(PrefKey.LOGINSTATE));
    }

    @Test
    public void resetSetsThePasswordTheNextLoginUses() {
        // Seeds an account with an old password, so the later login with the new password works
        // only if the reset reached the server.
        users.put("13911112222", new JSONObject().fluentPut("user", "用户222").fluentPut("password", "old123"));
        RegisterActivity reset = open(R.id.login_forgetBtn);
        assertEquals("找回密码", text(reset, R.id.title_name));
        submit(reset, "13911112222", null, "new123");
        TestServer.waitFor(reset::isFinishing);
        assertEquals("重置成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // Logging in on the still-open LoginActivity with the new password proves the server's
        // record changed.
        logIn(login, "13911112222", "new123");
        TestServer.waitFor(login::isFinishing);
        assertEquals("用户222", pref(PrefKey.USERNAME));
    }

    @Test
    public void registerChecksAndWrongCode() {
        RegisterActivity register = open(R.id.login_registerBtn);
        type(register, R.id.register_name, "1391234567");
        // A 10-digit number is refused already at get-code, with a different message from the one
        // the register button gives below.
        click(register, R.id.register_getCode);
        assertEquals("请输入正确的手机号码以供注册", ShadowToast.getTextOfLatestToast());
        // Each submit below passes a code, so no SMS is requested, and breaks one field: a
        // 5-character password, a 10-digit phone, then a 5-digit code.
        submit(register, "13912345678", "123456", "abc12");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        submit(register, "1391234567", "123456", "abc123");
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        submit(register, "13912345678", "12345", "abc123");
        assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
        // This number never asked for a code, so the well-formed code reaches the server and is
        // refused there, leaving the form open.
        submit(register, "13987654321", "123456", "abc123");
        toast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginOrRegisterPagesCheckLogInAndSignUp() {
        LoginOrRegisterActivity screen = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        // The tab layout's first child holds the tab views in page order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.login_or_register_tb)).getChildAt(0);
        assertEquals("登录", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("注册", ((TextView) tabs.getChildAt(1)).getText().toString());
        logIn(screen, "", "123456");
        assertEquals("请输入正确的用户名", ShadowToast.getTextOfLatestToast());
        logIn(screen, "13800138000", "654321");
        toast("用户名或密码错误");
        // This screen's forget link sends type "1", unlike LoginActivity's "4".
        click(screen, R.id.login_forgetBtn);
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("type"));
        // Tapping the second tab moves the pager to the sign-up page, whose register_* fields
        // submit then fills through the same activity.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.login_or_register_vp)).getCurrentItem());
        submit(screen, "13912345678", "123456", "abc12");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        submit(screen, "13912345678", null, "abc123");
        TestServer.waitFor(screen::isFinishing);
        // The success text here ends in '!', unlike RegisterActivity's.
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("用户4567", pref(PrefKey.USERNAME));
        assertEquals("true", pref(PrefKey.LOGINSTATE));
        // The first screen finished after sign-up, so a new one is built to check that logging in
        // closes it too.
        screen = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        logIn(screen, "13800138000", "123456");
        TestServer.waitFor(screen::isFinishing);
        assertEquals("用户800", pref(PrefKey.USERNAME));
    }
}
