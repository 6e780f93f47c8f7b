/*
 * Phone binding dialog in which the user enters a phone number, requests a verification code, and
 * submits both to bind the number. It follows the find-password dialog's pattern. Package click
 * listeners call sendVerificationCode and submitBinding, which validate with InputValidator and
 * pass requests to activity-scoped view models. Observers on phoneBindResult and sendCodeResult
 * react to the outcome. A no-more-remind toggle lives in noMoreRemind and is written to the
 * sp_name_tosdk_game preferences on every change.
 */
package com.to.game.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.dialog.BaseDialogFragment;
import com.to.common.utils.SpUtils2;
import com.to.game.R;
import com.to.game.config.InputValidator;
import com.to.game.view.GetVerificationCodeTextView;
import com.to.game.viewmodel.LoginViewModel;
import com.to.game.viewmodel.UserViewModel;
import com.to.game.viewmodel.VerificationCodeViewModel;

public class UserPhoneBindingDialogFragment extends BaseDialogFragment {
    private UserViewModel userViewModel;
    private VerificationCodeViewModel verificationCodeViewModel;
    LoginViewModel loginViewModel;

    private EditText phoneEt;
    private EditText verificationCodeEt;
    /**
     * Package-private so the listeners and observers built in this class can reach it.
     */
    GetVerificationCodeTextView verificationCodeTv;
    private ImageView noMoreRemindIv;
    
    /**
     * updateNoMoreRemind sets this together with the stored preference and the toggle icon.
     */
    boolean noMoreRemind;

    public static UserPhoneBindingDialogFragment showDialog(FragmentManager fm) {
        UserPhoneBindingDialogFragment fragment = new UserPhoneBindingDialogFragment();
        fragment.setArguments(new Bundle());
        fragment.show(fm);
        return fragment;
    }

    // Lets the click listeners of this package update the private remind state.
    static void setNoMoreRemind(UserPhoneBindingDialogFragment fragment, boolean checked) {
        // Needs bindViews to have run first, because updateNoMoreRemind sets the image of
        // noMoreRemindIv.
        fragment.updateNoMoreRemind(checked);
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
        return 0;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the view goes away. The null check covers a view that was
        // never bound.
        if (verificationCodeTv != null) {
            verificationCodeTv.cancelTimer();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loginViewModel is for the close and result listeners, which resume the login flow.
        loginViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        // Activity-scoped and built with NewInstanceFactory, so these instances are shared with
        // the activity's other dialogs and outlive this fragment.
        userViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);
        verificationCodeViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(VerificationCodeViewModel.class);

        // Observers are registered before the views are bound. LiveData hands a value these shared
        // view models already hold to an observer once the fragment starts, and by then bindViews
        // has run.
        observeViewModels();
        bindViews(view);
    }

    private void observeViewModels() {
        // Observers are tied to the fragment's lifecycle, so they stop receiving values once it is
        // destroyed.
        userViewModel.phoneBindResult.observe(this, new PhoneBindingDismissObserver(this));

        verificationCodeViewModel.sendCodeResult.observe(this, new PhoneBindingLoadingObserver(this));
    }

    private void bindViews(View view) {
        phoneEt = view.findViewById(R.id.phone_et);
        verificationCodeEt = view.findViewById(R.id.verification_code_et);
        verificationCodeTv = view.findViewById(R.id.get_verification_code_tv);

        view.findViewById(R.id.back_iv).setOnClickListener(new PhoneBindingCloseClickListener(this));
        // The code button is also the countdown view, so its clicks only get through while it
        // reports idle.
        view.findViewById(R.id.get_verification_code_tv).setOnClickListener(new PhoneBindingSendCodeClickListener(this));
        view.findViewById(R.id.binding_tv).setOnClickListener(new PhoneBindingSubmitClickListener(this));

        noMoreRemindIv = view.findViewById(R.id.no_more_remind_iv);
        view.findViewById(R.id.no_more_remind_lay).setOnClickListener(new PhoneBindingNoMoreRemindClickListener(this));
        // Starts checked on every view creation and writes true to the preferences, replacing any
        // choice stored earlier.
        updateNoMoreRemind(true);
    }

    private void updateNoMoreRemind(boolean checked) {
        noMoreRemind = checked;
        // Persisted at once, so the stored flag matches the toggle even if the dialog closes
        // without a binding.
        SpUtils2.getSp("sp_name_tosdk_game").putBoolean("sp_key_game_phone_binding_no_more_remind", noMoreRemind);
        // Checked shows the read icon and unchecked shows the unread icon.
        noMoreRemindIv.setImageResource(noMoreRemind ? R.drawable.ic_signup_terms_read : R.drawable.ic_signup_terms_unread);
    }

    final void sendVerificationCode() {
        // Only an idle button lets a request through. The button is taken out of idle by
        // setSending below.
        if (!verificationCodeTv.isIdle()) {
            return;
        }

        String phone = phoneEt.getText().toString();
        // An invalid number returns without sending a request or changing the button.
        if (!InputValidator.isPhoneValid(phone)) {
            return;
        }

        // The flow name bind separates this request from the change_pwd code that the
        // find-password dialog sends.
        verificationCodeViewModel.sendCode(phone, "bind");
        // Marks the button as sending right after the request is issued, before the result arrives
        // on sendCodeResult.
        verificationCodeTv.setSending();
    }
    
    final void submitBinding() {
        String phone = phoneEt.getText().toString();
        String code = verificationCodeEt.getText().toString();

        // The phone is checked before the code, and either failure ends the submit without a
        // request.
        if (!InputValidator.isPhoneValid(phone)) {
            return;
        }
        if (!InputValidator.isCodeValid(code)) {
            return;
        }

        // The outcome comes back on phoneBindResult to PhoneBindingDismissObserver, which
        // observeViewModels registered.
        userViewModel.bindPhoneNumber(phone, code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_user_phone_binding;
    }

    @Override
    protected int getWindowWidth() {
        // Same small size as the find-password and real-name dialogs.
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_width);
    }

    @Override
    protected int getWindowHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_height);
    }
}
