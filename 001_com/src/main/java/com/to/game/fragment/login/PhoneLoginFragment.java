/*
 * Shows the phone-and-code login screen, with LoginViewModel and VerificationCodeViewModel both
 * scoped to the host activity so their state outlives this view. The code button leads to
 * sendVerificationCode, which requests a "login" code and marks the button as sending.
 * sendCodeResult then reaches PhoneLoginCodeStateObserver, which starts or resets the countdown.
 * The login button leads to submit, which validates phone and code with InputValidator before
 * calling loginWithPhoneCode.
 */
package com.to.game.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.to.game.R;
import com.to.game.config.InputValidator;
import com.to.game.fragment.base.ToBaseFragment;
import com.to.game.view.GetVerificationCodeTextView;
import com.to.game.viewmodel.LoginViewModel;
import com.to.game.viewmodel.VerificationCodeViewModel;

public class PhoneLoginFragment extends ToBaseFragment {

    protected VerificationCodeViewModel verificationCodeViewModel;
    /**
     * Package-private, like codeButton and the two action methods, so the listeners and the
     * observer in this package can reach them.
     */
    LoginViewModel loginViewModel;

    private EditText phoneInput;
    private EditText codeInput;
    GetVerificationCodeTextView codeButton;
    private TextView loginButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_phone_login, container, false);
    }

    @Override
    public void onDestroyView() {
        // codeButton is null if the view is torn down before bindViews ran; otherwise its timer is
        // cancelled before the view is released.
        if (codeButton != null) {
            codeButton.cancelTimer();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        verificationCodeViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(VerificationCodeViewModel.class);

        // The observer reads codeButton, which bindViews assigns just after this call. LiveData
        // delivers only once the view lifecycle is started, which happens after this method
        // returns.
        observeCodeState();
        bindViews(view);
    }

    public static PhoneLoginFragment newInstance() {
        return new PhoneLoginFragment();
    }

    final void submit() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        if (!InputValidator.isPhoneValid(phone)) {
            return;
        }
        if (!InputValidator.isCodeValid(code)) {
            return;
        }
        loginViewModel.loginWithPhoneCode(phone, code);
    }

    final void sendVerificationCode() {
        //如果正在发送验证码则不执行后续操作
        if (!codeButton.isIdle()) {
            return;
        }
        String phone = phoneInput.getText().toString();
        if (!InputValidator.isPhoneValid(phone)) {
            return;
        }
        // Tagged "login"; the register screen requests its code with "reg" through GameApi
        // instead.
        verificationCodeViewModel.sendCode(phone, "login");
        codeButton.setSending();
    }

    private void observeCodeState() {
        verificationCodeViewModel.sendCodeResult.observe(getViewLifecycleOwner(), new PhoneLoginCodeStateObserver(this));
    }

    private void bindViews(View view) {
        phoneInput = view.findViewById(R.id.phone_et);
        codeInput = view.findViewById(R.id.verification_code_et);
        codeButton = view.findViewById(R.id.get_verification_code_tv);
        loginButton = view.findViewById(R.id.login_tv);

        codeButton.setOnClickListener(new PhoneLoginCodeClickListener(this));
        loginButton.setOnClickListener(new PhoneLoginClickListener(this));
        view.findViewById(R.id.contact_lay).setOnClickListener(new PhoneLoginContactClickListener(this));

        // Resumes a countdown that began before this view existed. If lastSendTime was 20,000 ms
        // ago, diff is 20,000 and the button counts down the remaining 40,000 ms. At 60,000 ms or
        // more, no countdown starts here.
        long diff = System.currentTimeMillis() - verificationCodeViewModel.lastSendTime;
        if (diff < 60 * 1000) {
            codeButton.startCountdown(60 * 1000 - diff);
        }
    }

}
