package com.to.sdk;

import android.app.Activity;

import com.to.common.AppContext;
import com.to.common.http.HttpCallback;
import com.to.common.utils.AppLogger;
import com.to.common.utils.SpUtils2;
import com.to.game.account.AccountStorage;
import com.to.game.activity.ToLoginActivity;
import com.to.game.activity.ToPayActivity;
import com.to.game.api.GameApi;
import com.to.game.view.floating.FloatingButtonManager;
import com.veltarel.sdk.utils.ParameterUtils;

/**
 * The game SDK's front. Its settings come from the host app's manifest meta-data (ToAppId,
 * ToChannelId, ToChannel, ToTestServer), overridden by what the debug page stored.
 */
public class ToGameManger {

    public ToLoginCallback mToLoginCallback;

    public ToPayCallback mToPayCallback;

    private ToGameManger() {
    }

    private static final class InstanceHolder {
        private static final ToGameManger INSTANCE = new ToGameManger();
    }

    public static ToGameManger getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Starts the SDK with the host's settings, then asks the server for the device's accounts and
     * opens the login screen with them.
     */
    public void login(final Activity activity, final ToLoginCallback callback) {
        mToLoginCallback = callback;
        init(activity);
        GameApi.reportAppOpen(new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                ToLoginActivity.start(activity, data);
            }

            @Override
            public void onFailure(int code, String reason) {
                if (callback != null) {
                    callback.onFailure(code, reason);
                }
            }
        });
    }

    private void init(Activity activity) {
        AppContext.getInstance().setApplication(activity.getApplication());
        SpUtils2 debug = SpUtils2.getInstance("sp_name_tosdk_debug");
        String appId = ParameterUtils.getMetaData(activity, "ToAppId");
        String channelId = debug.getString("sp_key_debug_channel_id", ParameterUtils.getMetaData(activity, "ToChannelId"));
        String channel = debug.getString("sp_key_debug_channel", ParameterUtils.getMetaData(activity, "ToChannel"));
        // Server type as the debug page stores it: 1 = test, 2 = production, 0 = not chosen there.
        int serverType = debug.getInt("sp_key_debug_server_type", 0);
        boolean isTest = serverType == 0 ? "true".equals(ParameterUtils.getMetaData(activity, "ToTestServer")) : serverType == 1;
        // Log switch as the debug page stores it: 1 = on, -1 = off, 0 = not chosen there.
        int logEnable = debug.getInt("sp_key_debug_log_enable", 0);
        if (logEnable != 0) {
            AppLogger.setLogEnabled(logEnable == 1);
        }
        GameApi.init(isTest, appId, channelId, channel, AccountStorage.getSydid());
    }

    public void pay(Activity activity, double amount, String name, String orderId, ToPayCallback callback) {
        mToPayCallback = callback;
        ToPayActivity.start(activity, amount, name, orderId);
    }

    public void showUserCenterFloating(Activity activity, int x, int y) {
        FloatingButtonManager.getInstance().showButton(activity, x, y);
    }

    public void uploadCreateRole(ToRoleInfo roleInfo) {
        GameApi.createRole(roleInfo, new ReportCallback("uploadCreateRole"));
    }

    public void uploadUpgradeRole(ToRoleInfo roleInfo) {
        GameApi.upgradeRole(roleInfo, new ReportCallback("uploadUpgradeRole"));
    }

    public void uploadUpdateRole(ToRoleInfo roleInfo) {
        GameApi.updateRole(roleInfo, new ReportCallback("uploadUpdateRole"));
    }

    public void uploadChooseServer(int serverId) {
        ToRoleInfo roleInfo = new ToRoleInfo();
        roleInfo.serverId = serverId;
        GameApi.chooseServer(roleInfo, new ReportCallback("uploadChooseServer"));
    }

    /**
     * The role reports only log their answer: the game is not told.
     */
    private static class ReportCallback implements HttpCallback<String> {
        private final String name;

        ReportCallback(String name) {
            this.name = name;
        }

        @Override
        public void onSuccess(int code, String data) {
            AppLogger.log("ToGameManger", name, "success");
        }

        @Override
        public void onFailure(int code, String reason) {
            AppLogger.log("ToGameManger", name, "fail", code, reason);
        }
    }
}
