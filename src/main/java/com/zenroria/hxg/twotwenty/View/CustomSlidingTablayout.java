/*
 * Tab layout that adds nothing to the library's SlidingTabLayout and only passes the context and
 * XML attributes to it.
 */
package com.zenroria.hxg.twotwenty.View;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

public class CustomSlidingTablayout extends SlidingTabLayout {

    public CustomSlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
