/*
 * Binds futures lesson entries into rows showing title, creation time and thumbnail. Tapping a row
 * opens NewsDetailsActivity with the fixed type "9" and the entry's URL under "news_detail". The
 * constructor's context loads the images and starts the activity.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.QHKTBean;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class QhktAdapter extends BGARecyclerViewAdapter<QHKTBean> {

    Context context;

    public QhktAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.qhkt_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final QHKTBean model) {
        helper.getTextView(R.id.qhkt_title).setText(model.getTitle());
        helper.getTextView(R.id.qhkt_time).setText(model.getCreatedTime());
        // The thumbnail is loaded with the plain context, with no transform or default image.
        ImageLoader.loadImage(context, model.getThumb(), helper.getImageView(R.id.qhkt_img));
        // A fresh listener is attached on each bind, so a recycled row opens the entry it now
        // shows.
        helper.getView(R.id.qhkt_item_ll).setOnClickListener(new View.OnClickListener() {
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
