/*
 * Holds three static hooks with empty bodies, so calling any of them has no effect.
 */
package com.to.tosdk.helper;

public class StubHooks {
    public static void initStub() {
    }

    public static void releaseStub() {
    }

    public static void resetStub() {
    }
}
