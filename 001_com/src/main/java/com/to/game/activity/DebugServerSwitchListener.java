/*
 * Flips between the test and the production server from the debug page, storing the choice,
 * applying it to GameApi, updating the label and scheduling exit.
 */
package com.to.game.activity;

import android.view.View;
import android.widget.TextView;

import com.to.common.utils.SpUtils2;
import com.to.common.utils.ToastUtils;
import com.to.game.api.GameApi;

class DebugServerSwitchListener implements View.OnClickListener {

    final ToDebugActivity activity;

    final TextView textView;

    DebugServerSwitchListener(ToDebugActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        boolean isTest = GameApi.isTestEnv();
        // Worked case: when GameApi reports the test environment, 2 is stored and the label names
        // the production server; otherwise 1 is stored and it names the test server.
        int serverType = isTest ? 2 : 1;
        // 存储配置
        SpUtils2.getInstance("sp_name_tosdk_debug").putInt("sp_key_debug_server_type", serverType);
        // 设置SDK
        GameApi.setEnvironment(serverType);

        final String envName = isTest ? "正式服" : "测试服";

        textView.setText("当前服务器为【" + envName + "】");
        ToastUtils.show("已切换为" + envName + ",2秒后自动既出");

        activity.scheduleExit();
    }
}
