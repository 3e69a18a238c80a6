/*
 * Shows a list of beans as a full-screen, three-column grid through ChannelDialogAdapter, with a
 * close icon. The constructor stores the context and the list and builds the view right away, so
 * the adapter exists before selectPosition can be called. A tap on a grid item goes to the
 * listener set with setSelectListener, and a tap on the close icon goes to the one set with
 * setCloseListener. The dialog code itself never calls dismiss.
 */
package com.zenroria.hxg.twotwenty.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.ChannelDialogAdapter;
import com.zenroria.hxg.twotwenty.adapter.TopChannelAdapter;
import com.zenroria.hxg.twotwenty.bean.Find2MiddleBean;

import java.util.List;

public class Find2MiddleDialog extends Dialog {
    private OnCloseListener closeListener;
    private OnItemSelectListener selectListener;
    private Context context;
    private List<Find2MiddleBean> beans;

    ChannelDialogAdapter adapter;

    /**
     * Forwards the highlight to the adapter, which exists only once the constructor has run
     * initView.
     */
    public void selectPosition(int position) {
        adapter.selectItem(position);
    }

    public Find2MiddleDialog(Context context, List<Find2MiddleBean> beans) {
        super(context, R.style.MyDialogStyle);
        this.beans = beans;
        this.context = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        setContentView(view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dialog_item_recycler);
        ImageView imageView = (ImageView) view.findViewById(R.id.dialog_item_close);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new ChannelDialogAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        // An empty list leaves the adapter without data; the list must not be null, since size()
        // is called on it.
        if (beans.size() != 0) {
            adapter.setData(beans);
        }
        imageView.setOnClickListener(new CloseClickListener());
        // The adapter reports a position and a channel; only the position reaches the select
        // listener, which has to be set before the first tap.
        adapter.setListener(new TopChannelAdapter.OnChannelSelectedListener() {
            @Override
            public void onChannelSelected(int position, String channel) {
                selectListener.onItemSelected(position);
            }
        });
        // The window attributes are edited after setContentView and written back with
        // setAttributes; clearing the decor view padding lets MATCH_PARENT reach the window edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the close icon gets this listener, so just one id matches; onClose requires a
            // close listener to have been set.
            switch (v.getId()) {
                case R.id.dialog_item_close:
                    closeListener.onClose();
                    break;
            }
        }
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
