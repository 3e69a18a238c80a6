package com.zenroria.hxg.twotwenty.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zenroria.hxg.twotwenty.base.AppConstants;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Decodes the image at a content:// or file:// uri; null when it can't be read.
     */
    public static Bitmap getBitmap(String uri) {
        // Needs MyApplication.onCreate to have run. A missing file throws FileNotFoundException,
        // which is an IOException, so it also returns null.
        try {
            InputStream in = AppConstants.application.getContentResolver().openInputStream(Uri.parse(uri));
            // decodeStream gives null when the data is not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
