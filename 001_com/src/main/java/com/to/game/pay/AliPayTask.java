/*
 * Runs the Alipay SDK payment for one order string using the handler's activity, and AliPayPayment
 * starts it on a new thread. The value payV2 returns is not read here.
 */
package com.to.game.pay;

import com.alipay.sdk.app.PayTask;
import com.to.game.api.result.AliPayOrderInfo;

class AliPayTask implements Runnable {
    final AliPayPayment handler;
    final AliPayOrderInfo orderInfo;

    AliPayTask(AliPayPayment handler, AliPayOrderInfo orderInfo) {
        this.handler = handler;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(handler.activity);
        alipay.payV2(orderInfo.orderInfo, true);
    }
}
