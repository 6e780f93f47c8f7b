/*
 * Login host activity with no login UI of its own: LoginViewModel events drive dialogs through
 * observer classes in this package. The LOGIN_JSON extra is handed to the view model once the
 * observers are attached. The shared loginDialog field lets observers and dismiss listeners hide
 * and show the same login dialog.
 */
package com.to.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.to.game.R;
import com.to.game.activity.base.ToBaseActivity;
import com.to.game.dialog.LoginDialogFragment;
import com.to.game.viewmodel.CustomerServiceViewModel;
import com.to.game.viewmodel.LoginViewModel;

/**
 * 游戏登录界面
 */
public class ToLoginActivity extends ToBaseActivity {

    /**
     * Set by LoginDialogObserver or LoginQuickDialogObserver; it stays null until one of them
     * shows the full login dialog.
     */
    LoginDialogFragment loginDialog;

    LoginViewModel loginViewModel;

    /**
     * Used here only to place the phone call again after a permission result with request code
     * 10001.
     */
    private CustomerServiceViewModel customerServiceViewModel;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) {
            customerServiceViewModel.callPhone(this, false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_login);

        String loginJson = getIntent().getStringExtra("LOGIN_JSON");

        // Both view models use NewInstanceFactory and are scoped to this activity.
        loginViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);

        customerServiceViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CustomerServiceViewModel.class);

        observeViewModel();
        // Applied after observeViewModel so the observers are registered before the view model
        // receives the login JSON; a missing extra passes null.
        loginFromJson(loginJson);
    }

    private void observeViewModel() {
        loginViewModel.loginResult.observe(this, new LoginQuickDialogObserver(this));

        loginViewModel.showLoginDialogEvent.observe(this, new LoginDialogObserver(this));

        loginViewModel.findPwdEvent.observe(this, new LoginFindPwdObserver(this));

        loginViewModel.customerServiceEvent.observe(this, new LoginCustomerServiceObserver(this));

        loginViewModel.phoneBindingPromptEvent.observe(this, new LoginPhoneBindingObserver(this));

        loginViewModel.realNameEvent.observe(this, new LoginRealNameAuthObserver(this));

        loginViewModel.loginSuccessEvent.observe(this, new LoginFinishObserver(this));
    }

    /**
     * 界面跳转
     *
     * @param activity 当前Acitivity
     * @param json     登录信息json
     */
    public static void start(Activity activity, String json) {
        // The JSON and the caller's system UI flags go in as extras, and the transition animation
        // is turned off.
        final int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();

        Intent intent = new Intent(activity, ToLoginActivity.class);

        intent.putExtra("LOGIN_JSON", json);

        intent.putExtra("SYSTEM_UI_VISIBILITY", systemUiVisibility);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private void loginFromJson(String json) {
        loginViewModel.applyLoginResult(json);
    }

}
