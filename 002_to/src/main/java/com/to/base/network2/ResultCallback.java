/*
 * Declares an empty generic callback type parameterised by a result type.
 */
package com.to.base.network2;

public interface ResultCallback<T> {
}
