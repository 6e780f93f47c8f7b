/*
 * HTTP callback passed to GameApi.registerByPhone from PhoneRegisterFragment.register; it holds a
 * reference to that fragment.
 */
package com.to.game.fragment.login;

import com.to.common.http.HttpCallback;

class PhoneRegisterCallback implements HttpCallback<String> {

    final PhoneRegisterFragment fragment;

    PhoneRegisterCallback(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String data) {

    }

    @Override
    public void onFailure(int code, String message) {

    }
}
