/*
 * Runs on the main thread when a retry delay ends, counts the attempt, then resubmits the same
 * request object to the HTTP pool.
 */
package com.to.common.http;

import com.to.common.utils.AppLogger;

class RequestRetryTask implements Runnable {

    final BaseHttpRequest request;

    RequestRetryTask(BaseHttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.retryCount++;

        AppLogger.log("http_request", request.logTag, "开始第" + request.retryCount + "次重试");

        HttpExecutor.executor.execute(request);
    }
}
