/*
 * Shows a vertical list of items for one type, loaded page by page from the "App.Mixed_Jrj.Zx"
 * service as request action 10017. Pull-to-refresh resets to page 1 and replaces the list, and
 * load-more requests the next page and appends it. requestPage passes a refresh flag, and
 * onSuccess and onFailure read result.refresh as 0 for a reload and any other value for a
 * load-more. The page counter is shared by these paths: load-more raises it before the request,
 * and an empty, null or failed load-more lowers it again so the next attempt asks for the same
 * page. style switches off load-more or nested scrolling.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.HomeVp1Adapter;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.zenroria.hxg.twotwenty.bean.HomeBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.SpacingDecoration;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class VpChild1Fragment extends BaseFragment implements ResultCallback {
    @Bind(R.id.vpchild_refresh1)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.stickyContentView1)
    RecyclerView stickyContentView;
    @Bind(R.id.vp1_tv)
    TextView vp1_tv;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    private HomeVp1Adapter adapter;
    private LinearLayoutManager layoutManager;
    private List<HomeBean.Bottom> dataList = new ArrayList<>();
    String style;
    String type;
    /**
     * Number of the last page requested, starting at 1. For example, from page 3 a load-more asks
     * for 4; if page 4 comes back empty, page returns to 3.
     */
    int page = 1;
    @SuppressLint("ValidFragment")
    public VpChild1Fragment(String type, String style) {
        this.type = type;
        this.style = style;
    }

    @Override
    protected void loadData() {
        all_progress.setVisibility(View.VISIBLE);
        // The first load uses flag 0, so its result replaces the list.
        requestPage(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.vpchild_recycler1, null);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }


    /**
     * refresh selects how the result is applied: 0 replaces the list, and 1 appends the result to
     * it.
     */
    private void requestPage(int refresh) {
        Map<String, String> params = HttpUtil.servicePageParams("App.Mixed_Jrj.Zx", type, page);
        ApiRequest.getInstance().request(getActivity(), params, this, 10017, 1, refresh);
    }

    private void initView() {
        // Style "1" turns off load-more, and style "2" disables nested scrolling so
        // the list can sit inside an outer scrolling parent.
        if ("1".equals(style)) {
            live_refresh.setEnableLoadMore(false);
        } else if ("2".equals(style)) {
            stickyContentView.setNestedScrollingEnabled(false);
        }
        adapter = new HomeVp1Adapter(getActivity(), style, this);
        // The adapter gets the shared list before any data arrives; bindList passes it again after
        // each change.
        adapter.setBottoms(dataList);
        layoutManager = new LinearLayoutManager(getActivity());
        stickyContentView.addItemDecoration(new SpacingDecoration(10));
        stickyContentView.setLayoutManager(layoutManager);
        stickyContentView.setAdapter(adapter);
        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Resetting to page 1 before the request makes the reload fetch the first page.
                page = 1;
                requestPage(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The increment happens before the request, so every load-more failure path must
                // undo it.
                page++;
                requestPage(1);
            }
        });
        vp1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // vp1_tv is the retry prompt shown after a failed reload; tapping it reloads using
                // the current page value.
                all_progress.setVisibility(View.VISIBLE);
                vp1_tv.setVisibility(View.GONE);
                requestPage(0);
            }
        });

    }

    @Override
    public void onSuccess(CallBackResult result) {
        // Responses with any other action code are ignored, and then the refresh or load-more
        // animation is not finished here.
        if (result.requestAction == 10017) {
            vp1_tv.setVisibility(View.GONE);
            all_progress.setVisibility(View.GONE);
            if (result.payload != null) {
                if (result.refresh == 0) {
                    bindList((List<HomeBean.Bottom>) result.payload, 0);
                    live_refresh.finishRefresh();

                } else if (result.refresh == 1) {
                    bindList((List<HomeBean.Bottom>) result.payload, 1);
                    live_refresh.finishLoadMore();

                }
            } else if (result.refresh == 0) {
                live_refresh.finishRefresh();
            } else {
                page--;
                live_refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onFailure(CallBackResult result) {
        all_progress.setVisibility(View.GONE);
        // A failed reload shows the vp1_tv retry prompt. A failed load-more steps the page back
        // and only closes the footer.
        if (result.refresh == 0) {
            vp1_tv.setVisibility(View.VISIBLE);
            live_refresh.finishRefresh();
        } else {
            page--;
            live_refresh.finishLoadMore();
        }
        // Shows a "network problem, please check and retry" toast on every failure, whether it was
        // a reload or a load-more.
        ToastUtil.show(getActivity(), "网络有点问题，请检查后重试");
    }

    /**
     * A reload with a null or empty list leaves the current items in place instead of clearing
     * them. A non-empty reload replaces them and scrolls to the top. An empty load-more undoes the
     * page increment and shows a "no more data" toast.
     */
    private void bindList(List<HomeBean.Bottom> bottoms, int refresh) {
        if (refresh == 0) {
            if (bottoms != null && bottoms.size() > 0) {
                dataList.clear();
                dataList.addAll(bottoms);
                adapter.setBottoms(dataList);
                adapter.notifyDataSetChanged();
                // Jumps back to the first item so the replaced list is not shown partway down.
                stickyContentView.scrollToPosition(0);

            } 
        } else {
            if (bottoms != null && bottoms.size() > 0) {
                dataList.addAll(bottoms);
                adapter.setBottoms(dataList);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
