/*
 * Sends and checks phone verification codes through GameApi, passing type through unchanged.
 * Results come back through SendCodeCallback and VerifyCodeCallback into sendCodeResult,
 * verifyResult and lastSendTime.
 */
package com.to.game.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.to.common.livedata.NoStickyLiveData;
import com.to.game.api.GameApi;

public class VerificationCodeViewModel extends ViewModel {

    public final NoStickyLiveData<Boolean> verifyResult = new NoStickyLiveData<>();
    public final NoStickyLiveData<Boolean> sendCodeResult = new NoStickyLiveData<>();

    /**
     * Wall-clock time in ms of the last successful send; 0 until one succeeds.
     */
    public long lastSendTime;

    public void sendCode(@NonNull String phone, @NonNull String type) {
        GameApi.sendPhoneCode(phone, type, new SendCodeCallback(this));
    }

    public void verifyCode(@NonNull String phone, @NonNull String code, @NonNull String type) {
        GameApi.checkCode(phone, code, type, new VerifyCodeCallback(this));
    }
}
