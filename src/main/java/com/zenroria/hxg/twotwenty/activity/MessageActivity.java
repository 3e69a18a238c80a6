/*
 * Shows a titled system-message screen whose pull-down and load-more gestures only close their
 * indicators after a 2000 ms delay; none of this code fetches or shows messages. The back view
 * finishes the screen.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener{


    @Bind(R.id.message_refresh)
    SmartRefreshLayout message_refresh;
    @Bind(R.id.title_name)
    TextView title_name;

    private List<MessageBean> messageList =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);
        // The views must be bound before initView, which sets the title and the listeners on them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title_name.setText("系统消息");
        message_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes 2000 ms after the pull; nothing is reloaded.
                message_refresh.finishRefresh(2000);
            }
        });

        message_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The load-more indicator likewise closes after a 2000 ms delay, with no page
                // request made.
                message_refresh.finishLoadMore(2000);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.load_fail_btn})
    @Override
    public void onClick(View v) {
        // Ids other than these two fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.load_fail_btn:
                break;
        }
    }
}
