/*
 * The game hears a payment's outcome only as success or failure, with no code or message.
 */
package com.to.sdk;

public interface ToPayCallback {

    void onPaySuccess();

    void onPayFailed();
}
