package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.to.sdk.ToGameManger;
import com.to.sdk.ToLoginCallback;
import com.to.sdk.ToPayCallback;
import com.to.sdk.ToUserInfo;

/**
 * The example game: the host's part and no more. It asks the SDK for login and prints what the
 * callback receives.
 */
public class ExampleGameActivity extends Activity {

    public String lastEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        login();
    }

    public void login() {
        ToGameManger.getInstance().login(this, new ToLoginCallback() {
            @Override
            public void onLoginSuccess(ToUserInfo userInfo) {
                print("onLoginSuccess " + userInfo.getAccountId());
                ToGameManger.getInstance().showUserCenterFloating(ExampleGameActivity.this, 0, 300);
            }

            @Override
            public void onFailure(int code, String msg) {
                print("onFailure " + code + " " + msg);
            }

            @Override
            public void onLogout() {
                print("onLogout");
            }
        });
    }

    /** The game sells an item: the SDK's pay page takes it from here. */
    public void pay(double amount, String name, String orderId) {
        ToGameManger.getInstance().pay(this, amount, name, orderId, new ToPayCallback() {
            @Override
            public void onPaySuccess() {
                print("onPaySuccess");
            }

            @Override
            public void onPayFailed() {
                print("onPayFailed");
            }
        });
    }

    void print(String event) {
        lastEvent = event;
        System.out.println("[example game] " + event);
    }
}
