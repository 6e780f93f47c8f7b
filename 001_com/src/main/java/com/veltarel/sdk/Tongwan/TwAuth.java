/*
 * Drives login in two stages. First the third-party ToGameManger login dialog runs, and on success
 * its account ID is sent to the platform's auth/Authorize endpoint with auto-registration on. A
 * code-1 reply is passed to the caller's SDKListener with message "success", and its
 * result.access_token is stored in shared preferences under "xy_token", where TwPay reads it later
 * for orders. A null reply, any other code or a JSON parse error goes through FailLogin, which
 * sends {code:0, message:"fail"}. Toasts are posted through a main-looper Handler so they show on
 * the UI thread whichever thread delivers the HTTP callback.
 */
package com.veltarel.sdk.Tongwan;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.to.sdk.ToGameManger;
import com.to.sdk.ToLoginCallback;
import com.to.sdk.ToUserInfo;
import com.umeng.analytics.MobclickAgent;
import com.veltarel.sdk.listener.LoginListener;
import com.veltarel.sdk.listener.SDKListener;
import com.veltarel.sdk.utils.DeviceUtils;
import com.veltarel.sdk.utils.HttpUtils;
import com.veltarel.sdk.utils.ParameterUtils;
import com.veltarel.sdk.utils.SPUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录类
 */

public class TwAuth {


    Activity mActivity;
    private static final String TAG = "VELTAREL";
    public static LoginListener loginListener;
    private String package_id;
    private String game_id;


    public TwAuth(Activity activity) {
        this.mActivity = activity;
        game_id = ParameterUtils.getMetaData(mActivity, "XYAppId");
        package_id = ParameterUtils.getMetaData(mActivity, "XYChannelId");
    }


    public void openLogin(final SDKListener listener) {

        ToGameManger.getInstance().login(mActivity, new ToLoginCallback() {
            @Override
            public void onLoginSuccess(ToUserInfo userInfo) {
                // The platform credentials are derived from one ID: for account ID 12345 the
                // username sent is "12345" and the password is "XY12345".
                String AccountId = "XY" + userInfo.getAccountId();
                Log.d(TAG, "onLoginSucces, AccountId:" + AccountId);
                try {
                    lnGoXYLogin(userInfo.getAccountId(), AccountId, listener);
                    // The floating user centre is shown as soon as the authorize request is
                    // queued, without waiting for the platform's reply.
                    ToGameManger.getInstance().showUserCenterFloating(mActivity, 500, 500);
                    // Two analytics sign-ins are recorded for the same prefixed ID, the second one
                    // under the "TW" provider.
                    MobclickAgent.onProfileSignIn(AccountId);
                    MobclickAgent.onProfileSignIn("TW", AccountId);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Third-party login failures are only logged; the caller's listener is not
                // notified on this path.
                Log.d(TAG, "onFailure: Code:" + code + ",Msg:" + msg);
            }

            @Override
            public void onLogout() {
                Log.d(TAG, "onLogout: ");
                // Login is reopened with the original listener, so a later successful login
                // reports to the same callback again.
                openLogin(listener);
                MobclickAgent.onProfileSignOff();
            }
        });
    }

    private void lnGoXYLogin(String username, String password, final SDKListener listener) throws UnsupportedEncodingException {
        // Every query value is URL-encoded as UTF-8, so an account ID or device ID with spaces or
        // '&' cannot break the query.
        String url = "http://api.game-platform.example/index.php?r=auth/Authorize&username=" + URLEncoder.encode(username, "utf-8") + "&password=" + URLEncoder.encode(password, "utf-8") + "&game_id=" + URLEncoder.encode(game_id, "utf-8") + "&package_id=" + URLEncoder.encode(package_id, "utf-8") + "&auto_register=true&imei=" + URLEncoder.encode(DeviceUtils.getDeviceID(mActivity), "utf-8");
        HttpUtils.doGetAsyn(url, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String result) {
                try {
                    // A null result is treated as a timeout; both the toast and the failure
                    // callback run on the main thread through the handler.
                    if (result == null) {
                        mHander.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, "请求超时", Toast.LENGTH_LONG).show();
                                FailLogin(listener);
                            }
                        });
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // The success payload is the server's reply itself, so callers such as
                        // VELTAREL.loginAndRegReport can read result.gameuserid and result.is_new
                        // from it.
                        jsonObject.put("message", "success");
                        listener.onComplete(jsonObject);
                        String access_token = jsonObject.getJSONObject("result").getString("access_token");
                        // The token is stored under "xy_token", the key that TwPay's constructor
                        // reads to build order requests.
                        SPUtils.getInstance(mActivity).put("xy_token",access_token);
                        Log.d(TAG, "登录成功");

                    } else {
                        mHander.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, "登录失败", Toast.LENGTH_LONG).show();
                                FailLogin(listener);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the other failure paths, this one calls the listener directly on the
                    // callback's thread and shows no toast.
                    FailLogin(listener);
                }
            }

        });
    }

    /**
     * Field initialisers run before the constructor body, so the handler already exists before any
     * request can be started.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());

    /**
     * Builds the fixed failure payload {code:0, message:"fail"} that every platform-side login
     * failure hands to the caller.
     */
    private void FailLogin(SDKListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code",0);
            jsonObject.put("message","fail");
            listener.onComplete(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
