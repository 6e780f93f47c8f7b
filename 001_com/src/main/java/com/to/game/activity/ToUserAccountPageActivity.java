/*
 * User account page that hosts MyAccountPageFragment and watches the login view model's
 * logoutEvent through UserCenterObserver. The activity that opened it is held in a static field
 * until this page is destroyed.
 */
package com.to.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.to.game.R;
import com.to.game.activity.base.ToBaseActivity;
import com.to.game.fragment.user.MyAccountPageFragment;
import com.to.game.viewmodel.LoginViewModel;

/**
 * 用户账号界面
 */
public class ToUserAccountPageActivity extends ToBaseActivity {
    /**
     * 启动本界面的Activity，界面销毁时清空
     */
    static Activity activeActivity;

    private LoginViewModel loginViewModel;

    public static void start(Activity activity) {
        // Stored before starting, so it refers to the latest caller; onDestroy sets it back to
        // null.
        activeActivity = activity;
        final int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();

        Intent intent = new Intent(activity, ToUserAccountPageActivity.class);

        intent.putExtra("SYSTEM_UI_VISIBILITY", systemUiVisibility);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_user_account_page);
        loginViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        loginViewModel.logoutEvent.observe(this, new UserCenterObserver(this));
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new MyAccountPageFragment()).commit();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activeActivity = null;
    }

}
