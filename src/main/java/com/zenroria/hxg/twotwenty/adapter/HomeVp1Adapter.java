/*
 * Lists news headlines with their times in a RecyclerView and opens NewsDetailsActivity with the
 * item's URL when a row is tapped. The list isn't passed to the constructor: setBottoms must be
 * called before RecyclerView asks for the item count, because getItemCount dereferences it. Type
 * "1" limits the count to four rows. The fragment field is stored but not read in this class.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.HomeBean;

import java.util.List;

public class HomeVp1Adapter extends RecyclerView.Adapter {
    Context context;
    List<HomeBean.Bottom> bottoms;
    String type;
    Fragment fragment;

    public HomeVp1Adapter(Context context, String type, Fragment fragment) {
        this.context = context;
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Only replaces the reference and makes no notify call, so after changing data on an attached
     * list the caller must refresh the adapter itself.
     */
    public void setBottoms(List<HomeBean.Bottom> bottoms) {
        this.bottoms = bottoms;
    }

    @Override
    public int getItemCount() {

        // Type "1" shows at most four items
        if ("1".equals(type) && bottoms.size() > 4) {
            // Example: 7 items with type "1" gives 4 rows, showing indices 0 to 3. 3 items gives 3
            // rows either way.
            return 4 ;
        }
        return bottoms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Vp1ViewHolder vp1ViewHolder = (Vp1ViewHolder) holder;
        bindBottom(vp1ViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Vp1ViewHolder holder = createHolder(parent, viewType);
        return holder;
    }

    public Vp1ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vp1_item, null);
        Vp1ViewHolder holder = new Vp1ViewHolder(view);
        return holder;
    }

    /**
     * position is final so the click listener can capture it. The listener reads bottoms when it
     * is clicked, not when it is bound, so it uses whatever list is set at that moment.
     */
    public void bindBottom(Vp1ViewHolder holder, final int position) {
        holder.title.setText(bottoms.get(position).getTitle());
        holder.time.setText(bottoms.get(position).getTime());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", bottoms.get(position).getUrl());
                intent.putExtra("type", "5");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up six child views, but bindBottom writes only title and time and sets the click on
     * container. from, views and image are never written, so they keep what the layout gives them.
     */
    class Vp1ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView from;
        TextView views;
        TextView time;
        ImageView image;
        RelativeLayout container;

        public Vp1ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.vp1_item_title);
            time = itemView.findViewById(R.id.vp1_item_time);
            from = itemView.findViewById(R.id.vp1_item_from);
            views = itemView.findViewById(R.id.vp1_item_views);
            image = itemView.findViewById(R.id.vp1_item_img);
            container = itemView.findViewById(R.id.vp1_ll);
        }
    }
}
