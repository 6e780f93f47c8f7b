/*
 * Shows the phone registration screen, calling GameApi directly rather than going through a view
 * model. bindViews looks up three inputs and two buttons and attaches listeners. The code button
 * leads to sendVerificationCode, which sends a "reg" code request unless the phone field is empty.
 * The register button leads to register, which sends phone, code and password to registerByPhone.
 * Each request gets a new callback object that holds this fragment.
 */
package com.to.game.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.game.R;
import com.to.game.api.GameApi;
import com.to.game.fragment.base.ToBaseFragment;

public class PhoneRegisterFragment extends ToBaseFragment {

    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private TextView codeButton;
    private TextView registerButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_phone_register, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View view) {
        phoneInput = view.findViewById(R.id.phone_et);
        codeInput = view.findViewById(R.id.verification_code_et);
        passwordInput = view.findViewById(R.id.password_et);
        codeButton = view.findViewById(R.id.get_verification_code_tv);
        registerButton = view.findViewById(R.id.register_tv);

        codeButton.setOnClickListener(new PhoneRegisterCodeClickListener(this));
        registerButton.setOnClickListener(new PhoneRegisterSubmitClickListener(this));
    }

    final void sendVerificationCode() {
        String phone = phoneInput.getText().toString();
        // TextUtils.isEmpty catches only empty text; any non-empty phone string is sent on without
        // a format check.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        GameApi.sendPhoneCode(phone, "reg", new PhoneRegisterCodeCallback(this));
    }

    final void register() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        GameApi.registerByPhone(phone, code, pwd, new PhoneRegisterCallback(this));
    }

}
