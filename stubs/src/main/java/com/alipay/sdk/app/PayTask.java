package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the Alipay SDK's PayTask (billing; not served by any registry). It takes no money:
 * it answers unpaid (resultStatus 6001, the payer left) unless a test's own call set
 * answerPaid. The SDK reads the payment's outcome from its server's order status, not from here.
 */
public class PayTask {

    /** Only a test sets this. */
    public static boolean answerPaid;

    /** The order strings payV2 was handed, in order. */
    public static final List<String> orders = new ArrayList<>();

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (orders) {
            orders.add(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("memo", answerPaid ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
