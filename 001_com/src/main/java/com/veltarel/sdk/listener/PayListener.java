package com.veltarel.sdk.listener;

/**
 * Only the type of an unused static field: nothing calls it.
 */
public interface PayListener {
}
