/*
 * Shows question-and-answer rows from the wenda layout, and each answer expands or collapses when
 * its row is tapped. The open state lives in the bean's selected flag rather than in the view, so
 * it survives row recycling, and fillData applies it on every bind.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.bean.WendaBean;

public class WendaAdapter extends BGARecyclerViewAdapter<WendaBean> {

    public WendaAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.wenda);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final WendaBean bean) {
        helper.getTextView(R.id.wenda_question).setText(bean.getTitle());
        helper.getTextView(R.id.wenda_time).setText(bean.getTime());
        helper.getTextView(R.id.wenda_from).setText(bean.getNickname());
        // getAnswer() must be non-null. The text is set even while the row is collapsed, so it is
        // already in place when the row expands.
        helper.getTextView(R.id.wenda_answer).setText(bean.getAnswer().getContent());

        // Both branches set visibility and the selected state, so a recycled row never carries
        // over the previous bean's expanded or collapsed look.
        if (bean.isSelected()){
            helper.getTextView(R.id.wenda_answer).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.wenda_answer).setSelected(true);

        }else {
            helper.getTextView(R.id.wenda_answer).setVisibility(View.GONE);
            helper.getTextView(R.id.wenda_answer).setSelected(false);
        }
        helper.getView(R.id.wenda_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flip the flag on the bean itself, then rebind just this row through notifyItemChanged(position)
                // so the answer appears or disappears.
                if (bean.isSelected()){
                    bean.setSelected(false);
                }else {
                    bean.setSelected(true);
                }
                notifyItemChanged(position);
            }
        });
    }
}
