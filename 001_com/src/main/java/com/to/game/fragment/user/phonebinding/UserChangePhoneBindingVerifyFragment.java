/*
 * First step of a phone change. It sends a "rebind" code to the phone bound to the current user
 * and verifies that code, and its button is labelled as a next step. A true verify result makes
 * ChangeVerifyObserver open the confirm screen with that phone.
 */
package com.to.game.fragment.user.phonebinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.to.game.R;
import com.to.game.config.InputValidator;
import com.to.game.user.UserInfo;

public class UserChangePhoneBindingVerifyFragment extends BasePhoneBindingFragment {
	/**
	 * Holds the unmasked bound phone from the current user, or the number last submitted. When it
	 * is empty or null, getPhone falls back to the typed text.
	 */
	String phone;

	public static UserChangePhoneBindingVerifyFragment newInstance() {
		UserChangePhoneBindingVerifyFragment fragment = new UserChangePhoneBindingVerifyFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setupView() {
		header.setTitle(getString(R.string.to_user_account_phone_change_binding));
		tipsView.setVisibility(View.GONE);
		bindingButton.setText(R.string.to_common_btn_next);

		UserInfo userInfo = userViewModel.currentUser;
		if (userInfo != null && !TextUtils.isEmpty(userInfo.phone)) {
			phone = userViewModel.currentUser.phone;
			phoneEdit.setText(InputValidator.maskPhone(phone));
			phoneEdit.setEnabled(false);
		}
	}

	@Override
	public void observeViewModel() {
		codeViewModel.verifyResult.observe(getViewLifecycleOwner(), new ChangeVerifyObserver(this));
	}

	// The field shows a masked number, so prefer the stored one
	@Override
	public String getPhone() {
		if (!TextUtils.isEmpty(phone)) {
			return phone;
		}

		return super.getPhone();
	}

	@Override
	public void sendCode(String phoneNumber) {
		codeViewModel.sendCode(phoneNumber, "rebind");
	}

	@Override
	public void bindPhone(String phoneNumber, String verificationCode) {
		// Stored before verifying so that ChangeVerifyObserver can pass this number to the confirm
		// screen.
		phone = phoneNumber;
		codeViewModel.verifyCode(phoneNumber, verificationCode, "rebind");
	}
}
