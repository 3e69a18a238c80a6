/*
 * Shows a pull-to-refresh list of WendaBean items loaded one page at a time. loadPage sends a
 * request with action 10040, a page size of "20" and pageIndex, and it passes a refresh flag: 0
 * replaces the list, 1 appends to it. The result comes back to onSuccess or onFailure, which stop
 * the refresh layout's spinner. When a load-more fails or returns nothing, pageIndex is stepped
 * back so the same page is requested next time.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.WendaAdapter;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.WendaBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WenDaActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    Context context;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;


    /**
     * One-based page number; it is raised before a load-more and lowered again when that load
     * gives no data. For example, 2 becomes 3, and it goes back to 2 when page 3 comes back empty.
     */
    int pageIndex = 1;
    private WendaAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter and changed in place by updateList.
     */
    private List<WendaBean> wendaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        // The loading view is hidden in onSuccess or onFailure.
        showLoading(this);
        context = this;
        initViews();
        loadPage(0);
    }

    private void initViews() {
        title_name.setText("外汇问答");
        adapter = new WendaAdapter(live_recycle);
        adapter.setData(wendaList);
        layoutManager = new LinearLayoutManager(context);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);
        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always goes back to page 1 and replaces the list.
                pageIndex = 1;
                loadPage(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadPage(1);
            }
        });
    }

    @Override
    @OnClick({R.id.title_back,R.id.load_fail_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }else if (v.getId() == R.id.load_fail_btn) {
            showLoading(this);
            pageIndex = 1;
            loadPage(0);
        }
    }

    private void loadPage(int refresh) {
        // Sends the service name, the page size as a string and the current page.
        Map<String, String> params = HttpUtil.servicePageParams("App.Mixed_Cngold.Qa", "20", pageIndex);
        // Passes this activity as the callback; 10040 and the refresh flag come back in
        // result.requestAction and result.refresh.
        ApiRequest.getInstance().request(context, params, this, 10040, 1, refresh);
    }

    @Override
    public void onSuccess(CallBackResult result) {
        hideLoading();
        // Results for any other action code are ignored, apart from hiding the loading view.
        if (result.requestAction == 10040) {
            if (result.payload != null) {
                load_fail_ll.setVisibility(View.GONE);
                if (result.refresh == 0) {
                    // The payload is cast without checks, so it must be a List of WendaBean for
                    // this action.
                    updateList((List<WendaBean>) result.payload, 0);
                    live_refresh.finishRefresh();
                } else if (result.refresh == 1) {
                    updateList((List<WendaBean>) result.payload, 1);
                    live_refresh.finishLoadMore();
                }
            } else if (result.refresh == 0) {
                live_refresh.finishRefresh();
            } else {
                pageIndex--;
                live_refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onFailure(CallBackResult result) {
        // The failure layout is shown for both refresh and load-more failures.
        load_fail_ll.setVisibility(View.VISIBLE);
        if (result.refresh == 1) {
            pageIndex--;
            live_refresh.finishLoadMore();
        } else {
            live_refresh.finishRefresh();
        }
        hideLoading();

    }

    /**
     * On refresh, non-empty data replaces the list and scrolls to the top, and empty data shows
     * the failure layout. On load-more, data is appended; for example, 20 items plus a page of 7
     * gives 27, and an empty page lowers pageIndex and shows a toast instead.
     */
    private void updateList(List<WendaBean> data, int refresh) {
        if (refresh == 0) {
            if (data != null && data.size() > 0) {
                wendaList.clear();
                wendaList.addAll(data);
                adapter.setData(wendaList);
                adapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);
            }else {
                load_fail_ll.setVisibility(View.VISIBLE);
            }
        } else {
            if (data != null && data.size() > 0) {
                wendaList.addAll(data);
                adapter.setData(wendaList);
                adapter.notifyDataSetChanged();
            } else {
                pageIndex--;
                ToastUtil.show("没有更多数据");
            }
        }
    }
}
