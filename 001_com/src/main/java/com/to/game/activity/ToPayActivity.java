/*
 * Recharge page that shows the amount and description passed in, lets the user pick a payment type
 * through PayTabLay and creates an order on confirm. The chosen PayType selects a handler class,
 * which receives the amount, description and callback info. Backing out reports failure to the SDK
 * pay callback if one is set.
 */
package com.to.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.to.common.utils.AppLogger;
import com.to.common.utils.ClickUtils;
import com.to.game.R;
import com.to.game.activity.base.ToBaseActivity;
import com.to.game.constant.PayType;
import com.to.game.pay.AliPayPayment;
import com.to.game.pay.BasePayHandler;
import com.to.game.pay.WxPayHandler;
import com.to.game.view.CommonHeaderView;
import com.to.game.view.PayTabLay;
import com.to.sdk.ToGameManger;

/**
 * 充值界面
 */
public class ToPayActivity extends ToBaseActivity implements PayTabLay.OnPaySelectedListener, View.OnClickListener {

    /**
     * Read from extras in onCreate; the page finishes for any amount of 0 or less.
     */
    private double amount;
    private String description;
    private String callbackInfo;

    private BasePayHandler payHandler;
    /**
     * WeChat pay until PayTabLay reports another choice through onPayTypeSelected.
     */
    private PayType payType = PayType.WX_PAY;


    /**
     * @param activity     当前Acitivity
     * @param money        充值面额
     * @param desc         充值描述
     * @param callbackInfo 回调信息
     */
    public static void start(Activity activity, double money, String desc, String callbackInfo) {
        // A null activity or a non-positive amount starts nothing; for example, money 0 returns
        // here.
        if (activity == null || money <= 0) {
            return;
        }

        final int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();

        Intent intent = new Intent(activity, ToPayActivity.class);

        intent.putExtra("SYSTEM_UI_VISIBILITY", systemUiVisibility);

        intent.putExtra("extra_money", money);
        intent.putExtra("extra_description", desc);
        intent.putExtra("extra_callback_info", callbackInfo);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private void createOrder() {
        // While the current handler is still requesting, a second confirm is logged and ignored.
        if (payHandler != null && payHandler.isRequesting()) {
            AppLogger.log("ToGameManger", "重复请求创建订单！");
            return;
        }
        if (PayType.WX_PAY == payType) {
            // A new handler is made on each accepted confirm, so a changed payment type takes
            // effect on the next order.
            payHandler = new WxPayHandler(this);
        } else if (PayType.ALI_PAY == payType) {
            payHandler = new AliPayPayment(this);
        }
        if (payHandler != null) {
            payHandler.createOrder(amount, description, callbackInfo);
        }

    }

    @Override
    public void onBackPressed() {
        // A back press counts as a failed payment for the SDK callback, when one is registered,
        // before normal back handling.
        if (ToGameManger.getInstance().mToPayCallback != null) {
            ToGameManger.getInstance().mToPayCallback.onPayFailed();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (R.id.tv_confirm == viewId) {
            createOrder();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing extra reads as 0, which also finishes the page.
        amount = getIntent().getDoubleExtra("extra_money", 0);
        description = getIntent().getStringExtra("extra_description");
        callbackInfo = getIntent().getStringExtra("extra_callback_info");

        if (amount <= 0) {
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_pay);

        CommonHeaderView headerLay = findViewById(R.id.header_lay);
        headerLay.setOnIconClickListener(new PayBackClickListener(this));

        PayTabLay payTabLay = findViewById(R.id.lay_pay_tab);
        payTabLay.setSelectedListener(this);
        TextView tvMoney = findViewById(R.id.tv_amount);
        // String.valueOf on a double prints, for example, 6.0 for six.
        tvMoney.setText(String.valueOf(amount));

        TextView tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText(description);


        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onPayTypeSelected(PayType payType) {
        this.payType = payType;
    }
}
