/*
 * Turns the SDK config into a labelled diagnostics text block. getCheckingInfo writes a header
 * from type, then one line each for appKey and channel, a server label chosen by useTestServer,
 * and an on/off label chosen by logEnable. A null config throws a NullPointerException there.
 */
package com.to.tosdk.diagnostics;

import com.to.base.checking.CheckingInfo;
import com.to.tosdk.ToSdkConfig;

public class SdkInfoProvider extends CheckingInfo {

    private ToSdkConfig config;

    public SdkInfoProvider(ToSdkConfig config) {
        type = "BASE_INFO";
        this.config = config;
    }

    @Override
    public String getCheckingInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("【").append(type).append("】")
                .append("\n").append("appKey：").append(config.appKey)
                .append("\n").append("channel：").append(config.channel)
                .append("\n").append("server：").append(config.useTestServer ? "测试服" : "正式服")
                .append("\n").append("log：").append(config.logEnable ? "开" : "关");
        return sb.toString();
    }
}
