package com.zenroria.hxg.twotwenty.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds equal side and bottom gaps, and a top gap only for the first entry.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing; // spacing in px;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // The top gap is added only where parent.getChildAdapterPosition(view) is 0, so gaps between rows are not
        // doubled.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
