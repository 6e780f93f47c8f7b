/*
 * Base for requests run on the HTTP pool: run calls the subclass's execute, which ends by
 * reporting a success, a final failure, or a failure that may be retried. Results reach the
 * callback on the main thread through the shared handler. A failure passed to handleFailure is
 * retried after a delay while the retry budget lasts, and is reported as a failure once it is
 * spent.
 */
package com.to.common.http;

import com.to.common.utils.AppLogger;

public abstract class BaseHttpRequest implements Runnable {

    /**
     * Delay before each retry, indexed by retryCount: 5 s before the first and 10 s before the
     * second, so the array length caps retries at two.
     */
    private static final int[] RETRY_DELAYS = new int[]{5000, 10000};

    private static final int MAX_RETRIES = RETRY_DELAYS.length;

    HttpCallback<String> callback;

    protected String url;

    protected String tag;

    protected String logTag;

    int retryCount;

    private boolean retryEnabled;

    public BaseHttpRequest(String tag, String url, boolean retryEnabled, HttpCallback<String> callback) {
        this.tag = tag;
        this.url = url;
        this.retryEnabled = retryEnabled;
        this.callback = callback;
        // Each request takes a distinct number from the shared counter, so log lines of one
        // request and its retries can be matched.
        this.logTag = "【" + HttpExecutor.requestCounter.incrementAndGet() + "】";
    }

    @Override
    public void run() {
        execute();
    }

    protected abstract void execute();

    protected void handleFailure(int errCode, String errMsg) {

        if (retryEnabled && retryCount < MAX_RETRIES) {
            int delay = RETRY_DELAYS[retryCount];

            AppLogger.log("http_request", logTag, errCode, errMsg, delay / 1000 + "秒后进行第" + (retryCount + 1) + "次重试");
            HttpExecutor.mainHandler.postDelayed(new RequestRetryTask(this), delay);

        } else {
            notifyFailure(errCode, errMsg);
        }
    }


    protected void notifyFailure(int errCode, String errMsg) {

        AppLogger.log("http_request", logTag, "response", "fail", errCode, errMsg);

        HttpExecutor.mainHandler.post(new FailureCallbackTask(this, errCode, errMsg));
    }

    protected void notifySuccess(int code, String message) {

        AppLogger.log("http_request", logTag, "response", "success", code, message);

        HttpExecutor.mainHandler.post(new SuccessCallbackTask(this, code, message));

    }



}
