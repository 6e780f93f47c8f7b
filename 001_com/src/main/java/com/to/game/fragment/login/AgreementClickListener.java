/*
 * Handles a tap on the agreement link of the quick login and register page by building a web view
 * dialog from the configured privacy URL. It sets the view model's showLoginDialogEvent to false,
 * and the attached AgreementDismissListener sets it back to true when that dialog is dismissed.
 */
package com.to.game.fragment.login;

import android.text.TextUtils;
import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.game.R;
import com.to.game.config.AppConfigHelper;
import com.to.game.api.result.AppConfigInfo;
import com.to.game.dialog.WebViewDialogFragment;

class AgreementClickListener implements View.OnClickListener {
    final QuickLoginRegisterFragment owner;
    AgreementClickListener(QuickLoginRegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        AppConfigInfo configInfo = AppConfigHelper.config;
        // With no loaded config, or an empty privacy URL, the tap does nothing and
        // showLoginDialogEvent is left unchanged.
        if (configInfo != null && !TextUtils.isEmpty(configInfo.privacyUrl)) {
            WebViewDialogFragment.newInstance(owner.requireActivity().getSupportFragmentManager(), owner.getString(R.string.to_login_agreement), AppConfigHelper.config.privacyUrl)
                    .setDismissListener(new AgreementDismissListener(this));

            owner.viewModel.showLoginDialogEvent.setValue(false);
        }
    }
}
