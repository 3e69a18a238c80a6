/*
 * Shows a paged list for the channel number passed through the Intent, using request action 10028.
 * Each request carries the current page: pull-down resets it to 1 and replaces the list, and
 * load-more advances it and appends. Replies come back through onSuccess or onFailure, which pass
 * the rows to showItems, end the refresh or load-more state and close the loading overlay started
 * in onCreate. The listeners and the reply handlers share page, and the load-more paths that
 * return no rows wind it back.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.CommentAdapter;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.HomeBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeBtnActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_name)
    TextView title_name;
    private LinearLayoutManager layoutManager;
    private CommentAdapter adapter;
    /**
     * 通过Intent传入的参数
     */
    String channelNumber, title;
    /**
     * Sent with every request. It is advanced before load-more and reset to 1 on pull-down. A page
     * that comes back empty or without payload, or fails, moves it back by one.
     */
    int page = 1;
    /**
     * A single list shared with the adapter; showItems clears or extends it in place.
     */
    private List<HomeBean.Bottom> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        // The overlay is closed by hideLoading in onSuccess for action 10028, or in onFailure.
        showLoading(this);
        initViews();
        loadData(0);
    }

    private void loadData(int refresh) {
        // page is read here at call time, so the listeners set it before calling loadData.
        Map<String, String> param = HttpUtil.channelPageParams(channelNumber, page);
        // refresh comes back as result.refresh, where 0 means replace and 1 means append.
        ApiRequest.getInstance().request(this, param, this, 10028, 2, refresh);
    }

    private void initViews() {
        if (getIntent() != null) {
            channelNumber = getIntent().getStringExtra("channelNumber");
            title = getIntent().getStringExtra("title");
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
                // Reset before the request, since loadData sends the current value.
                page = 1;
                loadData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; showItems undoes this if the page is empty, and
                // onSuccess or onFailure if no payload comes back.
                page++;
                loadData(1);
            }
        });
    }

    @Override
    public void onSuccess(CallBackResult result) {
        if (result.requestAction == 10028) {
            if (result.payload != null) {
                if (result.refresh == 0) {
                    // The 10028 payload is cast unchecked to a list of HomeBean.Bottom.
                    showItems((List< HomeBean.Bottom>) result.payload,0);
                    live_refresh.finishRefresh();
                } else if (result.refresh == 1) {
                    showItems((List<HomeBean.Bottom>) result.payload,1);
                    live_refresh.finishLoadMore();
                }
            } else if (result.refresh == 0) {
                // No payload on a refresh just stops the spinner; page is already 1.
                live_refresh.finishRefresh();
            } else {
                // Example: with page 3 shown, load-more sends 4. If the reply has no payload, page
                // returns to 3 and the next load-more asks for 4 again.
                page--;
                live_refresh.finishLoadMore();
            }
            // Only 10028 replies close the overlay.
            hideLoading();
        }
    }

    @Override
    public void onFailure(CallBackResult result) {
        // Failures of any action land here, and the overlay is closed first.
        hideLoading();
        if (result.refresh == 0) {
            live_refresh.finishRefresh();
        } else {
            page--;
            live_refresh.finishLoadMore();
        }
        ToastUtil.show(HomeBtnActivity.this, "网络有点问题，请检查后重试");
    }

    private void showItems(List<HomeBean.Bottom> results, int refresh) {
        if (refresh == 0) {
            // Empty results on a refresh keep the old rows, and page stays 1.
            if (results != null && results.size() > 0) {
                //下拉刷新数据
                items.clear();
                items.addAll(results);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);
            }
        } else {
            if (results != null && results.size() > 0) {
                items.addAll(results);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            } else {
                // A page with an empty list arrives as a payload, so the increment is undone here
                // and not in onSuccess. The two decrements never both run for one reply.
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
    }

    /**
     * Any click routed here closes the screen.
     */
    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        finish();
    }
}
