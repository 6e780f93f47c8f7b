package com.to.base.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels and its density, read once from the system's display metrics.
 */
public class ScreenUtil {

    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    public static int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
