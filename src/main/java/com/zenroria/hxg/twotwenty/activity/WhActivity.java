/*
 * Shows a set of channel pages as swipeable tabs under a title, all taken from the starting
 * intent. onCreate sets the layout and binds the views. It then builds one VpChild1Fragment per
 * channel title and wraps them, together with the titles, in a FragmentTabAdapter. That adapter
 * goes to the pager, and the tab strip is then linked to the pager. The back view closes the
 * screen.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.FragmentTabAdapter;
import com.zenroria.hxg.twotwenty.fragment.VpChild1Fragment;

import java.util.ArrayList;
import java.util.List;

public class WhActivity extends FragmentActivity implements View.OnClickListener {
    @Bind(R.id.find_tablayout)
    SlidingTabLayout find_tablayout;
    @Bind(R.id.find_viewpager)
    ViewPager find_viewpager;

    private String[] channelTitles;
    private String[] channelNums;
    @Bind(R.id.title_name)
    TextView title_name;
    private String titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        if (getIntent() != null) {
            channelTitles = getIntent().getStringArrayExtra("listTitles");
            channelNums = getIntent().getStringArrayExtra("channelNum");
            titleName = getIntent().getStringExtra("titleName");
        }
        title_name.setText(titleName);
        List<Fragment> fragmentList = new ArrayList<>();

        // The intent must carry listTitles, and channelNum needs at least as many entries, since
        // both arrays are read at the same index i; two titles give two fragments built from
        // channelNums[0] and channelNums[1].
        for (int i = 0; i < channelTitles.length; i++) {
            fragmentList.add(new VpChild1Fragment(channelNums[i], "2"));
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTabAdapter adapter = new FragmentTabAdapter(fm, fragmentList, channelTitles, "1");

        if (find_viewpager != null) {
            find_viewpager.setAdapter(adapter);
            find_viewpager.setOffscreenPageLimit(0);
            // The strip is linked only after the adapter is set, so it finds pages and titles to
            // build its tabs from.
            find_tablayout.setViewPager(find_viewpager);
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View v) {
        finish();
    }
}
