/*
 * Runs a phone-based screen that either signs a user up or resets a password, chosen by the "type"
 * extra of the starting intent. Clicks check the password, phone and code fields, then send one of
 * three requests through ApiRequest with this activity as callback. onSuccess tells the replies
 * apart by their action number. A successful code request starts a countdown on the send-code
 * button, while a successful sign-up or reset saves the phone to PreferencesManager and closes the
 * screen.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    @Bind(R.id.register_psd)
    EditText register_pwd;
    @Bind(R.id.register_name)
    EditText register_tel;
    @Bind(R.id.register_codee)
    EditText reg_code;
    @Bind(R.id.register_getCode)
    TextView register_getCode;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.register_btn)
    Button register_btn;
    @Bind(R.id.title_back)
    ImageView titleBack;
    /**
     * The value "3" selects sign-up; any other value, null included, selects password reset.
     */
    String registerType;
    /**
     * The phone of the last sign-up or reset request, stored when its reply succeeds.
     */
    private String requestPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget);
        // Must come after setContentView so the bound views exist, and before updateTitle, which
        // writes to two of them.
        ButterKnife.bind(this);
        registerType = getIntent().getStringExtra("type");
        updateTitle();

    }

    private void updateTitle() {
        registerType = getIntent().getStringExtra("type");

        if ("3".equals(registerType)) {
            title_name.setText("注册");
            register_btn.setText("注册并登录");


        } else {

            title_name.setText("找回密码");
            register_btn.setText("找回密码");

        }

    }

    @OnClick({R.id.title_back, R.id.register_btn, R.id.register_getCode})
    @Override
    public void onClick(View v) {
        // All three fields are read and trimmed on every click, even for the back button, so
        // surrounding spaces never count toward the length checks below.
        String pwd = register_pwd.getText().toString().trim();
        String phone = register_tel.getText().toString().trim();
        String code = reg_code.getText().toString().trim();
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.register_getCode:
                // Only the length is checked, so any 11 characters pass. The loading view shown
                // here is hidden again in onSuccess or onFailure.
                if (phone.length() == 11) {
                    showLoading(this);
                    requestCode(phone);
                } else {
                    showToast("请输入正确的手机号码以供注册");
                }
                break;
            case R.id.register_btn:
                // Accepts 6 to 16 characters after trimming, so 5 is rejected and 16 passes. The
                // password is checked before the phone and the code, and only the first failing
                // field is reported.
                if (pwd.length() == 0 || pwd.length() < 6 || pwd.length() > 16) {
                    showToast("请输入正确的密码");
                } else {
                    if (phone.length() != 11) {
                        showToast("请输入正确的手机号！");
                    } else if (code.length() != 6) {
                        showToast("请输入正确的验证码！");
                    } else {
                        showLoading(this);
                        if ("3".equals(registerType)) {
                            // The phone is exactly 11 characters here, so substring(6, 10) is in
                            // range. For 13812345678 it takes indices 6 to 9, giving "用户4567".
                            registerUser("用户" + phone.substring(6, 10), phone, code, pwd);
                        } else {
                            resetPassword(phone, code, pwd);
                        }
                    }

                }
                break;
        }
    }

    private void requestCode(final String phone) {
        Map<String, String> params = HttpUtil.phoneParams(phone);
        ApiRequest.getInstance().request(this, params, this, 10007, 2, 0);
    }

    private void registerUser(String username, String phone, String code, String pwd) {
        // Stored before the request is sent, so the matching onSuccess branch can read it when the
        // reply arrives.
        requestPhone = phone;
        Map<String, String> params = HttpUtil.registerParams(username, phone, code, pwd);
        ApiRequest.getInstance().request(this, params, this, 10008, 2, 0);
    }

    private void resetPassword(String phone, String code, String pwd) {
        requestPhone = phone;
        Map<String, String> params = HttpUtil.phoneCodePasswordParams(phone, code, pwd);
        ApiRequest.getInstance().request(this, params, this, 10036, 2, 0);
    }

    /**
     * Seconds left on the send-code button. The timer thread decrements it, and the handler reads
     * it and sets it back to 60.
     */
    private int countdown = 60;

    /**
     * The first timer run is immediate, so the button shows 59s at once and then counts down once
     * a second. On the 60th run countdown reaches 0, the timer stops, and the handler re-enables
     * the button.
     */
    public void startCountdown() {
        register_getCode.setEnabled(false);
        // The timer runs on its own thread, so it only sends messages, and the button is changed
        // in handleMessage on this handler's looper thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (countdown > 0) {
                    register_getCode.setText(countdown + "s后发送");
                    register_getCode.setTextColor(getResources().getColor(R.color.bg_color));
                } else {
                    register_getCode.setText("发送验证码");
                    register_getCode.setEnabled(true);
                    register_getCode.setTextColor(getResources().getColor(R.color.white));
                    countdown = 60;
                }
            }
        };
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown--;
                handler.sendEmptyMessage(0);
                // Cancels the timer, and with it its thread, only after the final message is
                // sent, so the handler still sees 0 and restores the button.
                if (countdown == 0) {
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    @Override
    public void onSuccess(CallBackResult result) {
        hideLoading();
        // Replies are routed by the action number sent with each request: 10007 for the code,
        // 10008 for sign-up and 10036 for reset. Any other number only hides the loading view.
        if (result.requestAction == 10007) {
            if (result.success) {
                showToast("发送成功");
                startCountdown();

            } else {
                showToast(result.errInfo);
            }
        } else if (result.requestAction == 10008) {
            if (result.success) {
                showToast("注册成功");
                // tell listening screens to close
                Intent intent = new Intent();
                intent.setAction("FinishClass");
                this.sendBroadcast(intent);
                // Rebuilds the user name sent in registerUser. requestPhone passed the
                // 11-character check in onClick, so substring(6, 10) is in range.
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.USERNAME, "用户" + requestPhone.substring(6, 10));
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.USERTEL, requestPhone);
                // Sign-up also logs the user in, while the reset branch below stores only the
                // phone.
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.LOGINSTATE, "true");
                finish();
            } else {
                showToast(result.errInfo);
            }
        } else if (result.requestAction == 10036) {
            if (result.success) {
                showToast("重置成功,请重新登录");
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.USERTEL, requestPhone);
                finish();
            } else {
                showToast(result.errInfo);
            }
        }
    }

    @Override
    public void onFailure(CallBackResult result) {
        hideLoading();
        // Every failure shows the same network message, whichever of the three requests it
        // answers.
        showToast("网络好像有点问题，请检查！");
    }
}
