/*
 * Supplies tab pages and their titles by index from the lists passed to the constructor. Whenever
 * childFragments is non-null, it replaces fragments as the source for both getItem and getCount,
 * while titles are always read from the titles array.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenroria.hxg.twotwenty.fragment.VpChildFragment;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<VpChildFragment> childFragments;
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, String view_id) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        // Commits an empty transaction on the manager with the state-loss-tolerant commit, which
        // does not throw if state has already been saved.
        fm.beginTransaction().commitAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        if (childFragments == null) {

            return fragments.get(position);
        }
        return childFragments.get(position);
    }

    @Override
    public int getCount() {
        if (childFragments == null) {

            return fragments.size();
        }
        return childFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
