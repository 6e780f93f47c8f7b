/*
 * Holds a public static SwitchAccountListener slot and a switchAccount entry point that returns at
 * once without calling the given listener; VELTAREL.LogoutListener routes here.
 */
package com.veltarel.sdk.Tongwan;

import android.app.Activity;

import com.veltarel.sdk.listener.SDKListener;
import com.veltarel.sdk.listener.SwitchAccountListener;

public class TwSwitchAccount {


    public static SwitchAccountListener accountListener;

    public static void switchAccount(Activity activity, final SDKListener listener) {
    }
}
