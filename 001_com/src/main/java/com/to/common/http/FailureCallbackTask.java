/*
 * Runs on the main thread through the shared handler and passes a failure code and message to the
 * request's callback, doing nothing when no callback is set.
 */
package com.to.common.http;

class FailureCallbackTask implements Runnable {

    final BaseHttpRequest request;

    final int code;

    final String message;

    FailureCallbackTask(BaseHttpRequest request, int code, String message) {
        this.request = request;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (request.callback != null) {
            request.callback.onFailure(code, message);
        }

    }
}
