/*
 * Shows RankingBean titles as numbered rows from ranking_item. Each row's rank number is its
 * position plus one and is coloured by rank. Tapping a row opens NewsDetailsActivity with type "5"
 * and the item's URL.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.RankingBean;

public class RankingAdapter extends BGARecyclerViewAdapter<RankingBean> {
    Context context;

    public RankingAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.ranking_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final RankingBean bean) {
        // Ranks 1, 2 and 3 each get their own colour, and every later rank shares a fourth. Every
        // branch sets a colour, so a recycled row that last showed rank 1 doesn't keep that colour
        // at rank 7.
        if (position==0){
            helper.getTextView(R.id.ranking_item_num).setTextColor(context.getResources().getColor(R.color.theme_color));
        }else if (position==1){
            helper.getTextView(R.id.ranking_item_num).setTextColor(context.getResources().getColor(R.color.more_bg));
        }else if (position==2){
            helper.getTextView(R.id.ranking_item_num).setTextColor(context.getResources().getColor(R.color.news_gs));
        }else {
            helper.getTextView(R.id.ranking_item_num).setTextColor(context.getResources().getColor(R.color.main_bottom_btn_tv_sel));
        }
        // Evaluated left to right, so the int sum happens before the string concatenation:
        // position 2 shows "3", not "21".
        helper.getTextView(R.id.ranking_item_num).setText(position+1+"");
        helper.getTextView(R.id.ranking_item_title).setText(bean.getTitle());
        // A fresh listener per bind captures the final bean, so the tap follows the item now in
        // the row.
        helper.getView(R.id.ranking_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("type","5")
                        .putExtra("news_detail",bean.getUrl()));
            }
        });
    }
}
