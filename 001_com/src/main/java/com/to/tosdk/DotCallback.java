/*
 * Reports the outcome of an ad dot HTTP request. It passes the held ToSdkAdDot to
 * ToSdkDotHelper.logAdDot with true on success and false on failure, and ignores the status code
 * and body.
 */
package com.to.tosdk;

import com.to.base.network2.HttpCallback2;

final class DotCallback implements HttpCallback2<String> {

    final ToSdkAdDot dot;

    DotCallback(ToSdkAdDot dot) {
        this.dot = dot;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        ToSdkDotHelper.logAdDot(true, dot);
    }

    @Override
    public void onFailure(int statusCode, String failMessage) {
        ToSdkDotHelper.logAdDot(false, dot);
    }

}
