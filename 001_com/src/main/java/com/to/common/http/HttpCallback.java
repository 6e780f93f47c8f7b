/*
 * Receives a request's outcome: a result value on success, or a code with a reason on failure.
 */
package com.to.common.http;

public interface HttpCallback<T> {

    void onSuccess(int code, T data);

    void onFailure(int code, String reason);

}
