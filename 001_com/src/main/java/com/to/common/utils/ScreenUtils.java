/*
 * Reports whether the current configuration is portrait. Landscape and undefined orientations both
 * give false.
 */
package com.to.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

    public static boolean isVerticalLayout(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
