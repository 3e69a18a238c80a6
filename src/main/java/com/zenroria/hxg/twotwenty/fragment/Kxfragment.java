/*
 * Shows a paged list of live items in a RecyclerView, fetched through ApiRequest with a maxId
 * cursor. loadData fetches the first page, the load-more listener fetches the next, and the retry
 * view restarts from the beginning. Each request carries a refresh flag, 0 to replace or 1 to
 * append. The flag comes back in CallBackResult and decides whether onSuccess replaces or extends
 * liveList, and whether finishRefresh or finishLoadMore closes the spinner. maxId is shared state:
 * each successful reply stores the server's value, and a full reload resets it to "0".
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.LiveAdapter;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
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
 * 快讯fragment
 */
public class Kxfragment extends BaseFragment implements View.OnClickListener, ResultCallback {

    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_head)
    RelativeLayout title_head;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;

    Context context;

    private LiveAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Cursor sent with each request. "0" asks for the first page; after each success it holds the
     * maxid from the reply, so a reply carrying "120" makes the next load-more send "120".
     */
    String maxId = "0";
    /**
     * The one list the adapter holds; it is cleared or appended in place rather than replaced.
     */
    private List<InformationLiveBean.LiveDetail> liveList = new ArrayList<>();

    @Override
    protected void loadData() {
        // The initial fetch uses refresh flag 0, so the reply replaces the list.
        requestLive(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.live_recycle, null);
        ButterKnife.bind(this, view);
        context = getActivity();

        initViews();

        return view;
    }

    private void initViews() {

        // Pull-down refresh is switched off here; further fetching relies on load-more and the
        // retry view.
        live_refresh.setEnableRefresh(false);
        title_head.setVisibility(View.GONE);
        all_progress.setVisibility(View.VISIBLE);

        adapter = new LiveAdapter(live_recycle);
        adapter.setData(liveList);
        layoutManager = new LinearLayoutManager(context);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);

        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Resetting the cursor makes the server return the first page, which then replaces
                // the list.
                maxId = "0";
                requestLive(0);//刷新

            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestLive(1);//加载更多

            }
        });

    }

    @OnClick({R.id.all_load_fail})
    @Override
    public void onClick(View view) {

        // Only the retry view is bound to this method. The reload starts from the first page, so
        // the list is rebuilt rather than appended.
        if (view.getId() == R.id.all_load_fail) {
            all_load_fail_rl.setVisibility(View.GONE);
            all_progress.setVisibility(View.VISIBLE);
            maxId = "0";
            requestLive(0);
        }


    }

    private void requestLive(int refresh) {

        Map<String, String> params = HttpUtil.maxIdParams(maxId);
        // 10012 is the action code onSuccess checks for. refresh is passed through and returned on
        // the CallBackResult, so the reply knows whether to replace or append.
        ApiRequest.getInstance().request(context, params, this, 10012, 2, refresh);
    }

    @Override
    public void onSuccess(CallBackResult result) {

        all_progress.setVisibility(View.GONE);
        all_load_fail_rl.setVisibility(View.GONE);
        // A reply for another action, or one with no payload, leaves the list untouched but still
        // closes whichever spinner the refresh flag names.
        if (result.requestAction == 10012 && result.payload != null) {
            if (result.refresh == 0) {
                InformationLiveBean bean = (InformationLiveBean) result.payload;
                maxId = bean.getMaxid();
                showLiveList(bean.getList(),0);
                live_refresh.finishRefresh();//刷新完成
            } else if (result.refresh == 1) {
                InformationLiveBean bean = (InformationLiveBean) result.payload;
                maxId = bean.getMaxid();
                showLiveList(bean.getList(),1);
                live_refresh.finishLoadMore();

            }


        } else if (result.refresh == 0) {
            live_refresh.finishRefresh();
        } else {
            live_refresh.finishLoadMore();
        }

    }

    @Override
    public void onFailure(CallBackResult result) {
        all_load_fail_rl.setVisibility(View.VISIBLE);
        all_progress.setVisibility(View.GONE);
        if (result.refresh == 0) {
            live_refresh.finishRefresh();
        } else {
            live_refresh.finishLoadMore();
        }

    }

    private void showLiveList(List<InformationLiveBean.LiveDetail> list,int refresh) {

        // With refresh 0, an empty or null list keeps the old items and shows load_fail_ll; a
        // non-empty one replaces everything and scrolls back to the top.
        if (refresh==0){
            if (list != null && list.size() > 0) {
                liveList.clear();
                liveList.addAll(list);
                adapter.setData(liveList);
                adapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);


            } else {
                load_fail_ll.setVisibility(View.VISIBLE);
            }
        }else {
            // With refresh 1, items are appended after the existing ones; an empty or null page
            // only shows a toast and leaves the list as it is.
            if (list != null && list.size() > 0) {
                liveList.addAll(list);
                adapter.setData(liveList);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.show("没有更多数据");
            }
        }

    }


}
