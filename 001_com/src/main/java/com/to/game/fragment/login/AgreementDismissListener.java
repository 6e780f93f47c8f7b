package com.to.game.fragment.login;

import com.to.common.dialog.BaseDialogFragment;

/**
 * Closing the agreement dialog sets showLoginDialogEvent back to true.
 */
class AgreementDismissListener implements BaseDialogFragment.DismissListener {
    final AgreementClickListener owner;
    AgreementDismissListener(AgreementClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.owner.viewModel.showLoginDialogEvent.setValue(true);
    }
}
