/*
 * Holds the latest ToastConfig in a static field for other code to read.
 */
package com.to.base.runtime;

import com.to.base.network2.ToastConfig;

public class AdConfigStore {
    public static ToastConfig adConfig;

    public static void setAdConfig(ToastConfig adConfig) {
        AdConfigStore.adConfig = adConfig;
    }
}
