package com.to.game.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.common.dialog.BaseDialogFragment;
import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.api.result.BaseOrderInfo;
import com.to.game.api.GameApi;

/**
 * Asks the server for the order's status on every resume until it reports the order paid. The
 * two buttons only act once no query is running.
 */
public class PaySuccessConfirmDialog extends BaseDialogFragment implements View.OnClickListener {
    private BaseOrderInfo orderInfo;
    boolean paySuccess = false;
    boolean querying = false;

    public static PaySuccessConfirmDialog newInstance(FragmentManager fm, BaseOrderInfo orderInfo) {
        PaySuccessConfirmDialog dialog = new PaySuccessConfirmDialog();
        Bundle arguments = new Bundle();
        // This key must match the one read back in onViewCreated.
        arguments.putSerializable("args_order_info", orderInfo);
        dialog.setArguments(arguments);
        dialog.show(fm);
        return dialog;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean shouldInterceptBackKey() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            orderInfo = (BaseOrderInfo) getArguments().getSerializable("args_order_info");
        }

        // With no order there is nothing to query, so the dialog closes at once and no buttons are
        // wired.
        if (orderInfo == null) {
            dismiss();
            return;
        }

        view.findViewById(R.id.btn_reorder).setOnClickListener(this);
        view.findViewById(R.id.btn_finished).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen starts a fresh order status
        // query unless the order is already known to be paid.
        applyWindowLayout();
    }

    public void applyWindowLayout() {
        if (orderInfo == null) {
            return;
        }

        // The flag stops resumes from stacking queries. PayResultCallback clears it on both
        // success and failure. A paid order is not queried again.
        if (querying || paySuccess) {
            return;
        }

        querying = true;
        GameApi.queryOrderStatus(orderInfo.orderNum, new PayResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler. While a query is running they only show a wait message.
        if (querying) {
            ToastUtils.show("查询支付结果中，请稍候...");
        } else if (paySuccess) {
            ToastUtils.show(R.string.to_pay_finished);
            getActivity().finish();
            dismiss();
        } else {
            // A query that ended without success passes the user on to the quit confirmation.
            PayQuitConfirmDialog.showDialog(getFragmentManager());
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_pay_success_confirm;
    }

    @Override
    protected int getWindowWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.pay_dialog_width);
    }
}
