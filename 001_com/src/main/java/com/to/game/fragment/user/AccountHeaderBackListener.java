/*
 * The back icon in the account page header runs the base icon handling, then finishes the whole
 * host activity.
 */
package com.to.game.fragment.user;

import android.view.View;

import com.to.game.view.CommonHeaderView;

class AccountHeaderBackListener extends CommonHeaderView.OnIconClickListener {
    final MyAccountPageFragment owner;
    AccountHeaderBackListener(MyAccountPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onIconClick(View v) {
        super.onIconClick(v);
        owner.requireActivity().finish();
    }
}
