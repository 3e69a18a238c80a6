/*
 * Binds QHKTBean items into the same comment_item rows through BGA. Each row shows the title and
 * created time, hides the from field and loads the thumb image with an ImageTransform of 4 and the
 * touxiang placeholder. Tapping the row opens NewsDetailsActivity with type "9" and the item's
 * URL.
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
import com.zenroria.hxg.twotwenty.bean.QHKTBean;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;
import com.zenroria.hxg.twotwenty.utils.image.ImageTransform;

public class QhktItemAdapter extends BGARecyclerViewAdapter<QHKTBean> {
    Context context;
    Activity activity;

    public QhktItemAdapter(RecyclerView recyclerView, Context context,Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final QHKTBean bean) {
        helper.getTextView(R.id.comment_item_title).setText(bean.getTitle());
        helper.getTextView(R.id.comment_item_time).setText(bean.getCreatedTime());
        // Hidden on every bind and never made visible here, so recycled rows keep it hidden as
        // well.
        helper.getTextView(R.id.comment_item_from).setVisibility(View.GONE);
        ImageLoader.loadTransformed(activity,new ImageTransform(context,4), bean.getThumb(), helper.getImageView(R.id.comment_item_img), R.mipmap.touxiang);
        // Replaced on each bind, so the click always uses the bean currently shown in this row
        // rather than one from an earlier bind.
        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("type","9")
                        .putExtra("news_detail",bean.getUrl()));
            }
        });

    }
}
