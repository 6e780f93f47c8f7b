/*
 * Shows the quick registration screen. An account name and password, prefilled from the view
 * model's temporary user when one exists, are registered once the terms are accepted.
 * onViewCreated gets the activity-scoped LoginViewModel before binding views, so tmpUser can be
 * read during bindViews. register shows a toast while agreed is false, stops silently if
 * InputValidator rejects the account or password, and otherwise calls the view model's register.
 * The agreed flag and the check icon change together only through setAgreed.
 */
package com.to.game.fragment.login;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.config.InputValidator;
import com.to.game.fragment.base.ToBaseFragment;
import com.to.game.user.TmpUserInfo;
import com.to.game.viewmodel.LoginViewModel;

public class QuickLoginRegisterFragment extends ToBaseFragment {

    LoginViewModel viewModel;
    private ImageView agreementCheck;
    private EditText accountInput;
    private EditText passwordInput;
    private TmpUserInfo tmpAccount;

    /**
     * Starts true, and bindViews sets it true again through setAgreed so the icon matches. The
     * agreement click listener toggles it.
     */
    boolean agreed = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_quick_login_register, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        initAgreementState();
        bindViews(view);
    }

    final void register() {
        // The agreement check runs first, so an unchecked box blocks registration even when the
        // input is valid.
        if (!agreed) {
            ToastUtils.show(R.string.to_login_toast_agreement_agree);
            return;
        }

        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (!InputValidator.isAccountValid(account)) {
            return;
        }
        if (!InputValidator.isPasswordValid(password)) {
            return;
        }
        viewModel.register(account, password);
    }

    public static QuickLoginRegisterFragment newInstance() {
        return new QuickLoginRegisterFragment();
    }

    private void bindViews(View view) {
        tmpAccount = viewModel.tmpUser;

        accountInput = view.findViewById(R.id.account_et);
        passwordInput = view.findViewById(R.id.pwd_et);
        // Prefills both fields from the temporary account when one exists.
        if (null != tmpAccount) {
            accountInput.setText(tmpAccount.username);
            passwordInput.setText(tmpAccount.pwd);
        }
        view.findViewById(R.id.register_login_tv).setOnClickListener(new QuickLoginRegisterClickListener(this));
        view.findViewById(R.id.customer_service_iv).setOnClickListener(new QuickLoginRegisterServiceClickListener(this));

        agreementCheck = view.findViewById(R.id.agreement_iv);
        view.findViewById(R.id.agreement_iv).setOnClickListener(new QuickLoginRegisterAgreementClickListener(this));
        TextView tips = view.findViewById(R.id.agreement_tips_tv);
        tips.setText(Html.fromHtml(getString(R.string.to_login_agreement_tips)));

        // The tips text is rendered from an HTML string resource, and taps on it go to
        // AgreementClickListener.
        tips.setOnClickListener(new AgreementClickListener(this));
        setAgreed(true);
    }

    /**
     * Needs agreementCheck to be bound already; bindViews assigns it before making its own call
     * here.
     */
    void setAgreed(boolean isAgree) {
        agreed = isAgree;
        agreementCheck.setImageResource(agreed ? R.drawable.ic_signup_terms_read : R.drawable.ic_signup_terms_unread);
    }

    private void initAgreementState() {
    }

}
