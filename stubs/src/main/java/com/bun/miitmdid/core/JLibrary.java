package com.bun.miitmdid.core;

import android.content.Context;

/**
 * STAND-IN for the OAID SDK's (MSA) native loader (the SDK can't be had here): nothing to load.
 */
public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
