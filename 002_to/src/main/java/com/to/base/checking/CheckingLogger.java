/*
 * Writes a checking report to the info log under the tag "ToSdkChecking", framed above and below
 * by a banner that names the report's type. Nothing is printed when logging is off.
 */
package com.to.base.checking;

import com.to.base.common.TLog;

public class CheckingLogger {

    /**
     * Read once when the class loads, so turning logging on later has no effect here.
     */
    private static boolean showLog = TLog.isShowLog();

    public static void log(CheckingInfo checkingInfo) {
        if (!showLog) {
            return;
        }
        printChecking(checkingInfo);
    }

    private static void printChecking(CheckingInfo checkingInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("\n********************************** TOSDK【%s】Checking *************************************\n", checkingInfo.type))
                .append(checkingInfo.getCheckingInfo())
                .append(String.format("\n********************************** TOSDK【%s】Checking *************************************", checkingInfo.type));

        TLog.i("ToSdkChecking", sb);
    }
}
