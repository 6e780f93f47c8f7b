/*
 * Shows a fixed-size customer service dialog with service hours, a phone number and a qq entry,
 * all taken from a CustomerServiceViewModel. The view model is scoped to the host activity, so
 * anything else in that activity asking for the same class gets the same instance. Taps go through
 * small listener classes that are handed this fragment and call back into it. Calls to the
 * package-private final methods pass the work to the view model along with the activity.
 */
package com.to.game.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.dialog.BaseDialogFragment;
import com.to.game.R;
import com.to.game.viewmodel.CustomerServiceViewModel;

public class CustomerServiceDialogFragment extends BaseDialogFragment {

    private CustomerServiceViewModel viewModel;

    /**
     * The dialog takes no arguments; the empty Bundle only gives it an arguments object.
     */
    public static CustomerServiceDialogFragment showDialog(FragmentManager fragmentManager) {
        CustomerServiceDialogFragment dialogFragment = new CustomerServiceDialogFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    @Override
    protected int getWindowWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_width);
    }

    @Override
    protected int getWindowHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_height);
    }

    @Override
    protected float getDimAmount() {
        // A dim amount of zero leaves whatever is behind the dialog undimmed.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_customer_service;
    }

    @Override
    protected boolean shouldInterceptBackKey() {
        return true;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // NewInstanceFactory builds the view model with its no-argument constructor. Because it is
        // keyed to the activity, the same instance outlives this dialog being dismissed and
        // reopened.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory())
                .get(CustomerServiceViewModel.class);
        initViews(view);
    }

    private void initViews(View root) {
        TextView serviceTime = root.findViewById(R.id.service_time_tv);
        TextView tel = root.findViewById(R.id.tel_tv);
        TextView qqPublicNum = root.findViewById(R.id.qq_public_number_tv);
        // Each text is set only when the view model returns a non-empty value; otherwise the
        // layout's own text stays.
        String serviceTimeTips = viewModel.getLoginServiceTimeTips();
        if (!TextUtils.isEmpty(serviceTimeTips)) {
            serviceTime.setText(serviceTimeTips);
        }
        String telNum = viewModel.getPhoneNumber();
        if (!TextUtils.isEmpty(telNum)) {
            tel.setText(telNum);
        }
        String qqNum = viewModel.getQqName();
        if (!TextUtils.isEmpty(qqNum)) {
            qqPublicNum.setText(qqNum);
        }

        root.findViewById(R.id.back_iv).setOnClickListener(new CustomerServiceDismissListener(this));
        root.findViewById(R.id.tel_lay).setOnClickListener(new CustomerServiceTelClickListener(this));
        root.findViewById(R.id.qq_lay).setOnClickListener(new CustomerServiceQqClickListener(this));

    }

    /**
     * requireActivity throws IllegalStateException if the dialog is no longer attached when the
     * tap arrives.
     */
    final void dialServiceTel() {
        viewModel.callPhone(requireActivity(), true);
    }

    final void openQqService() {
        viewModel.openQq(requireActivity());
    }


}
