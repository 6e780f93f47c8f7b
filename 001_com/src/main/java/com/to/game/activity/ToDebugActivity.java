/*
 * Debug page for switching the server environment, toggling logging and overriding the channel.
 * Each init method reads the current state from GameApi or AppLogger into a label or input and
 * attaches a listener. Every listener stores its change in the sp_name_tosdk_debug preferences and
 * then calls scheduleExit.
 */
package com.to.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.to.common.utils.AppLogger;
import com.to.game.R;
import com.to.game.activity.base.ToBaseActivity;
import com.to.game.api.GameApi;

/**
 * 调试页面，用于切换开关日志、服务器类型，以及切换渠道。
 */
public class ToDebugActivity extends ToBaseActivity {

    /**
     * 2秒后退出应用
     */
    final void scheduleExit() {
        // Posted on the decor view so it runs on the main thread after 2000 ms; each click posts
        // another runnable, and the first one to run ends the process.
        getWindow().getDecorView().postDelayed(new DebugExitRunnable(this), 2000);
    }

    /**
     * 初始化渠道相关输入框
     */
    private void initChannelInputs() {
        EditText channelIdEt = findViewById(R.id.channel_id_et);
        EditText channelEt = findViewById(R.id.channel_et);

        // Empty current values leave the inputs as the layout defines them.
        if (!TextUtils.isEmpty(GameApi.getChannelId())) {
            channelIdEt.setText(GameApi.getChannelId());
        }
        if (!TextUtils.isEmpty(GameApi.getChannel())) {
            channelEt.setText(GameApi.getChannel());
        }

        findViewById(R.id.channel_btn).setOnClickListener(new DebugChannelResetListener(this, channelIdEt, channelEt));
    }


    /**
     * 初始化日志开关
     */
    private void initLogSwitch() {
        TextView logTv = findViewById(R.id.log_tv);
        logTv.setText("日志开关：" + (AppLogger.isLogEnabled() ? "开" : "关"));
        findViewById(R.id.log_btn).setOnClickListener(new DebugLogSwitchListener(this, logTv));
    }

    private void initServerTypeSwitch() {
        TextView serverTypeTv = findViewById(R.id.server_type_tv);
        // Shows the environment GameApi reports now, not the one a click would switch to.
        serverTypeTv.setText("当前服务器为【" + (GameApi.isTestEnv() ? "测试服" : "正式服") + "】");
        findViewById(R.id.server_type_btn).setOnClickListener(new DebugServerSwitchListener(this, serverTypeTv));
    }

    private void initDebugViews() {
        initServerTypeSwitch();
        initLogSwitch();
        initChannelInputs();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_debug);
        initDebugViews();
    }

    public static void start(Activity activity) {
        final int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();

        Intent intent = new Intent(activity, ToDebugActivity.class);

        intent.putExtra("SYSTEM_UI_VISIBILITY", systemUiVisibility);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
