/*
 * Feeds a RecyclerView of video player rows, each inflated from video_item and bound to one of two
 * lists: HomeBottom entries when that list has any, otherwise HomeAllBean entries. getItemCount
 * and bindVideo both choose on bottoms.size(), so the row count matches the list that bindVideo
 * reads from. Type "1" cuts the bottoms case to a single row. Both lists must be non-null, since
 * each is dereferenced.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.bean.HomeAllBean;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoAdapter extends RecyclerView.Adapter {
    Context context;
    String type;
    /**
     * Primary source: when it holds entries, beans is ignored entirely.
     */
    List<HomeAllBean.HomeBottom> bottoms;
    List<HomeAllBean> beans;

    /**
     * Leaves beans as an empty list, so if bottoms is also empty the adapter shows zero rows.
     */
    public HomeVideoAdapter(List<HomeAllBean.HomeBottom> bottoms, Context context, String type) {
        this.bottoms = bottoms;
        this.context = context;
        this.type = type;
        this.beans = new ArrayList<>();
    }

    public HomeVideoAdapter(List<HomeAllBean.HomeBottom> bottoms, Context context, String type, List<HomeAllBean> beans) {
        this.bottoms = bottoms;
        this.context = context;
        this.type = type;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // Example: 5 bottoms with type "1" gives 1 row (bottoms[0]), and with any other type gives
        // 5 rows. With 0 bottoms and 3 beans it gives 3 rows.
        if (bottoms.size() != 0) {
            if ("1".equals(type)) {
                return 1 ;
            }
            return bottoms.size() ;
        }
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        bindVideo(videoViewHolder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoViewHolder holder = createHolder(parent, viewType);
        return holder;
    }

    public VideoViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passes the parent so its layout params are used, but attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        return holder;
    }

    public void bindVideo(VideoViewHolder holder, int position) {
        // Without bottom items, the first knowledge video of each bean is shown instead
        if (bottoms.size() == 0) {
            // Each bean must have at least one knowledge entry or get(0) throws; the bean's intro
            // becomes the player title. The name TextView isn't written on this path.
            holder.player.setUp(beans.get(position).getKnowledgeList().get(0).getVideoID(), beans.get(position).getIntro(), Jzvd.SCREEN_WINDOW_NORMAL);
            ImageLoader.loadImage(context, beans.get(position).getCover(), holder.player.thumbImageView);
        } else {
            // The player title is left empty here; the title is shown in the separate name
            // TextView instead.
            holder.player.setUp(bottoms.get(position).getMp4(), "", Jzvd.SCREEN_WINDOW_NORMAL);
            ImageLoader.loadImage(context, bottoms.get(position).getImg(), holder.player.thumbImageView);
            holder.name.setText(bottoms.get(position).getTitle());
        }
    }

    /**
     * Holds the player widget, whose thumbImageView receives the cover image, and the title text.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        JzvdStd player;
        TextView name;

        public VideoViewHolder(View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.videoplayer);
            name = itemView.findViewById(R.id.videoname);
        }
    }


}
