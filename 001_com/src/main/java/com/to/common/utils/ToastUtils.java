/*
 * Short toasts shown through the application context, so no activity is needed. Every overload
 * ends in show(String).
 */
package com.to.common.utils;

import android.widget.Toast;

import com.to.common.AppContext;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContext.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(AppContext.getApplication().getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }
}
