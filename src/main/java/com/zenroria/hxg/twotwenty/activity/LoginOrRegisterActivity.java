/*
 * Combined login and sign-up screen: two inflated pages in a ViewPager with a tab strip, and all
 * clicks handled by one onClick. Login sends request 10009, the send-code button 10007 and sign-up
 * 10008. onSuccess tells the replies apart by requestAction and hides the loading dialog; on a
 * successful login or sign-up it saves the user name and LOGINSTATE to PreferencesManager and
 * finishes. A successful code send starts a 60-second countdown that disables the send-code button
 * until it runs out. registerPhone carries the phone from the sign-up request to its reply.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.View.CustomSlidingTablayout;
import com.zenroria.hxg.twotwenty.adapter.BannerPagerAdapter;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginOrRegisterActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    @Bind(R.id.login_or_register_tb)
    CustomSlidingTablayout login_or_register_tb;
    @Bind(R.id.login_or_register_vp)
    ViewPager login_or_register_vp;
    @Bind(R.id.login_or_register_back)
    ImageView login_or_register_back;
    /**
     * Looked up inside the inflated page views, not the content view, so they are set in
     * initLoginPage and initRegisterPage and not by ButterKnife.
     */
    EditText loginNameInput, loginPasswordInput, registerNameInput, registerPasswordInput, registerCodeInput;
    TextView forgetButton, getCodeButton;
    Button loginButton, registerButton;
    View loginView, registerView;
    private ArrayList<View> pageViews;
    private ArrayList<String> titles;
    private BannerPagerAdapter pagerAdapter;
    private Context context;
    /**
     * Seconds left before another code may be requested; the timer thread decrements it, and the
     * handler reads it and resets it to 60.
     */
    private int countdown = 60; //验证码发送时间间隔,单位s
    /**
     * The phone of the last sign-up request, stored when its reply succeeds.
     */
    private String registerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_or_register);
        ButterKnife.bind(this);
        // context must be set before initViews, because initPages inflates the pages with it.
        context = this;
        initViews();
        login_or_register_back.setOnClickListener(this);
    }


    private void initViews() {
        // initPages must run first: the two page init methods look up views inside loginView and
        // registerView, which it inflates.
        initPages();
        initLoginPage();
        initRegisterPage();
    }

    private void initLoginPage() {
        loginNameInput = (EditText) loginView.findViewById(R.id.login_name);
        loginPasswordInput = (EditText) loginView.findViewById(R.id.login_password);
        loginButton = (Button) loginView.findViewById(R.id.login_loginBtn);
        forgetButton = (TextView) loginView.findViewById(R.id.login_forgetBtn);
        loginButton.setOnClickListener(this);
        forgetButton.setOnClickListener(this);
    }

    private void initRegisterPage() {
        registerNameInput = (EditText) registerView.findViewById(R.id.register_name);
        registerPasswordInput = (EditText) registerView.findViewById(R.id.register_psd);
        registerCodeInput = (EditText) registerView.findViewById(R.id.register_codee);
        getCodeButton = (TextView) registerView.findViewById(R.id.register_getCode);
        registerButton = (Button) registerView.findViewById(R.id.register_btn);
        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    private void initPages() {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }
        // Inflated with a null parent, so the pager adapter attaches each one when it shows that
        // page.
        loginView = inflater.inflate(R.layout.login_new,null);
        registerView = inflater.inflate(R.layout.register_new, null);
        pageViews.add(loginView);
        pageViews.add(registerView);

        if (titles == null) {
            titles = new ArrayList<>();
            titles.add("登录");
            titles.add("注册");
        }

        setupViewPager();
    }

    private void setupViewPager() {
        pagerAdapter = new BannerPagerAdapter(pageViews, titles);
        if (login_or_register_vp != null) {
            login_or_register_vp.setAdapter(pagerAdapter);
            login_or_register_vp.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // ViewPager raises a limit below 1 to 1, so with two pages the other page stays alive
            // and its inputs keep their text.
            login_or_register_vp.setOffscreenPageLimit(0);
            login_or_register_tb.setViewPager(login_or_register_vp);
            login_or_register_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * 登录 & 注册
     */
    @Override
    public void onClick(View view) {
        // All five inputs are read before the switch, so both pages must be set up before any
        // click arrives.
        String userName = loginNameInput.getText().toString().trim();
        String userPsd = loginPasswordInput.getText().toString().trim();
        String regPhone = registerNameInput.getText().toString().trim();
        String regCode = registerCodeInput.getText().toString().trim();
        String regPsd = registerPasswordInput.getText().toString().trim();
        switch (view.getId()) {
            //返回
            case R.id.login_or_register_back:
                finish();
                break;

            //登录
            case R.id.login_loginBtn:
                if (userName.length() == 0) {
                    showToast("请输入正确的用户名");
                    return;
                } else if (userPsd.length() == 0 || userPsd.length() < 6 || userPsd.length() > 16) {
                    showToast("请输入正确的密码");
                    return;
                }
                login(userName, userPsd);
                break;

            //注册
            case R.id.register_btn:
                // Sign-up checks the password (6 to 16 characters), then an 11-character phone,
                // then a 6-character code, and stops at the first failure with its own toast.
                if (regPsd.length() == 0 || regPsd.length() < 6 || regPsd.length() > 16) {
                    showToast("请输入正确的密码");
                    return;
                } else if (regPhone.length() != 11) {
                    showToast("请输入正确的手机号！");
                    return;
                } else if (regCode.length() != 6) {
                    showToast("请输入正确的验证码！");
                    return;
                }
                showLoading(this);
                //昵称为 用户+手机号第7至10位
                register("用户" + regPhone.substring(6, 10), regPhone, regCode, regPsd);
                break;

            //忘记密码
            case R.id.login_forgetBtn:
                startActivity(new Intent(context, RegisterActivity.class).putExtra("type", "1"));
                break;

            //获取验证码
            case R.id.register_getCode:
                // Re-reads the same field as regPhone; a phone of any other length shows a toast
                // and sends no request.
                String phone = registerNameInput.getText().toString().trim();
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码以供注册");
                    return;
                }
                // onSuccess or onFailure hides the dialog, whichever reply comes back.
                showLoading(this);
                sendCode(registerNameInput.getText().toString().trim());
                break;
        }
    }


    //登录
    private void login(String name, String password) {
        Map<String, String> params = HttpUtil.loginParams(name, password);
        ApiRequest.getInstance().request(this, params, this, 10009, 2, 0);
    }


    //注册
    private void register(String name, String phone, String code, String password) {
        // Stored before the request so onSuccess can build the saved name and phone from the value
        // that was sent.
        registerPhone = phone;
        Map<String, String> params = HttpUtil.registerParams(name, phone, code, password);
        ApiRequest.getInstance().request(this, params, this, 10008, 2, 0);
    }

    //发送验证码
    private void sendCode(String phone) {
        Map<String, String> params = HttpUtil.phoneParams(phone);
        ApiRequest.getInstance().request(this, params, this, 10007, 2, 0);
    }

    //倒计时
    public void startCountdown() {
        // Disabled for the whole countdown so no second code request can be made.
        getCodeButton.setEnabled(false);
        // A Handler made without a Looper argument runs handleMessage on the calling thread's
        // looper, so the button changes happen there while the Timer only counts.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Tick trace: the first run fires at once and takes 60 to 59, showing 59s后发送; the
                // 60th run takes it to 0, and the handler then restores the label, enables the
                // button again and resets countdown to 60 for the next send.
                if (countdown > 0) {
                    getCodeButton.setText(countdown + "s后发送");
                    getCodeButton.setTextColor(getResources().getColor(R.color.bg_color));
                } else {
                    getCodeButton.setText("获取验证码");
                    getCodeButton.setEnabled(true);
                    getCodeButton.setTextColor(getResources().getColor(R.color.white));
                    countdown = 60;
                }
            }
        };
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                countdown--;
                if (countdown == 0) {
                    // Cancels the Timer, so its thread ends with the countdown.
                    timer.cancel();
                }
                handler.sendEmptyMessage(0);
            }
        };
        // Zero delay and a 1000 ms period, so the ticks start at once and come once per second.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onSuccess(CallBackResult callResult) {
        // Hidden for every reply, whatever its request id.
        hideLoading();
        if (callResult.requestAction == 10007) {
            if (callResult.success) {
                showToast("发送成功");
                startCountdown();
            } else {
                showToast(callResult.errInfo);
            }

        } else if (callResult.requestAction == 10008) {
            if (callResult.success) {
                showToast("注册成功!");
                // The phone sent with the request, so editing the field meanwhile changes nothing
                // stored.
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.USERNAME, "用户" + registerPhone.substring(6, 10));
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.USERTEL, registerPhone);
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.LOGINSTATE, "true");
                finish();
            } else {
                showToast(callResult.errInfo);
            }

        } else if (callResult.requestAction == 10009) {
            if (callResult.success) {
                // Handled like the separate login screen: the user_user field of the JSON payload
                // becomes the stored user name.
                JSONObject object = com.alibaba.fastjson.JSON.parseObject(callResult.payload.toString());
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.USERNAME, object.getString("user_user"));
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.LOGINSTATE, "true");
                finish();
            } else {
                showToast(callResult.errInfo);
            }
        }


    }

    @Override
    public void onFailure(CallBackResult callResult) {
        // No request id check here: any failure hides the dialog and shows the same message, and
        // no countdown starts.
        hideLoading();
        showToast("网络好像有点问题，请检查！");
    }
}
