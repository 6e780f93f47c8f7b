/*
 * Holds a public static ExitGameListener slot and an exitGame entry point that returns at once
 * without calling the given listener.
 */
package com.veltarel.sdk.Tongwan;

import android.app.Activity;

import com.veltarel.sdk.listener.ExitGameListener;
import com.veltarel.sdk.listener.SDKListener;

public class TwExitGame {
    public static ExitGameListener exitGameListener;

    public static void exitGame(Activity activity, final SDKListener listener) {
    }
}
