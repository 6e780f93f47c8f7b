package com.to.ad;

/**
 * Why an ad could not be had: the ad SDK's code and message.
 */
public class ToAdError {

    public final int code;
    public final String msg;

    public ToAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
