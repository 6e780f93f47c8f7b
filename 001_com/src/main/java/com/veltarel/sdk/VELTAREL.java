/*
 * Static facade that the game calls, keeping the Activity and the init listener in static fields
 * that every other entry point reuses, so init must run first. init checks four runtime
 * permissions. If all are granted it starts platform init, the ad plugin and the report SDK at
 * once; otherwise it requests the missing ones, and onRequestPermissionsResult finishes the same
 * three steps. Login and order wrap the caller's listener so that registrations, logins, order
 * starts and verified payments reach the report SDK before the game's callback runs. LoginReport
 * saves the role level and name that the later role reports read back.
 */
package com.veltarel.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.to.sdk.ToGameManger;
import com.to.sdk.ToRoleInfo;
import com.umeng.analytics.MobclickAgent;
import com.xy.reportsdk.sdk.XYTrack;
import com.xy.reportsdk.utils.SpUtils;
import com.veltarel.sdk.Tongwan.Initialize;
import com.veltarel.sdk.Tongwan.TwAuth;
import com.veltarel.sdk.Tongwan.TwExitGame;
import com.veltarel.sdk.Tongwan.TwPay;
import com.veltarel.sdk.Tongwan.TwSwitchAccount;
import com.veltarel.sdk.ad_plugin.OpenAd;
import com.veltarel.sdk.ad_plugin.XYRewardVideoInteractionListener;
import com.veltarel.sdk.ad_plugin.XYRewardVideoLoadListener;
import com.veltarel.sdk.listener.SDKListener;
import com.veltarel.sdk.utils.ParameterUtils;
import com.veltarel.sdk.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK对外接口
 */
public class VELTAREL{

    /**
     * Checked one by one in init; only those not yet granted are requested.
     */
    private static String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Shared across init calls, which is why init clears it before each check.
     */
    private static List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code that onRequestPermissionsResult matches to finish init; code 1 goes to the
     * report SDK instead.
     */
    private static final int PERMISSION_REQUEST = 0x0A7C;
    /**
     * Kept so the permission-result path can hand the init listener to Initialize after init has
     * already returned.
     */
    private static SDKListener mListener;
    private static Activity mActivity;
    /**
     * Set from result.gameuserid by loginAndRegReport; it stays null until a login succeeds, so
     * earlier report calls pass null.
     */
    private static String gameUserId;

    /**
     * 初始化
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void init(Activity activtiy, final SDKListener listener) {
        mActivity=activtiy;
        mListener = listener;
        //权限问题
        mPermissionList.clear();

        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(mActivity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.isEmpty()) {
            new Initialize(mActivity).sdkInt(mListener);
            OpenAd.init(mActivity);
            //初始化统计sdk
            initReport(mActivity);
        } else {//请求权限方法
            // Only the missing permissions are requested; Activity.requestPermissions exists from
            // API 23, hence the RequiresApi annotation.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // The host Activity must forward its permission result to onRequestPermissionsResult,
            // or platform init never runs on this path.
            mActivity.requestPermissions(permissions, PERMISSION_REQUEST);
            //初始化在权限结果后进行，由Initialize回调结果
            return;
        }

        // Reached only when every permission was already granted; the caller gets this success at
        // once, and Initialize later calls the same listener with the platform's reply.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", 1);
            jsonObject.put("message", "success");
            listener.onComplete(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 登录
     *
     * @param listener 回调
     */
    public static void Login(final SDKListener listener) {
        // Login starts on the UI thread; runOnUiThread runs it at once when the caller is already
        // on that thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new TwAuth(mActivity).openLogin(new SDKListener() {
                    @Override
                    public void onComplete(JSONObject jsonObject) {
                        try {
                            // Reporting runs before the game's listener. A failure payload has no
                            // "result", so getJSONObject throws, the exception is swallowed here,
                            // and the game's listener still runs.
                            loginAndRegReport(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        listener.onComplete(jsonObject);
                    }
                });

            }
        });

    }

    /**
     * SDK账号切换
     *
     * @param listener callback
     */
    public static void ChangeAccount(final SDKListener listener) {
    }

    /**
     * 广告播放
     *
     * @param userID,rewardName,rewardAmount
     */
    public static void OpenAd(final String userID, final String rewardName, final int rewardAmount, final XYRewardVideoLoadListener loadListener, final XYRewardVideoInteractionListener interactionListener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ad plugin call is moved onto the UI thread with the stored Activity, so init
                // must have stored one first.
                OpenAd.openCSJAd(mActivity, userID, rewardName, rewardAmount, loadListener, interactionListener);
            }
        });

    }



    /**
     * 销毁
     */
    public static void Destroy() {
    }

    /**
     * 注销
     *
     * @param listener callback
     */
    public static void LogoutListener(final SDKListener listener) {
        // Delegates to TwSwitchAccount, whose switchAccount returns without calling the listener.
        TwSwitchAccount.switchAccount(mActivity, listener);
    }


    /**
     * 支付下单
     *
     * @param amount(价格), name(商品名), description, orderID(自有订单号)，notifyurl, server, player, Ext(额外参数)
     * @param listener 回调
     */
    public static void order(final double amount, final String name, final String description, final String orderId, final String notifyUrl, final String server, final String player, final String extra, final SDKListener listener) {

        //经典统计上报开始下单
        startReport(amount);

        // A new TwPay is built for each order, so it rereads the latest saved login token.
        final TwPay twPay = new TwPay(mActivity);
        try {
            // The wrapper reports a payment only when message is "success", which TwPay sets only
            // after order/check returns code 1.
            twPay.action(amount, name, description, orderId, notifyUrl, server, player, extra, new SDKListener() {
                @Override
                public void onComplete(JSONObject jsonObject) {
                    try {
                        //经典统计上传校验成功的支付
                        if ("success".equals(jsonObject.optString("message"))) {
                            // paymentReport needs result.order_no in the check reply; if it is
                            // missing, the exception is caught and the game's listener still runs.
                            paymentReport(amount, jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    listener.onComplete(jsonObject);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown synchronously by action, such as a null argument reaching URL
            // encoding, end here as {message:"fail"}.
            e.printStackTrace();
            try {
                listener.onComplete(new JSONObject().put("message", "fail"));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * SDK暂停
     */
    public static void Pause() {
        Log.d(TAG, "Pause: ");
        // Forwards the pause to the analytics SDK using the Activity stored by init.
        MobclickAgent.onPause(mActivity);
    }


    /**
     * SDK退出
     *
     * @param listener callback
     */
    public static void exit(final SDKListener listener) {
        // TwExitGame.exitGame returns without calling the listener, so only this log line follows.
        TwExitGame.exitGame(mActivity, listener);
        Log.d(TAG, "exit: 退出游戏");
    }


    /**
     * SDK重启
     */
    public static void Restart() {
    }

    /**
     * SDK停止
     */
    public static void Stop() {
    }

    /**
     * SDK开始
     */
    public static void Start() {
    }

    /**
     * @param roleID, serverIDText, ext, roleName
     * 创建角色上报
     */
    public static void CreateRoleReport(String roleID, String serverIDText, String ext, String roleName) {
        ToRoleInfo role_info = new ToRoleInfo();
        //角色等级由登录上报时保存
        String roleLevel = SPUtils.getInstance(mActivity).getString("roleLevel");

        // Integer.valueOf throws NumberFormatException when serverIDText is not a decimal integer,
        // for example "s1", and nothing here catches it.
        role_info.serverId = Integer.valueOf(serverIDText); // 服务器ID
        role_info.roleId = roleID; // 角色Id
        role_info.roleName = roleName; // 角色名称
        role_info.roleLevel = roleLevel; // 角色等级
        ToGameManger.getInstance().uploadCreateRole(role_info);
        Log.d(TAG, "CreateRoleReport: 创建角色" + roleLevel);
    }

    /**
     * @param roleID, serverIDText, ext
     * 等级上传
     */
    public static void UpGradeReport(String roleID, String serverIDText, String ext) {
        // Unlike CreateRoleReport, the role name here also comes from storage, so it is whatever
        // the last LoginReport saved.
        ToRoleInfo role_info = new ToRoleInfo();
        //角色等级和名称由登录上报时保存
        String roleLevel = SPUtils.getInstance(mActivity).getString("roleLevel");
        String roleName = SPUtils.getInstance(mActivity).getString("roleName");

        role_info.serverId = Integer.valueOf(serverIDText); // 服务器ID
        role_info.roleId = roleID; // 角色Id
        role_info.roleName = roleName; // 角色名称
        role_info.roleLevel = roleLevel; // 角色等级
        ToGameManger.getInstance().uploadUpgradeRole(role_info);
        Log.d(TAG, "UpGradeReport: 升级统计" + roleLevel);
    }

    /**
     * @param roleID, serverIDText, ext
     * 修改游戏用户名称统计
     */
    public static void ChangePlayerName(String roleID, String serverIDText, String ext) {
        // Builds the same payload as UpGradeReport but sends it as a role update rather than a
        // level-up.
        ToRoleInfo role_info = new ToRoleInfo();
        //角色等级和名称由登录上报时保存
        String roleLevel = SPUtils.getInstance(mActivity).getString("roleLevel");
        String roleName = SPUtils.getInstance(mActivity).getString("roleName");

        role_info.serverId = Integer.valueOf(serverIDText); // 服务器ID
        role_info.roleId = roleID; // 角色Id
        role_info.roleName = roleName; // 角色名称
        role_info.roleLevel = roleLevel; // 角色等级
        ToGameManger.getInstance().uploadUpdateRole(role_info);
        Log.d(TAG, "ChangePlayerName: 修改游戏用户名称统计" + roleLevel);
    }


    /**
     * Both SubmitData overloads return without acting on their arguments.
     */
    public static void SubmitData(String roleId, String serverId, long eginTimestamp,
                                  long eventTimestamp, String eventTag, String loginTag) {
    }

    public static void SubmitData(String roleId, String serverId, long eginTimestamp,
                                  long eventTimestamp, String eventTag, String loginTag, String ext) {
    }

    private static final String TAG = "VELTAREL";

    /**
     * 登录上报sdk
     */
    public static void LoginReport(String roleId, String lifeTime, String roleLevel, int eventInt,
                                   String eventObject, int eginInt, long eginTimestamp, long eventTimestamp, int lastEginTimestamp) {
        //上报选择的服务器
        int serverID = eventInt;
        // The chosen server ID is taken from eventInt.
        ToGameManger.getInstance().uploadChooseServer(serverID);
        //将角色等级,名字存放到共享文件中
        SPUtils.getInstance(mActivity).put("roleLevel", roleLevel);
        // lifeTime is stored as the role name, which UpGradeReport and ChangePlayerName later read
        // back as "roleName".
        SPUtils.getInstance(mActivity).put("roleName", lifeTime);
        Log.d(TAG, "LoginReport: 登录上报");
    }


    /**
     * @param requestCode  请求码
     * @param permissions  permissions
     * @param grantResults grantResults
     * 请求权限方法result
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The init steps run whether or not the permissions were granted, because grantResults is
        // not checked for this code.
        if (requestCode == PERMISSION_REQUEST) {
            new Initialize(mActivity).sdkInt(mListener);
            OpenAd.init(mActivity);
            //初始化统计sdk
            initReport(mActivity);
        } else if (requestCode == 1) {
            // XYTrack.initReport asks for the phone permission with code 1 and reports once it is granted.
            XYTrack.onRequestPermissionsResult(mActivity, grantResults);
        }
    }


    /**
     * 初始化统计sdk
     *
     * @param activity 上下文
     */
    private static void initReport(Activity activity) {
        String appKey = ParameterUtils.getMetaData(activity, "XYReportAppKey");
        String channelId = ParameterUtils.getMetaData(activity, "XYChannelId");

        // Report init runs only when the XYReportAppKey metadata is non-null and non-empty.
        if (appKey != null && !appKey.equals("")) {
            //经典统计初始化（需配置appKey）
            Log.d(TAG, "经典统计初始化开始");
            XYTrack.initReport(activity, appKey, channelId);
            Log.d(TAG, "经典统计初始化结束");
        }
    }


    /**
     * 登录成功后根据返回数据上报注册或登录
     *
     * @param loginResultJson 登录返回数据
     * @throws JSONException e
     */
    private static void loginAndRegReport(JSONObject loginResultJson) throws JSONException {
        //登录成功后保存服务器生成的gameUserId
        gameUserId = loginResultJson.getJSONObject("result").getString("gameuserid");

        //登录注册上报
        if (loginResultJson.getJSONObject("result").has("is_new")) {

            // Reports are sent only when result has is_new; "1" counts as a registration, and any
            // other value counts as a login.
            Log.d(TAG, "isNew:" + loginResultJson.getJSONObject("result").getString("is_new"));
            if ("1".equals(loginResultJson.getJSONObject("result").getString("is_new"))) {
                Log.d(TAG, "是注册用户，gameUserId是 ： " + gameUserId);
                //是首次登录 调用经典统计注册接口
                Log.d(TAG, "经典统计上报注册开始");
                XYTrack.resgisterReport(mActivity, gameUserId);
                Log.d(TAG, "经典统计上报注册结束");
                // Both branches save the ID under "hdgameUserId" through the report SDK's SpUtils,
                // which is separate from this SDK's SPUtils.
                SpUtils.putString(mActivity, "hdgameUserId", gameUserId);
            } else {
                //不是首次登录 调用经典统计登录接口
                Log.d(TAG, "是登录用户");
                Log.d(TAG, "经典统计上报登录开始");
                XYTrack.loginReport(mActivity, gameUserId);
                Log.d(TAG, "经典统计上报登录结束");
                SpUtils.putString(mActivity, "hdgameUserId", gameUserId);
            }
        }
    }

    /**
     * 上报下单
     * <p>
     * 在你客户端向你服务器下单前调用 该接口用于经典统计上报下单
     *
     * @param price 价格
     */
    private static void startReport(double price) {
        Log.d(TAG, "经典统计上报下单开始");
        // price is sent as String.valueOf, so 6.0 becomes "6.0"; gameUserId is null if no login
        // has succeeded yet.
        XYTrack.startpayReport(mActivity, String.valueOf(price), null, gameUserId);
        Log.d(TAG, "经典统计上报下单结束");
    }


    /**
     * 上报支付
     * <p>
     * 支付接口返回后调用该接口用于上报订单
     *
     * @param price             价格
     * @param paymentReportJson 支付返回数据
     * @throws JSONException e
     */
    private static void paymentReport(double price, JSONObject paymentReportJson) throws JSONException {
        Log.d(TAG, "paymentReportJson：" + price);
        Log.d(TAG, "经典统计上报payment开始");
        // order_no is read from the result object of the order/check reply that TwPay passes
        // through.
        XYTrack.paymentReport(mActivity, String.valueOf(price), paymentReportJson.getJSONObject("result").getString("order_no"), gameUserId);
        Log.d(TAG, "经典统计上报payment结束");
    }


    public static void ActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void NewInstance(Intent intent) {
    }
}
