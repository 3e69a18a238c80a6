/*
 * Binds futures news items into rows showing title, source and time, plus the first picture when
 * the item has any. Tapping a row opens NewsDetailsActivity with the item's URL and the type "4".
 * Images are loaded through ImageLoader, tied to the activity and transformed with an
 * ImageTransform built from the context.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.FuturesBean;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;
import com.zenroria.hxg.twotwenty.utils.image.ImageTransform;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class FuturesAdapter extends BGARecyclerViewAdapter<FuturesBean> {
    Context context;
    Activity activity;

    public FuturesAdapter(RecyclerView recyclerView, Context context, Activity activity) {
        super(recyclerView, R.layout.futures_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final FuturesBean model) {
        helper.getTextView(R.id.futures_item_title).setText(model.getTitle());
        helper.getTextView(R.id.futures_item_from).setText(model.getSource());
        helper.getTextView(R.id.futures_item_time).setText(model.getCtime());
        // getAllPics() and its list are dereferenced here, so both must be non-null. An empty list
        // hides the image view; otherwise it is made visible again, since the holder may be
        // recycled from a row without a picture.
        if (model.getAllPics().getPics().size() == 0) {
            helper.getImageView(R.id.futures_item_img).setVisibility(View.GONE);
        } else {
            helper.getImageView(R.id.futures_item_img).setVisibility(View.VISIBLE);
            // Only the first picture's URL is loaded, whatever the size of the list; bg_default is
            // passed as the default image.
            ImageLoader.loadTransformed(activity, new ImageTransform(context, 4), model.getAllPics().getPics().get(0).getImgurl(), helper.getImageView(R.id.futures_item_img), R.mipmap.bg_default);
        }
        helper.getView(R.id.futures_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras follow the same keys as the other detail-opening adapters: the URL
                // under "news_detail" and a fixed type string, here "4".
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", model.getURL());
                intent.putExtra("type", "4");
                context.startActivity(intent);
            }
        });
    }
}
