/*
 * Screen for changing the signed-in account's password. onViewCreated binds to the activity-scoped
 * UserViewModel, observes its change-password result and then wires the views. The confirm button
 * runs submit, which checks the three fields locally before asking the view model to change the
 * password. When the result turns true, ChangePwdObserver closes the screen by popping the back
 * stack, and the header's back icon does the same.
 */
package com.to.game.fragment.user.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.fragment.base.ToBaseFragment;
import com.to.game.user.UserInfo;
import com.to.game.view.CommonHeaderView;
import com.to.game.view.PasswordEditTextView;
import com.to.game.viewmodel.UserViewModel;

public class UserChangePwdFragment extends ToBaseFragment {
	private CommonHeaderView header;

	private TextView accountText;
	private TextView bindingPhoneTips;
	private PasswordEditTextView oldPasswordEdit;
	private PasswordEditTextView newPasswordEdit;
	private PasswordEditTextView confirmPasswordEdit;

	private UserViewModel userViewModel;

	public static UserChangePwdFragment newInstance() {
		UserChangePwdFragment fragment = new UserChangePwdFragment();
		Bundle args = new Bundle();

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.to_fragment_user_change_pwd, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Because it is scoped to the activity, this screen shares one UserViewModel instance, and
		// its current user, with the other fragments of that activity.
		userViewModel = new ViewModelProvider(
			requireActivity(),
			new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);

		// userViewModel must be set before this call and before initViews, which reads currentUser
		// from it.
		observeViewModel();

		initViews(view);
	}

	private void observeViewModel() {
		userViewModel.changePasswordResult.observe(this, new ChangePwdObserver(this));
	}

	private void initViews(View view) {
		header = view.findViewById(R.id.header_lay);
		accountText = view.findViewById(R.id.account_tv);
		bindingPhoneTips = view.findViewById(R.id.binding_phone_tips_tv);
		oldPasswordEdit = view.findViewById(R.id.old_password_et);
		newPasswordEdit = view.findViewById(R.id.new_password_et);
		confirmPasswordEdit = view.findViewById(R.id.confirm_new_password_et);

		bindListeners(view);

		// With no current user, the account line and the phone tip keep their layout defaults. A
		// user who already has a phone gets the binding tip hidden.
		UserInfo userInfo = userViewModel.currentUser;
		if (userInfo != null) {
			accountText.setText(getString(R.string.to_user_your_account_text, userInfo.username));
			if (userViewModel.currentUser.hasPhone()) {
				bindingPhoneTips.setVisibility(View.GONE);
			}
		}
	}

	private void bindListeners(View view) {
		header.setOnIconClickListener(new ChangePwdBackClickListener(this));

		view.findViewById(R.id.confirm_tv).setOnClickListener(new ChangePwdSubmitClickListener(this));
	}

	/**
	 * The checks run in order, and the first failure shows a toast and stops: empty old password,
	 * empty new password, then new and confirm not matching. For example, new "abc1" with confirm
	 * "abc2" shows the mismatch toast and sends nothing. Only when all three pass does the view
	 * model get the request, with the new password first and the old one second.
	 */
	final void submit() {
		String oldPassword = oldPasswordEdit.getText().toString();
		String newPassword = newPasswordEdit.getText().toString();
		String confirmPassword = confirmPasswordEdit.getText().toString();

		if (TextUtils.isEmpty(oldPassword)) {
			ToastUtils.show(R.string.to_common_toast_input_old_password);
			return;
		}

		if (TextUtils.isEmpty(newPassword)) {
			ToastUtils.show(R.string.to_common_toast_input_new_password);
			return;
		}

		if (!newPassword.equals(confirmPassword)) {
			ToastUtils.show(R.string.to_common_toast_input_new_password_diff);
			return;
		}

		userViewModel.changePassword(newPassword, oldPassword);
	}

	/**
	 * Back to the account page that opened this one.
	 */
	protected void close() {
		getFragmentManager().popBackStack();
	}
}
