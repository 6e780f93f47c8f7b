package com.to.sdk;

import com.to.game.user.UserInfo;

/**
 * The logged-in user as the game sees it.
 */
public class ToUserInfo {

    private final UserInfo userInfo;

    public ToUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getAccountId() {
        return userInfo.userId;
    }
}
