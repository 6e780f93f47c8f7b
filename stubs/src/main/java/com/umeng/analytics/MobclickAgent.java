package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for Umeng's analytics SDK (not served by any registry). It sends nothing: it keeps the
 * calls it got, in order, e.g. "onPause" or "onProfileSignIn TW XY10001".
 */
public class MobclickAgent {

    public static final List<String> events = new ArrayList<>();

    public static void onPause(Context context) {
        events.add("onPause");
    }

    public static void onProfileSignIn(String puid) {
        events.add("onProfileSignIn " + puid);
    }

    public static void onProfileSignIn(String provider, String puid) {
        events.add("onProfileSignIn " + provider + " " + puid);
    }

    public static void onProfileSignOff() {
        events.add("onProfileSignOff");
    }
}
