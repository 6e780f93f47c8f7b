/*
 * Runs a payment in three asynchronous steps. An order/create GET goes to the platform with the
 * stored login token, then the third-party ToGameManger pay dialog opens for the returned order
 * number, and when that dialog reports success an order/check GET confirms it. The same
 * SDKListener ends each path: "message" is "success" only after the check returns code "1", and a
 * create error, a pay failure or a check error reports "fail". access_token, game_id and
 * package_id are static and are refreshed by every constructor, so a TwPay should be built after
 * login has saved "xy_token".
 */
package com.veltarel.sdk.Tongwan;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.to.sdk.ToGameManger;
import com.to.sdk.ToPayCallback;
import com.veltarel.sdk.listener.PayListener;
import com.veltarel.sdk.listener.SDKListener;
import com.veltarel.sdk.utils.HttpUtils;
import com.veltarel.sdk.utils.ParameterUtils;
import com.veltarel.sdk.utils.SPUtils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TwPay {
    public static final String TAG = "VELTAREL";
    public static PayListener payListener;
    Activity mActivity;
    /**
     * Read from shared preferences under "xy_token" in the constructor; being static, it is shared
     * by all instances and replaced by each new one.
     */
    static String access_token;
    private static String game_id;
    private static String package_id;


    public TwPay(Activity activity) {
        this.mActivity = activity;
        access_token = SPUtils.getInstance(mActivity).getString("xy_token");
        game_id = ParameterUtils.getMetaData(mActivity, "XYAppId");
        package_id = ParameterUtils.getMetaData(mActivity, "XYChannelId");


    }


    private String sign = "";

    public void action(final double amount, final String name, final String description, final String ExOrderID, final String Notifyurl, final String server, final String player, final String Ext, final SDKListener listener) throws Exception {

        String Extstr;
        // A null Ext is sent as an empty EXT value, and the final copy lets the inner callback
        // pass the same string on.
        if (Ext == null) Extstr = "";
        else Extstr = Ext;
        final String EXTFinalStr = Extstr;

        // Each value is URL-encoded as UTF-8, and amount goes through String.valueOf, so 6 is sent
        // as "6.0". URLEncoder.encode throws NullPointerException on any null argument, which
        // leaves action before any request is sent.
        String urlstr = "http://api.game-platform.example/index.php?r=order/create" + "&access_token=" + URLEncoder.encode(access_token, "utf-8")
                + "&amount=" + URLEncoder.encode(String.valueOf(amount), "utf-8") + "&notifyurl=" + URLEncoder.encode(Notifyurl, "utf-8") + "&exorderno=" + URLEncoder.encode(ExOrderID, "utf-8") + "&player=" + URLEncoder.encode(player, "utf-8") + "&server=" + URLEncoder.encode(server, "utf-8") + "&remark=" + URLEncoder.encode(name, "utf-8") + "&desc=" + URLEncoder.encode(description, "utf-8") + "&EXT=" + URLEncoder.encode(Extstr, "utf-8");
        HttpUtils.doGetAsyn(urlstr, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Android's getInt also accepts a numeric string, so both 1 and "1" in the
                    // reply count as success.
                    if (jsonObject.getInt("code") == 1) {
                        Log.d(TAG, "result: " + result);
                        // The platform's order number, not the caller's ExOrderID, is what the pay
                        // dialog and the later order check both use.
                        final String OrderIDString = jsonObject.getJSONObject("result").getString("order_no");


                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // payInfo gets a fixed notify URL in place of the caller's
                                // Notifyurl; the caller's value was sent only to order/create.
                                payInfo(amount, name, description, OrderIDString, "http://api.game-platform.example/notifys/tongwannotify.php", server, player, EXTFinalStr, listener);
                            }
                        });
                    } else {
                        // The server's message is captured for the toast before "message" is
                        // overwritten with "fail" in the object handed to the listener.
                        final String orderFailInfo = jsonObject.getString("message");
                        mHander.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, orderFailInfo, Toast.LENGTH_LONG).show();
                            }
                        });
                        jsonObject.put("message", "fail");
                        listener.onComplete(jsonObject);

                    }
                } catch (Exception e) {
                    // Catching Exception also covers a null reply and a missing result.order_no;
                    // the replacement payload has no "code" field, only message and info.
                    e.printStackTrace();
                    //无应答(null)或返回数据异常
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("message", "fail");
                        jsonObject.put("info", "支付异常");
                        listener.onComplete(jsonObject);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    private Handler mHander = new Handler(Looper.getMainLooper());

    private void payInfo(double amount, String name, String description, final String orderID, String notifyurl, String server, String player, String ext, final SDKListener listener) {
        // Only amount, name and orderID are given to the third-party pay call.
        ToGameManger.getInstance().pay(mActivity, amount, name, orderID, new ToPayCallback() {
            @Override
            public void onPaySuccess() {
                // Third-party success is not reported to the caller directly; the platform check
                // below decides the final result.
                Log.d(TAG, "onPaySuccess: ");
                //调用校验接口
                checkOrder(orderID, listener);
            }

            @Override
            public void onPayFailed() {
                Log.d(TAG, "onPayFailed: ");
                // A failed pay dialog reports {message:"fail"} with no code field and no order
                // number.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("message", "fail");
                    listener.onComplete(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkOrder(String orderID, final SDKListener listener) {
        // The token and IDs come from the static fields set by the most recent TwPay constructor.
        String url = "http://api.game-platform.example/index.php?r=order/check&order_no=" + orderID
                +"&access_token=" + access_token
                +"&game_id=" + game_id
                +"&package_id=" + package_id;

        HttpUtils.doGetAsyn(url, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Android's getString turns a number into its text, so a code of 1 or "1" both
                    // match here.
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        //校验成功
                        jsonObject.put("message", "success");
                        // The success object keeps the server's result, from which
                        // VELTAREL.paymentReport reads result.order_no.
                        listener.onComplete(jsonObject);
                        Log.d(TAG, "checkOrder");
                    } else {
                        final String msg = jsonObject.getString("message");
                        mHander.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                                Log.e(TAG+":","message"+msg);
                            }
                        });
                        // The toast shows the server's original message, while the listener sees
                        // "fail" in its place.
                        jsonObject.put("message", "fail");
                        listener.onComplete(jsonObject);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    //返回数据异常
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("message", "fail");
                        jsonObject.put("info", "检查订单异常");
                        listener.onComplete(jsonObject);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }
}
