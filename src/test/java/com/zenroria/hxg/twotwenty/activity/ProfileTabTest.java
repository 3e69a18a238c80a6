/*
 * Tests the profile tab and the screens it opens. profile sets the stored login state and
 * username, builds MainActivity and taps the fourth tab. open taps an entry, checks the started
 * intent and builds the target screen from it. The click, text, type, logIn and pref helpers come
 * from AccountScreensTest. Avatar tests delete or save the stored avatar first, so each starts
 * from a known picture.
 */
package com.zenroria.hxg.twotwenty.activity;

import static com.zenroria.hxg.twotwenty.activity.AccountScreensTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.TestServer;
import com.zenroria.hxg.twotwenty.base.MyApplication;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager.PrefKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/** ProfileFragment, the fourth tab of MainActivity, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * Runs tasks already due on the main looper, so posted work does not spill into the next test.
     */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** MainActivity with its fourth tab (re_mine) tapped. */
    private static ActivityController<MainActivity> profile(boolean loggedIn) {
        TestServer.get();
        PreferencesManager.getInstance().put(PrefKey.LOGINSTATE, String.valueOf(loggedIn));
        PreferencesManager.getInstance().put(PrefKey.USERNAME, loggedIn ? "用户800" : "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.re_mine);
        return main;
    }

    /** The screen a profile entry opens, started from the intent it sends. */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> type) {
        click(from, entry);
        // The target activity is built from the started intent itself, so any extras it carries
        // reach the screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Drawable avatar(Activity main) {
        return ((ImageView) main.findViewById(R.id.me_touxiang)).getDrawable();
    }

    @Test
    public void nameFollowsLoginOnReturn() {
        // With no stored avatar, the tab shows the touxiang mipmap.
        MyApplication.getAppHelper().deleteAvatars();
        ActivityController<MainActivity> main = profile(false);
        assertEquals("登录/注册", text(main.get(), R.id.me_name));
        assertEquals(R.mipmap.touxiang, shadowOf(avatar(main.get())).getCreatedFromResId());
        LoginActivity login = open(main.get(), R.id.me_name, LoginActivity.class);
        logIn(login, "13800138000", "123456");
        TestServer.waitFor(login::isFinishing);
        // The name updates only on resume, after login has finished.
        main.pause().resume();
        assertEquals("用户800", text(main.get(), R.id.me_name));
    }

    @Test
    public void pickedAvatarIsShownStoredAndShownOnNextStart() {
        MyApplication.getAppHelper().deleteAvatars();
        MainActivity main = profile(true).get();
        click(main, R.id.me_touxiang);
        // Item 0 picks from the gallery and item 1 takes a photo.
        ListView items = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
        assertEquals("从相册中选取图片", items.getAdapter().getItem(0));
        assertEquals("拍照", items.getAdapter().getItem(1));
        items.performItemClick(null, 0, 0);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://gallery/images/7");
        // The picked URI is backed by a 40 × 30 PNG, so the sizes checked below come from this
        // bitmap.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(40, ((BitmapDrawable) avatar(main)).getBitmap().getWidth());
        // A second MainActivity built from scratch shows the same 40 × 30 bitmap, so the pick was
        // stored, not just displayed.
        Bitmap shown = ((BitmapDrawable) avatar(profile(true).get())).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());

        click(main, R.id.me_touxiang);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().performItemClick(null, 1, 1);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera intent must name a file: URI as its output.
        assertEquals("file", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    @Test
    public void logoutClearsAvatarAndStateThenAsksToLogIn() {
        // A stored avatar is saved first, so the test can check that logout removes it.
        MyApplication.getAppHelper().saveAvatar(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        ActivityController<MainActivity> main = profile(true);
        // Logout both opens the login screen and clears the stored avatar and login state; the tab
        // then shows a RoundedBitmapDrawable instead of the saved bitmap.
        open(main.get(), R.id.me_loginout, LoginActivity.class);
        assertNull(MyApplication.getAppHelper().loadAvatar());
        assertTrue(avatar(main.get()) instanceof RoundedBitmapDrawable);
        assertEquals("false", pref(PrefKey.LOGINSTATE));
        assertEquals("登录/注册", text(main.get(), R.id.me_name));
        main.pause().resume();
        // Once logged out, the logout entry only toasts.
        click(main.get(), R.id.me_loginout);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkAndClearCacheToastAfterTwoSeconds() {
        MainActivity main = profile(false).get();
        click(main, R.id.me_check);
        // The check toast is delayed by exactly two seconds: none at 1900 ms, shown at 2000 ms.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("已是最新版本！", ShadowToast.getTextOfLatestToast());
        click(main, R.id.me_clearcache);
        // Clearing the cache uses the same two-second delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("已清除缓存！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagesRefreshAndLoadMoreEnd() {
        MessageActivity messages = open(profile(false).get(), R.id.me_message, MessageActivity.class);
        assertEquals("系统消息", text(messages, R.id.title_name));
        SmartRefreshLayout refresh = messages.findViewById(R.id.message_refresh);
        // Both refresh and load-more finish on their own after two seconds, with no server reply
        // involved.
        TestServer.pull(refresh, 100);
        assertTrue(refresh.isRefreshing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(refresh.isRefreshing());
        TestServer.pull(refresh, -100);
        assertTrue(refresh.isLoading());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(refresh.isLoading());
    }

    @Test
    public void feedbackNeedsTextThenSubmits() {
        FeedBackActivity feedback = open(profile(false).get(), R.id.me_feedback, FeedBackActivity.class);
        // An empty edit box only toasts; a non-empty one succeeds after two seconds and clears the
        // box.
        click(feedback, R.id.feedback_btn);
        assertEquals("请输入您要反馈的内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_edit, "闪退");
        click(feedback, R.id.feedback_btn);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(feedback, R.id.feedback_edit));
    }

    @Test
    public void aboutShowsTheVersionName() {
        AboutActivity about = open(profile(false).get(), R.id.me_fenxiang, AboutActivity.class);
        assertEquals("Version: 1.0", text(about, R.id.version));
    }

    @Test
    public void messageDetailShowsItsFourExtras() {
        Intent intent = new Intent().putExtra("msgTitle", "维护通知").putExtra("msgFrom", "系统")
                .putExtra("msgTime", "2024-01-02").putExtra("msgContent", "今晚维护");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals("维护通知", text(detail, R.id.message_detail_title));
        // The time line is the sender and the time joined by four spaces.
        assertEquals("系统    2024-01-02", text(detail, R.id.message_detail_time));
        assertEquals("今晚维护", text(detail, R.id.message_detail_content));
    }
}
