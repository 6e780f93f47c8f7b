/*
 * Shared screen logic for binding or changing a phone with an SMS code. It inflates one layout,
 * binds the activity-scoped user and code view models, and wires the back, get-code and submit
 * actions. Subclasses fill in setupView, observeViewModel, sendCode and bindPhone, which choose
 * the title, the send purpose and what a submit does. The input checks and the code button's
 * sending state live here, and the send result drives the countdown for every subclass.
 */
package com.to.game.fragment.user.phonebinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.to.game.R;
import com.to.game.config.InputValidator;
import com.to.game.fragment.base.ToBaseFragment;
import com.to.game.view.CommonHeaderView;
import com.to.game.view.GetVerificationCodeTextView;
import com.to.game.viewmodel.UserViewModel;
import com.to.game.viewmodel.VerificationCodeViewModel;

public abstract class BasePhoneBindingFragment extends ToBaseFragment {
	protected CommonHeaderView header;
	protected EditText phoneEdit;
	protected EditText codeEdit;
	protected GetVerificationCodeTextView getCodeView;
	protected TextView tipsView;
	protected TextView bindingButton;

	protected UserViewModel userViewModel;
	protected VerificationCodeViewModel codeViewModel;

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.to_fragment_base_phone_binding, container, false);
	}

	@Override
	public void onDestroyView() {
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

		codeViewModel = new ViewModelProvider(
			requireActivity(),
			new ViewModelProvider.NewInstanceFactory()).get(VerificationCodeViewModel.class);

		// The send-code result is observed for every subclass, for as long as this view lives.
		// observeViewModel adds the subclass's own result.
		codeViewModel.sendCodeResult.observe(getViewLifecycleOwner(), new BindingVerificationCodeObserver(this));

		// Both view models must already be set, because subclasses use them in observeViewModel
		// and setupView.
		observeViewModel();

		initViews(view);
	}

	private void initViews(View view) {
		header = view.findViewById(R.id.header_lay);
		phoneEdit = view.findViewById(R.id.phone_et);
		codeEdit = view.findViewById(R.id.verification_code_et);
		getCodeView = view.findViewById(R.id.get_verification_code_tv);
		tipsView = view.findViewById(R.id.binding_tips_tv);
		bindingButton = view.findViewById(R.id.binding_tv);

		bindListeners(view);

		// Runs last, after every view field has been found, so a subclass can change any of those
		// views.
		setupView();
	}

	private void bindListeners(View view) {
		header.setOnIconClickListener(new BindingBackClickListener(this));

		view.findViewById(R.id.get_verification_code_tv).setOnClickListener(new BindingGetCodeClickListener(this));
		view.findViewById(R.id.binding_tv).setOnClickListener(new BindingSubmitClickListener(this));
	}

	/**
	 * Returns the raw text of the field. A subclass that shows a masked number overrides this to
	 * return the stored number instead.
	 */
	public String getPhone() {
		return phoneEdit.getText().toString();
	}

	/**
	 * Ignored while the code view is busy. The button is set to sending before the subclass sends,
	 * and BindingVerificationCodeObserver later starts the countdown or resets the button.
	 */
	protected void requestCode() {
		if (!getCodeView.isIdle()) {
			return;
		}

		String phoneNumber = getPhone();

		if (!InputValidator.isPhoneValid(phoneNumber)) {
			return;
		}

		getCodeView.setSending();

		sendCode(phoneNumber);
	}

	public abstract void sendCode(String phoneNumber);

	/**
	 * The phone is checked first, then the code, and the first invalid one ends the call silently.
	 * Otherwise the subclass decides what binding means.
	 */
	void submitBinding() {
		String phoneNumber = getPhone();
		String verificationCode = codeEdit.getText().toString();

		if (!InputValidator.isPhoneValid(phoneNumber)) {
			return;
		}

		if (!InputValidator.isCodeValid(verificationCode)) {
			return;
		}

		bindPhone(phoneNumber, verificationCode);
	}

	public abstract void bindPhone(String phoneNumber, String verificationCode);

	protected void close() {
		// Back to the account page, past the verify step of a phone change.
		getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	public abstract void setupView();

	public abstract void observeViewModel();
}
