/*
 * Declares an empty generic interface with no methods.
 */
package com.to.base.network;

public interface Callback<T> {
}
