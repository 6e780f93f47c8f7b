/*
 * Password reset dialog in which the user enters a phone number, requests a verification code, and
 * then submits the code and a new password. Click listeners of this package call
 * sendVerificationCode and submitResetPassword. These check the inputs with InputValidator and
 * hand the request to view models scoped to the activity. Results come back as LiveData:
 * sendCodeResult drives the code button through FindPwdCodeStateObserver, and a true
 * changePasswordResult closes the dialog through FindPwdCloseObserver. Touching outside does not
 * close the dialog.
 */
package com.to.game.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.dialog.BaseDialogFragment;
import com.to.game.R;
import com.to.game.config.InputValidator;
import com.to.game.view.GetVerificationCodeTextView;
import com.to.game.view.PasswordEditTextView;
import com.to.game.viewmodel.UserViewModel;
import com.to.game.viewmodel.VerificationCodeViewModel;

public class UserFindPwdDialogFragment extends BaseDialogFragment {
    private UserViewModel userViewModel;
    private VerificationCodeViewModel verificationCodeViewModel;

    private EditText phoneEt;
    private EditText verificationCodeEt;
    private PasswordEditTextView passwordEt;
    /**
     * Package-private so that FindPwdCodeStateObserver can start or reset its countdown.
     */
    GetVerificationCodeTextView verificationCodeTv;

    public static UserFindPwdDialogFragment showDialog(FragmentManager fm) {
        UserFindPwdDialogFragment fragment = new UserFindPwdDialogFragment();
        fragment.setArguments(new Bundle());
        fragment.show(fm);
        return fragment;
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
    protected float getDimAmount() {
        // Zero leaves the screen behind the dialog undimmed.
        return 0;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the view is torn down, so it does not keep ticking on a
        // destroyed view. The null check covers a view that was never bound.
        if (verificationCodeTv != null) {
            verificationCodeTv.cancelTimer();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so these view models and their LiveData are shared with other
        // dialogs of that activity and outlive this fragment. NewInstanceFactory builds them with
        // their no-argument constructors on first request.
        userViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);
        verificationCodeViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(VerificationCodeViewModel.class);

        // Observers use the fragment as lifecycle owner. LiveData hands a value that the shared
        // view models already hold to a new observer once it becomes active.
        observeViewModels();
        bindViews(view);
    }

    private void observeViewModels() {
        userViewModel.changePasswordResult.observe(this, new FindPwdCloseObserver(this));

        verificationCodeViewModel.sendCodeResult.observe(this, new FindPwdCodeStateObserver(this));
    }

    private void bindViews(View view) {
        phoneEt = view.findViewById(R.id.phone_et);
        verificationCodeEt = view.findViewById(R.id.verification_code_et);
        passwordEt = view.findViewById(R.id.password_et);
        verificationCodeTv = view.findViewById(R.id.get_verification_code_tv);

        view.findViewById(R.id.back_iv).setOnClickListener(new FindPwdBackListener(this));
        // The code button is also the countdown view. Its clicks go to sendVerificationCode, which
        // ignores them unless the button is idle.
        view.findViewById(R.id.get_verification_code_tv).setOnClickListener(new FindPwdSendCodeListener(this));
        view.findViewById(R.id.confirm_tv).setOnClickListener(new FindPwdConfirmListener(this));
    }

    final void sendVerificationCode() {
        // Only an idle button lets a request through. The button's state is changed by setSending
        // below and later by FindPwdCodeStateObserver.
        if (!verificationCodeTv.isIdle()) {
            return;
        }

        String phone = phoneEt.getText().toString();
        // An invalid number returns without sending a request or changing the button.
        if (!InputValidator.isPhoneValid(phone)) {
            return;
        }

        // The second argument names the flow: this dialog passes change_pwd, while the phone
        // binding dialog passes bind.
        verificationCodeViewModel.sendCode(phone, "change_pwd");
        // Marks the button as sending right after the request is issued. FindPwdCodeStateObserver
        // later starts its countdown or resets it.
        verificationCodeTv.setSending();
    }

    final void submitResetPassword() {
        String phone = phoneEt.getText().toString();
        String code = verificationCodeEt.getText().toString();
        String password = passwordEt.getText().toString();

        // Checks run in the order phone, code, password, and the first failure ends the submit. No
        // request is made unless all three pass.
        if (!InputValidator.isPhoneValid(phone)) {
            return;
        }
        if (!InputValidator.isCodeValid(code)) {
            return;
        }
        if (!InputValidator.isPasswordValid(password)) {
            return;
        }

        // The outcome arrives on changePasswordResult, which observeViewModels watches.
        userViewModel.resetPasswordWithCode(phone, code, password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_user_find_pwd;
    }

    @Override
    protected int getWindowHeight() {
        // Same small size as the phone binding, real-name and web view dialogs.
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_height);
    }

    @Override
    protected int getWindowWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_width);
    }
}
