/*
 * Exposes the public SDK calls, each delegating to base-layer managers: permission request, Turing
 * setup, new-user check, phone binding, reward toast, server time, feedback and version code. The
 * network calls wrap SdkApi callbacks and pass their results on to the caller's callback, skipping
 * null callbacks. getServerTime also parses the body and turns a missing or non-positive time into
 * a failure.
 */
package com.to.tosdk;

import android.app.Activity;
import android.text.TextUtils;

import com.to.base.ActivityStackManager;
import com.to.base.common.TLog;
import com.to.base.network2.HttpCallback2;
import com.to.base.network2.SdkApi;
import com.to.base.runtime.SdkManager;
import com.to.tosdk.helper.TuringInitializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ToSdkHelper {

    /**
     * 开发者需要调用以下方法来请求权限
     */
    public static void requestAdPermission(Activity activity) {
        SdkManager.checkPermissions(activity, 31415);
    }

    /**
     * 初始化图灵SDK
     */
    public static void initTuring(String toSdkUserId) {
        // Setup proceeds only when both an app key and an Application are available. Otherwise it
        // just logs an error, and the user id is not used.
        if (!TextUtils.isEmpty(SdkManager.getAppKey()) && ActivityStackManager.getApplication() != null) {
            TuringInitializer.init(ActivityStackManager.getApplication(), SdkManager.getAppKey(), toSdkUserId);
        } else {
            TLog.e("ToSdk", "TOSDK未初始化");
        }
    }

    /**
     * 判断是否为24小时内的本地新用户
     */
    public static boolean isLocalNewUserIn24Hours() {
        return SdkManager.isWithinFirstDay();
    }

    /**
     * 用户绑定手机号<br/>
     * 该接口属于网络请求型接口，结果异步回调
     */
    public static void bindingUserPhoneNum(String phoneNum, String verifyCode, BindingUserPhoneNumCallback callback) {
        // Code and body are passed on unchanged. With a null callback the request is still sent,
        // but its result is dropped.
        SdkApi.bindUserAccount(phoneNum, verifyCode, new HttpCallback2<String>() {
            @Override
            public void onSuccess(int resultCode, String resultBody) {
                if (callback != null) {
                    callback.onSuccess(resultCode, resultBody);
                }
            }

            @Override
            public void onFailure(int resultCode, String description) {
                if (callback != null) {
                    callback.onFailure(resultCode, description);
                }
            }
        });
    }

    /**
     * 展示激励视频引导toast
     */
    public static void showRewardVideoToast() {
        ToRewardVideoInduceLayout.showInduceToast();
    }

    /**
     * 异步获取服务器时间<br/>
     * 该接口属于网络请求型接口，结果异步回调
     */
    public static void getServerTime(GetServerTimeCallback callback) {
        SdkApi.requestServerTime(new HttpCallback2<String>() {
            @Override
            public void onSuccess(int resultCode, String resultBody) {
                // This stays 0 when the body is not valid JSON. optLong also yields 0 when
                // serverTime is missing or cannot be read as a number, and every such case reaches
                // onFailure with -999.
                long timeMills = 0;
                try {
                    JSONObject jsonObject = new JSONObject(resultBody);
                    timeMills = jsonObject.optLong("serverTime");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    if (timeMills > 0) {
                        callback.onSuccess(timeMills);
                    } else {
                        // 返回时间为0或负数时走onFailure
                        callback.onFailure(-999, "no serverTime");
                    }
                }
            }

            @Override
            public void onFailure(int resultCode, String description) {
                // Network failures keep the server's code and description, unlike the -999 used
                // above for a missing time.
                if (callback != null) {
                    callback.onFailure(resultCode, description);
                }
            }
        });
    }


    /**
     * 提交用户反馈
     * @param callback 结果回调
     */
    public static void doFeedbackInfo(String feedbackType, String content, String contantInfo, String jsonParams, HttpCallback2<String> callback) {
        // The callback is handed straight to SdkApi, so unlike the other network calls a null
        // callback is not filtered here.
        SdkApi.submitFeedback("", feedbackType, content, contantInfo, jsonParams, callback);
    }

    /**
     * A fixed integer returned as-is, not read from any build configuration.
     */
    public static int getToSdkVersionCode() {
        return 300;
    }

    /**
     * 网络结果回调接口
     */
    public interface BindingUserPhoneNumCallback {
        /**
         * On failure, the description is delivered through the parameter named resultBody.
         */
        void onSuccess(int resultCode, String resultBody);
        void onFailure(int resultCode, String resultBody);
    }

    public interface GetServerTimeCallback {
        void onSuccess(long timeMills);
        void onFailure(int resultCode, String resultBody);
    }
}
