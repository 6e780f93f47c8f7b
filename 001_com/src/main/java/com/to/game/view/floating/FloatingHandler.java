/*
 * Handler whose message code is a target state; each message goes to the owner's setState on the
 * looper of the thread that built the handler.
 */
package com.to.game.view.floating;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * 将消息转交给悬浮按钮切换状态
 */
class FloatingHandler extends Handler {
    private final ToFloatingBtn owner;

    FloatingHandler(ToFloatingBtn owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        owner.setState(msg.what);
    }
}
