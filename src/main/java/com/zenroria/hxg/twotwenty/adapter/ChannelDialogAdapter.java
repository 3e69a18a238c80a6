/*
 * Binds channel entries into a dialog list in which the row at selectedPosition has its text
 * marked selected, starting with row 0. Tapping a row first moves the selection through
 * selectItem, which rebinds the affected rows. It then passes the row index and that entry's
 * channel to the OnChannelSelectedListener type declared by TopChannelAdapter.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.bean.Find2MiddleBean;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class ChannelDialogAdapter extends BGARecyclerViewAdapter<Find2MiddleBean> {


    int selectedPosition = 0;
    TopChannelAdapter.OnChannelSelectedListener listener;

    public ChannelDialogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dialog_item);
    }

    public void setListener(TopChannelAdapter.OnChannelSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Both the new and the previous row are rebound, so the old highlight is cleared. For example,
     * moving from 0 to 3 sets selectedPosition to 3 and refreshes rows 3 and 0. Tapping the row
     * that is already selected only refreshes that row.
     */
    public void selectItem(int position) {
        if (position != selectedPosition) {
            int temp = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(position);
            notifyItemChanged(temp);
        } else {
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final Find2MiddleBean model) {

        helper.getTextView(R.id.dialog_item_tv).setText(model.getTitle());
        // Each bind sets the selected flag one way or the other, because a recycled holder keeps
        // whatever state its previous row left.
        if (position == selectedPosition) {
            helper.getTextView(R.id.dialog_item_tv).setSelected(true);
        } else {
            helper.getTextView(R.id.dialog_item_tv).setSelected(false);
        }
        helper.getTextView(R.id.dialog_item_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelDialogAdapter.this.selectItem(position);
                listener.onChannelSelected(position, model.getChannel());
            }
        });
    }

}
