/*
 * Flips the registration agreement on each tap of its check icon through setAgreed, which also
 * swaps the icon image.
 */
package com.to.game.fragment.login;

import android.view.View;

class QuickLoginRegisterAgreementClickListener implements View.OnClickListener {

    final QuickLoginRegisterFragment fragment;

    QuickLoginRegisterAgreementClickListener(QuickLoginRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setAgreed(!fragment.agreed);
    }
}
