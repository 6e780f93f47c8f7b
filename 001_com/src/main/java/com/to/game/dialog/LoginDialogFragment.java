/*
 * Hosts the main login dialog, where a tab bar switches a content area between quick, account and
 * phone login screens, and a logo is loaded from app config. Each tab's child fragment is made on
 * the first selection of that tab and then kept, so every tab reuses one instance. The
 * LoginViewModel comes from the host activity, and its registerSuccessEvent is observed before the
 * views are set up. Helper classes (tab listener, refresh runnable, logo callback and runnables)
 * are handed this fragment and call back through the package-level static and final methods.
 */
package com.to.game.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.dialog.BaseDialogFragment;
import com.to.game.R;
import com.to.game.config.AppConfigHelper;
import com.to.game.fragment.login.AccountLoginFragment;
import com.to.game.fragment.login.PhoneLoginFragment;
import com.to.game.fragment.login.QuickLoginFragment;
import com.to.game.fragment.login.QuickLoginRegisterFragment;
import com.to.game.user.UserInfo;
import com.to.game.view.LoginTabLay;
import com.to.game.viewmodel.LoginViewModel;

import java.util.List;

public class LoginDialogFragment extends BaseDialogFragment {
    private LoginViewModel viewModel;
    private Fragment quickLoginFragment;
    private Fragment accountLoginFragment;
    private Fragment phoneLoginFragment;
    /**
     * These views and selectedTab are package-private, so the helper classes in this package can
     * reach them.
     */
    ViewGroup rootLayout;
    LoginTabLay tabLayout;
    ImageView logoImage;
    /**
     * Starts at 0, which selectTab maps to the quick login tab.
     */
    int selectedTab = 0;

    public static LoginDialogFragment showDialog(FragmentManager fragmentManager) {
        LoginDialogFragment dialogFragment = new LoginDialogFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    @Override
    protected int getWindowWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_Large_width);
    }

    @Override
    protected int getWindowHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_Large_height);
    }

    @Override
    protected float getDimAmount() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_login;
    }

    @Override
    protected boolean shouldInterceptBackKey() {
        return true;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    private void observeLoginState() {
        // The fragment itself is the lifecycle owner, so the observer follows the fragment's
        // lifecycle rather than its view's.
        viewModel.registerSuccessEvent.observe(LoginDialogFragment.this, new LoginSaveAccountObserver(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must be set before observeLoginState and initViews, because both of them
        // read it.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory())
                .get(LoginViewModel.class);
        observeLoginState();
        initViews(view);
    }

    private void initViews(View root) {

        rootLayout = root.findViewById(R.id.root_lay);
        tabLayout = root.findViewById(R.id.tab_lay);
        logoImage = root.findViewById(R.id.logo_iv);

        tabLayout.setOnLoginTabSelectedListener(new LoginTabSelectListener(this));
        // Posted, so the tab refresh runs on the main thread after onViewCreated returns rather
        // than during it.
        tabLayout.post(new LoginTabRefreshRunnable(this));

        initLogo();
    }

    private void initLogo() {
        // The timeout argument is 5000, and the answer arrives in LoginLogoCallback, which is
        // handed this fragment.
        AppConfigHelper.requestConfig(new LoginLogoCallback(this), 5000);
    }

    final void showDefaultLogo() {
        // The config callback may arrive off the main thread, so UI work is posted to it. A dialog
        // closed before the answer has no activity left, and its logo is left as it is.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new LoginLogoRunnable(this));
        }
    }

    /**
     * These are the entry points the helper classes use to reach the private selectTab and
     * showLogo.
     */
    static void onTabChanged(LoginDialogFragment fragment, int index) {
        fragment.selectTab(index);
    }

    static void loadLogo(LoginDialogFragment fragment, String url) {
        fragment.showLogo(url);
    }

    private void showLogo(String url) {
        // Posted to the main thread together with the given URL, unless the dialog was closed.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new LoginLogoLoadRunnable(this, url));
        }
    }

    private void selectTab(int index) {
        // For example, the first tap on tab 0 with two stored accounts builds QuickLoginFragment,
        // and with none it builds QuickLoginRegisterFragment. The choice is made only once, so
        // accounts added later do not swap the screen. Any index other than 0, 1 or 2 does
        // nothing.
        if (index == 0) {
            if (quickLoginFragment == null) {
                // 判断老用户，新用户 fragment
                List<UserInfo> accounts = viewModel.accounts;
                if (accounts != null && !accounts.isEmpty()) {
                    quickLoginFragment = QuickLoginFragment.newInstance();
                } else {
                    quickLoginFragment = QuickLoginRegisterFragment.newInstance();
                }
            }
            switchFragment(quickLoginFragment);
        } else if (index == 1) {
            if (accountLoginFragment == null) {
                accountLoginFragment = AccountLoginFragment.newInstance();
            }
            switchFragment(accountLoginFragment);
        } else if (index == 2) {
            if (phoneLoginFragment == null) {
                phoneLoginFragment = PhoneLoginFragment.newInstance();
            }
            switchFragment(phoneLoginFragment);
        }
    }

    private void switchFragment(Fragment fragment) {
        // replace removes the previous child from the container. commitAllowingStateLoss lets the
        // switch go through even after the state has been saved, where commit would throw, but
        // then the switch is not kept in that saved state.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_content_lay, fragment)
                .commitAllowingStateLoss();
    }
}
