/*
 * Binds commentary entries into rows showing name, time and title, and makes each row open
 * NewsDetailsActivity for that entry. The adapter keeps no context of its own and relies on the
 * base adapter for it.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.FuturesCommentaryBean;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class FuturesCommentaryAdapter extends BGARecyclerViewAdapter<FuturesCommentaryBean.FuturesCommentary> {

    public FuturesCommentaryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.futures_commentary_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final FuturesCommentaryBean.FuturesCommentary model) {
        helper.getTextView(R.id.futures_commentary_item_name).setText(model.getName());
        helper.getTextView(R.id.futures_commentary_item_time).setText(model.getTime());
        helper.getTextView(R.id.futures_commentary_item_title).setText(model.getTitle());
        // The listener is set again on every bind, so a recycled row always opens the entry it
        // currently shows.
        helper.getView(R.id.futures_commentary_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the inherited field from the base adapter and is used here as the Context
                // to start the activity.
                Intent intent = new Intent(FuturesCommentaryAdapter.this.mContext, NewsDetailsActivity.class);
                // The detail screen gets the entry's URL under "news_detail" and the fixed type
                // "1". The model is declared final so the click handler can read it later.
                intent.putExtra("news_detail", model.getUrl());
                intent.putExtra("type", "1");
                FuturesCommentaryAdapter.this.mContext.startActivity(intent);
            }
        });
    }
}
