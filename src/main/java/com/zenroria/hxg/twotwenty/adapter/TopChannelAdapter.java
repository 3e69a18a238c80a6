/*
 * Binds top channel tabs, each showing a title and an indicator image that is visible only on the
 * row at selectedPosition, which starts at 0. Tapping a title only reports the row index and the
 * channel to the listener; this class does not change the selection itself. The listener interface
 * is shared with ChannelDialogAdapter.
 */
package com.zenroria.hxg.twotwenty.adapter;

import android.view.View;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.bean.Find2MiddleBean;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class TopChannelAdapter extends BGARecyclerViewAdapter<Find2MiddleBean> {

    int selectedPosition;
    OnChannelSelectedListener listener;

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final Find2MiddleBean model) {
        helper.getTextView(R.id.home_top_tv).setText(model.getTitle());
        if (position == selectedPosition) {
            // INVISIBLE keeps the indicator's space, so the row layout does not shift when the
            // selection moves.
            helper.getImageView(R.id.home_top_img).setVisibility(View.VISIBLE);
        } else {
            helper.getImageView(R.id.home_top_img).setVisibility(View.INVISIBLE);
        }
        helper.getView(R.id.home_top_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChannelSelected(position, model.getChannel());

            }
        });
    }

    protected TopChannelAdapter() {
        // A null RecyclerView is passed to the base adapter.
        super(null);
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(int position, String id);
    }

}
