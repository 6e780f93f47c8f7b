package com.to.game.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that takes Chinese characters only (the real-name fields).
 */
public class ChineseEditText extends EditText {

    public ChineseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new ChineseInputFilter(this)});
    }

    /**
     * CJK unified ideographs, and the middle dot of minority and foreign names.
     */
    public static boolean isChineseChar(char c) {
        return (c >= '\u4e00' && c <= '\u9fa5') || c == '\u00b7';
    }
}
