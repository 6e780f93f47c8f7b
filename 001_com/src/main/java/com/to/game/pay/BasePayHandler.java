/*
 * Base for the payment channels. Each subclass sends its own create-order request with itself as
 * the HttpCallback and stores the parsed order in orderInfo. requesting stays true while that
 * request is in flight, and isRequesting exposes it.
 */
package com.to.game.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.to.common.http.HttpCallback;
import com.to.game.api.result.BaseOrderInfo;

public abstract class BasePayHandler implements HttpCallback<String> {
    protected AppCompatActivity activity;
    protected boolean requesting = false;
    protected BaseOrderInfo orderInfo;

    public BasePayHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    public boolean isRequesting() {
        return requesting;
    }

    public abstract void createOrder(double amount, String productName, String remark);
}
