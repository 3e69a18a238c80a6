/*
 * Glide transformation that crops an image to the largest centred square that fits the target
 * size, then paints it as a circle on a transparent bitmap, so the corners come out clear.
 */
package com.zenroria.hxg.twotwenty.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Center-crops to a square and keeps the circle inside it.
 */
public class CircleCropTransform extends BitmapTransformation {

    public CircleCropTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The shorter side decides the size; for a 200×120 target, size is 120.
        int size = Math.min(outWidth, outHeight);
        // Passing null as the pool means centerCrop makes a fresh bitmap instead of reusing one
        // from Glide's pool.
        Bitmap source = TransformationUtils.centerCrop(null, toTransform, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The centre and radius are both size/2, so the circle touches all four edges; for size
        // 120 that is centre (60, 60) and radius 60.
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }

    @Override
    public String getId() {
        // Every instance returns the same id, so Glide's cache treats all of them as one
        // transformation.
        return getClass().getName();
    }
}
