/*
 * Binds QHBKBean items into comment_item rows for a BGA RecyclerView adapter. Each row gets the
 * title, nickname and creation time as text, plus the logo loaded through ImageLoader with an
 * ImageTransform of 4 and the touxiang placeholder. Tapping the row container opens
 * NewsDetailsActivity with type "10" and the item's URL.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.QHBKBean;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;
import com.zenroria.hxg.twotwenty.utils.image.ImageTransform;

public class QhbkItemAdapter extends BGARecyclerViewAdapter<QHBKBean> {
    Context context;
    Activity activity;

    /**
     * The layout id given to super is what BGA inflates for every row. activity is what the image
     * loads are tied to, and context both builds the transform and starts the detail screen.
     */
    public QhbkItemAdapter(RecyclerView recyclerView, Context context, Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final QHBKBean bean) {
        helper.getTextView(R.id.comment_item_title).setText(bean.getTitle());
        helper.getTextView(R.id.comment_item_from).setText(bean.getNickname());
        helper.getTextView(R.id.comment_item_time).setText(bean.getCreate_time());
        ImageLoader.loadTransformed(activity,new ImageTransform(context,4), bean.getLogo(), helper.getImageView(R.id.comment_item_img), R.mipmap.touxiang);
        // A new listener is set on every bind, so a recycled row always opens the bean it
        // currently shows, captured through the final parameter.
        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("type","10")
                        .putExtra("news_detail",bean.getUrl()));
            }
        });
    }
}
