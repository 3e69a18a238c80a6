/*
 * Shows a list of video rows through one HomeVideoAdapter fed by two lists. With type "1" it loads
 * the video list for channelId (action 10029) into bottomList; otherwise it loads a list with no
 * parameters (action 10045) into homeList. Pull-down repeats whichever load applies, and pull-up
 * only reports that there is no more data. The video player is released when its row scrolls off
 * screen outside full screen, and again when the activity is destroyed.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.HomeVideoAdapter;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.HomeAllBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreVidelActivity extends BaseActivity implements View.OnClickListener,ResultCallback{

    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    @Bind(R.id.title_name)
    TextView titleName;

    /**
     * Both lists are given to the adapter once in initView and later cleared and refilled in
     * place. The adapter is only notified and is never given new lists.
     */
    private List<HomeAllBean.HomeBottom> bottomList = new ArrayList<>();
    private List<HomeAllBean> homeList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private HomeVideoAdapter adapter;

    String channelId;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        showLoading(this);
        // initView must run before the load is chosen because it reads type from the Intent. When
        // type is absent or is anything other than "1", loadOtherList is used.
        initView();
        if("1".equals(type)){
            loadVideoList();
        }else{
            loadOtherList();
        }
    }

    private void initView() {
        if(getIntent()!=null){
            titleName.setText(getIntent().getStringExtra("titleName"));
            channelId=getIntent().getStringExtra("channelId");
            type=getIntent().getStringExtra("type");
        }
        adapter = new HomeVideoAdapter(bottomList, this,"2",homeList);
        layoutManager=new LinearLayoutManager(this);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);

        live_recycle.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 正在播放的视频被移出列表且不是全屏时释放播放器
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd jzvdPlayer = JzvdMgr.getCurrentJzvd();
                    // A full-screen player is left running, so scrolling the list behind it does
                    // not stop playback.
                    if (jzvdPlayer != null && jzvdPlayer.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        //设置下拉刷新
        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                    if("1".equals(type)){
                        loadVideoList();
                    }else{
                        loadOtherList();
                    }
            }
        });
        //设置上拉加载
        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ToastUtil.show("暂无更多数据");
                // No further page is requested; the footer closes after a 500 ms delay.
                live_refresh.finishLoadMore(500);
            }
        });

    }
    //获取视频列表
    private void loadVideoList(){
        Map<String, String> body = HttpUtil.channelBsParams(channelId);
        // Both loads pass refresh flag 0, so onSuccess tells them apart by action code alone.
        ApiRequest.getInstance().request(this, body, this, 10029, 2,0);
    }

    private void loadOtherList(){
        // The request for the other list carries an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        ApiRequest.getInstance().request(this, params, this, 10045, 2,0);
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        // Only the back button is bound to this handler, so every click closes the screen.
        MoreVidelActivity.this.finish();
    }

    @Override
    public void onSuccess(CallBackResult response) {
        // The failure panel is hidden on any success, even when the payload is null and the rows
        // stay as they were.
        load_fail_ll.setVisibility(View.GONE);
        if( response.requestAction==10029){   //视频列表
            if(response.payload!=null){
                List<HomeAllBean.HomeBottom> bottoms = (List<HomeAllBean.HomeBottom>) response.payload;
                bottomList.clear();
                bottomList.addAll(bottoms);
                adapter.notifyDataSetChanged();
            }
        }else if(response.requestAction == 10045){   //其他
            if(response.payload!=null){
                List<HomeAllBean> homeAllBeen = (List<HomeAllBean>) response.payload;
                homeList.clear();
                homeList.addAll(homeAllBeen);
                adapter.notifyDataSetChanged();
            }
        }

        // The refresh spinner and loading indicator are closed on every success, including action
        // codes that neither branch matches.
        live_refresh.finishRefresh();
        hideLoading();
    }

    @Override
    public void onFailure(CallBackResult failureResult) {
        hideLoading();
        live_refresh.finishRefresh();
        // Rows already loaded are not cleared; the failure panel is made visible and the spinners
        // are stopped.
        load_fail_ll.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any video still playing when the screen closes, including a full-screen one that
        // the detach listener left running.
        Jzvd.releaseAllVideos();
    }
}
