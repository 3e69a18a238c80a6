/*
 * Binds TtDetail items into comment_item rows, but only when type is "1". In that case it fills
 * the image, title, trimmed publish time and a view count, and a tap opens NewsDetailsActivity
 * with the item's id and type "3". For any other type the rows keep their layout content and taps
 * do nothing. The view count is a random number, drawn again on every bind.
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
import com.zenroria.hxg.twotwenty.bean.TtBean;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;
import com.zenroria.hxg.twotwenty.utils.image.ImageTransform;

import java.util.Random;

public class TtItemAdapter extends BGARecyclerViewAdapter<TtBean.TtDetail> {
    Context context;
    String type;
    /**
     * The constructor doesn't assign this, so it is null unless set some other way.
     */
    Fragment fragment;

    public TtItemAdapter(RecyclerView recyclerView, Context context, String type) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.type = type;

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final TtBean.TtDetail bean) {
        if ("1".equals(type)) {
            ImageLoader.loadTransformed(fragment, new ImageTransform(context, 5), bean.getImage(), helper.getImageView(R.id.comment_item_img),R.mipmap.bg_default);
            helper.getTextView(R.id.comment_item_title).setText(bean.getNewsTitle());
            // Takes characters 5 through 15, so publishTime must be at least 16 characters long or
            // substring throws. For a 19-character timestamp this drops the first five and the
            // last three characters.
            String times = bean.getPublishTime().substring(5, 16);
            helper.getTextView(R.id.comment_item_time).setText(times);
            // Prefixing "" turns the int into a String, so setText(CharSequence) is called rather
            // than setText(int), which would look the number up as a resource id.
            helper.getTextView(R.id.comment_item_from).setText("" + randomViews());
        }
        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(type)) {
                    Intent intent = new Intent(context, NewsDetailsActivity.class);
                    // Unlike the other adapters, this passes the item id under news_detail, not a
                    // URL.
                    intent.putExtra("news_detail", bean.getId());
                    intent.putExtra("type", "3");
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * nextInt(990) yields 0 to 989 and % 990 leaves that unchanged, so the result ranges from 1 to
     * 990. A new Random is created on each call.
     */
    private int randomViews() {
        return 1 + new Random().nextInt(990) % (990);
    }
}
