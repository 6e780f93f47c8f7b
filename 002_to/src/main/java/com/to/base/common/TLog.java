/*
 * Wraps android.util.Log with a global on/off switch and a level threshold. Each message is
 * prefixed with the calling file, line and method, and is split into chunks of at most 3200
 * characters. Public level methods check the switch and threshold, then processLog builds the text
 * via catLogMsg and sends it through printLog.
 */
package com.to.base.common;

import android.util.Log;

public class TLog {
	/**
	 * Starts false as a static boolean, so nothing is logged until setIsShowLog(true) is called.
	 */
	public static boolean IS_SHOW_LOG;

	public static void setIsShowLog(boolean isShowLog) {
		IS_SHOW_LOG = isShowLog;
	}

	public static boolean isShowLog() {
		return IS_SHOW_LOG;
	}

	private final static String SEPARATOR = " # ";
	private final static int LOG_MAX_LENGTH = 3200;
	/**
	 * Larger numbers mean more detail. A message passes when logLevel is at least its level, so a
	 * logLevel of INFO (3) would let i, w and e through but drop v and d.
	 */
	private final static int VERBOSE = 5;
	private final static int DEBUG = 4;
	private final static int INFO = 3;
	private final static int WARN = 2;
	private final static int ERROR = 1;
	private static int logLevel = VERBOSE;

	public static void v(String tagStr, Object... contents) {
		if (IS_SHOW_LOG && logLevel >= VERBOSE) {
			processLog(VERBOSE, tagStr, contents);
		}
	}

	public static void d(String tagStr, Object... contents) {
		if (IS_SHOW_LOG && logLevel >= DEBUG) {
			processLog(DEBUG, tagStr, contents);
		}
	}

	public static void i(String tagStr, Object... contents) {
		if (IS_SHOW_LOG && logLevel >= INFO) {
			processLog(INFO, tagStr, contents);
		}
	}

	public static void w(String tagStr, Object... contents) {
		if (IS_SHOW_LOG && logLevel >= WARN) {
			processLog(WARN, tagStr, contents);
		}
	}

	public static void e(String tagStr, Object... contents) {
		if (IS_SHOW_LOG && logLevel >= ERROR) {
			processLog(ERROR, tagStr, contents);
		}
	}

	private static void processLog(int logLevel, String tagStr,
			Object... contents) {
		String msg = catLogMsg(contents);
		StackTraceElement[] traces = Thread.currentThread().getStackTrace();
		// Index 4 is taken as the frame of the code that called v, d, i, w or e. Those methods
		// must therefore call processLog directly, because an added layer would report the wrong
		// caller.
		String fileName = traces[4].getFileName();
		String methodName = traces[4].getMethodName();
		int line = traces[4].getLineNumber();

		// A null tag falls back to the caller's file name.
		if (tagStr == null) {
			tagStr = fileName;
		}

		// Capitalises the first letter of the method name, so onCreate becomes OnCreate in the
		// prefix.
		methodName = methodName.substring(0, 1).toUpperCase()
				+ methodName.substring(1);

		StringBuilder logMsg = new StringBuilder();
		logMsg.append("[ (").append(fileName).append(":").append(line)
				.append(")#").append(methodName).append(" ] ").append(msg);
		msg = logMsg.toString();

		int msgLen = msg.length();

		// A 7000-character message gives logEpoch 2, so it is printed as characters 0 to 3200,
		// then 3200 to 6400, then 6400 to the end.
		if (msgLen > LOG_MAX_LENGTH) {
			// 按最大长度分段输出
			int logEpoch = msgLen / LOG_MAX_LENGTH;
			for (int i = 0; i <= logEpoch; i++) {
				int endIndex = (i + 1) * LOG_MAX_LENGTH;
				if (endIndex >= msgLen) {
					printLog(logLevel, tagStr, msg.substring(i * LOG_MAX_LENGTH));
				} else {
					printLog(logLevel, tagStr, msg.substring(i * LOG_MAX_LENGTH,
							endIndex));
				}
			}
		} else {
			printLog(logLevel, tagStr, msg);
		}
	}

	/**
	 * 日志信息整理
	 * 
	 * @param contents
	 *            需要整理的日志内容,按顺序进行输入
	 * @return 拼接好的字符串
	 */
	private static String catLogMsg(Object... contents) {
		// Joins the arguments with " # ", so ("a", 1) gives "a # 1". No arguments give an empty
		// string, and a null element is appended as the text null.
		StringBuilder msg = new StringBuilder();
		int argsCount = contents.length;
		if (argsCount > 0) {
			msg.append(contents[0]);
			for (int i = 1; i < argsCount; i++) {
				msg.append(SEPARATOR).append(contents[i]);
			}
		}
		return msg.toString();
	}

	private static void printLog(int logLevel, String tagStr, String msg) {
		// A level outside the five constants matches no case and prints nothing.
		switch (logLevel) {
		case VERBOSE:
			Log.v(tagStr, msg);
			break;
		case DEBUG:
			Log.d(tagStr, msg);
			break;
		case INFO:
			Log.i(tagStr, msg);
			break;
		case WARN:
			Log.w(tagStr, msg);
			break;
		case ERROR:
			Log.e(tagStr, msg);
			break;
		}
	}
}
