/*
 * Static wrappers around Glide: a plain load into an image view, and loads that apply a given
 * bitmap transformation with a placeholder. The request manager is tied to a fragment, an activity
 * or the view's context.
 */
package com.zenroria.hxg.twotwenty.utils.image;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The request is bound to the given context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A null fragment loads through the image view's context.
     */
    public static void loadTransformed(Fragment fragment, BitmapTransformation transform, String url, ImageView imageView, int placeholderRes) {
        // Binding to the fragment lets Glide pause or clear the request with that fragment's
        // lifecycle.
        RequestManager manager = fragment != null ? Glide.with(fragment) : Glide.with(imageView.getContext());
        manager.load(url).placeholder(placeholderRes).transform(transform).into(imageView);
    }

    /**
     * No cross-fade: a CircleImageView keeps the first frame of a TransitionDrawable, the placeholder.
     */
    public static void loadTransformed(Activity activity, BitmapTransformation transform, String url, ImageView imageView, int placeholderRes) {
        // The request is bound to the activity's lifecycle.
        Glide.with(activity).load(url).placeholder(placeholderRes).dontAnimate().transform(transform).into(imageView);
    }
}
