/*
 * Offers one-tap login with a previously saved account. onViewCreated gets the activity-scoped
 * LoginViewModel, then bindViews fills a spinner from its matchedAccounts list.
 * QuickLoginAccountSelectedListener stores each selection in selectedAccount. The login button
 * calls login, which passes that account's name and auto-login string to autoLogin. If
 * matchedAccounts is null, the spinner gets no adapter and nothing is ever selected.
 */
package com.to.game.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.utils.AppLogger;
import com.to.game.R;
import com.to.game.account.LoginAccountAdapter;
import com.to.game.account.LoginAccount;
import com.to.game.fragment.base.ToBaseFragment;
import com.to.game.viewmodel.LoginViewModel;

import java.util.List;

public class QuickLoginFragment extends ToBaseFragment {

    LoginViewModel viewModel;
    /**
     * Stays null until the spinner reports a selection. A Spinner reports its initial position
     * once laid out, so with a non-empty list this normally holds the first account.
     */
    LoginAccount selectedAccount;

    private AppCompatSpinner accountSpinner;
    private ImageView moreIcon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_quick_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);

        bindViews(view);
    }

    final void login() {
        LoginAccount account = selectedAccount;
        // A null selection, meaning no list or no selection callback yet, makes the tap do
        // nothing.
        if (account != null) {
            viewModel.autoLogin(account.account, account.autoLoginStr);
        }
    }

    public static QuickLoginFragment newInstance() {
        return new QuickLoginFragment();
    }

    private void bindViews(View view) {
        accountSpinner = view.findViewById(R.id.account_spinner);
        moreIcon = view.findViewById(R.id.account_more_iv);

        List<LoginAccount> accountList = viewModel.matchedAccounts;
        if (accountList != null) {
            AppLogger.log("dev", "mLoginViewModel.mLoginAccountList", accountList.size());
            LoginAccountAdapter adapter = new LoginAccountAdapter(getActivity(), viewModel.matchedAccounts);
            accountSpinner.setAdapter(adapter);
            accountSpinner.setOnItemSelectedListener(new QuickLoginAccountSelectedListener(this));

            // With zero or one account there is nothing to choose, so the spinner is disabled and
            // the more icon is hidden; two or more accounts show the icon.
            if (viewModel.matchedAccounts.size() <= 1) {
                accountSpinner.setEnabled(false);
                moreIcon.setVisibility(View.GONE);
            } else {
                moreIcon.setVisibility(View.VISIBLE);
            }
        }
        view.findViewById(R.id.login_tv).setOnClickListener(new QuickLoginClickListener(this));

    }
}
