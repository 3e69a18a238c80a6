/*
 * Shows one list of items for a channel and category passed in through the Intent, fetched with
 * request action 10042. onCreate reads the extras, sets up the list and pull-to-refresh, then
 * sends the first request. The reply arrives in onSuccess or onFailure, which fill the shared
 * items list through showItems and end the refresh state. Pull-down repeats the same request and
 * replaces the list, while load-more sends nothing and only closes the footer. The progress bar is
 * shown once at start and hidden when a reply arrives.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.CommentAdapter;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.HomeBean;
import com.zenroria.hxg.twotwenty.bean.WHZTBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindBtnActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.find_tv)
    TextView find_tv;
    private LinearLayoutManager layoutManager;
    private CommentAdapter adapter;
    /**
     * 通过Intent传入的参数
     */
    String channelNumber, title, service, categoryId;
    int page = 1;
    /**
     * showItems refills this same instance in place and hands it to the adapter again before
     * notifying it.
     */
    private List<HomeBean.Bottom> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_recycler);
        // Must follow setContentView, since the views are looked up in the content view; initViews
        // then relies on the bound fields.
        ButterKnife.bind(this);
        all_progress.setVisibility(View.VISIBLE);
        initViews();
        loadData(0);
    }

    private void loadData(int refresh) {
        // Built from the three Intent extras, so initViews must run first; a missing extra is null
        // here.
        Map<String, String> param = HttpUtil.serviceChannelIdParams(service, channelNumber, categoryId);
        // onSuccess checks for 10042 to recognise this reply, and refresh comes back as
        // result.refresh.
        ApiRequest.getInstance().request(this, param, this, 10042, 1, refresh);
    }

    private void initViews() {
        // getStringExtra returns null for a missing key, and setText then shows empty text.
        if (getIntent() != null) {
            channelNumber = getIntent().getStringExtra("channelNumber");
            title = getIntent().getStringExtra("title");
            service = getIntent().getStringExtra("service");
            categoryId = getIntent().getStringExtra("id");
        }
        //标题
        title_name.setText(title);
        //列表控制
        layoutManager = new LinearLayoutManager(this);
        live_recycle.setLayoutManager(layoutManager);
        adapter = new CommentAdapter(live_recycle, this, this);
        adapter.setData(items);
        live_recycle.setAdapter(adapter);
        //刷新控制
        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No request is made: after the toast the footer is closed at once, as if all data
                // were loaded.
                ToastUtil.show("已全部加载");
                live_refresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onSuccess(CallBackResult result) {
        // Replies for other actions are ignored here, so they neither end the refresh nor hide the
        // progress bar.
        if (result.requestAction == 10042) {
            if (result.payload != null) {
                if (result.refresh == 0) {
                    // The payload of action 10042 is cast to WHZTBean, and its tabloid text fills
                    // find_tv on each refresh reply.
                    WHZTBean bean = (WHZTBean) result.payload;
                    find_tv.setText(bean.getTabloid());
                    // Takes only the first content group; an empty content list keeps the old items.
                    if (bean.getContent().size() > 0) {
                        showItems(bean.getContent().get(0).getContent(), 0);
                    }
                    live_refresh.finishRefresh();
                }
            } else {
                live_refresh.finishRefresh();
            }
            // Reached for every 10042 reply, with or without payload.
            all_progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(CallBackResult result) {
        all_progress.setVisibility(View.GONE);
        // requestAction is not checked: any failure hides the progress bar and shows the network
        // toast.
        if (result.refresh == 0) {
            live_refresh.finishRefresh();
        } else {
            live_refresh.finishLoadMore();
        }
        ToastUtil.show(FindBtnActivity.this, "网络有点问题，请刷新重试");
    }

    private void showItems(List<HomeBean.Bottom> results, int refresh) {
        // This class only calls showItems with refresh 0, so the append branch below does not run
        // here.
        if (refresh == 0) {
            // An empty or null result leaves the previous rows on screen.
            if (results != null && results.size() > 0) {
                //下拉刷新数据
                items.clear();
                items.addAll(results);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
                // Jumps back to the first row so a replaced list is not shown mid-scroll.
                live_recycle.scrollToPosition(0);
            }
        } else {
            if (results != null && results.size() > 0) {
                items.addAll(results);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
    }

    /**
     * Reached through the binder's listener on title_back; any click closes the screen.
     */
    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        finish();
    }
}
