package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.veltarel.sdk.VELTAREL;
import com.veltarel.sdk.ad_plugin.XYRewardVideoInteractionListener;
import com.veltarel.sdk.ad_plugin.XYRewardVideoLoadListener;
import com.veltarel.sdk.listener.SDKListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The example game as a channel build: the host's part and no more. It starts the SDK through the
 * channel adapter VELTAREL (settings: the manifest's XYAppId, XYChannelId, XYReportAppKey), asks for login,
 * buys, shows a rewarded video, hands VELTAREL the permission results and its pause, and prints
 * what the listeners receive.
 */
public class ExampleChannelGameActivity extends Activity {

    public volatile String lastEvent;
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VELTAREL.init(this, printer("init"));
        login();
    }

    public void login() {
        VELTAREL.Login(printer("login"));
    }

    /** The game's own order: one item, bought by the player on server 1. */
    public void buy(double amount, String item, String gameOrderId) {
        VELTAREL.order(amount, item, item, gameOrderId, "http://game.example/notify", "1", "player-1", "", printer("order"));
    }

    /** A rewarded video for the player's bonus gold. */
    public void watchAd(String userId) {
        VELTAREL.OpenAd(userId, "gold", 10, new XYRewardVideoLoadListener() {
            @Override
            public void onRewardVideoAdLoad() {
                print("ad loaded");
            }
        }, new XYRewardVideoInteractionListener() {
            @Override
            public void onAdShow() {
                print("ad shown");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                print("ad reward " + rewardVerify + " " + rewardAmount + " " + rewardName);
            }

            @Override
            public void onAdClose() {
                print("ad closed");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VELTAREL.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VELTAREL.Pause();
    }

    private SDKListener printer(final String call) {
        return new SDKListener() {
            @Override
            public void onComplete(JSONObject jsonObject) {
                print(call + " " + jsonObject);
            }
        };
    }

    void print(String event) {
        lastEvent = event;
        events.add(event);
        System.out.println("[example game] " + event);
    }
}
