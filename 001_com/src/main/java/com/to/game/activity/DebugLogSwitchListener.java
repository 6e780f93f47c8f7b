/*
 * Toggles app logging from the debug page: it flips the current AppLogger state, persists it,
 * applies it at once, updates the label and schedules exit.
 */
package com.to.game.activity;

import android.view.View;
import android.widget.TextView;

import com.to.common.utils.AppLogger;
import com.to.common.utils.SpUtils2;
import com.to.common.utils.ToastUtils;

class DebugLogSwitchListener implements View.OnClickListener {

    final ToDebugActivity activity;

    final TextView textView;

    DebugLogSwitchListener(ToDebugActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        boolean toOpen = !AppLogger.isLogEnabled();
        // On is stored as 1 and off as -1, not 0.
        SpUtils2.getInstance("sp_name_tosdk_debug").putInt("sp_key_debug_log_enable", toOpen ? 1 : -1);

        AppLogger.setLogEnabled(toOpen);
        String text = "日志开关：" + (toOpen ? "开" : "关");
        textView.setText(text);
        ToastUtils.show(text + ",2秒后自动既出");

        activity.scheduleExit();
    }
}
