package com.to.tosdk;

import com.to.base.network2.RequestCallback;

/**
 * This records only whether the dot request succeeded. The status code and response text are
 * ignored.
 */
final class DotCallback implements RequestCallback<String> {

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
