/*
 * Delivers an OAID to a callback. A cached oaid is reported at once, the first call initializes
 * JLibrary, and every call then starts a new OaidFetcher that reports through an
 * OaidCallbackAdapter wrapping the listener.
 */
package com.to.tosdk;

import android.app.Application;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.to.tosdk.helper.OaidFetcher;

/**
 * 调接口获取Oaid
 *
 */
public class OaidManager {

    public interface OaidCallback {
        void onGetOaid(String oaid);
    }

    static String oaid;

    private static boolean initialized;

    public static void initOaid(Application application, OaidCallback listener) {
        if (!TextUtils.isEmpty(oaid) && listener != null) {
            listener.onGetOaid(oaid);
        }
        if (!initialized) {
            try {
                JLibrary.InitEntry(application);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when InitEntry throws, so a failed init is never retried in this process.
            initialized = true;
        }
        new OaidFetcher(new OaidCallbackAdapter(listener)).fetch(application);
    }

}
