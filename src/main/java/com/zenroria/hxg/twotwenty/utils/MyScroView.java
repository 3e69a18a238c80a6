/*
 * Stops intercepting a touch gesture once its accumulated horizontal movement exceeds its vertical
 * movement, so horizontally scrolling children keep the gesture; until then ScrollView's own
 * interception decides.
 */
package com.zenroria.hxg.twotwenty.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScroView extends ScrollView {

    public MyScroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScroView(Context context) {
        super(context);
    }

    public MyScroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float totalDx;
    private float totalDy;
    private float lastX;
    private float lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                totalDy = totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                float dx = Math.abs(curX - lastX);
                float dy = Math.abs(curY - lastY);
                // Absolute per-event deltas are summed from ACTION_DOWN on, so back-and-forth
                // motion still adds up.
                totalDx += dx;
                totalDy += dy;
                lastX = curX;
                lastY = curY;

                // Moves of (8,3) and then (6,5) give totals of 14 and 8, so this event is not
                // intercepted.
                if (totalDx>totalDy) return false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
