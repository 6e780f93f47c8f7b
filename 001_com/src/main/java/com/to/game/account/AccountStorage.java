/*
 * Persists two things for the game SDK: a device id called sydid and the list of saved login
 * accounts. Both live in the "sp_name_tosdk_game" preferences. sydid is also mirrored in a hidden
 * ".sydid" file under TOSDK in external storage, so getSydid can fall back to that file when the
 * preference is empty. Accounts are stored as one JSON array string of {account, auto_login_str}
 * objects, written by saveLoginAccounts and parsed back by loadLoginAccounts. The static sydid
 * field links getSydid to saveSydid, so a value just read from the file is not written back to it.
 */
package com.to.game.account;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.to.common.AppContext;
import com.to.common.utils.AppLogger;
import com.to.common.utils.FileUtils;
import com.to.common.utils.SpUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountStorage {
    // sydid last read from external storage
    private static String sydid;

    /**
     * sydid must be non-null, since equals is called on it. The preference is always updated. The
     * external file is rewritten only when the value differs from what getSydid last read from it
     * and write permission is granted. For example, reading "a" from the file and then saving "a"
     * skips the file write; before any read the field is null, so the first save writes.
     */
    public static void saveSydid(String sydid) {
        SpUtils2.getInstance("sp_name_tosdk_game")
                .putString("sp_key_game_sydid", sydid);
        if (!sydid.equals(AccountStorage.sydid)
                && ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File externalDir = FileUtils.getExternalDir();
            if (externalDir != null) {
                String sydidFile = externalDir.getAbsolutePath() + "/TOSDK" + "/.sydid";
                // Failures creating or writing the file are logged and swallowed, so the
                // preference copy still stands.
                try {
                    FileUtils.createFile(sydidFile);
                    FileUtils.writeString(new File(sydidFile), sydid);
                    AppLogger.debug("TOSDK", "saveSydid", sydidFile, sydid);
                } catch (Exception e) {
                    AppLogger.error("TOSDK", "saveSydid", e.getMessage());
                    e.printStackTrace();
                }
            }

        }
    }

    public static List<LoginAccount> loadLoginAccounts() {
        List<LoginAccount> list = new ArrayList<>();
        String localAccountsStr = SpUtils2.getInstance("sp_name_tosdk_game").getString("sp_key_game_local_login_accounts");
        AppLogger.debug("TOSDK", "LoginDataPersistHelper", "initLoginAccounts", "localAccounts Str", localAccountsStr);
        if (!TextUtils.isEmpty(localAccountsStr)) {
            try {
                JSONArray json = new JSONArray(localAccountsStr);
                // Walks from the high end of the array down to index 0, so the returned list is in
                // reverse of the stored order. Entries that are not JSON objects come back as null
                // and are skipped.
                for (int i = json.length(); i >= 0; i--) {
                    JSONObject obj = json.optJSONObject(i);
                    if (obj != null) {
                        String account = obj.optString("account");
                        String autoLoginStr = obj.optString("auto_login_str");
                        list.add(new LoginAccount(account, autoLoginStr));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static String getSydid() {
        // The preference is read first. The file is consulted only when the preference is empty
        // and read permission is granted, and its content is not copied back into the preference
        // here.
        String sydid = SpUtils2.getInstance("sp_name_tosdk_game").getString("sp_key_game_sydid", "");
        String sydidFile = null;
        if (TextUtils.isEmpty(sydid) && ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File externalDir = FileUtils.getExternalDir();
            if (externalDir != null) {
                sydidFile = externalDir.getAbsolutePath() + "/TOSDK" + "/.sydid";
                sydid = FileUtils.readString(sydidFile);
                // Remembered so that saveSydid can tell the file already holds this value.
                AccountStorage.sydid = sydid;
            }
        }
        // sydidFile stays null in this log when the preference supplied the value.
        AppLogger.debug("TOSDK", "getSydid", sydidFile, sydid);
        return sydid;
    }

    /**
     * Removes only the external file, with no permission check, and any error is swallowed. The
     * preference copy is cleared elsewhere, as DebugUtils does by clearing the whole preference
     * file.
     */
    public static void deleteSydid() {
        File externalDir = FileUtils.getExternalDir();
        if (externalDir != null) {
            String sydidFile = externalDir.getAbsolutePath() + "/TOSDK" + "/.sydid";
            try {
                FileUtils.deleteFile(sydidFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null list leaves the stored accounts unchanged. An empty list stores "[]", which loads
     * back as an empty list. An entry whose put fails is left out rather than aborting the save.
     */
    public static void saveLoginAccounts(List<LoginAccount> accounts) {
        if (accounts == null) {
            return;
        }
        JSONArray json = new JSONArray();
        for (LoginAccount a : accounts) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("account", a.account);
                obj.put("auto_login_str", a.autoLoginStr);
                json.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String localAccountStr = json.toString();
        AppLogger.debug("TOSDK", "LoginDataPersistHelper", "saveLocalAccountList", localAccountStr);
        SpUtils2.getInstance("sp_name_tosdk_game").putString("sp_key_game_local_login_accounts", localAccountStr);
    }

}
