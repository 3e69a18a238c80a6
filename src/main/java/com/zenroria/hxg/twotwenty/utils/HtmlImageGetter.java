/*
 * Supplies images to Html-parsed text. getDrawable returns an empty drawable at once and starts a
 * Glide bitmap load. When the bitmap arrives, the callback fits it to the TextView's width, stores
 * it in the drawable and sets the text again so the view lays out once more. The drawable keeps
 * its own bitmap and draws it centred horizontally on the canvas.
 */
package com.zenroria.hxg.twotwenty.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class HtmlImageGetter implements Html.ImageGetter {
    Context context;
    TextView textView;

    public HtmlImageGetter(TextView textView, Context context) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // This is returned before the load finishes, so it has empty bounds and no bitmap until
        // onResourceReady fills in both.
        final CenteredBitmapDrawable drawable = new CenteredBitmapDrawable();
        //使用Glide框架加载图片
        Glide.with(context)
                .load(source)
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                        float viewWidth = textView.getWidth();
                        float imgWidth = bitmap.getWidth();
                        // Only wider images shrink, keeping their aspect ratio: a 1200x800 bitmap
                        // in a 600px-wide view gives rate 0.5 and 600x400, while narrower images
                        // keep their own size.
                        if (imgWidth > viewWidth) {
                            float rate = viewWidth / imgWidth;
                            int newWidth = (int) (bitmap.getWidth() * rate);
                            int newHeight = (int) (bitmap.getHeight() * rate);
                            drawable.setBounds(0, 0, newWidth, newHeight);
                            drawable.setBitmap(scaleBitmap(bitmap, newWidth, newHeight));
                        } else {
                            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            drawable.setBitmap(bitmap);
                        }
                        textView.invalidate();
                        // Setting the same text again makes the TextView measure anew with the
                        // drawable's updated bounds.
                        textView.setText(textView.getText());
                    }
                });
        return drawable;
    }

    /**
     * Scales each axis on its own to exactly newWidth by newHeight, with filtering on.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / w, (float) newHeight / h);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * 重新定义BitmapDrawable，图片在画布上水平居中绘制
     */
    private class CenteredBitmapDrawable extends BitmapDrawable {
        private Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                int main_w = canvas.getWidth();
                int bitmap_w = bitmap.getWidth();
                int margin_w = main_w - bitmap_w;
                // Half the free width becomes the left offset: a 1080px canvas and a 600px bitmap
                // give dx 240, and a bitmap wider than the canvas gives a negative offset.
                int dx = margin_w / 2;
                int dy = 0;
                canvas.drawBitmap(bitmap, dx, dy, getPaint());
            }
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
