/*
 * Hosts a tab strip and view pager with one VideoFragment per title, each loading the channel type
 * at the same index in types. titles and types are parallel arrays: the loop runs over
 * titles.length and indexes types with the same i, so types must be at least as long as titles.
 * loadData does nothing here, because each child VideoFragment fetches its own data.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.FragmentTabAdapter;
import com.zenroria.hxg.twotwenty.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class VpChild2Fragment extends BaseFragment {
    @Bind(R.id.vp2_tb)
    SlidingTabLayout Vp2_tb;
    @Bind(R.id.vp2_vp)
    ViewPager vp2_vp;
    Context context;
    private String[] titles;
    private String[] types;

    @SuppressLint("ValidFragment")
    public VpChild2Fragment(String[] titles, String[] types) {
        this.titles = titles;
        this.types = types;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.vpchild2, null);
        ButterKnife.bind(this, v);
        context = getActivity();
        initView();
        return v;
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // types[i] is paired with titles[i], so the tab labelled titles[i] shows the videos of
            // types[i].
            VideoFragment fragment = new VideoFragment(types[i]);
            fragments.add(fragment);
        }

        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        FragmentManager fm = getChildFragmentManager();
        FragmentTabAdapter adapter = new FragmentTabAdapter(fm, fragments, titles, "1");

        if (vp2_vp != null) {
            vp2_vp.setAdapter(adapter);
            vp2_vp.setOverScrollMode(View.OVER_SCROLL_NEVER);
            vp2_vp.setOffscreenPageLimit(0);
            // The tab strip is linked after setAdapter so that it can take its tab titles from the
            // pager's adapter.
            Vp2_tb.setViewPager(vp2_vp);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
