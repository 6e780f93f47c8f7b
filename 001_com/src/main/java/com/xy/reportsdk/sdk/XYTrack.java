/*
 * Reports app events (install or startup, register, login, payment start, payment) to a remote
 * endpoint. initReport must run first because it stores the app key and package id that every
 * later report reads from static fields. Without READ_PHONE_STATE, it only requests the permission
 * and sends nothing; the host activity must forward the result to onRequestPermissionsResult,
 * which runs initReport again. Each report builds its payload through ParamsBean.getParams, logs
 * it and passes it to requestData, which sends it asynchronously and only logs the reply.
 */
package com.xy.reportsdk.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.veltarel.sdk.utils.HttpUtils;
import com.xy.reportsdk.utils.LogUtils;
import com.xy.reportsdk.utils.SpUtils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class XYTrack {
    //启动时
    private static final String STARTUP = "startup";
    //一次安装
    private static final String INSTALL = "install";
    //注册时
    private static final String REGISTER = "register";
    //登录时
    private static final String LOGIN = "login";
    //开始支付时
    private static final String STARTPAY = "startpay";
    //付款时
    private static final String PAYMENT = "payment";
    //appKey
    private static String appKey = "";

    //包名
    private static String packageId;

    /**
     * Request code 1 is the only code used here; onRequestPermissionsResult does not check it.
     */
    public static void initReport(Activity activity,String mAppKey,String mPackageId){
        appKey = mAppKey;
        packageId = mPackageId;
        JSONObject json_params = null;
        //判断权限
        int state = activity.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE",activity.getPackageName());
        if(state!= PackageManager.PERMISSION_GRANTED){
            //请求权限----请求id设定为1
            activity.requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"},1);
            LogUtils.logInfo(XYTrack.class,"未获取到权限!!!");
        }else{
            // The "isFirst" flag, kept through SpUtils and true by default, is cleared before the
            // request is sent. A failed first upload is therefore never resent as "install", and
            // every later call reports "startup".
            if(SpUtils.getBoolean(activity,"isFirst",true)){
                //记录首次启动
                json_params = ParamsBean.getParams(activity,appKey,INSTALL,packageId,null);
                SpUtils.putBoolean(activity,"isFirst",false);
            }else{
                //非首次启动
                json_params = ParamsBean.getParams(activity,appKey,STARTUP,packageId,null);
            }
            String params = json_params.toString();
            LogUtils.logInfo(XYTrack.class,"参数："+params);
            requestData(activity,json_params.toString());
        }
    }

    /**
     * Called before initReport, this sends an empty app key, and the packageId key is left out
     * because it is still null.
     */
    public static void loginReport(Activity activity,String userId){
        JSONObject other_params = new JSONObject();
        try {
            other_params.put("game_user_id",userId);
        }catch(Exception e){
            e.printStackTrace();
        }
        JSONObject json_params = ParamsBean.getParams(activity,appKey,LOGIN,packageId,other_params);

        String params = String.valueOf(json_params);
        LogUtils.logInfo(XYTrack.class,"参数："+params);
        requestData(activity,json_params.toString());
    }

    public static void resgisterReport(Activity activity,String userId){
        JSONObject other_params = new JSONObject();
        try {
            other_params.put("game_user_id",userId);
        }catch(Exception e){
            e.printStackTrace();
        }
        JSONObject json_params = ParamsBean.getParams(activity,appKey,REGISTER,packageId,other_params);
        String params = String.valueOf(json_params);
        LogUtils.logInfo(XYTrack.class,"参数："+params);
        requestData(activity,json_params.toString());
    }


    public static void startpayReport(Activity activity,String amount,String ordernum,String userId){
        JSONObject other_params = new JSONObject();
        try {
            other_params.put("amount",amount);
            other_params.put("ordernum",ordernum);
            other_params.put("game_user_id",userId);
        }catch(Exception e){
            e.printStackTrace();
        }
        JSONObject json_params = ParamsBean.getParams(activity,appKey,STARTPAY,packageId,other_params);
        String params = String.valueOf(json_params);
        LogUtils.logInfo(XYTrack.class,"参数："+params);
        requestData(activity,json_params.toString());
    }

    public static void paymentReport(Activity activity,String amount,String ordernum,String userId){
        JSONObject other_params = new JSONObject();
        try {
            other_params.put("amount",amount);
            other_params.put("ordernum",ordernum);
            other_params.put("game_user_id",userId);
            // pay_status is fixed at "1" for every payment report; the start of a payment goes
            // through startpayReport instead.
            other_params.put("pay_status","1");
        }catch(JSONException e){
            e.printStackTrace();
        }
        JSONObject json_params = ParamsBean.getParams(activity,appKey,PAYMENT,packageId,other_params);
        String params = String.valueOf(json_params);
        LogUtils.logInfo(XYTrack.class,"参数："+params);
        requestData(activity,json_params.toString());
    }


    private static void requestData(Activity activity,String params){
        try {
            // The whole JSON payload is URL-encoded as UTF-8 into one query parameter of a GET
            // request, so large payloads make long URLs.
            String url = "http://report.example/v1.php?r=report/android&params="+ URLEncoder.encode(params.toString(), "utf-8");
            LogUtils.logInfo(XYTrack.class,"拼接的URL："+url);
            // Fire-and-forget: the callback only logs the server reply, and nothing is retried or
            // acted on.
            HttpUtils.doGetAsyn(url, new HttpUtils.CallBack() {
                @Override
                public void onRequestComplete(String result) {
                    LogUtils.logInfo(XYTrack.class,"上报结果："+result);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void onRequestPermissionsResult(Activity activity,int[] grantResults){
        //程序切换过来的权限结果
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            initReport(activity,appKey,packageId);
        }
    }
}
