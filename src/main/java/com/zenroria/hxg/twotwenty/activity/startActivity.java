/*
 * Runs the splash screen: it shows a five-second skip countdown while it fetches a launch config
 * that decides which screen opens next. The config sources form a chain. An HTTP request (action
 * 10010) goes first; if it fails, a second HTTP request (action 10050) is sent; if that fails, a
 * Bmob cloud function is called. A source that succeeds fills state, the two URLs and the share
 * text, sets configLoaded and makes the countdown text tappable to skip. CountdownHandler ticks
 * once a second and, once the count is spent, calls enterNextPage as soon as configLoaded is set.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.AppConstants;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.NetworkUtils;
import com.zenroria.hxg.twotwenty.utils.PreferencesManager;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.Map;

public class startActivity extends BaseActivity implements ResultCallback {

    @Bind(R.id.start_tv)
    TextView start_tv;
    /**
     * state picks the next screen in enterNextPage: 1 opens MainActivity, 0 or 2 opens
     * WebOpenActivity, and any other value, including this initial 3, just closes the splash.
     */
    private int state = 3;
    String advUrl1;
    String advUrl2;
    String shareContent;
    String cloudFunctionName;
    String backgroundFunctionName;

    private boolean configLoaded = false;

    //用于修改加载页面倒计时
    private CountdownHandler countdownHandler = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                //如果用户从LAUNCHER进入，则不再执行onCreate()。防止用户多开新界面
                finish();
                // Returning right after finish keeps this closing instance from binding views or
                // sending config requests.
                return;
            }
        }
        setContentView(R.layout.start);
        ButterKnife.bind(this);
        start_tv.setText("跳过 " + countdown + " s");


        // Bmob is initialized before any config request, since the last fallback calls a Bmob
        // cloud endpoint.
        Bmob.initialize(this, AppConstants.appKey);


        cloudFunctionName = NetworkUtils.getConfigValue(getApplicationContext(), "CLOUD_FUNCTION");
        backgroundFunctionName = NetworkUtils.getConfigValue(getApplicationContext(), "BACKGROUND_FUNCTION");

        requestBackgroundConfig();


        countdownHandler = new CountdownHandler();
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessageDelayed(LAUNCH_FLAG, 1000);
        }
    }

    private void requestFallbackConfig() {
        Map<String, String> map = HttpUtil.appIdParams("YOUR_APP_ID");
        // This request is sent only from onFailure for action 10010, and its own failure moves on
        // to the cloud function.
        ApiRequest.getInstance().request(this, map, this, 10050, 3, 1);
    }

    private void requestBackgroundConfig() {
        Map<String, String> map = HttpUtil.appIdParams(backgroundFunctionName);
        ApiRequest.getInstance().request(this, map, this, 10010, 1, 1);
    }

    private void callCloudFunction() {
        AsyncCustomEndpoints callEndpoint = new AsyncCustomEndpoints();
        callEndpoint.callEndpoint(cloudFunctionName, null, new CloudCodeListener() {
            @Override
            public void done(Object response, BmobException exception) {
                if (exception == null) {
                    // Unlike onSuccess, this path sets configLoaded before parsing, and it reads
                    // the keys state, url1, url2 and share rather than the manage_app_ keys.
                    configLoaded = true;

                    JSONObject result = JSON.parseObject(response.toString());
                    state = result.getInteger("state");
                    advUrl1 = result.getString("url1");
                    advUrl2 = result.getString("url2");
                    shareContent = result.getString("share");

                    start_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enterNextPage();
                        }
                    });
                } else {
                    // On failure only a toast is shown; configLoaded stays false, so the countdown
                    // keeps waiting at 0 and the skip text does nothing.
                    ToastUtil.show(getApplicationContext(), "网络好像有点问题,请检查！");
                }
            }
        });
    }

    @Override
    public void onSuccess(CallBackResult response) {

        if (response.requestAction == 10010 || response.requestAction == 10050) {
            // If an answer arrives with success false, no fallback starts, so configLoaded stays
            // false and the splash keeps waiting at 0.
            if (response.success) {
                JSONObject result = JSON.parseObject(response.payload.toString());
                state = Integer.parseInt(result.getString("manage_app_state"));
                configLoaded = true;
                advUrl1 = result.getString("manage_app_url1");
                advUrl2 = result.getString("manage_app_url2");
                shareContent = result.getString("manage_app_share");

                // The skip tap is enabled only after a config has been parsed, so enterNextPage
                // runs only once state holds a loaded value.
                start_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterNextPage();
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(CallBackResult response) {
        // Failures step down the chain: a failed 10010 moves on to the fallback request and a
        // failed 10050 to the cloud function; failures for other actions are ignored.
        if (response.requestAction == 10050) {
            callCloudFunction();

        } else if (response.requestAction == 10010) {
            requestFallbackConfig();
        }
    }


    private void enterNextPage() {
        if (countdownHandler != null) {
            // Dropping the pending tick keeps it from calling enterNextPage a second time while
            // the finishing activity is still around, for example after a skip tap.
            countdownHandler.removeMessages(LAUNCH_FLAG);
        }

        if (state == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (state == 0 || state == 2) {
            // url2 is kept in preferences under ALTERNATEURL, while url1 and the share text travel
            // in the intent.
            PreferencesManager.getInstance().put(PreferencesManager.PrefKey.ALTERNATEURL, advUrl2);


            Intent i = new Intent(this, WebOpenActivity.class);
            i.putExtra("adv_url", advUrl1);
            i.putExtra("shareContent", shareContent);
            startActivity(i);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            // A splash left during the countdown opens no next screen later.
            countdownHandler.removeMessages(LAUNCH_FLAG);
        }
    }

    private final int LAUNCH_FLAG = 1;
    private int countdown = 5;

    /**
     * 每秒更新倒计时，结束且配置已加载后进入下一页
     */
    @SuppressLint("HandlerLeak")
    private class CountdownHandler extends Handler {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LAUNCH_FLAG:
                    // For example, the tick at 1 s turns 5 into 4, and the tick at 5 s shows 0.
                    // The tick at 6 s finds 0 and moves on if configLoaded is set; otherwise it
                    // repeats every second until it is.
                    if (countdown != 0) {
                        countdown--;
                        start_tv.setText("跳过 " + countdown + " s");
                        if (countdownHandler != null) {
                            countdownHandler.sendEmptyMessageDelayed(LAUNCH_FLAG, 1000);
                        }
                    } else {
                        if (configLoaded) {
                            enterNextPage();
                        } else {
                            if (countdownHandler != null) {
                                countdownHandler.sendEmptyMessageDelayed(LAUNCH_FLAG, 1000);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
