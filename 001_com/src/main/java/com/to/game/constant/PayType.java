/*
 * Names the two payment channels, pairing each with a type string and an int flag returned by
 * isWeb: 1 for WX_PAY, 0 for ALI_PAY.
 */
package com.to.game.constant;

public enum PayType {
    WX_PAY("weixin", 1),
    ALI_PAY("alipay", 0);

    private String type;
    private int web;

    PayType(String type, int web) {
        this.type = type;
        this.web = web;
    }

    public String getType() {
        return type;
    }

    public int isWeb() {
        return web;
    }
}
