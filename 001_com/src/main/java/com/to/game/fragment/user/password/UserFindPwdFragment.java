/*
 * Screen for resetting the password with an SMS code. It uses two activity-scoped view models:
 * UserViewModel for the current user and the reset result, and VerificationCodeViewModel for
 * sending codes. When the current user has a bound phone, that number is shown masked and locked;
 * otherwise the number is read from what is typed. A successful reset closes the screen through
 * FindPwdObserver, and the code view's countdown follows the send result through
 * VerificationCodeObserver.
 */
package com.to.game.fragment.user.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.to.game.R;
import com.to.game.config.InputValidator;
import com.to.game.fragment.base.ToBaseFragment;
import com.to.game.user.UserInfo;
import com.to.game.view.CommonHeaderView;
import com.to.game.view.GetVerificationCodeTextView;
import com.to.game.view.PasswordEditTextView;
import com.to.game.viewmodel.UserViewModel;
import com.to.game.viewmodel.VerificationCodeViewModel;

public class UserFindPwdFragment extends ToBaseFragment {

	private CommonHeaderView header;
	private EditText phoneEdit;
	private EditText verificationCodeEdit;
	/**
	 * Package-private so that VerificationCodeObserver can start or reset its countdown.
	 */
	GetVerificationCodeTextView getCodeView;
	private PasswordEditTextView passwordEdit;

	private UserViewModel userViewModel;
	private VerificationCodeViewModel verificationCodeViewModel;
	/**
	 * Unmasked number used in requests. It comes from the current user's bound phone, or from the
	 * typed text while the field is editable.
	 */
	private String phone;

	public static UserFindPwdFragment newInstance() {
		UserFindPwdFragment fragment = new UserFindPwdFragment();
		Bundle args = new Bundle();

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.to_fragment_user_find_pwd, container, false);
	}

	@Override
	public void onDestroyView() {
		// Stops the countdown before the view is torn down. The field is null if onViewCreated
		// never ran.
		if (getCodeView != null) {
			getCodeView.cancelTimer();
		}
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		userViewModel = new ViewModelProvider(
			requireActivity(),
			new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);

		verificationCodeViewModel = new ViewModelProvider(
			requireActivity(),
			new ViewModelProvider.NewInstanceFactory()).get(VerificationCodeViewModel.class);

		observeViewModels();

		initViews(view);
	}

	private void observeViewModels() {
	    userViewModel.changePasswordResult.observe(this, new FindPwdObserver(this));
		verificationCodeViewModel.sendCodeResult.observe(this, new VerificationCodeObserver(this));
	}

	private void initViews(View view) {
		header = view.findViewById(R.id.header_lay);
		phoneEdit = view.findViewById(R.id.phone_et);
		verificationCodeEdit = view.findViewById(R.id.verification_code_et);
		passwordEdit = view.findViewById(R.id.password_et);
		getCodeView = view.findViewById(R.id.get_verification_code_tv);

		UserInfo userInfo = userViewModel.currentUser;
		if (userInfo != null && !TextUtils.isEmpty(userInfo.phone)) {
			phone = userViewModel.currentUser.phone;
			phoneEdit.setText(InputValidator.maskPhone(phone));
			phoneEdit.setEnabled(false);
		}

		bindListeners(view);
	}

	private void bindListeners(View view) {
		header.setOnIconClickListener(new FindPwdBackClickListener(this));

		view.findViewById(R.id.get_verification_code_tv).setOnClickListener(new GetCodeClickListener(this));
		view.findViewById(R.id.confirm_tv).setOnClickListener(new FindPwdSubmitClickListener(this));
	}

	/**
	 * Ignored while the code view is busy. The phone goes to the view model with the purpose
	 * "change_pwd", and the code view then shows its sending state until VerificationCodeObserver
	 * receives a result.
	 */
	final void requestCode() {
		if (!getCodeView.isIdle()) {
			return;
		}

		// The field is only locked when it shows the bound phone; otherwise use what is typed now
		if (TextUtils.isEmpty(phone) || phoneEdit.isEnabled()) {
			phone = phoneEdit.getText().toString();
		}

		// An invalid phone ends the call here, with no request and no change to the code view.
		if (!InputValidator.isPhoneValid(phone)) {
			return;
		}

		verificationCodeViewModel.sendCode(phone, "change_pwd");
		getCodeView.setSending();
	}

	/**
	 * Resolves the phone the same way as requestCode, so a bound user's number is sent unmasked
	 * even though the field shows it masked. The phone, the code and the new password are then
	 * checked in that order, and the first invalid one ends the call with no request.
	 */
	final void submit() {
		if (TextUtils.isEmpty(phone) || phoneEdit.isEnabled()) {
			phone = phoneEdit.getText().toString();
		}
		String phoneNumber = phone;

		String verificationCode = verificationCodeEdit.getText().toString();
		String password = passwordEdit.getText().toString();

		if (!InputValidator.isPhoneValid(phoneNumber)) {
			return;
		}

		if (!InputValidator.isCodeValid(verificationCode)) {
			return;
		}

		if (!InputValidator.isPasswordValid(password)) {
			return;
		}

		userViewModel.resetPasswordWithCode(phoneNumber, verificationCode, password);
	}

	protected void close() {
		getFragmentManager().popBackStack();
	}
}
