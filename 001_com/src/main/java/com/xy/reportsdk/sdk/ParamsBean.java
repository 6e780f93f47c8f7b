/*
 * Builds the JSON payload for every report: a top level with key, event type, local time, package
 * id and extra fields, plus a nested "context" object describing the device. The device lookups
 * cache their results in static fields, so the phone-state identifiers are queried until a usable
 * value is stored and then reused for the life of the process. getDeviceID and getIMEI share the
 * IMEI cache, and getDeviceID can also refill the AndroidID cache. setOAID lets the host inject an
 * identifier that only reports built afterwards will carry.
 */
package com.xy.reportsdk.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class ParamsBean {

    /**
     * "unknown" doubles as the "not yet read" marker, so a lookup is retried while the field still
     * holds it.
     */
    private static String IMEI = "unknown";

    private static String IMSI = "unknown";

    private static String AndroidID = "unknown";
    private static String _oaid = "unknown";

    /**
     * The catch covers every helper call, so a failure in any lookup returns the top-level fields
     * without "context", which is attached last. Passing null for other_params leaves that key
     * out, because org.json's put removes a key whose value is null; install and startup reports
     * rely on this.
     */
    public static JSONObject getParams(Context context, String appKey, String what, String packageId, JSONObject other_params){
        JSONObject params_obj = new JSONObject();
        JSONObject context_obj = new JSONObject();
        try {
            //应用key
            params_obj.put("app_key",appKey);
            //类型
            params_obj.put("what",what);
            //时间
            params_obj.put("when",getCorrentTime());
            params_obj.put("packageId",packageId);
            params_obj.put("other_params",other_params);
            //系统版本
            context_obj.put("system", Build.VERSION.RELEASE);
            //时区
            context_obj.put("tz",getTimeZone());
            //机型
            context_obj.put("device_type", Build.MODEL);
            //广告ID
            context_obj.put("adid","unknown");
            //设备唯一码
            context_obj.put("device_id",getDeviceID(context));
            //运营商
            context_obj.put("op",getOperatorName(context));
            //分辨率
            context_obj.put("resolution",getPhoneResolution(context));
            //IMEI
            context_obj.put("imei",getIMEI(context));
            //IMSI
            context_obj.put("imsi",getTelImsi(context));
            //android_id
            context_obj.put("android_id",getAndroidId(context));
            //oa_id
            context_obj.put("oa_id",_oaid);

            params_obj.put("context",context_obj);
        }catch (Exception e){
            e.printStackTrace();
        }
        return params_obj;
    }

    //获得当前时间
    private static String getCorrentTime(){
        // Local wall-clock time to the second with no zone marker; the separate "tz" field is what
        // places it in a time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date());
    }

    //获得时区
    private static String getTimeZone(){
        TimeZone tz = TimeZone.getDefault();
        // getDisplayName gives a long, localized zone name rather than a zone ID.
        return tz.getDisplayName();
    }

    //获取唯一码
    private static String getDeviceID(Context context){
        if("unknown".equals(IMEI)){
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Below Android M, no runtime permission check is made, since phone-state access
                // is settled at install time there.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    int read_phone_state = context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName());
                    if (read_phone_state == PackageManager.PERMISSION_GRANTED) {
                        IMEI = telephonyManager.getImei(0);
                    }else{
                        // Without the permission, IMEI keeps "unknown" and AndroidID is refreshed,
                        // so the final branch returns the Android ID.
                        AndroidID = getAndroidId(context);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int read_phone_state = context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName());
                    if (read_phone_state == PackageManager.PERMISSION_GRANTED) {
                        IMEI = telephonyManager.getDeviceId(0);
                    }else{
                        AndroidID = getAndroidId(context);
                    }
                } else {
                    IMEI = telephonyManager.getDeviceId();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // A null from the telephony call is reset to "unknown" so the next call queries again, and
        // this call falls back to the Android ID.
        if(IMEI==null){
            IMEI = "unknown";
            return getAndroidId(context);
        }

        if("unknown".equals(IMEI)){
            return AndroidID;
        }else{
            return IMEI;
        }
    }


    //获取IMEI
    private static String getIMEI(Context context){
        if("unknown".equals(IMEI)){
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    int read_phone_state = context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName());
                    if (read_phone_state == PackageManager.PERMISSION_GRANTED) {
                        IMEI = telephonyManager.getImei(0);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int read_phone_state = context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName());
                    if (read_phone_state == PackageManager.PERMISSION_GRANTED) {
                        IMEI = telephonyManager.getDeviceId(0);
                    }
                } else {
                    IMEI = telephonyManager.getDeviceId();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Unlike getDeviceID, this never falls back to the Android ID; callers get "unknown" when
        // no IMEI could be read.
        return IMEI == null ? "unknown" : IMEI;
    }

    //获取android_id
    private static String getAndroidId(Context context){
        //系统固化的一个唯一id
        AndroidID = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        // Both branches yield the same text, so the setting is returned as read, including null,
        // and the AndroidID cache is overwritten on every call.
        if(!"unknown".equals(AndroidID)){
            return AndroidID;
        }else{
            return "unknown";
        }
    }

    //运营商
    private static String getOperatorName(Context context){
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager.getSimOperatorName();
        // Only an empty name becomes "unknown"; a null name passes through, and getParams then
        // drops the "op" key.
        if(operator!=null&&operator.equals("")){
            operator = "unknown";
        }
        return operator;
    }

    //分辨率
    private static String getPhoneResolution(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Pixels in the current orientation, for example 1080*2340 in portrait and 2340*1080 after
        // rotation.
        return metrics.widthPixels+"*"+metrics.heightPixels;
    }

    //获取ismi
    private static String getTelImsi(Context context){
        if(IMSI.equals("unknown")){
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi;
            try {
                imsi = telephonyManager.getSubscriberId();
            } catch (SecurityException e) {
                //无权限或系统不允许读取时保持unknown
                return IMSI;
            }
            // A missing IMSI is cached as "", which no longer equals "unknown", so it is never
            // queried again; a SecurityException above leaves the cache untouched, so that case is
            // retried.
            if (TextUtils.isEmpty(imsi)){
                imsi ="";
            }
            //最多保留15位
            if(imsi.length()>15){
                imsi = imsi.substring(0,15);
            }
            IMSI = imsi;
            return imsi;
        }
        return IMSI;
    }

    //设置OAID
    public static void setOAID(String oaid) {
        // Not checked for null; a null here makes getParams drop the "oa_id" key.
        _oaid = oaid;
    }
}
