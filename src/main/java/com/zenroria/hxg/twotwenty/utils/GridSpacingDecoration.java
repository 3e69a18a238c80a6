package com.zenroria.hxg.twotwenty.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds a bottom gap, and a left gap only where the item is not first in its row.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        // spacing in px;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
        // item should have a left gap only if it is not the first item
        // in a row
        if (parent.getChildLayoutPosition(view) % spanCount != 0) {
            outRect.left = spacing;
        }else {
            outRect.left = 0;
        }
    }
}
