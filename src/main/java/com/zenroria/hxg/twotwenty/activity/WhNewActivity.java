/*
 * Shows one page of list items fetched for a service and channel named in the starting intent,
 * with pull to refresh. onCreate binds the views, shows the progress bar, wires the adapter to a
 * list this class keeps, and asks ApiRequest for page 1. The answer comes back through the
 * ResultCallback methods, tagged with action 10041. A good answer replaces the contents of the
 * shared list and notifies the adapter, and either outcome hides the progress bar and ends the
 * refresh animation.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.GuiJinShuAdapter;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.GuiJInShuBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WhNewActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    private LinearLayoutManager layoutManager;
    private GuiJinShuAdapter adapter;
    @Bind(R.id.title_name)
    TextView title_name;

    String channelNum;
    String service;
    String titleName;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;


    int page = 1;
    /**
     * This class owns the list and hands it to the adapter once, so showData edits it in place and
     * then notifies the adapter instead of building a new list.
     */
    private List<GuiJInShuBean.Data> dataList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        all_progress.setVisibility(View.VISIBLE);
        initViews();
        // 0 marks a refresh load, and onSuccess only shows payloads that come back with
        // refresh 0.
        loadData(0);
    }


    /**
     * The refresh value goes to the request as its last argument and, going by onSuccess and
     * onFailure, returns as response.refresh.
     */
    private void loadData(int refresh) {
        // page is 1 on every call here, both at start and after a pull to refresh.
        Map<String, String> params = HttpUtil.servicePageParams(service, channelNum, page);
        ApiRequest.getInstance().request(this, params, this, 10041, 1, refresh);
    }


    private void initViews() {
        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("titleName");
            channelNum = getIntent().getStringExtra("channelNum");
            service = getIntent().getStringExtra("service");
        }
        title_name.setText(titleName);
        adapter = new GuiJinShuAdapter(live_recycle, this);
        adapter.setData(dataList);
        layoutManager = new LinearLayoutManager(this);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);

        // Pull to refresh goes back to page 1 and reloads with the refresh tag 0.
        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData(0);
            }
        });
        // Load more sends no request: it shows a toast saying everything is loaded and closes the
        // footer after 500 ms.
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ToastUtil.show("已全部加载");

                live_refresh.finishLoadMore(500);
            }
        });
    }


    @Override
    public void onSuccess(CallBackResult response) {
        // Answers for other actions are ignored, and the progress bar stays as it is for them.
        if (response.requestAction == 10041) {
            if (response.payload != null) {
                if (response.refresh == 0) {
                    // payload is cast without a check, so for action 10041 it must be a list of
                    // GuiJInShuBean.Data.
                    showData((List<GuiJInShuBean.Data>) response.payload, 0);
                    live_refresh.finishRefresh();
                }
            } else {
                live_refresh.finishRefresh();
            }
            all_progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(CallBackResult response) {

        // onFailure does not look at requestAction; the refresh tag alone decides whether the
        // header or the footer animation is ended.
        if (response.refresh == 0) {
            live_refresh.finishRefresh();
        } else {
            live_refresh.finishLoadMore();
        }
        all_progress.setVisibility(View.GONE);
        ToastUtil.show(this, "网络有点问题，请刷新重试");
    }

    @Override
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        finish();
    }



    private void showData(List<GuiJInShuBean.Data> data, int refresh) {
        if (refresh == 0) {
            // An empty or null refresh result leaves the items shown before untouched, for example
            // after a pull to refresh that returns nothing.
            if (data != null && data.size() > 0) {
                dataList.clear();
                dataList.addAll(data);
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
                // After a refresh, the list jumps back to its first item.
                live_recycle.scrollToPosition(0);
            }
        } else {
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
            } else {
                // Only reached with a nonzero refresh, which this class never passes.
                ToastUtil.show("没有更多数据");
            }
        }
    }

}
