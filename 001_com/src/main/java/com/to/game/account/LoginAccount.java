/*
 * Holds one saved login: the account name and its auto-login string, as written to and read from
 * AccountStorage.
 */
package com.to.game.account;

public class LoginAccount {
    public String account;
    public String autoLoginStr;

    public LoginAccount(String account, String autoLoginStr) {
        this.account = account;
        this.autoLoginStr = autoLoginStr;
    }
}
