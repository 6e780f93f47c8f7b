/*
 * Second step of a phone change. The user enters the new phone and a code sent with the "bind"
 * purpose, and the phone is then bound through the user view model. The old phone arrives as an
 * argument, is read in setupView, and is used by ChangeConfirmObserver after a successful bind.
 */
package com.to.game.fragment.user.phonebinding;

import android.os.Bundle;
import android.view.View;

import com.to.game.R;

public class UserChangePhoneBindingConfirmFragment extends BasePhoneBindingFragment {
	String oldPhone;

	public static UserChangePhoneBindingConfirmFragment newInstance(String oldPhone) {
		UserChangePhoneBindingConfirmFragment fragment = new UserChangePhoneBindingConfirmFragment();
		Bundle args = new Bundle();
		args.putString("KEY_OLD_PHONE_NUM", oldPhone);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setupView() {
		oldPhone = getArguments().getString("KEY_OLD_PHONE_NUM");

		header.setTitle(getString(R.string.to_user_account_phone_change_binding));
		tipsView.setVisibility(View.GONE);
		phoneEdit.setHint(R.string.to_user_account_phone_change_binding_hint);
	}

	@Override
	public void observeViewModel() {
		userViewModel.phoneBindResult.observe(this, new ChangeConfirmObserver(this));
	}

	@Override
	public void sendCode(String phoneNumber) {
		codeViewModel.sendCode(phoneNumber, "bind");
	}

	@Override
	public void bindPhone(String phoneNumber, String verificationCode) {
		userViewModel.bindPhoneNumber(phoneNumber, verificationCode);
	}
}
