/*
 * Shows one message passed in by the launching Intent. onCreate inflates the layout, binds the
 * views and sets the screen title, then copies the title, sender, time and content extras into the
 * text views. It sends no request of its own, and the loading indicator shown in onCreate is
 * hidden as soon as the text is filled in.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.CallBackResult;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener,ResultCallback{

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.message_detail_title)
    TextView message_detail_title;
    @Bind(R.id.message_detail_time)
    TextView message_detail_time;
    @Bind(R.id.message_detail_content)
    TextView message_detail_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail);
        // Binding must follow setContentView and come before initTitle and populateMessage,
        // because both write to the bound fields.
        ButterKnife.bind(this);
        showLoading(this);
        initTitle();
        populateMessage();
    }

    /**
     * 显示传入的消息内容
     */
    private void populateMessage() {
        message_detail_title.setText(getIntent().getStringExtra("msgTitle"));
        // Sender and time share one line, separated by four spaces. An absent extra is joined as
        // the text "null", so a missing msgTime shows the sender, four spaces and "null".
        message_detail_time.setText(getIntent().getStringExtra("msgFrom")+"    "+getIntent().getStringExtra("msgTime"));
        message_detail_content.setText(getIntent().getStringExtra("msgContent"));

        hideLoading();
    }

    private void initTitle(){
        title_name.setText("消息详情");
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        // Only the back button is handled here; it closes the screen.
        switch (v.getId()){
            case R.id.title_back:
                MessageDetailActivity.this.finish();
                break;
        }
    }

    @Override
    public void onSuccess(CallBackResult response) {

    }

    @Override
    public void onFailure(CallBackResult failureResult) {
        showToast("网络好像有点问题，请稍后重试");
        hideLoading();
    }
}
