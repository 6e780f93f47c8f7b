/*
 * Writes debug-level log lines under one fixed tag, prefixed with the caller class's simple name
 * or a placeholder when the class is null.
 */
package com.xy.reportsdk.utils;

import android.util.Log;

public class LogUtils {

    public static void logInfo(Class<?> clazz,String info) {
        if (clazz==null){
            Log.d("XYSDKLOG --> TAG", " 不知道哪个类 --> "+info);
        }else{
            Log.d("XYSDKLOG --> TAG", clazz.getSimpleName() + " --> "+info);
        }
    }
}
