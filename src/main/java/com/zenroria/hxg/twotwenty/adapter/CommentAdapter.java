/*
 * Fills comment rows from HomeBean.Bottom items with an optional transformed image, title,
 * content, time and page-view text. Tapping a row opens NewsDetailsActivity with the item's URL
 * and the type "2". The image request goes through ImageLoader and is tied to the fragment when
 * that field is set, otherwise to the activity.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.HomeBean;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;
import com.zenroria.hxg.twotwenty.utils.image.ImageTransform;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class CommentAdapter extends BGARecyclerViewAdapter<HomeBean.Bottom> {

    Context context;
    Activity activity;
    /**
     * Preferred over activity as the owner of image requests whenever it is non-null; the
     * constructor sets only context and activity.
     */
    Fragment fragment;

    public CommentAdapter(RecyclerView recyclerView, Context context, Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final HomeBean.Bottom model) {
        // A null image URL hides the image view. A recycled holder may have hidden it for an
        // earlier row, so the loading branches set it back to VISIBLE before starting the load.
        if (model.getImg() == null) {
            helper.getImageView(R.id.comment_item_img).setVisibility(View.GONE);
        } else {
            if (fragment != null) {
                helper.getImageView(R.id.comment_item_img).setVisibility(View.VISIBLE);
                ImageLoader.loadTransformed(fragment, new ImageTransform(context, 5), model.getImg(), helper.getImageView(R.id.comment_item_img), R.mipmap.bg_default);
            } else if (activity != null) {
                helper.getImageView(R.id.comment_item_img).setVisibility(View.VISIBLE);
                ImageLoader.loadTransformed(activity, new ImageTransform(context, 5), model.getImg(), helper.getImageView(R.id.comment_item_img), R.mipmap.bg_default);
            }
        }
        helper.getTextView(R.id.comment_item_title).setText(model.getTitle());
        helper.getTextView(R.id.comment_item_content).setText(model.getContent());
        helper.getTextView(R.id.comment_item_time).setText(model.getTime());
        // The view with the "from" id shows the page-view count, not a source.
        helper.getTextView(R.id.comment_item_from).setText(model.getPageviews());
        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same context both builds and starts the intent; the detail screen gets the
                // URL under "news_detail" and the fixed type "2".
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", model.getUrl());
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });
    }

}
