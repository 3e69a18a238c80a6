/*
 * Image view whose height follows its drawable's aspect ratio at whatever width it is given.
 */
package com.zenroria.hxg.twotwenty.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Takes the measured width and a height that keeps the drawable's aspect ratio.
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Requiring a positive intrinsic width avoids dividing by zero and skips drawables with no
        // intrinsic size, which report -1; those measure normally.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is width times intrinsic height over intrinsic width, in integer math; for
            // width 300 and a 200×100 drawable this gives 300*100/200 = 150. The height spec is
            // ignored.
            setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
