/*
 * Sizes a pager to the height of its selected page. A page-change listener records the new
 * position and requests a layout. Each measure pass then measures every child with an unbounded
 * height and fixes the pager's own height exactly to the measured height of the page at that
 * position.
 */
package com.zenroria.hxg.twotwenty.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ChildViewPage extends ViewPager {
    private HashMap<Integer,Integer> childHeights = new LinkedHashMap<>();
    public ChildViewPage(Context context) {
        this(context, null);
    }

    public ChildViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected page's height is taken on the new measure pass.
                currentPage = position;
                requestLayout();
            }
        });
    }
    private int currentPage;

    public int getCurrent() {
        return currentPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height spec with size 0 lets each child report its full content
            // height instead of being limited to the pager's current height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            childHeights.put(i,h);
        }
        // With no children the height is 0; otherwise a selected page measuring 480px makes the
        // pager exactly 480px tall, whatever height the parent offered.
        height = getChildCount()>0?getChildAt(currentPage).getMeasuredHeight():0;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
