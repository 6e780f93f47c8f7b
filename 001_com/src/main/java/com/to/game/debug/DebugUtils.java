/*
 * Deletes the current user's account on the server, but only when GameApi reports the test
 * environment. On success it wipes the local traces of the login before telling the caller.
 */
package com.to.game.debug;

import com.to.common.http.HttpCallback;
import com.to.common.utils.SpUtils2;
import com.to.common.utils.ToastUtils;
import com.to.game.account.AccountStorage;
import com.to.game.api.GameApi;
import com.to.game.user.UserInfo;
import com.to.game.user.UserInfoManager;

public class DebugUtils {
    public static void deleteAccount(final DeleteAccountCallback callback) {
        if (!GameApi.isTestEnv()) {
            ToastUtils.show("只能在测试服删除账号");
            return;
        }
        // With no logged-in user, nothing is sent and the callback is never called.
        final UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            GameApi.deleteAccount(userInfo.oauthToken, new HttpCallback<String>() {
                @Override
                public void onFailure(int errorCode, String message) {
                    if (callback != null) {
                        callback.onFailure(errorCode, message);
                    }
                }

                // clear() empties every key in the preference file, including the stored sydid and
                // the saved account list. The external sydid file is then deleted, and only after
                // both steps does the caller hear of success.
                @Override
                public void onSuccess(int code, String data) {
                    // 清理登录数据
                    SpUtils2.getInstance("sp_name_tosdk_game").clear();
                    // 清理sydid
                    AccountStorage.deleteSydid();
                    if (callback != null) {
                        callback.onSuccess(code, data);
                    }
                }
            });
        }
    }

    /**
     * Reports the server result of deleteAccount. onSuccess is called only after the local data
     * has been cleared.
     */
    public interface DeleteAccountCallback {
        void onFailure(int errorCode, String message);

        void onSuccess(int code, String data);
    }
}
