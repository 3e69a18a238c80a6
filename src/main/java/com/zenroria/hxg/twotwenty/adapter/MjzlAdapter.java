/*
 * Shows column authors as cards with introduction, name, original-article count, circle-cropped
 * avatar, and one star image per recommendation point. Rows are inflated in onCreateViewHolder,
 * and their views are looked up once in MjzlViewHolder and filled in onBindViewHolder. Tapping a
 * card opens MJZLDetailActivity with the author's fields as string extras. Images load through
 * ImageLoader, tied to the activity.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.MJZLDetailActivity;
import com.zenroria.hxg.twotwenty.bean.MJZLBean;
import com.zenroria.hxg.twotwenty.utils.image.CircleCropTransform;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;

import java.util.List;

public class MjzlAdapter extends RecyclerView.Adapter<MjzlAdapter.MjzlViewHolder> {

    Context context;
    Activity activity;
    /**
     * Backing list, shared by reference with the caller and read live on each bind and click.
     */
    List<MJZLBean> beans;

    public MjzlAdapter(Context context, List<MJZLBean> beans, Activity activity) {
        this.context = context;
        this.beans = beans;
        this.activity = activity;
    }

    @Override
    public MjzlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mjzl_main, parent, false);

        MjzlViewHolder viewHolder = new MjzlViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MjzlViewHolder holder, final int position) {
        // The star row is cleared first because holders are recycled; without this, stars from an
        // earlier author would stay and add up.
        holder.tagLayout.removeAllViews();
        holder.titleView.setText(beans.get(position).getJianjie());
        holder.nameView.setText(beans.get(position).getXingming());
        // The label is concatenated with the raw count string, so "12" shows as 原创文章：12.
        holder.timeView.setText("原创文章：" + beans.get(position).getYcwzs());

        // The circle crop is built with the context and the load is tied to the activity; touxiang
        // is passed as the default avatar.
        ImageLoader.loadTransformed(activity,new CircleCropTransform(context),beans.get(position).getTxlj(),holder.imageView, R.mipmap.touxiang);

        // getTjzs must be a decimal integer string; anything else, including null, throws
        // NumberFormatException during bind.
        int tag = Integer.parseInt(beans.get(position).getTjzs());
        for (int i = 0; i < tag; i++) {
            // After the clear above, the child count at step i is i, which is always below tag, so
            // every step adds a star. For example, "3" gives three stars and "0" or a negative
            // value gives none.
            if (holder.tagLayout.getChildCount() != tag) {
                ImageView imageViewTag = new ImageView(context);
                imageViewTag.setBackgroundResource(R.mipmap.tj_xx);
                holder.tagLayout.addView(imageViewTag, i);
            }
        }
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler looks up beans.get(position) when the tap happens, using the
                // position captured at bind time, and passes the fields on as mj_* extras.
                context.startActivity(new Intent(context, MJZLDetailActivity.class)
                        .putExtra("mj_id",beans.get(position).getZhuanlanid())
                        .putExtra("mj_name",beans.get(position).getXingming())
                        .putExtra("mj_img",beans.get(position).getTxlj())
                        .putExtra("mj_wzs",beans.get(position).getYcwzs())
                        .putExtra("mj_jj",beans.get(position).getJianjie())
                        .putExtra("mj_tj",beans.get(position).getTjzs())
                );
            }
        });

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Caches the views of one card so each bind avoids repeated findViewById calls.
     */
    class MjzlViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView nameView;
        TextView timeView;
        LinearLayout tagLayout;
        ImageView imageView;
        CardView containerView;


        public MjzlViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.mjzl_title);
            nameView = (TextView) itemView.findViewById(R.id.mjzl_name);
            timeView = (TextView) itemView.findViewById(R.id.mjzl_time);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.mjzl_tj);
            imageView = (ImageView) itemView.findViewById(R.id.mjzl_img);
            containerView = (CardView) itemView.findViewById(R.id.mjzl_main_ll);
        }
    }
}
