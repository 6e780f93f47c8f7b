/*
 * Formats the core SDK settings as diagnostic text: a bracketed BASE_INFO header, then appKey,
 * channel, server (test or production) and log state, one per line.
 */
package com.to.tosdk.diagnostics;

import com.to.base.checking.CheckingInfo;
import com.to.tosdk.ToSdkConfig2;

/**
 * 基本初始化信息
 *
 */
public class BaseInfo extends CheckingInfo {

    private ToSdkConfig2 config;

    public BaseInfo(ToSdkConfig2 config) {
        this.type = "BASE_INFO";
        this.config = config;
    }

    @Override
    public String getCheckingInfo() {
        // Builds the text from config on each call, so an unset appKey or channel prints as null.
        return "【" + type + "】" + "\n"
                + "appKey：" + config.appKey + "\n"
                + "channel：" + config.channel + "\n"
                + "server：" + (config.testServer ? "测试服" : "正式服") + "\n"
                + "log：" + (config.logEnabled ? "开" : "关");
    }
}
