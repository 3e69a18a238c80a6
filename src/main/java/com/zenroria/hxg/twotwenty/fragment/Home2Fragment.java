/*
 * Builds a two-tab screen: a segment tab strip over a ViewPager whose pages are VpChild2Fragment
 * instances, each given its own sub-tab titles and ids. All setup happens in createView, which
 * binds the views, builds the pager, and makes the strip and pager follow each other; loadData
 * does nothing. Pausing the fragment releases every Jzvd video player.
 */
package com.zenroria.hxg.twotwenty.fragment;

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

import cn.jzvd.Jzvd;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.FragmentTabAdapter;
import com.zenroria.hxg.twotwenty.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Home2Fragment extends BaseFragment {

    @Bind(R.id.home_new_tab)
    SegmentTabLayout homeNewTb;
    @Bind(R.id.home_new_vp)
    ViewPager homeNewVp;

    /**
     * setupPager's switch gives index 0 the futures arrays and index 1 the spot arrays, so adding
     * a title also needs a new case.
     */
    private String[] tabTitles = {"期货", "其他"};
    /**
     * Titles and ids pair by index (for example, the second futures tab goes with "235"), so each
     * pair of arrays must keep the same length and order.
     */
    private String[] futuresSubTabs = {"期货", "贵金属", "原油"};
    private String[] futuresSubIds = {"231", "235", "226"};
    private String[] spotSubTabs = {"外汇", "现货", "股票", "股票技术", "宏观技术"};
    private String[] spotSubIds = {"228", "232", "221", "222", "230"};

    Context context;

    @Override
    protected void loadData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_new, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        setupPager();
        return view;
    }

    private void setupPager() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i =0;i<tabTitles.length;i++){
            switch (i){
                case 0:
                    fragments.add(new VpChild2Fragment(futuresSubTabs,futuresSubIds));
                    break;
                case 1:
                    fragments.add(new VpChild2Fragment(spotSubTabs,spotSubIds));
                    break;
            }
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(fragmentManager,fragments,tabTitles,"1");
        // setupTabs dereferences homeNewVp, so it only runs once the pager is bound.
        if(homeNewVp != null){
            homeNewVp.setAdapter(tabAdapter);
            homeNewVp.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
            // ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept
            // alive.
            homeNewVp.setOffscreenPageLimit(0);
            setupTabs();
        }
    }

    private void setupTabs() {
        homeNewTb.setTabData(tabTitles);
        // Tab taps move the pager and page swipes move the highlighted tab, so the two stay in
        // step.
        homeNewTb.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                homeNewVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        homeNewVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                homeNewTb.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        homeNewVp.setCurrentItem(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
