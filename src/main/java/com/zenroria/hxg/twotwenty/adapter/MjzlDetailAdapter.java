/*
 * Lists one column's articles as rows showing title and time. Tapping a row opens
 * NewsDetailsActivity with the fixed type "9" and the article's URL under "news_detail". The
 * context passed to the constructor builds and starts that intent.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.MJZLBean;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class MjzlDetailAdapter extends BGARecyclerViewAdapter<MJZLBean> {

    Context context;

    public MjzlDetailAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.mjzl_detail_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final MJZLBean model) {
        helper.getTextView(R.id.mjzl_detail_item_title).setText(model.getTitle());
        helper.getTextView(R.id.mjzl_detail_item_time).setText(model.getTime());
        // A new listener is attached on every bind and captures the final model, so a recycled row
        // opens the article it currently shows.
        helper.getView(R.id.mjzl_detail_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("type", "9")
                        .putExtra("news_detail", model.getUrl())
                );
            }
        });
    }
}
