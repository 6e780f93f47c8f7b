/*
 * Shows the account-and-password login screen. onViewCreated fetches the activity-scoped
 * LoginViewModel, then binds the inputs and wires three click listeners. The login listener calls
 * submit, which reads both fields, stops silently if InputValidator rejects either one, and
 * otherwise passes them to loginWithPassword. The find-password and contact listeners fire events
 * on the same view model.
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
import com.to.game.view.PasswordEditTextView;
import com.to.game.viewmodel.LoginViewModel;

public class AccountLoginFragment extends ToBaseFragment {

    /**
     * Package-private so the click listeners in this package can reach it. It is assigned in
     * onViewCreated, so it is null before the view exists.
     */
    LoginViewModel viewModel;

    private EditText accountInput;
    private PasswordEditTextView passwordInput;
    private TextView loginButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_account_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // NewInstanceFactory builds LoginViewModel through its no-argument constructor. Scoping
        // the provider to requireActivity gives every fragment of that activity the same instance.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);

        bindViews(view);
    }

    public static AccountLoginFragment newInstance() {
        return new AccountLoginFragment();
    }

    final void submit() {
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();

        if (!InputValidator.isAccountValid(account)) {
            return;
        }
        if (!InputValidator.isPasswordValid(password)) {
            return;
        }
        viewModel.loginWithPassword(account, password);
    }

    private void bindViews(View view) {
        accountInput = view.findViewById(R.id.account_et);
        passwordInput = view.findViewById(R.id.pwd_pev);
        loginButton = view.findViewById(R.id.login_tv);

        loginButton.setOnClickListener(new AccountLoginClickListener(this));
        view.findViewById(R.id.find_pwd_lay).setOnClickListener(new AccountFindPwdClickListener(this));
        view.findViewById(R.id.contact_lay).setOnClickListener(new AccountContactClickListener(this));
    }

}
