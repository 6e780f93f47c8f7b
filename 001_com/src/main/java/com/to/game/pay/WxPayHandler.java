/*
 * Creates a WX_PAY order on the server and opens its payment URL in ToWebViewActivity. Like
 * AliPayPayment, it is its own HTTP callback, so requesting goes true in createOrder and false
 * once either callback finishes.
 */
package com.to.game.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.to.common.utils.AppLogger;
import com.to.common.utils.ToastUtils;
import com.to.game.activity.ToWebViewActivity;
import com.to.game.api.GameApi;
import com.to.game.api.result.WxPayOrderInfo;
import com.to.game.constant.PayType;
import com.to.game.dialog.PaySuccessConfirmDialog;

public class WxPayHandler extends BasePayHandler {
    public WxPayHandler(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void createOrder(double amount, String productName, String remark) {
        AppLogger.debug("ToGameManger", "请求创建订单中...");
        requesting = true;
        GameApi.createOrder(PayType.WX_PAY, amount, productName, remark, this);
    }

    public void launchPaymentPage() {
        AppLogger.debug("ToGameManger", "拉起支付页面...");
        // Requires orderInfo to hold a WxPayOrderInfo, as set by onSuccess.
        WxPayOrderInfo info = (WxPayOrderInfo) orderInfo;
        // The confirmation dialog is created before the web page starts, in the same order as
        // AliPayPayment.
        PaySuccessConfirmDialog.newInstance(activity.getSupportFragmentManager(), orderInfo);
        ToWebViewActivity.start(activity, info.url, null, true);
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
        orderInfo = WxPayOrderInfo.fromJson(response);
        // A response that does not parse opens nothing and shows no message, but requesting is
        // still cleared.
        if (orderInfo != null) {
            launchPaymentPage();
        }
        requesting = false;
    }
}
