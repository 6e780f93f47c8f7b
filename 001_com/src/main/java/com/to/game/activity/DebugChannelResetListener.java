/*
 * Saves edited channel values from the debug page into the sp_name_tosdk_debug preferences and
 * then schedules the app to exit. Each field is compared with the value GameApi currently reports
 * and written only if it differs.
 */
package com.to.game.activity;

import android.view.View;
import android.widget.EditText;

import com.to.common.utils.SpUtils2;
import com.to.common.utils.ToastUtils;
import com.to.game.api.GameApi;

class DebugChannelResetListener implements View.OnClickListener {

    final ToDebugActivity activity;

    final EditText channelIdInput, channelInput;

    DebugChannelResetListener(ToDebugActivity activity, EditText channelIdInput, EditText channelInput) {
        this.activity = activity;
        this.channelIdInput = channelIdInput;
        this.channelInput = channelInput;
    }

    @Override
    public void onClick(View v) {
        // Example: if GameApi reports channel id "A" and the box still says "A", that key is not
        // written; any other text, including empty text, is stored.
        String id = channelIdInput.getText().toString();
        String channel = channelInput.getText().toString();
        SpUtils2 spUtils2 = SpUtils2.getInstance("sp_name_tosdk_debug");
        if (!id.equals(GameApi.getChannelId())) {
            spUtils2.putString("sp_key_debug_channel_id", id);
        }
        if (!channel.equals(GameApi.getChannel())) {
            spUtils2.putString("sp_key_debug_channel", channel);
        }
        ToastUtils.show("渠道已重置,2秒后自动既出");

        activity.scheduleExit();
    }
}
