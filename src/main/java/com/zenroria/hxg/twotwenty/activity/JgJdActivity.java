/*
 * Shows a paged list of items for one channel in a RecyclerView inside a pull-to-refresh layout.
 * onCreate binds the views, sets up the adapter and listeners, then asks for the first page. A
 * pull-down resets pageIndex to 1 and reloads with flag 0, while a pull-up advances pageIndex and
 * requests with flag 1. Replies arrive in onSuccess or onFailure, which use the returned flag to
 * decide whether to replace or append rows and which indicator to stop. dataList is the one list
 * the adapter shows, so every change to the rows goes through it.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.GuiJinShuAdapter;
import com.zenroria.hxg.twotwenty.bean.GuiJInShuBean;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JgJdActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    /**
     * 1-based page number sent with each request; read and changed by the refresh and load-more
     * listeners and by both reply handlers.
     */
    int pageIndex = 1;
    private LinearLayoutManager layoutManager;
    private GuiJinShuAdapter adapter;
    /**
     * Backing list handed to the adapter; it is changed in place and set again, so the adapter and
     * this field keep referring to the same rows.
     */
    private List<GuiJInShuBean.Data> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        // Shows the loading dialog before the first request; a reply to request 10038 or any
        // failure hides it.
        showLoading(this);
        initViews();
        loadData(0);
    }

    private void loadData(int refreshFlag){
        Map<String, String> params = HttpUtil.channelPageParams("10102", pageIndex);
        // onSuccess picks out these replies by request id 10038 and reads refreshFlag back as
        // callResult.refresh (0 replaces the rows, 1 appends).
        ApiRequest.getInstance().request(this, params, this, 10038, 2, refreshFlag);

    }

    private void initViews() {
        title_name.setText("外汇经纪商");
        adapter = new GuiJinShuAdapter(live_recycle, this);
        adapter.setData(dataList);
        layoutManager = new LinearLayoutManager(this);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);

        /**
         * 刷新数据
         */
        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes a pull-down always fetch the first page,
                // however far load-more has gone.
                pageIndex = 1;
                loadData(0);
            }
        });
        /**
         * 上拉加载更多
         */
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is incremented before the request and rolled back on failure or no
                // payload, but not on an empty page, so the next load-more after an empty page asks
                // for the page after.
                pageIndex++;
                loadData(1);
            }
        });
    }

    @Override
    public void onSuccess(CallBackResult callResult) {
        if (callResult.requestAction == 10038) {
            // With a null payload the indicator is stopped, a load-more's page advance is undone and
            // the loading dialog hidden.
            if (callResult.payload != null) {
                // Flag 0 replaces the rows and stops the refresh header; flag 1 appends and stops
                // the load-more footer.
                if (callResult.refresh == 0){
                    refreshList((List<GuiJInShuBean.Data>) callResult.payload, 0);
                    live_refresh.finishRefresh();
                }else if (callResult.refresh == 1){
                    refreshList((List<GuiJInShuBean.Data>) callResult.payload,1);
                    live_refresh.finishLoadMore();
                }
            }else if (callResult.refresh == 0){
                live_refresh.finishRefresh();
            }else {
                pageIndex--;
                live_refresh.finishLoadMore();
            }
            hideLoading();
        }
    }

    @Override
    public void onFailure(CallBackResult callResult) {
        // Undoing pageIndex on a failed load-more makes the next pull-up ask for the same page
        // again; e.g. a failed page 3 leaves pageIndex at 2.
        hideLoading();
        if (callResult.refresh == 0){
            live_refresh.finishRefresh();
        }else {
            pageIndex--;
            live_refresh.finishLoadMore();
        }
        ToastUtil.show(this, "网络有点问题，请检查后重试");
    }


    private void refreshList(List<GuiJInShuBean.Data> data, int flag) {
        if (flag == 0){
            // An empty or null first page leaves the current rows on screen instead of clearing
            // them.
            if (data != null && data.size() > 0) {
                dataList.clear();
                dataList.addAll(data);
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
                // Jumps back to the top so the replaced list is shown from its first row.
                live_recycle.scrollToPosition(0);
            }
        }else {
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
            }else{
                // An empty append is how the end of the list is reported to the user.
                ToastUtil.show( "没有更多数据");
            }
        }

    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        // Only the back view is bound to this handler, so every click closes the screen.
        finish();
    }

}
