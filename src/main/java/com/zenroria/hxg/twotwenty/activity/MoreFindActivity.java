/*
 * Shows one paged list whose kind is picked by the "type" Intent extra; "1", "2" and "3" each get
 * their own adapter, bean list, service name and request action code. requestData sends the
 * current page with flag 0 for a first load or pull-down refresh, and 1 for a pull-up load.
 * onSuccess finds the list by the returned action code, then replaces or appends. The shared page
 * counter is reset to 1 by refresh, advanced before each load-more and stepped back when that load
 * brings nothing. A failed first load or refresh shows a retry panel whose text repeats the
 * request.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.MjzlAdapter;
import com.zenroria.hxg.twotwenty.adapter.QhktItemAdapter;
import com.zenroria.hxg.twotwenty.adapter.QhbkItemAdapter;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.MJZLBean;
import com.zenroria.hxg.twotwenty.bean.QHBKBean;
import com.zenroria.hxg.twotwenty.bean.QHKTBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoreFindActivity extends BaseActivity implements View.OnClickListener,ResultCallback{

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.live_recycle)
    RecyclerView liveRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;

    /**
     * initView creates only the manager and adapter matching type. The other pairs stay null, and
     * they are reached only by action codes that requestData never sends for that type.
     */
    LinearLayoutManager qhbkLayoutManager;
    QhbkItemAdapter qhbkAdapter;
    LinearLayoutManager mjzlLayoutManager;
    MjzlAdapter mjzlAdapter;
    //期货课堂
    LinearLayoutManager qhktLayoutManager;
    QhktItemAdapter qhktAdapter;

    String type;
    String title;
    Context context;
    /**
     * Next page to request. It starts at 1 for the first load and is shared by refresh, load-more
     * and the retry in onClick.
     */
    int page = 1;//页数

    /**
     * Rows for each kind. Only the list matching type is ever filled; it is cleared on refresh and
     * extended on load-more.
     */
    List<QHBKBean> qhbkBeans = new ArrayList<>();
    List<MJZLBean> mjzlBeans = new ArrayList<>();
    List<QHKTBean> qhktBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        // context must be set before initView, which passes it to the layout managers and
        // adapters.
        context=this;
        initView();
        // The first load asks for page 1 with the refresh flag, so onSuccess replaces the rows and
        // hides the progress bar.
        requestData(0);
    }

    private void initView() {
        allProgress.setVisibility(View.VISIBLE);
        // type and title stay null when no extra is given. In that case no branch below matches,
        // no adapter is attached and requestData sends nothing, so the progress bar made visible
        // above stays on screen.
        if(getIntent()!=null){
            type=getIntent().getStringExtra("type");
            title=getIntent().getStringExtra("title");
        }
        titleName.setText(title);
        if("1".equals(type)){
            qhbkLayoutManager = new LinearLayoutManager(context);
            liveRecycle.setLayoutManager(qhbkLayoutManager);
            qhbkAdapter = new QhbkItemAdapter(liveRecycle,context,this);
            liveRecycle.setAdapter(qhbkAdapter);
        }else if("2".equals(type)){
            mjzlLayoutManager = new LinearLayoutManager(context);
            liveRecycle.setLayoutManager(mjzlLayoutManager);
            // Unlike the other two kinds, MjzlAdapter is given mjzlBeans when it is built, and
            // onSuccess updates it by refilling that list rather than by calling setData.
            mjzlAdapter = new MjzlAdapter(context,mjzlBeans,this);
            liveRecycle.setAdapter(mjzlAdapter);
        }else if("3".equals(type)){
            qhktLayoutManager = new LinearLayoutManager(context);
            liveRecycle.setLayoutManager(qhktLayoutManager);
            qhktAdapter= new QhktItemAdapter(liveRecycle,context,this);
            liveRecycle.setAdapter(qhktAdapter);
        }


        //设置下拉刷新
        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                page=1;
                requestData(0);
            }
        });
        //设置上拉加载
        liveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the next page turns out empty, has no
                // payload or fails, onSuccess or onFailure steps it back so the next pull-up asks
                // for the same page again.
                page++;
                requestData(1);
            }
        });

    }

    @OnClick({R.id.title_back,R.id.all_load_fail,R.id.all_load_fail_rl,R.id.live_refresh})
    @Override
    public void onClick(View v) {
        // Clicks on the failure panel and the refresh layout also arrive here but match no case,
        // so they do nothing.
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            // Retry from the failure text: it shows the progress bar, hides the panel and repeats
            // a first load with flag 0.
            case R.id.all_load_fail:
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                requestData(0);
                break;
        }
    }

    /**
     * @param refresh
     * 0 下拉刷新
     * 1 上拉加载
     */
    private void requestData(int refresh) {
        Map<String, String> body;
        // Each type maps to one service name, a fixed second argument, the current page and an
        // action code (10046, 10047, 10048) that onSuccess uses to find the matching list. The
        // refresh flag is passed through unchanged, and any other type sends no request.
        if("1".equals(type)){
           body= HttpUtil.servicePageParams("App.Mixed_Cnfol.Bk","9",page);
            ApiRequest.getInstance().request(context, body, this, 10046, 1,refresh);
        }else if("2".equals(type)){
            body= HttpUtil.servicePageParams("App.Mixed_Cnfol.Zl","2",page);
            ApiRequest.getInstance().request(context, body, this, 10047, 1,refresh);
        }else if("3".equals(type)){
            body= HttpUtil.servicePageParams("App.Mixed_Cnfol.Zx","1902",page);
            ApiRequest.getInstance().request(context, body, this, 10048, 1,refresh);
        }

    }

    @Override
    public void onSuccess(CallBackResult response) {
        // refresh carries back the refresh flag given to requestData, deciding between replacing and
        // appending.
        if(response.refresh ==0){//下拉刷新
            allProgress.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.GONE);
            // A null payload keeps the old rows and shows the server's errInfo. finishRefresh
            // below runs in both cases, so the refresh spinner always stops.
            if (response.payload != null) {
                if(response.requestAction==10046){
                    List<QHBKBean> beans= (List<QHBKBean>) response.payload;
                    // An empty result list here clears every row, because refresh replaces rows
                    // rather than appending them.
                    qhbkBeans.clear();
                    qhbkBeans.addAll(beans);
                    qhbkAdapter.setData(qhbkBeans);
                    qhbkAdapter.notifyDataSetChanged();
                }else if(response.requestAction==10047){
                    List<MJZLBean> beans= (List<MJZLBean>) response.payload;
                    mjzlBeans.clear();
                    mjzlBeans.addAll(beans);
                    mjzlAdapter.notifyDataSetChanged();
                }else if(response.requestAction==10048){
                    List<QHKTBean> beans= (List<QHKTBean>) response.payload;
                    qhktBeans.clear();
                    qhktBeans.addAll(beans);
                    qhktAdapter.setData(qhktBeans);
                    qhktAdapter.notifyDataSetChanged();
                }

            } else {
                showToast(response.errInfo);
            }
            liveRefresh.finishRefresh();
        }else if(response.refresh ==1){//上拉加载
            if (response.payload != null) {
                if(response.requestAction==10046){
                    List<QHBKBean> beans= (List<QHBKBean>) response.payload;
                    if (beans.size()!=0){
                        qhbkBeans.addAll(beans);
                        qhbkAdapter.setData(qhbkBeans);
                        qhbkAdapter.notifyDataSetChanged();
                    }else {
                        page--;
                        showToast("暂无更多数据");
                    }
                }else if(response.requestAction==10048){
                    List<QHKTBean> beans= (List<QHKTBean>) response.payload;
                    if (beans.size()!=0){
                        qhktBeans.addAll(beans);
                        qhktAdapter.setData(qhktBeans);
                        qhktAdapter.notifyDataSetChanged();
                    }else {
                        page--;
                        showToast("暂无更多数据");
                    }
                }else if(response.requestAction==10047){
                    List<MJZLBean> beans= (List<MJZLBean>) response.payload;
                    if (beans.size()!=0){
                        mjzlBeans.addAll(beans);
                        // As in the refresh branch, this kind only notifies the adapter after
                        // extending mjzlBeans, the list the adapter was built with.
                        mjzlAdapter.notifyDataSetChanged();
                    }else {
                        page--;
                        showToast("暂无更多数据");
                    }
                }
            }else {
                page--;
                showToast(response.errInfo);
            }
            // finishLoadMore runs on every load-more outcome, so the footer spinner ends whether
            // or not rows were added.
            liveRefresh.finishLoadMore();
        }

    }

    @Override
    public void onFailure(CallBackResult failureResult) {
        // A failed first load or refresh shows the full-screen retry panel; a failed load-more
        // keeps the current rows, steps page back and only shows a toast.
        if(failureResult.refresh==0){
            allLoadFailRl.setVisibility(View.VISIBLE);
            liveRefresh.finishRefresh();
            allProgress.setVisibility(View.GONE);
        }else {
            page--;
            allLoadFailRl.setVisibility(View.GONE);
            liveRefresh.finishLoadMore();
            showToast("网络有点问题，请稍后重试！");
        }

    }
}
