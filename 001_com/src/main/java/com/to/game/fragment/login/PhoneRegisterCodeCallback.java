/*
 * HTTP callback passed to GameApi.sendPhoneCode when PhoneRegisterFragment requests a registration
 * code; it holds a reference to the requesting fragment.
 */
package com.to.game.fragment.login;

import com.to.common.http.HttpCallback;

class PhoneRegisterCodeCallback implements HttpCallback<String> {

    final PhoneRegisterFragment fragment;

    PhoneRegisterCodeCallback(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String data) {

    }

    @Override
    public void onFailure(int code, String message) {

    }
}
