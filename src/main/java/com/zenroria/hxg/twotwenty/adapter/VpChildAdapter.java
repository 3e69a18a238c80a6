/*
 * Binds VpChildBean items into comment_item rows, always hiding the from field. The thumbnail is
 * hidden when the bean has none and is loaded only when a fragment was supplied. The time shows
 * addtime when present and otherwise createdTime. Tapping a row opens NewsDetailsActivity with the
 * item's URL and type "9".
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.VpChildBean;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;
import com.zenroria.hxg.twotwenty.utils.image.ImageTransform;

public class VpChildAdapter extends BGARecyclerViewAdapter<VpChildBean> {
    Context context;
    Fragment fragment;

    public VpChildAdapter(RecyclerView recyclerView, Context context,Fragment fragment) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final VpChildBean bean) {
        helper.getTextView(R.id.comment_item_from).setVisibility(View.GONE);

        // Visibility is set explicitly in both branches because rows are recycled: a row that hid
        // its image for a bean without a thumb must show it again for one with a thumb. With a
        // null fragment and a thumb present, neither the visibility nor the image is changed.
        if (bean.getThumb()==null){
            helper.getImageView(R.id.comment_item_img).setVisibility(View.GONE);
        }else {
            if (fragment!=null) {
                helper.getImageView(R.id.comment_item_img).setVisibility(View.VISIBLE);
                // The fragment is the lifecycle owner handed to ImageLoader. The transform uses 5,
                // and bg_default is the placeholder.
                ImageLoader.loadTransformed(fragment,new ImageTransform(context,5), bean.getThumb(), helper.getImageView(R.id.comment_item_img),R.mipmap.bg_default);
            }
        }
        helper.getTextView(R.id.comment_item_title).setText(bean.getTitle());
        // Example: addtime null and createdTime set shows createdTime. When both are set, addtime
        // wins.
        if (bean.getAddtime()==null){
            helper.getTextView(R.id.comment_item_time).setText(bean.getCreatedTime());
        }else {
            helper.getTextView(R.id.comment_item_time).setText(bean.getAddtime());
        }
        // Rebound on each fillData, so the URL always comes from the bean currently in the row.
        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", bean.getUrl());
                intent.putExtra("type", "9");
                context.startActivity(intent);
            }
        });
    }
}
