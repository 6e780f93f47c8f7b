/*
 * Input filter that drops a whole insertion, such as a paste, when any character fails
 * ChineseEditText.isChineseChar; returning an empty string discards it, while null keeps the input
 * unchanged.
 */
package com.to.game.view;

import android.text.InputFilter;
import android.text.Spanned;

class ChineseInputFilter implements InputFilter {

    final ChineseEditText editText;

    ChineseInputFilter(ChineseEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!ChineseEditText.isChineseChar(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }
}
