/*
 * Binds precious-metal style news entries into rows showing title and content. Tapping a row opens
 * NewsDetailsActivity with the entry's URL under "news_detail" and the fixed type "2". The context
 * passed to the constructor both builds and starts that intent.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.bean.GuiJInShuBean;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class GuiJinShuAdapter extends BGARecyclerViewAdapter<GuiJInShuBean.Data> {

    Context context;

    public GuiJinShuAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.guijinshu_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final GuiJInShuBean.Data model) {
        helper.getTextView(R.id.guijinshu_item_title).setText(model.getTitle());
        helper.getTextView(R.id.guijinshu_item_content).setText(model.getContent());
        // The handler captures the bound model, so each tap opens the URL of the row's current
        // entry; the listener is replaced on every bind.
        helper.getView(R.id.guijinshu_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", model.getUrl());
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });
    }
}
