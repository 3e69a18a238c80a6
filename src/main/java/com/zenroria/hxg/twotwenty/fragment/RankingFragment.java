/*
 * Shows one ranking list in a RecyclerView, chosen by the type passed to the constructor. loadData
 * sends a single page-1 request with that type. onSuccess replaces the list and hides the progress
 * and error panels; a mismatched or empty reply falls through to onFailure, which shows the retry
 * panel. A tap on retry restores the progress panel and repeats the same request.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.RankingAdapter;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.zenroria.hxg.twotwenty.bean.RankingBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 龙虎榜页面
 */
@SuppressLint("ValidFragment")
public class RankingFragment extends BaseFragment implements View.OnClickListener, ResultCallback {

    @Bind(R.id.ranking_recycler)
    RecyclerView ranking_recycler;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;

    Context context;
    List<RankingBean> rankingList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * Sent as the type parameter of every request; it stays fixed for the fragment's life.
     */
    private String rankingType;
    RankingAdapter adapter;

    public RankingFragment(String type) {
        rankingType = type;
    }

    @Override
    protected void loadData() {
        loadRanking();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ranking, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initRecycler();
        return view;
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(context);
        ranking_recycler.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not dispatch its scrolls to a nested-scrolling
        // parent.
        ranking_recycler.setNestedScrollingEnabled(false);
        adapter = new RankingAdapter(ranking_recycler, context);
        ranking_recycler.setAdapter(adapter);
    }

    private void loadRanking() {
        // Always page 1, so a reload returns the same first page instead of paging onward.
        Map<String, String> params = HttpUtil.servicePageParams("App.Mixed_Jrj.Djph", rankingType, 1);
        ApiRequest.getInstance().request(context, params, this, 10049, 1, 0);
    }

    @Override
    public void onSuccess(CallBackResult result) {
        // The action code must match the 10049 passed in loadRanking; any other reply, or a null
        // payload, is treated as a failure.
        if (result.requestAction == 10049 && result.payload != null) {
            List<RankingBean> list = (List<RankingBean>) result.payload;
            // The list is rebuilt in place, so repeated reloads do not duplicate rows.
            rankingList.clear();
            rankingList.addAll(list);
            adapter.setData(rankingList);
            adapter.notifyDataSetChanged();
            allProgressLl.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.GONE);
        } else {
            onFailure(result);
        }
    }

    @Override
    public void onFailure(CallBackResult result) {
        allLoadFailRl.setVisibility(View.VISIBLE);
        allProgressLl.setVisibility(View.GONE);
    }

    @OnClick({R.id.all_load_fail})
    @Override
    public void onClick(View view) {
        // Only all_load_fail is bound to this method, so every call is a retry.
        allProgressLl.setVisibility(View.VISIBLE);
        allLoadFailRl.setVisibility(View.GONE);
        loadRanking();
    }
}
