/*
 * Abstract Dialog base whose only constructor takes a Context.
 */
package com.to.base.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * Description:对话框基类<br>
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

}
