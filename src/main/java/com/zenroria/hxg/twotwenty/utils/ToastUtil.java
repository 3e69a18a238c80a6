/*
 * Short toasts, either on the given context or on the shared application context.
 */
package com.zenroria.hxg.twotwenty.utils;

import android.content.Context;
import android.widget.Toast;

import com.zenroria.hxg.twotwenty.base.AppConstants;

public class ToastUtil {

    public static void show(String msg) {
        // Uses AppConstants.application, so it needs MyApplication.onCreate to have run first.
        show(AppConstants.application, msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
