/*
 * Shows a two-column grid of video items for one channel type, fetched as request action 10029,
 * with pull-to-refresh, a placeholder load-more and a full-screen retry panel. createView inflates
 * and binds the layout and then calls initView, which builds the adapter over the shared dataList.
 * loadData and the retry click show the progress bar and call requestData, and results come back
 * through the ResultCallback methods onSuccess and onFailure. Those replace the list contents and
 * switch the progress, failure and refresh states. Jzvd playback is released when the fragment
 * pauses or stops, and when the row holding the playing video scrolls off screen.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.HomeVideoAdapter;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.zenroria.hxg.twotwenty.bean.HomeAllBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.GridSpacingDecoration;
import com.zenroria.hxg.twotwenty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class VideoFragment extends BaseFragment implements View.OnClickListener, ResultCallback {
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.title_head)
    RelativeLayout title_head;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;
    Context context;
    private HomeVideoAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Given to the adapter once in initView; onSuccess clears and refills this same list in place,
     * then notifies the adapter.
     */
    private List<HomeAllBean.HomeBottom> dataList = new ArrayList<>();
    /**
     * Channel type passed to HttpUtil.channelBsParams on every request.
     */
    String type;

    public VideoFragment(String type) {
        this.type = type;
    }

    @Override
    protected void loadData() {
        // The progress bar stays visible until onSuccess or onFailure hides it.
        all_progress.setVisibility(View.VISIBLE);
        requestData();

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_recycle, null);
        // Binding must come before initView, because initView uses the bound fields and they are
        // null until bind runs.
        ButterKnife.bind(this, view);
        // The activity context is kept for the adapter, the layout manager and every request.
        context = getActivity();
        initView();
        return view;
    }

    private void initView() {
        // Hides the layout's title bar, which this screen does not use.
        title_head.setVisibility(View.GONE);
        adapter = new HomeVideoAdapter(dataList, context, "2");
        // Two spans, so each row of the list shows two items side by side.
        layoutManager = new GridLayoutManager(context, 2);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.addItemDecoration(new GridSpacingDecoration(10, 2));
        live_recycle.setAdapter(adapter);
        //监听子View加入及移除屏幕的事件
        live_recycle.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // Runs when a row leaves the screen. If that row's player holds the media currently
            // playing, playback is released, unless the current player is full screen.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.videoplayer);
                // Compares the row's data source with the URL the media manager is playing, so a
                // row that is not playing can scroll off without stopping another row's video.
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(cn.jzvd.JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // A full-screen player is left running even though its list row has been
                    // detached.
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A pull refetches the whole list, and onSuccess or onFailure ends the refresh
                // animation.
                requestData();

            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more never makes a request; it shows a "no more data for now" toast and
                // closes the footer after a 500 ms delay.
                ToastUtil.show("暂无更多数据");
                live_refresh.finishLoadMore(500);
            }
        });

    }

    private void requestData() {
        Map<String, String> params = HttpUtil.channelBsParams(type);
        // onSuccess matches result.requestAction against the same 10029 code.
        ApiRequest.getInstance().request(context, params, this, 10029, 2, 0);

    }

    @Override
    public void onSuccess(CallBackResult result) {
        // The progress and failure views are hidden before the action code is checked, so any
        // successful response clears them.
        all_load_fail_rl.setVisibility(View.GONE);
        all_progress.setVisibility(View.GONE);
        if (result.requestAction == 10029) {
            if (result.payload != null) {
                // The payload is cast unchecked to a list of HomeBottom. A null payload leaves the
                // old items on screen, and an empty list clears the grid.
                List<HomeAllBean.HomeBottom> list = (List<HomeAllBean.HomeBottom>) result.payload;
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
        live_refresh.finishRefresh();
        onLoadFinished();
    }

    @Override
    public void onFailure(CallBackResult result) {
        // On failure the old items stay in dataList; the retry panel is shown over them.
        onLoadFinished();
        all_progress.setVisibility(View.GONE);
        live_refresh.finishRefresh();
        all_load_fail_rl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any video playing in the grid when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing again on stop also covers playback that started after onPause.
        Jzvd.releaseAllVideos();
    }

    /**
     * The generated binder routes clicks on all_load_fail here. Each click hides the retry panel,
     * shows the progress bar and refetches.
     */
    @OnClick(R.id.all_load_fail)
    @Override
    public void onClick(View v) {
        all_progress.setVisibility(View.VISIBLE);
        all_load_fail_rl.setVisibility(View.GONE);
        requestData();
    }
}
