/*
 * Shows a live news feed paged by a maxId cursor, using request action 10012. Each request sends
 * only maxId: "0" asks for the newest entries, and each refresh or load-more reply with a payload
 * replaces maxId with the bean's maxid, which the next load-more sends. Pull-down and the retry
 * button reset the cursor and replace the list, while load-more appends. A failure, or a refresh
 * that returns no rows, shows the load_fail_ll panel, and a later reply with a payload hides it
 * again.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.LiveAdapter;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.InformationLiveBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 资讯直播页面
 */

public class InformationLive extends BaseActivity implements View.OnClickListener, ResultCallback {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    /**
     * The same object as this, set in onCreate before initViews and used for the layout manager
     * and the requests.
     */
    Context context;
    private LinearLayoutManager layoutManager;
    private LiveAdapter adapter;
    private List<InformationLiveBean.LiveDetail> items = new ArrayList<>();
    /**
     * A cursor shared by all requests, kept as a String and sent unchanged by load-more.
     */
    String maxId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        // Closed at the top of onSuccess for any action, and in onFailure.
        showLoading(this);
        context = this;
        initViews();
        loadData(0);
    }

    private void initViews() {
        title_name.setText("资讯直播");

        adapter = new LiveAdapter(live_recycle);
        // The adapter starts with the shared empty list; showItems refills that same instance.
        adapter.setData(items);

        layoutManager = new LinearLayoutManager(context);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);

        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                maxId = "0";
                loadData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Unlike pull-down, this leaves maxId as the last reply set it.
                loadData(1);
            }
        });
    }

    @Override
    @OnClick({R.id.title_back, R.id.load_fail_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.load_fail_btn) {
            showLoading(this);
            // Retry runs a full refresh from the newest entries, like a pull-down.
            maxId = "0";
            loadData(0);
        }
    }

    private void loadData(int refresh) {
        // Only the cursor is sent, so it must be set before this call.
        Map<String, String> paramters = HttpUtil.maxIdParams(maxId);
        ApiRequest.getInstance().request(context, paramters, this, 10012, 2, refresh);
    }

    @Override
    public void onSuccess(CallBackResult result) {
        // Runs before the action check, so replies for any action close the overlay.
        hideLoading();
        if (result.requestAction == 10012) {
            if (result.payload != null) {
                // Hidden as soon as a payload arrives; showItems may show it again for an empty
                // refresh.
                load_fail_ll.setVisibility(View.GONE);
                if (result.refresh == 0) {
                    InformationLiveBean bean = (InformationLiveBean) result.payload;
                    // Example: a refresh reply with maxid "120" and 20 entries replaces the list,
                    // and the next load-more sends maxId "120". The cursor moves even when the
                    // list is empty.
                    maxId = bean.getMaxid();
                    showItems(bean.getList(), result.refresh);
                    live_refresh.finishRefresh();
                } else if (result.refresh == 1) {
                    InformationLiveBean bean = (InformationLiveBean) result.payload;
                    maxId = bean.getMaxid();
                    showItems(bean.getList(), result.refresh);
                    live_refresh.finishLoadMore();
                }
            } else if (result.refresh == 0) {
                // Without a payload the spinner stops, maxId stays and the panel keeps its current
                // state.
                live_refresh.finishRefresh();
            } else {
                live_refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onFailure(CallBackResult result) {
        // The failure panel is shown and the refresh or load-more state is ended.
        load_fail_ll.setVisibility(View.VISIBLE);
        hideLoading();
        if (result.refresh == 0) {
            live_refresh.finishRefresh();
        } else {
            live_refresh.finishLoadMore();
        }
    }

    private void showItems(List<InformationLiveBean.LiveDetail> results, int refresh) {
        if (refresh == 0) {
            // An empty refresh keeps the old rows and shows the failure panel.
            if (results != null && results.size() > 0) {
                //下拉刷新数据
                items.clear();
                items.addAll(results);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);
            } else {
                load_fail_ll.setVisibility(View.VISIBLE);
            }
        } else {
            if (results != null && results.size() > 0) {
                items.addAll(results);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            } else {
                // onSuccess has already advanced maxId, so the next load-more sends the new
                // cursor.
                ToastUtil.show("没有更多数据");
            }
        }
    }
}
