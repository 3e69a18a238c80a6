/*
 * Login screen offering username and password login against the server, or QQ authorization
 * through ShareSDK. Both paths end the same way: they store the user name and a LOGINSTATE of
 * "true" in PreferencesManager and finish. Server replies come back through onSuccess and
 * onFailure, QQ results through onComplete, onError and onCancel. A broadcast receiver registered
 * in onCreate and removed in onDestroy lets other screens close this one by sending the
 * "FinishClass" action. The register and forgot-password buttons open RegisterActivity with
 * different type extras.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.fastjson.JSONObject;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, ResultCallback {

    @Bind(R.id.login_or_register_back)
    ImageView loginOrRegisterBack;
    @Bind(R.id.login_name)
    EditText login_name;
    @Bind(R.id.login_password)
    EditText login_password;
    /**
     * Held so onDestroy can unregister the same instance that onCreate registered.
     */
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_new);
        ButterKnife.bind(this);
        registerFinishReceiver();
    }

    @Override
    @OnClick({R.id.login_or_register_back, R.id.login_registerBtn, R.id.login_forgetBtn, R.id.login_loginBtn, R.id.qq_login})
    public void onClick(View view) {
        // Both inputs are read on every click, even for buttons that don't use them.
        String userName = login_name.getText().toString().trim();//用户名
        String userPsd = login_password.getText().toString().trim();//密码
        switch (view.getId()) {
            case R.id.login_or_register_back:
                finish();
                break;
            case R.id.login_forgetBtn:
                startActivity(new Intent(this, RegisterActivity.class).putExtra("type", "4"));
                break;
            case R.id.qq_login:
                loginWithQq();
                break;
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
            case R.id.login_registerBtn:
                startActivity(new Intent(this, RegisterActivity.class).putExtra("type", "3"));
                break;
            default:
                break;
        }
    }

    private void registerFinishReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action finishes the activity while the receiver is registered.
        intentFilter.addAction("FinishClass");
        registerReceiver(receiver, intentFilter);
    }

    private void loginWithQq() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        // Clears any stored QQ account first so each attempt authorizes afresh; the listener set
        // next receives the outcome.
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(this);
        platform.authorize();
    }

    //登录
    private void login(String name, String password) {
        Map<String, String> params = HttpUtil.loginParams(name, password);
        // onSuccess recognizes the reply by request id 10009.
        ApiRequest.getInstance().request(this, params, this, 10009, 2, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Balances the registerReceiver in onCreate; Android throws if a receiver that is not
        // registered is unregistered.
        unregisterReceiver(receiver);
    }

    @Override
    public void onSuccess(CallBackResult callResult) {
        if (callResult.requestAction == 10009) {
            if (callResult.success) {
                // The payload is read as JSON text, and its user_user field becomes the stored
                // user name.
                JSONObject object = com.alibaba.fastjson.JSON.parseObject(callResult.payload.toString());
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.USERNAME, object.getString("user_user"));
                PreferencesManager.getInstance().put(PreferencesManager.PrefKey.LOGINSTATE, "true");
                finish();
            } else {
                // A rejection from the server shows its error text and leaves the user on the
                // screen.
                showToast(callResult.errInfo);
            }
        }


    }

    @Override
    public void onFailure(CallBackResult callResult) {
        // Network failures get a general message; the inputs keep their text.
        showToast("网络好像有点问题，请检查！");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Takes the stored user name from the QQ account name held in ShareSDK's platform
        // database; hashMap is not read.
        String userName = platform.getDb().getUserName();
        PreferencesManager.getInstance().put(PreferencesManager.PrefKey.USERNAME,userName);
        PreferencesManager.getInstance().put(PreferencesManager.PrefKey.LOGINSTATE, "true");
        finish();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        showToast("授权失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        showToast("授权取消");
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        /**
         * Inner, not static, so it can call finish on the enclosing activity.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

}
