package com.to.sdk;

/**
 * What the game hears of login: the user on success, the code and message of a failure, and the
 * player's switch of account from the account page.
 */
public interface ToLoginCallback {

    void onLoginSuccess(ToUserInfo userInfo);

    void onFailure(int code, String msg);

    void onLogout();
}
