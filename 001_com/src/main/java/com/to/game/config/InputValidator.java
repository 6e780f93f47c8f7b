/*
 * Each check returns true, or shows one toast for the first problem and returns false. Emptiness
 * is tested before format so that each failure has its own message, and callers can stop at the
 * first bad field.
 */
package com.to.game.config;

import android.text.TextUtils;

import com.to.common.utils.ToastUtils;
import com.to.game.R;

/**
 * Checks the login and account forms' fields; a field that fails shows its toast.
 */
public class InputValidator {

    public static boolean isAccountValid(String account) {
        return notEmpty(account, R.string.to_common_toast_input_account);
    }

    public static boolean isPasswordValid(String password) {
        return notEmpty(password, R.string.to_common_toast_input_password);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneValid(String phone) {
        if (!notEmpty(phone, R.string.to_common_toast_input_phone)) {
            return false;
        }
        // matches tests the whole string: 13812345678 passes, while 23812345678, a 10-digit number
        // or a +86 prefix fail.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.show(R.string.to_common_toast_phone_format_error);
            return false;
        }
        return true;
    }

    public static boolean isCodeValid(String code) {
        return notEmpty(code, R.string.to_common_toast_input_code);
    }

    public static boolean isRealNameValid(String name) {
        return notEmpty(name, R.string.to_common_toast_input_real_name);
    }

    /**
     * An ID card number of 15 or 18 characters.
     */
    public static boolean isIdCardValid(String idCard) {
        if (!notEmpty(idCard, R.string.to_common_toast_input_id_card_num)) {
            return false;
        }
        // Only the length is checked. The characters and any check digit are not, so any 15 or 18
        // characters pass.
        if (idCard.length() != 15 && idCard.length() != 18) {
            ToastUtils.show(R.string.to_common_toast_input_id_card_length_error);
            return false;
        }
        return true;
    }

    /**
     * 13812345678 -> 138****5678; a shorter text is returned as it is.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three and last four characters, so a longer text such as +8613812345678
        // becomes +86****5678.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static boolean notEmpty(String text, int toastResId) {
        // isEmpty treats null as empty, so a null field shows the toast instead of reaching the
        // format checks.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(toastResId);
            return false;
        }
        return true;
    }
}
