/*
 * Reads the game and package IDs from manifest metadata when constructed, then sdkInt sends one
 * asynchronous GET to the platform's game/setting endpoint with those IDs plus two device
 * identifiers. The JSON reply goes to the caller's SDKListener with "message" set to "success"
 * when its code is 1 and "fail" for any other code. A reply that cannot be parsed becomes a fresh
 * {code:0, message:"fail"}. All three fields are static, so the most recently constructed
 * instance's Activity and IDs are the ones every later request uses.
 */
package com.veltarel.sdk.Tongwan;

import android.app.Activity;
import android.util.Log;

import com.veltarel.sdk.listener.SDKListener;
import com.veltarel.sdk.utils.DeviceUtils;
import com.veltarel.sdk.utils.HttpUtils;
import com.veltarel.sdk.utils.ParameterUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK初始化类
 */

public class Initialize {
    private static String game_id;
    private static String package_id;
    private static Activity mAcitivity;

    public Initialize(Activity activity){
        mAcitivity = activity;
        game_id = ParameterUtils.getMetaData(mAcitivity, "XYAppId");
        package_id = ParameterUtils.getMetaData(mAcitivity, "XYChannelId");
    }



    public void sdkInt(SDKListener listener) {
        InitXY(listener);
    }

    //平台初始化
    private void InitXY(final SDKListener listener) {
        // The query uses the IDs read in the constructor, so sdkInt gives a meaningful request
        // only after construction with an Activity whose manifest carries XYAppId and XYChannelId.
        String url = "http://api.game-platform.example/index.php?r=game/setting&game_id="+game_id+"&package_id="+package_id+"&idfa="+DeviceUtils.getDeviceID(mAcitivity)+"&identif="+DeviceUtils.getUUID();
        HttpUtils.doGetAsyn(url, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws if "code" is absent or not a number, which drops into the
                    // catch below and reports code 0 instead.
                    if(jsonObject.getInt("code")==1){
                        jsonObject.put("message","success");
                        Log.d("VELTAREL","初始化成功！！！！");
                        // The listener receives the server's own reply object with "message"
                        // added, so its "code" and any other fields pass through unchanged.
                        listener.onComplete(jsonObject);
                    }
                    else {
                        Log.d("VELTAREL","初始化失败，请检查参数");
                        jsonObject.put("message","fail");
                        listener.onComplete(jsonObject);
                    }
                } catch (Exception e) {
                    //无应答(null)或数据异常
                    e.printStackTrace();
                    try {
                        // The fallback payload is built here rather than reused from the reply,
                        // because the reply may never have been parsed.
                        listener.onComplete(new JSONObject().put("code", 0).put("message", "fail"));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }

        });
    }


}
