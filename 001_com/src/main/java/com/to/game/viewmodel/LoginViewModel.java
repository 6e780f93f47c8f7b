/*
 * Holds login-screen state and drives each login path. Password, phone-code, token and register
 * requests each go to GameApi with a callback that stores the returned user, saves the account
 * through saveAccount and then calls checkLoginFlow. applyLoginResult takes the server's account
 * list, stores sydId, and builds loggedAccounts and matchedAccounts from it and the locally stored
 * accounts. checkLoginFlow decides between a phone-binding prompt, a real-name prompt, or
 * reporting success to the host through ToGameManger's login callback. The UI reacts through the
 * NoStickyLiveData events.
 */
package com.to.game.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.to.common.livedata.NoStickyLiveData;
import com.to.common.utils.SpUtils2;
import com.to.game.account.AccountStorage;
import com.to.game.account.LoginAccount;
import com.to.game.api.GameApi;
import com.to.game.api.result.AccountListInfo;
import com.to.game.user.TmpUserInfo;
import com.to.game.user.UserInfo;
import com.to.game.user.UserInfoManager;
import com.to.sdk.ToGameManger;
import com.to.sdk.ToUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoginViewModel extends ViewModel {

    /**
     * 登录结果
     */
    public final NoStickyLiveData<Object> loginResult = new NoStickyLiveData<>();
    /**
     * 注册成功
     */
    public final NoStickyLiveData<Object> registerSuccessEvent = new NoStickyLiveData<>();
    /**
     * 用户登录成功结果
     */
    public final NoStickyLiveData<Object> loginSuccessEvent = new NoStickyLiveData<>();
    public final NoStickyLiveData<Object> logoutEvent = new NoStickyLiveData<>();
    public final NoStickyLiveData<Boolean> showLoginDialogEvent = new NoStickyLiveData<>();
    /**
     * 手机绑定提示事件
     */
    public final NoStickyLiveData<Object> phoneBindingPromptEvent = new NoStickyLiveData<>();
    /**
     * 实名认证事件
     */
    public final NoStickyLiveData<Object> realNameEvent = new NoStickyLiveData<>();
    public final NoStickyLiveData<Object> findPwdEvent = new NoStickyLiveData<>();
    public final NoStickyLiveData<Object> customerServiceEvent = new NoStickyLiveData<>();

    /**
     * Server account list from the last applyLoginResult; null until then.
     */
    public List<UserInfo> accounts;
    public TmpUserInfo tmpUser;
    /**
     * saveAccount persists exactly this list, so stored accounts that found no server match are
     * dropped from storage at the next save.
     */
    public List<LoginAccount> loggedAccounts = new ArrayList<>();
    /**
     * Accounts offered to the user: local matches in saved order, or, if none match, every server
     * account in reverse order.
     */
    public List<LoginAccount> matchedAccounts = new ArrayList<>();


    /**
     * Blocks a second register while one is pending. RegisterCallback clears it on both
     * success and failure.
     */
    boolean requesting = false;

    // Locally saved accounts that match the server list come first.
    private void loadAccounts() {
        List<UserInfo> accounts = this.accounts;
        // With no server accounts, both lists are left as they are.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }

        // For each saved account, the first server entry with the same non-empty token is taken,
        // keeping the local name. Example: saved (a,t1),(b,t9) and server tokens t1,t2 give
        // loggedAccounts and matchedAccounts both holding only (a,t1).
        List<LoginAccount> logged = AccountStorage.loadLoginAccounts();
        for (LoginAccount loginAccount : logged) {
            final String account = loginAccount.account;
            final String autoLoginStr = loginAccount.autoLoginStr;
            for (UserInfo userInfo : accounts) {
                if (!TextUtils.isEmpty(autoLoginStr)
                        && autoLoginStr.equals(userInfo.autoLoginStr)) {
                    LoginAccount matchedAccount = new LoginAccount(account, userInfo.autoLoginStr);
                    loggedAccounts.add(loginAccount);
                    matchedAccounts.add(matchedAccount);
                    break;
                }
            }
        }
        // Use all
        if (matchedAccounts.isEmpty()) {
            // Reversed: server list u1,u2,u3 becomes u3,u2,u1, with each username as the account
            // name.
            for (int i = accounts.size() - 1; i >= 0; i--) {
                UserInfo userInfo = accounts.get(i);
                matchedAccounts.add(new LoginAccount(userInfo.username, userInfo.autoLoginStr));
            }
        }
    }

    // Moves the account to the end of the list and persists the list.
    final void saveAccount(@NonNull String account, @NonNull String autologinstr) {
        // Removes every entry matching both name and token, then appends one. Example: saving
        // (a,t1) on (a,t1),(b,t2) yields (b,t2),(a,t1). An entry with the same name but another
        // token stays.
        Iterator<LoginAccount> iterator = loggedAccounts.iterator();
        while (iterator.hasNext()) {
            LoginAccount loginAccount = iterator.next();
            if (loginAccount.account.equals(account) && loginAccount.autoLoginStr.equals(autologinstr)) {
                iterator.remove();
            }
        }
        loggedAccounts.add(new LoginAccount(account, autologinstr));
        AccountStorage.saveLoginAccounts(loggedAccounts);
    }

    public void loginWithPhoneCode(@NonNull String phone, @NonNull String code) {
        GameApi.loginByCode(phone, code, new PhoneCodeLoginCallback(this, phone));
    }

    public void register(@NonNull String account, @NonNull String password) {
        if (requesting) {
            return;
        }
        requesting = true;

        GameApi.register(account, password, new RegisterCallback(this, account));
    }

    public void applyLoginResult(String result) {
        final AccountListInfo accountListInfo = AccountListInfo.fromJson(result);
        // A non-empty sydId replaces GameApi's value only when it differs, but is written to
        // AccountStorage every time; an empty one keeps the current value.
        String sydid = accountListInfo.sydId;

        if (!TextUtils.isEmpty(sydid)) {
            if (!sydid.equals(GameApi.getSydid())) {
                GameApi.setSydid(sydid);
            }

            AccountStorage.saveSydid(sydid);
        }

        // Must be set before loadAccounts, which reads this.accounts.
        this.accounts = accountListInfo.userList;
        this.tmpUser = accountListInfo.tmpUser;
        loadAccounts();

        // Posted after the lists are built, so observers can read them.
        loginResult.setValue(null);
    }

    public void notifyLoginSuccess(UserInfo userInfo) {
        loginSuccessEvent.setValue(null);
        // The host callback is optional; loginSuccessEvent fires either way.
        if (ToGameManger.getInstance().mToLoginCallback != null) {
            ToUserInfo toUserInfo = new ToUserInfo(userInfo);
            ToGameManger.getInstance().mToLoginCallback.onLoginSuccess(toUserInfo);
        }
    }

    public void autoLogin(@NonNull String account, @NonNull String autologinstr) {
        GameApi.autoLogin(autologinstr, new AutoLoginCallback(this, account));
    }

    public void checkLoginFlow() {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // No stored user means nothing happens. Each prompt is skipped once its event already
        // holds a value, and the phone prompt is also skipped when the stored no-more-remind flag
        // is set. Posting a prompt returns early, so notifyLoginSuccess runs only on a call that
        // gets past both checks.
        if (userInfo != null) {
            //手机绑定提示框
            if (userInfo.needToBind && !userInfo.hasPhone() && phoneBindingPromptEvent.getValue() == null) {
                // 取出 sp 中存储的 不再提示 标记
                boolean sp_key_game_phone_binding_no_more_remind = SpUtils2.getSp("sp_name_tosdk_game").getBoolean("sp_key_game_phone_binding_no_more_remind", false);
                if(!sp_key_game_phone_binding_no_more_remind){
                    phoneBindingPromptEvent.setValue(new Object());
                    return;
                }
            }

            //实名认证
            if (userInfo.openNameAuth && userInfo.needNameAuth && userInfo.firstLogin && realNameEvent.getValue() == null) {
                // The real-name prompt needs all three: auth enabled, still required, and first
                // login.
                realNameEvent.setValue(new Object());
                return;
            }

            notifyLoginSuccess(userInfo);
        }
    }

    public void loginWithPassword(@NonNull String account, @NonNull String password) {
        GameApi.loginByAccount(account, password, new PasswordLoginCallback(this, account));
    }
}
