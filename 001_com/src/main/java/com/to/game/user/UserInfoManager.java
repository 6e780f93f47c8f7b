/*
 * Process-wide holder of the current UserInfo, created lazily through the holder-class idiom on
 * the first getInstance call. setUserInfo passes a non-null user's OAuth token to GameApi before
 * storing the user. Passing null, or calling clearUserInfo, drops the user without touching the
 * token.
 */
package com.to.game.user;

import com.to.game.api.GameApi;

public class UserInfoManager {

    private UserInfo userInfo;

    public static UserInfoManager getInstance() {
        return UserInfoManager.InstanceHolder.instance;
    }

    public void setUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            GameApi.setOauthToken(userInfo.oauthToken);
        }
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    private static class InstanceHolder {
        private static final UserInfoManager instance = new UserInfoManager();
    }

    private UserInfoManager() {

    }

    public void clearUserInfo() {
        userInfo = null;
    }

}
