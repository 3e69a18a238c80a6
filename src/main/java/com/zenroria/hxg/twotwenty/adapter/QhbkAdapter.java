/*
 * Binds futures encyclopedia entries into rows showing title, nickname, creation time and logo.
 * Tapping a row opens NewsDetailsActivity with the fixed type "10" and the entry's URL. The
 * context from the constructor serves both for image loading and for starting the activity.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.QHBKBean;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class QhbkAdapter extends BGARecyclerViewAdapter<QHBKBean> {

    Context context;

    public QhbkAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.qhbk_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final QHBKBean model) {
        helper.getTextView(R.id.qhbk_title).setText(model.getTitle());
        helper.getTextView(R.id.qhbk_name).setText(model.getNickname());
        helper.getTextView(R.id.qhbk_time).setText(model.getCreate_time());
        // The logo is loaded with the context and no transform or default image.
        ImageLoader.loadImage(context, model.getLogo(), helper.getImageView(R.id.qhbk_img));
        // The click listener is replaced on each bind and reads the final model, so it always
        // matches the row's current entry.
        helper.getView(R.id.qhbk_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("type", "10")
                        .putExtra("news_detail", model.getUrl()));
            }
        });

    }
}
