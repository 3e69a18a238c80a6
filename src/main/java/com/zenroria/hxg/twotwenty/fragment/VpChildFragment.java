/*
 * Shows one channel's paged list in a RecyclerView and adds further pages through the
 * SmartRefreshLayout's load-more gesture. Every request goes through requestPage with a refresh
 * flag: 0 for the first load or a retry, which replaces the list, and 1 for load-more, which
 * appends to it. The page counter and the items list are shared by the request path and both
 * result callbacks: page is raised before a load-more request and lowered again when that request
 * fails or returns nothing. loadData and initViews touch bound views, so createView must have
 * bound them first.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.VpChildAdapter;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.zenroria.hxg.twotwenty.bean.VpChildBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;
import com.zenroria.hxg.twotwenty.View.OutsideDismissPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class VpChildFragment extends BaseFragment implements View.OnClickListener, ResultCallback {
    @Bind(R.id.stickyContentView)
    RecyclerView stickyContentView;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;
    @Bind(R.id.all_progress_ll)
    LinearLayout all_progress_ll;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;
    @Bind(R.id.vp_child_refresh)
    SmartRefreshLayout vp_child_refresh;
    /**
     * Page number sent with every request; it starts at 1, and a load-more request from page 3
     * asks for 4, then drops back to 3 if that request fails or comes back empty.
     */
    int page=1;
    private LinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter; updateItems changes it in place and then
     * notifies the adapter.
     */
    private List<VpChildBean> items = new ArrayList<>();
    private VpChildAdapter adapter;
    String channelId;
    OutsideDismissPopup loadingPopup;
    /**
     * channelId is set only here and is sent with every page request.
     */
    @SuppressLint("ValidFragment")
    public VpChildFragment(String channelId) {
        this.channelId= channelId;
    }


    @Override
    protected void loadData() {
        // The progress view stays visible until onSuccess or onFailure hides it.
        all_progress_ll.setVisibility(View.VISIBLE);
        requestPage(0);


    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.vpchild_recycler, null);
        // Fills the @Bind fields, which initViews reads straight away, so binding has to come
        // first.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void requestPage(int refresh) {
        Map<String, String> params = HttpUtil.servicePageParams("App.Mixed_Cnfol.Zx",channelId, page);
        // onSuccess handles only results whose requestAction is 10044, and both callbacks branch
        // on result.refresh, which matches the last argument passed here.
        ApiRequest.getInstance().request(getActivity(), params, this, 10044, 1, refresh);
    }


    private void initViews() {
        loadingPopup = new OutsideDismissPopup(getActivity());


        // Turns pull-to-refresh off before the load-more listener is attached.
        vp_child_refresh.setEnableRefresh(false);

        adapter = new VpChildAdapter(stickyContentView,getActivity(),this);
        adapter.setData(items);
        layoutManager = new LinearLayoutManager(getActivity());
        stickyContentView.setLayoutManager(layoutManager);
        stickyContentView.setAdapter(adapter);


        // load more: request the next page
        vp_child_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request goes out and is lowered again in the
                // failure and empty-result paths.
                page++;
                requestPage(1);
            }
        });
    }
    @Override
    public void onSuccess(CallBackResult result) {
        // Progress and failure views are hidden for any successful result, before requestAction is
        // checked.
        all_progress_ll.setVisibility(View.GONE);
        all_load_fail_rl.setVisibility(View.GONE);
        if (result.requestAction == 10044) {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }

            // A null payload is treated like a failure: the retry view is shown, and a load-more
            // also undoes its page increment.
            if (result.payload != null) {
                if (result.refresh == 0) {
                    updateItems((List<VpChildBean>) result.payload, 0);
                } else if (result.refresh == 1) {
                    updateItems((List<VpChildBean>) result.payload, 1);
                    // Ends the load-more footer animation; each refresh-1 path calls this once it
                    // is done.
                    vp_child_refresh.finishLoadMore();
                }
            } else {
                all_load_fail_rl.setVisibility(View.VISIBLE);
                if (result.refresh == 1) {
                    page--;
                    vp_child_refresh.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onFailure(CallBackResult result) {
        // No requestAction check is made here, so any failed request hides the progress view and
        // closes the popup.
        all_progress_ll.setVisibility(View.GONE);
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        // A failed load-more keeps the list and toasts; a failed first load shows the retry
        // view instead.
        if (result.refresh == 1) {
            page--;
            vp_child_refresh.finishLoadMore();
            ToastUtil.show(getActivity(), "网络有点问题，请检查后重试");
        } else if (result.refresh == 0) {
            all_load_fail_rl.setVisibility(View.VISIBLE);
        }
    }

    private void updateItems(List<VpChildBean> list, int refresh) {
        // On a first load, an empty or null list leaves the current items on screen unchanged.
        if (refresh == 0) {
            if (list != null && list.size() > 0) {
                items.clear();
                items.addAll(list);
                adapter.setData(items);
                adapter. notifyDataSetChanged();
                // Jumps back to the top after the list is replaced.
                stickyContentView.scrollToPosition(0);
            }
        } else {
            if (list != null && list.size() > 0) {
                items.addAll(list);
                adapter.setData(items );
                adapter. notifyDataSetChanged();
            } else {
                // An empty page undoes the increment, so after page 5 comes back empty the counter
                // returns to 4 and the next load-more asks for 5 again.
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    @OnClick({R.id.all_load_fail})
    public void onClick(View v) {
        // A retry keeps the current page value and uses refresh 0, so its result replaces the
        // list.
        all_progress_ll.setVisibility(View.VISIBLE);
        all_load_fail_rl.setVisibility(View.GONE);
        requestPage(0);
    }
}
