/*
 * Logs out from the account page's change-account row. It clears stored user info, posts
 * logoutEvent and finishes the host activity. Only after that does it notify the SDK login
 * callback, if the game registered one.
 */
package com.to.game.fragment.user;

import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.game.user.UserInfoManager;
import com.to.sdk.ToGameManger;

class LogoutClickListener implements View.OnClickListener {
    final MyAccountPageFragment owner;
    LogoutClickListener(MyAccountPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // 清空本地用户数据
        UserInfoManager.getInstance().clearUserInfo();

        // Signals the logout: the account page's observer takes the floating button off the game's screen.
        owner.loginViewModel.logoutEvent.setValue(null);
        owner.requireActivity().finish();

        if(ToGameManger.getInstance().mToLoginCallback != null) {
            ToGameManger.getInstance().mToLoginCallback.onLogout();
        }
    }
}
