/*
 * Shows the smaller quick-login dialog with a logo and a link to the other login options. It is
 * backed by the same activity-scoped LoginViewModel class that LoginDialogFragment uses. The logo
 * comes from the same config request, answered through QuickLoginLogoCallback, and the two
 * runnables post the results to the main thread. Helper classes reach the view model and logo view
 * through package-private fields.
 */
package com.to.game.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.dialog.BaseDialogFragment;
import com.to.game.R;
import com.to.game.config.AppConfigHelper;
import com.to.game.viewmodel.LoginViewModel;

public class LoginQuickDialogFragment extends BaseDialogFragment {

    LoginViewModel viewModel;
    ImageView logoImage;

    public static LoginQuickDialogFragment showDialog(FragmentManager fragmentManager) {
        LoginQuickDialogFragment dialogFragment = new LoginQuickDialogFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    @Override
    protected int getWindowWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_width);
    }

    @Override
    protected int getWindowHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_height);
    }

    @Override
    protected float getDimAmount() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_login_quick;
    }

    @Override
    protected boolean shouldInterceptBackKey() {
        return true;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory())
                .get(LoginViewModel.class);
        initViews(view);
    }

    private void initViews(View root) {
        logoImage = root.findViewById(R.id.logo_iv);


        // Taps on the other-login text go to QuickLoginConfirmListener, which is handed this
        // fragment.
        root.findViewById(R.id.login_other_tv).setOnClickListener(new QuickLoginConfirmListener(this));

        initLogo();
    }

    private void initLogo() {
        AppConfigHelper.requestConfig(new QuickLoginLogoCallback(this), 5000);
    }

    /**
     * requireActivity throws IllegalStateException if the dialog has been detached by the time the
     * config answer arrives.
     */
    final void showDefaultLogo() {
        requireActivity().runOnUiThread(new QuickLoginLogoRunnable(this));
    }

    /**
     * Static entry point so the callback class can reach the private showLogo.
     */
    static void loadLogo(LoginQuickDialogFragment fragment, String url) {
        fragment.showLogo(url);
    }

    private void showLogo(String url) {
        // Posted to the main thread together with the given URL.
        requireActivity().runOnUiThread(new QuickLoginLogoLoadRunnable(this, url));
    }
}
