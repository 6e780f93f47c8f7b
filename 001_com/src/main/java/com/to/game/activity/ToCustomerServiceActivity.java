/*
 * Customer service page with QQ, WeChat, phone and FAQ rows. Its view model supplies the text and
 * performs each action, and the row listeners in this package reach it through the package-private
 * viewModel field. The QQ, WeChat and phone rows are only titled, made visible and wired when the
 * view model returns a non-empty value for them.
 */
package com.to.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.to.game.R;
import com.to.game.activity.base.ToBaseActivity;
import com.to.game.view.CommonHeaderView;
import com.to.game.view.CommonSettingItemView;
import com.to.game.viewmodel.CustomerServiceViewModel;

/**
 * 客户服务界面
 */
public class ToCustomerServiceActivity extends ToBaseActivity {

    private CommonSettingItemView qqItem;
    private CommonSettingItemView wechatItem;
    private CommonSettingItemView telItem;
    private CommonSettingItemView faqItem;

    /**
     * Package-private so the row listeners can call it; it is set in onCreate before initViews
     * reads it.
     */
    CustomerServiceViewModel viewModel;

    private void initViews() {
        CommonHeaderView headerLay = findViewById(R.id.header_lay);
        headerLay.setOnIconClickListener(new CustomerServiceHeaderListener(this));

        qqItem = findViewById(R.id.service_qq_item);
        wechatItem = findViewById(R.id.service_wechat_item);
        telItem = findViewById(R.id.service_tel_item);
        faqItem = findViewById(R.id.service_faq_item);

        TextView timeTipsView = findViewById(R.id.service_time_tips_tv);

        // An empty tip keeps whatever text the layout already has.
        String timeTips = viewModel.getCenterServiceTimeTips();
        if (!TextUtils.isEmpty(timeTips)) {
            timeTipsView.setText(timeTips);
        }

        String qqGroup = viewModel.getQqName();
        if (!TextUtils.isEmpty(qqGroup)) {
            // The value is passed as a format argument to the string resource, filling its
            // placeholder with the group name.
            qqItem.setTitle(getString(R.string.to_customer_service_qq_group, qqGroup));
            qqItem.setVisibility(View.VISIBLE);
            qqItem.setOnClickListener(new CustomerServiceQqListener(this));
        }

        String wechatPubNum = viewModel.getWechatName();
        if (!TextUtils.isEmpty(wechatPubNum)) {
            wechatItem.setTitle(getString(R.string.to_customer_service_wechat_pub_num, wechatPubNum));
            wechatItem.setVisibility(View.VISIBLE);
            wechatItem.setOnClickListener(new CustomerServiceWechatListener(this));
        }

        String telNum = viewModel.getPhoneNumber();
        if (!TextUtils.isEmpty(telNum)) {
            telItem.setTitle(getString(R.string.to_customer_service_tel_num, telNum));
            telItem.setVisibility(View.VISIBLE);
            telItem.setOnClickListener(new CustomerServiceTelListener(this));
        }

        // The FAQ row is wired unconditionally, unlike the three contact rows.
        faqItem.setOnClickListener(new CustomerServiceFaqListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10001 is handled here; the result runs callPhone again with false, and
        // grantResults is not read in this method.
        if (requestCode == 10001) {
            viewModel.callPhone(this, false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NewInstanceFactory builds the view model with its no-arg constructor, scoped to this
        // activity; it must exist before initViews runs.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CustomerServiceViewModel.class);
        setContentView(R.layout.to_activity_customer_service);
        initViews();
    }

    public static void start(Activity activity) {
        // The caller's current system UI visibility flags travel in the SYSTEM_UI_VISIBILITY
        // extra, and overridePendingTransition(0, 0) turns off the open animation.
        final int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();

        Intent intent = new Intent(activity, ToCustomerServiceActivity.class);

        intent.putExtra("SYSTEM_UI_VISIBILITY", systemUiVisibility);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
