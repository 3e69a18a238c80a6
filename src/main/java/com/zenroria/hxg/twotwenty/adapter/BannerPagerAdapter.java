/*
 * Shows a fixed list of ready-made Views in a ViewPager, using the same index into the views list
 * and the titles list. instantiateItem adds the View at that index to the container and returns
 * the View itself, so isViewFromObject can match a page to its object by identity.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;
    private ArrayList<String> titles = new ArrayList<String>();


    /**
     * A null views list is swapped for an empty one, so getCount reports zero pages instead of
     * failing; titles is kept exactly as passed.
     */
    public BannerPagerAdapter(ArrayList<View> views, ArrayList<String> titles) {
        if (views == null) {
            this.views = new ArrayList<>();
        } else {
            this.views = views;
        }
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The removal happens only while the list still has an entry at this index, so destroying
        // a page beyond the end of a list that has since shrunk does nothing instead of throwing.
        if (views.size() > position) {
            container.removeView(views.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));

        return views.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
