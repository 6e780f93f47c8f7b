/*
 * Keeps a channel string in a static field, set through the setter.
 */
package com.to.base.runtime;

public class ChannelHolder {
    private static String channel;

    public static void setChannel(String channel) {
        ChannelHolder.channel = channel;
    }
}
