/*
 * Observer that acts on any emitted value, whatever it holds. It passes the login dialog's root
 * layout and activity to SaveAccountHelper.save and shows a tip toast when that call succeeds.
 */
package com.to.game.dialog;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.to.common.utils.SaveAccountHelper;
import com.to.common.utils.ToastUtils;
import com.to.game.R;

class LoginSaveAccountObserver implements Observer<Object> {
    final LoginDialogFragment fragment;

    LoginSaveAccountObserver(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object ignored) {
        // Without the write-storage permission nothing happens, and no permission is requested
        // here.
        if (ActivityCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            if (SaveAccountHelper.save(fragment.rootLayout, fragment.getActivity())) {
                // The toast appears only when save returns true.
                ToastUtils.show(fragment.getString(R.string.to_login_save_account_tips));
            }
        }
    }
}
