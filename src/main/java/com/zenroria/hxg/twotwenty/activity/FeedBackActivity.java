/*
 * Collects feedback text. Submitting a non-blank entry shows the loading indicator, and two
 * seconds later a success toast and an emptied input field. Back closes the screen.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseActivity;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.feedback_edit)
    EditText feedback_edit;
    @Bind(R.id.title_name)
    TextView title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        ButterKnife.bind(this);

        title_name.setText("问题反馈");
    }

    /**
     * The handler is built during activity construction on the main thread, so its callback may
     * touch views. The input is cleared here rather than on submit, so the text stays visible
     * while loading. The message code is not checked.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            showToast("提交成功！");
            feedback_edit.setText("");
        }
    };

    @OnClick({R.id.feedback_btn, R.id.title_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_btn:
                // trim makes input of only spaces or line breaks count as empty.
                if(feedback_edit.getText().toString().trim().length() == 0) {
                    showToast("请输入您要反馈的内容");
                } else {
                    showLoading(FeedBackActivity.this);
                    messageHandler.sendEmptyMessageDelayed(1, 2000);
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }
}
