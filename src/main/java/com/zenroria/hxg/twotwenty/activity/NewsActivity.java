/*
 * Shows a paged, pull-to-refresh list for one channel, chosen by the "channalId" intent extra.
 * Channel "60" renders FuturesBean items through FuturesAdapter; every other channel renders
 * TtBean.TtDetail items through TtItemAdapter. loadData picks the request action code and
 * parameters from channelId and passes refresh (0 for reload, 1 for load-more) to ApiRequest. The
 * flag comes back in CallBackResult, so onSuccess and onFailure can close the matching spinner and
 * then replace or extend the list. page is the shared cursor: refresh and retry reset it to 1,
 * load-more raises it before the request, and failed or empty load-more results step it back.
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
import com.zenroria.hxg.twotwenty.adapter.FuturesAdapter;
import com.zenroria.hxg.twotwenty.adapter.TtItemAdapter;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.FuturesBean;
import com.zenroria.hxg.twotwenty.bean.TtBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯表
 */
public class NewsActivity extends BaseActivity  implements View.OnClickListener, ResultCallback {
    /**
     * Filled by ButterKnife.bind in onCreate and nulled by unbind, so these fields cannot be used
     * before bind runs.
     */
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    @Bind(R.id.load_fail_tv)
    TextView load_fail_tv;

    private LinearLayoutManager layoutManager;
    private TtItemAdapter newsAdapter;
    private FuturesAdapter futuresAdapter;
    Context context;
    int pageStart = 0;
    String channelId;
    /**
     * Page number sent by the HttpUtil page parameters. It starts at 1 and is raised by one for
     * each load-more request.
     */
    int page = 1;
    /**
     * Each backing list is handed to its adapter once in initView and changed in place afterwards.
     * Only the list that matches channelId ever gets filled.
     */
    private List<TtBean.TtDetail> newsList = new ArrayList<>();
    private List<FuturesBean> futuresList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        // Binding must come before initView, which reads title_name, live_recycle and
        // live_refresh.
        ButterKnife.bind(this);
        showLoading(this);
        context=this;
        initView();
        // The first load sends refresh 0 with page at 1, so its result replaces the list.
        loadData(0);

    }

    private void initView() {
        title_name.setText(getIntent().getStringExtra("titleName"));
        channelId = getIntent().getStringExtra("channalId");
        // The "channalId" extra must be present, since equals is called on it directly. Channel
        // "60" is the only one using the futures adapter, and loadData sends action 10023 for it,
        // which onSuccess handles separately.
        if(channelId.equals("60")){
            futuresAdapter = new FuturesAdapter(live_recycle,context,this);
            futuresAdapter.setData(futuresList);
            layoutManager = new LinearLayoutManager(context);
            live_recycle.setLayoutManager(layoutManager);
            live_recycle.setAdapter(futuresAdapter);

        }else {
            newsAdapter = new TtItemAdapter(live_recycle,context,"1");
            newsAdapter.setData(newsList);
            layoutManager = new LinearLayoutManager(context);
            live_recycle.setLayoutManager(layoutManager);
            live_recycle.setAdapter(newsAdapter);
        }


        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down resets the cursor to the first page before reloading.
                page=1;
                loadData(0);
            }
        });
        //加载更多
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. onSuccess, showNews, showFutures and
                // onFailure lower it again if that page brings nothing.
                page++;
                loadData(1);
            }
        });

    }

    /**
     * Maps channelId to an action code and parameters. "55" sends an empty map, so page never
     * reaches that request. "60", "gold" and "silver" send only the page, while "nyhj" and any
     * other channel send the channel plus the page. onSuccess switches on the code chosen here, so
     * a new channel needs a matching branch there too.
     */
    private void loadData(int refresh) {
        if(channelId.equals("55")){
            Map<String, String> paramsMap_item = new HashMap<>();
            ApiRequest.getInstance().request(context, paramsMap_item, this,10013, 2, refresh);
    }else if(channelId.equals("60")){
            Map<String, String> paramsMap_item = HttpUtil.pageParams(page);
            ApiRequest.getInstance().request(context, paramsMap_item, this,10023, 2, refresh);
        }else if(channelId.equals("nyhj")){
            Map<String, String> paramsMap_item = HttpUtil.channelPageParams("nyhj",page);
            ApiRequest.getInstance().request(context, paramsMap_item, this,10025, 2, refresh);
        }else if(channelId.equals("gold")){
            Map<String, String> paramsMap_item = HttpUtil.pageParams(page);
            ApiRequest.getInstance().request(context, paramsMap_item, this,10026, 2, refresh);
        }else if(channelId.equals("silver")){
            Map<String, String> paramsMap_item = HttpUtil.pageParams(page);
            ApiRequest.getInstance().request(context, paramsMap_item, this,10027, 2, refresh);
        }else {
            Map<String, String> paramsMap_item = HttpUtil.channelPageParams(channelId,page);
            ApiRequest.getInstance().request(context, paramsMap_item, this,10030, 2, refresh);
        }

    }

    @Override
    @OnClick({R.id.load_fail_btn, R.id.title_back})
    public void onClick(View v) {
        // Retry restarts from page 1 as a full refresh; back closes the activity.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.load_fail_btn:
                page=1;
                loadData(0);
                break;
        }
    }

    @Override
    public void onSuccess(CallBackResult result) {
        // Every news branch of loadData shares this handler. It differs from the futures branch
        // below only in the element type of the payload.
        if(result.requestAction == 10030 || result.requestAction == 10013 || result.requestAction == 10025
                || result.requestAction == 10026 || result.requestAction == 10027){
            // A null payload counts as a failed response. The error text is shown, the spinner for
            // that request kind is closed, and a load-more page is given back.
            if(result.payload==null){
                ToastUtil.show(result.errInfo);
                if (result.refresh == 0) {
                    live_refresh.finishRefresh();
                } else {
                    page--;
                    live_refresh.finishLoadMore();
                }
            }else {
                // Any non-null payload hides the failure panel, even an empty list; showNews may
                // show the panel again for an empty refresh.
                load_fail_ll.setVisibility(View.GONE);
                if (result.refresh == 0) {  //刷新
                    showNews((List<TtBean.TtDetail>) result.payload, 0);
                    live_refresh.finishRefresh();
                } else if (result.refresh == 1) {  //加载更多
                    showNews((List<TtBean.TtDetail>) result.payload, 1);
                    live_refresh.finishLoadMore();
                }
            }
        }else if(result.requestAction == 10023){
            if (result.payload == null) {
                ToastUtil.show(context, result.errInfo);
                if (result.refresh == 0) {
                    live_refresh.finishRefresh();
                } else {
                    page--;
                    live_refresh.finishLoadMore();
                }
            }else {
                load_fail_ll.setVisibility(View.GONE);
                if (result.refresh == 0) {  //刷新
                    showFutures((List<FuturesBean>) result.payload, 0);
                    live_refresh.finishRefresh();
                } else if (result.refresh == 1) {  //加载更多
                    showFutures((List<FuturesBean>) result.payload, 1);
                    live_refresh.finishLoadMore();
                }
            }
        }
        // hideLoading runs for every action, including codes not matched above, so any success
        // callback clears the initial loading indicator.
        hideLoading();
    }
    /**
     * Applies one page to newsList. With refresh 0 it replaces the list and scrolls to the top, or
     * shows the empty panel when the list is null or empty. With refresh 1 it appends, or shows a
     * toast and steps page back. For example, an empty load-more at page 3 leaves page at 2, so
     * the next load-more asks for 3 again.
     */
    private void showNews(List<TtBean.TtDetail> list,int refresh) {
        if (refresh == 0) {
            live_refresh.finishRefresh();
            if (list != null && list.size() > 0) {
                newsList.clear();
                newsList.addAll(list);
                newsAdapter.setData(newsList);
                newsAdapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);
            } else {
                load_fail_tv.setText("暂无数据");
                load_fail_tv.setVisibility(View.GONE);
                load_fail_ll.setVisibility(View.VISIBLE);
            }
        } else {
            live_refresh.finishLoadMore();
            if (list != null && list.size() > 0) {
                newsList.addAll(list);
                newsAdapter.setData(newsList);
                newsAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show("没有更多数据");
                page--;
            }
        }
    }
    /**
     * Same flow as showNews, applied to futuresList and futuresAdapter for channel "60".
     */
    private void showFutures(List<FuturesBean> list,int refresh) {
        if (refresh == 0) {
            live_refresh.finishRefresh();
            if (list != null && list.size() > 0) {
                futuresList.clear();
                futuresList.addAll(list);
                futuresAdapter.setData(futuresList);
                futuresAdapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);
            } else {
                load_fail_tv.setText("暂无数据");
                load_fail_tv.setVisibility(View.GONE);
                load_fail_ll.setVisibility(View.VISIBLE);
            }
        } else {
            live_refresh.finishLoadMore();
            if (list != null && list.size() > 0) {
                futuresList.addAll(list);
                futuresAdapter.setData(futuresList);
                futuresAdapter.notifyDataSetChanged();

            } else {
                ToastUtil.show("没有更多数据");
                page--;
            }
        }
    }
    /**
     * Any failure shows the network message on the failure panel, whatever the request kind. For
     * load-more it also rolls page back, so the same page is requested next time.
     */
    @Override
    public void onFailure(CallBackResult result) {
        load_fail_ll.setVisibility(View.VISIBLE);
        load_fail_tv.setText("网络好像有点问题");
        hideLoading();
        if (result.refresh == 0) {
            live_refresh.finishRefresh();
        } else {
            page--;
            live_refresh.finishLoadMore();
        }
    }

}
