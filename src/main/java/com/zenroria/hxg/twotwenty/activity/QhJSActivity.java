/*
 * Shows a list of commentary entries with pull-to-refresh and load-more, paged by a cursor rather
 * than a page number. Each successful response under action 10011 stores the id carried in its
 * FuturesCommentaryBean in lastId, and the next loadData sends that id through idParams. Pull-down
 * resets lastId to "0" and replaces the list, while load-more appends to it. The refresh flag
 * given to ApiRequest comes back in CallBackResult to tell the two cases apart.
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
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.FuturesCommentaryAdapter;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.FuturesCommentaryBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 期货解市
 */
public class QhJSActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.live_recycle)
    RecyclerView hq_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout hq_refresh;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    Context context;
    private LinearLayoutManager layoutManager;
    /**
     * Cursor for the next request. A fresh load sends "0", and each successful reply overwrites
     * it.
     */
    String lastId = "0";
    private FuturesCommentaryAdapter commentaryAdapter;

    /**
     * Serves as the adapter's data and is changed in place, after which the adapter is told to
     * redraw.
     */
    private List<FuturesCommentaryBean.FuturesCommentary> commentaryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        context = this;
        showLoading(context);
        initView();
        // The first load sends lastId as "0" and replaces the list.
        loadData(0);
    }

    private void loadData(int refresh) {
        // Every request, whether reload or load-more, sends only the current cursor.
        Map<String, String> paramsMap_item = HttpUtil.idParams(""+lastId);
        ApiRequest.getInstance().request(context, paramsMap_item, this, 10011, 2, refresh);
    }

    private void initView() {
        title_name.setText("专家分析");

        commentaryAdapter = new FuturesCommentaryAdapter(hq_recycle);
        commentaryAdapter.setData(commentaryList);
        layoutManager = new LinearLayoutManager(context);
        hq_recycle.setLayoutManager(layoutManager);
        hq_recycle.setAdapter(commentaryAdapter);

        //下拉刷新
        hq_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the cursor first makes the reload start from the beginning instead of
                // after the last page loaded.
                lastId = "0";
                loadData(0);
            }
        });
        //加载更多
        hq_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps lastId as the last reply left it and nothing rolls it back, so
                // after a failure the same cursor is sent again.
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
            // Retry reloads with the current lastId instead of resetting it to "0". It does not
            // hide the failure panel itself; onSuccess does that.
            showLoading(context);
            loadData(0);
        }
    }

    @Override
    public void onSuccess(CallBackResult result) {
        // The panel is hidden for any success, before the action is checked.
        load_fail_ll.setVisibility(View.GONE);
        // Only action 10011 is handled, and hideLoading and the finish calls sit inside this
        // check.
        if (result.requestAction == 10011) {
            hideLoading();
            // A null payload only closes the spinner for that request kind and shows no message.
            if (result.payload != null) {
                if (result.refresh == 0) {
                    FuturesCommentaryBean commentary = (FuturesCommentaryBean) result.payload;
                    //分页查询id
                    lastId = commentary.getId();
                    // lastId is stored before the list is shown, so a reply with an empty list
                    // still moves the cursor.
                    showCommentaries(commentary.getList(), 0);
                    hq_refresh.finishRefresh();
                } else if (result.refresh == 1) {
                    FuturesCommentaryBean commentary = (FuturesCommentaryBean) result.payload;
                    //分页查询id
                    lastId = commentary.getId();
                    showCommentaries(commentary.getList(), 1);
                    hq_refresh.finishLoadMore();
                }
            } else if (result.refresh == 0) {
                hq_refresh.finishRefresh();
            } else {
                hq_refresh.finishLoadMore();
            }

        }
    }
    /**
     * With refresh 0 it replaces the list and scrolls to the top, or shows a toast when the list
     * is empty and keeps the old rows. With refresh 1 it appends, or shows a toast saying there is
     * no more data. An empty reload here does not show the failure panel.
     */
    private void showCommentaries(List<FuturesCommentaryBean.FuturesCommentary> list, int refresh) { if (refresh == 0) {
        if (list != null && list.size() > 0) {
            commentaryList.clear();
            commentaryList.addAll(list);
            commentaryAdapter.setData(commentaryList);
            commentaryAdapter.notifyDataSetChanged();
            hq_recycle.scrollToPosition(0);
        } else {
            ToastUtil.show(context, "暂时还没有数据");
        }
    } else {

        if (list != null && list.size() > 0) {
            commentaryList.addAll(list);
            commentaryAdapter.setData(commentaryList);
            commentaryAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show("没有更多数据");
        }
    }
    }
    /**
     * A failed reload shows the failure panel. A failed load-more keeps the current rows and only
     * shows a toast, leaving lastId untouched.
     */
    @Override
    public void onFailure(CallBackResult result) {
        hideLoading();
        if (result.refresh == 0) {
            hq_refresh.finishRefresh();
            load_fail_ll.setVisibility(View.VISIBLE);
        } else {
            hq_refresh.finishLoadMore();
            ToastUtil.show("网络有点问题，请刷新重试");
        }
    }
}
