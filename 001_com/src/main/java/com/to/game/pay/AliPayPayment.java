/*
 * Creates an Alipay order on the server and opens Alipay for it. createOrder marks the handler
 * busy and passes itself as the HTTP callback. onSuccess parses the order and launches payment,
 * while onFailure shows the server message, and both clear the busy flag.
 */
package com.to.game.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.to.common.utils.AppLogger;
import com.to.common.utils.ToastUtils;
import com.to.game.api.GameApi;
import com.to.game.api.result.AliPayOrderInfo;
import com.to.game.constant.PayType;
import com.to.game.dialog.PaySuccessConfirmDialog;

public class AliPayPayment extends BasePayHandler {

    public AliPayPayment(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void createOrder(double amount, String productName, String remark) {
        AppLogger.debug("ToGameManger", "请求创建订单中...");
        requesting = true;
        GameApi.createOrder(PayType.ALI_PAY, amount, productName, remark, this);
    }

    public void launchPaymentPage() {
        AppLogger.debug("ToGameManger", "拉起支付页面...");
        // Requires orderInfo to hold an AliPayOrderInfo, as set by onSuccess.
        AliPayOrderInfo info = (AliPayOrderInfo) orderInfo;
        PaySuccessConfirmDialog.newInstance(activity.getSupportFragmentManager(), orderInfo);
        // The confirmation dialog is created first, and then payV2 runs on its own thread, keeping
        // the blocking SDK call off the main thread.
        new Thread(new AliPayTask(this, info)).start();
    }

    @Override
    public void onFailure(int errorCode, String message) {
        AppLogger.debug("ToGameManger", "订单创建失败：" + message);
        ToastUtils.show(message);
        requesting = false;
    }

    @Override
    public void onSuccess(int code, String response) {
        AppLogger.debug("ToGameManger", "订单创建成功");
        orderInfo = AliPayOrderInfo.fromJson(response);
        // If the response cannot be parsed, no payment starts and no message is shown, but
        // requesting is still cleared.
        if (orderInfo != null) {
            launchPaymentPage();
        }
        requesting = false;
    }
}
