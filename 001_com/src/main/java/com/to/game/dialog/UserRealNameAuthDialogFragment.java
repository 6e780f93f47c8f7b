/*
 * Real-name verification dialog in which the user enters a name and an ID card number. submitAuth
 * checks both with InputValidator before passing them to the activity-scoped UserViewModel. The
 * result arrives on realNameResult, which RealNameAuthDismissObserver watches. The back icon and
 * the auth button are wired to cancel and submit listeners of this package. Touching outside does
 * not close the dialog, and the screen behind it is not dimmed.
 */
package com.to.game.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.dialog.BaseDialogFragment;
import com.to.game.R;
import com.to.game.config.InputValidator;
import com.to.game.viewmodel.LoginViewModel;
import com.to.game.viewmodel.UserViewModel;

public class UserRealNameAuthDialogFragment extends BaseDialogFragment {
    private UserViewModel userViewModel;
    /**
     * For the cancel and result listeners, which resume the login flow.
     */
    LoginViewModel loginViewModel;

    /**
     * Read only on submit, so text typed before a failed check is kept for correction.
     */
    private EditText nameEt;
    private EditText idCardEt;

    public static UserRealNameAuthDialogFragment showDialog(FragmentManager fm) {
        UserRealNameAuthDialogFragment fragment = new UserRealNameAuthDialogFragment();
        fragment.setArguments(new Bundle());
        fragment.show(fm);
        return fragment;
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
        return 0f;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity and built with NewInstanceFactory, so they
        // are shared with the other login dialogs and outlive this fragment.
        loginViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        userViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);

        // Observers are registered before the views are bound. LiveData hands a value that the
        // shared UserViewModel already holds to the new observer once the fragment starts.
        observeViewModels();
        bindViews(view);
    }

    private void observeViewModels() {
        // Tied to the fragment's lifecycle, so the observer stops once the fragment is destroyed.
        userViewModel.realNameResult.observe(this, new RealNameAuthDismissObserver(this));
    }

    private void bindViews(View view) {
        nameEt = view.findViewById(R.id.name_et);
        idCardEt = view.findViewById(R.id.id_card_et);

        // Both listeners receive this fragment. The submit listener calls submitAuth.
        view.findViewById(R.id.back_iv).setOnClickListener(new RealNameAuthCancelListener(this));
        view.findViewById(R.id.auth_tv).setOnClickListener(new RealNameAuthSubmitListener(this));
    }

    final void submitAuth() {
        String name = nameEt.getText().toString();
        String idCard = idCardEt.getText().toString();

        // The name is checked before the ID card, and the first failing check ends the submit with
        // no request.
        if (!InputValidator.isRealNameValid(name)) {
            return;
        }
        if (!InputValidator.isIdCardValid(idCard)) {
            return;
        }

        // No local state changes here; the dialog waits for realNameResult to report the outcome.
        userViewModel.authRealName(name, idCard);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_user_real_name_auth;
    }

    @Override
    protected int getWindowHeight() {
        // Same small size as the find-password and phone binding dialogs.
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_height);
    }

    @Override
    protected int getWindowWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_width);
    }
}
