/*
 * Backs the account settings screens. Phone binding, real-name verification, and password change
 * or reset each call GameApi with a callback that updates currentUser and posts a Boolean result
 * event. currentUser is read from UserInfoManager once, in the constructor, and the callbacks
 * update the object captured there. removeAccount edits the locally stored account list directly.
 */
package com.to.game.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.to.common.livedata.NoStickyLiveData;
import com.to.game.account.AccountStorage;
import com.to.game.account.LoginAccount;
import com.to.game.api.GameApi;
import com.to.game.user.UserInfo;
import com.to.game.user.UserInfoManager;

import java.util.Iterator;
import java.util.List;

public class UserViewModel extends ViewModel {

    /**
     * 绑定手机结果
     */
    public final NoStickyLiveData<Boolean> phoneBindResult = new NoStickyLiveData<>();
    /**
     * 实名认证结果
     */
    public final NoStickyLiveData<Boolean> realNameResult = new NoStickyLiveData<>();
    /**
     * 修改密码事件
     */
    public final NoStickyLiveData<Boolean> changePasswordResult = new NoStickyLiveData<>();

    /**
     * Null when no user existed at construction; callbacks then skip their field update but still
     * post results.
     */
    public UserInfo currentUser;

    public UserViewModel() {
        currentUser = UserInfoManager.getInstance().getUserInfo();
    }

    public void removeAccount(String account) {
        if (TextUtils.isEmpty(account))
            return;

        // Works on the stored list, not LoginViewModel.loggedAccounts, and removes only the first
        // entry with that name, whatever its token. Storage is rewritten only when something was
        // removed.
        List<LoginAccount> accounts = AccountStorage.loadLoginAccounts();
        boolean changed = false;
        Iterator<LoginAccount> iterator = accounts.iterator();
        while (iterator.hasNext()) {
            LoginAccount loginAccount = iterator.next();
            if (loginAccount.account.equals(account)) {
                changed = true;
                iterator.remove();
                break;
            }
        }

        if (changed) {
            AccountStorage.saveLoginAccounts(accounts);
        }
    }

    public void authRealName(String realName, String idCard) {
        // realName and idCard are passed to GameApi.nameAuth without local checks.
        GameApi.nameAuth(realName, idCard, new RealNameCallback(this));
    }

    /**
     * 绑定手机号
     */
    public void bindPhoneNumber(@NonNull String newPhone, @NonNull String code) {
        GameApi.bindPhone(newPhone, code, new BindPhoneCallback(this, newPhone));
    }

    /**
     * 通过手机验证码修改密码
     */
    public void resetPasswordWithCode(@NonNull String phone, @NonNull String code, @NonNull String newPassword) {
        // Reset uses mode "phone_code" with phone and code, leaving the old-password slot null.
        GameApi.changePassword("phone_code", phone, code, newPassword, null, new ResetPasswordCallback(this));
    }

    /**
     *  修改密码
     */
    public void changePassword(@NonNull String newPassword, @NonNull String oldPassword) {
        // In "old_pwd" mode phone and code are null, and the new and old passwords take the last
        // two slots.
        GameApi.changePassword("old_pwd", null, null, newPassword, oldPassword, new ChangePasswordCallback(this));
    }
}
