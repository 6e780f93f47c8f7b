/*
 * HTTP callback for the order status query that PaySuccessConfirmDialog starts. It marks the
 * dialog paid when the reply parses to a successful StatusInfo. In every outcome it clears the
 * dialog's querying flag, so the next resume or button tap can act.
 */
package com.to.game.dialog;

import com.to.common.http.HttpCallback;
import com.to.game.api.result.StatusInfo;
import com.to.sdk.ToGameManger;

class PayResultCallback implements HttpCallback<String> {
    final PaySuccessConfirmDialog dialog;

    PayResultCallback(PaySuccessConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int i, String s) {
        // A null result from fromJson counts as not paid, just like a non-success status.
        StatusInfo statusInfo = StatusInfo.fromJson(s);
        if (statusInfo != null && statusInfo.isSuccess() && !dialog.paySuccess) {
            dialog.paySuccess = true;
            // The game's pay callback is optional; it fires once, on the first query that reports
            // success.
            if (ToGameManger.getInstance().mToPayCallback != null) {
                ToGameManger.getInstance().mToPayCallback.onPaySuccess();
            }
        }
        // Cleared only after the success handling, so a tap during the query still gets the wait
        // toast.
        dialog.querying = false;
    }

    @Override
    public void onFailure(int i, String s) {
        // A failed request leaves paySuccess unchanged, so the next resume queries again.
        dialog.querying = false;
    }
}
