/*
 * Makes a pager wrap the height of its current item unless the parent fixes that height. onMeasure
 * lets the base pager measure first. It then measures the child at the current item index again
 * with the same specs. Finally it reports the base pager's width with a height that
 * measureChildHeight picks from that child according to the incoming spec mode.
 */
package com.zenroria.hxg.twotwenty.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ContentViewPager extends ViewPager {

    public ContentViewPager(Context context) {
        this(context,null);
    }

    /**
     * The listener's onPageSelected callback requests a layout, so onMeasure runs again and the height follows
     * the item being shown.
     */
    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure pass sets the width that getMeasuredWidth reads below, so it must run
        // before setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d( "AutofitViewPager","onMeasure");
        View view = getChildAt(getCurrentItem());
        if (view != null) {
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int width = getMeasuredWidth();
        int height = measureChildHeight(heightMeasureSpec, view);
        setMeasuredDimension(width, height);
    }

    /**
     * Under EXACTLY it keeps the spec size. Under AT_MOST it takes the smaller of the child height
     * and the limit, so a 600px child under a 400px limit gives 400. Under UNSPECIFIED it takes
     * the child height, and 0 when there is no child.
     */
    private int measureChildHeight(int measureSpec, View view) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int childHeight = 0;
            if (view != null) {
                childHeight = view.getMeasuredHeight();
            }
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(childHeight, size);
            } else {
                size = childHeight;
            }
        }
        return size;
    }

}
