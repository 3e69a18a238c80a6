/*
 * Shows column authors in linear rows with introduction, name, original-article count, avatar, and
 * one star image per recommendation point. Holders are created in onCreateViewHolder and filled in
 * onBindViewHolder, and a tap opens MJZLDetailActivity with the author's fields as mj_* extras.
 * Unlike MjzlAdapter, it loads the avatar with the context and no transform, uses the mjzt_item
 * layout, and reuses the same mjzl_* view ids.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;

import java.util.List;

public class MjztAdapter extends RecyclerView.Adapter<MjztAdapter.MjztViewHolder> {

    /**
     * Backing list held by reference; binds and clicks read it by position when they run.
     */
    List<MJZLBean> beans;
    Context context;

    public MjztAdapter(Context context, List<MJZLBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public MjztViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mjzt_item, parent, false);

        MjztViewHolder viewHolder = new MjztViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MjztViewHolder holder, final int position) {
        // Clearing first is needed because a recycled holder still has the star views added for
        // its previous author.
        holder.tagLayout.removeAllViews();
        holder.titleView.setText(beans.get(position).getJianjie());
        holder.nameView.setText(beans.get(position).getXingming());
        // The count string is appended as is after the label.
        holder.timeView.setText("原创文章：" + beans.get(position).getYcwzs());
        // The avatar is loaded with the plain context, with no transform or default image.
        ImageLoader.loadImage(context, beans.get(position).getTxlj(), holder.imageView);
        // 添加推荐标签
        int tag = Integer.parseInt(beans.get(position).getTjzs());
        for (int i = 0; i < tag; i++) {
            // The row was just emptied, so the count is i at each step and always below tag; the
            // check never skips. For example, "2" adds stars at indexes 0 and 1, and zero or a
            // negative value adds none.
            if (holder.tagLayout.getChildCount() != tag) {
                ImageView imageViewTag = new ImageView(context);
                imageViewTag.setBackgroundResource(R.mipmap.tj_xx);
                holder.tagLayout.addView(imageViewTag, i);
            }
        }
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are built from the list entry at the bind-time position when the tap
                // happens, not from a copy made at bind.
                context.startActivity(new Intent(context, MJZLDetailActivity.class)
                        .putExtra("mj_id", beans.get(position).getZhuanlanid())
                        .putExtra("mj_name", beans.get(position).getXingming())
                        .putExtra("mj_img", beans.get(position).getTxlj())
                        .putExtra("mj_wzs", beans.get(position).getYcwzs())
                        .putExtra("mj_jj", beans.get(position).getJianjie())
                        .putExtra("mj_tj", beans.get(position).getTjzs())
                );
            }
        });

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MjztViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView nameView;
        TextView timeView;
        LinearLayout tagLayout;
        ImageView imageView;
        LinearLayout containerLayout;

        /**
         * The row container is a LinearLayout found under mjzl_ll, whereas MjzlAdapter uses a
         * CardView under mjzl_main_ll.
         */
        public MjztViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.mjzl_title);
            nameView = (TextView) itemView.findViewById(R.id.mjzl_name);
            timeView = (TextView) itemView.findViewById(R.id.mjzl_time);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.mjzl_tj);
            imageView = (ImageView) itemView.findViewById(R.id.mjzl_img);
            containerLayout = (LinearLayout) itemView.findViewById(R.id.mjzl_ll);
        }
    }
}
