/*
 * Holds the full name of a custom broadcast permission as a string constant.
 */
package com.melvito.cffire;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.melvito.cffire.permission.KW_SDK_BROADCAST";
    }
}
