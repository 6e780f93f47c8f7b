package com.to.common.utils;

import com.to.base.common.TLog;

/**
 * The game SDK's log: one switch with the ad part's TLog, so the debug page turns both on or off.
 */
public class AppLogger {

    public static boolean isLogEnabled() {
        return TLog.isShowLog();
    }

    public static void setLogEnabled(boolean enabled) {
        TLog.setIsShowLog(enabled);
    }

    public static void log(String tag, Object... contents) {
        TLog.i(tag, contents);
    }

    public static void debug(String tag, Object... contents) {
        TLog.d(tag, contents);
    }

    public static void error(String tag, Object... contents) {
        TLog.e(tag, contents);
    }
}
