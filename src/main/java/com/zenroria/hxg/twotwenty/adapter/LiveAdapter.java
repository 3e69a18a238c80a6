/*
 * Shows live-feed entries as rows with a time and a title, with no click handling.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.support.v7.widget.RecyclerView;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.bean.InformationLiveBean;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class LiveAdapter extends BGARecyclerViewAdapter<InformationLiveBean.LiveDetail> {

    public LiveAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.live_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final InformationLiveBean.LiveDetail model) {
        helper.getTextView(R.id.live_time).setText(model.getTime());
        // The live_content view shows the entry's title, not a separate content field.
        helper.getTextView(R.id.live_content).setText(model.getTitle());
    }
}
