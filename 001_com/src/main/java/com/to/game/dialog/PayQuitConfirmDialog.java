/*
 * Asks whether to leave the payment screen. Leaving finishes the host activity, reports a failed
 * payment through ToGameManger's pay callback if one is set, and dismisses the dialog, while
 * continuing only dismisses it. Only the width is set; the height is left to BaseDialogFragment.
 */
package com.to.game.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.common.dialog.BaseDialogFragment;
import com.to.game.R;
import com.to.sdk.ToGameManger;

public class PayQuitConfirmDialog extends BaseDialogFragment implements View.OnClickListener {

    public static PayQuitConfirmDialog showDialog(FragmentManager fragmentManager) {
        PayQuitConfirmDialog dialogFragment = new PayQuitConfirmDialog();
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    @Override
    protected int getWindowWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.pay_dialog_width);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_pay_quit_confirm;
    }

    @Override
    public void onClick(View v) {
        // Both buttons are wired to this fragment in onViewCreated, and clicks from any other id
        // are ignored.
        int id = v.getId();
        if (R.id.btn_leave == id) {
            // The activity is asked to finish before the callback runs, so the failure is reported
            // while the payment screen is already closing.
            if (null != getActivity()) getActivity().finish();
            if (null != ToGameManger.getInstance().mToPayCallback) ToGameManger.getInstance().mToPayCallback.onPayFailed();
            this.dismiss();
        } else if (R.id.btn_continue == id) {
            this.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_leave).setOnClickListener(this);
        view.findViewById(R.id.btn_continue).setOnClickListener(this);
    }
}
