/*
 * First-time phone binding. It shows the binding tips, sends codes with the "bind" purpose and
 * binds the phone through the user view model. PhoneBindingObserver closes the screen when the
 * bind succeeds.
 */
package com.to.game.fragment.user.phonebinding;

import android.os.Bundle;
import android.view.View;

import com.to.game.R;

public class UserPhoneBindingFragment extends BasePhoneBindingFragment {

	public static UserPhoneBindingFragment newInstance() {
		UserPhoneBindingFragment fragment = new UserPhoneBindingFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void sendCode(String phoneNumber) {
		codeViewModel.sendCode(phoneNumber, "bind");
	}

	@Override
	public void setupView() {
		header.setTitle(getString(R.string.to_user_account_phone_binding));
		tipsView.setVisibility(View.VISIBLE);
	}

	@Override
	public void observeViewModel() {
		userViewModel.phoneBindResult.observe(this, new PhoneBindingObserver(this));
	}

	@Override
	public void bindPhone(String phoneNumber, String verificationCode) {
		userViewModel.bindPhoneNumber(phoneNumber, verificationCode);
	}
}
