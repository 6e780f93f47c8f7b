/*
 * Builds random alphanumeric strings from one SecureRandom shared by all calls.
 */
package com.to.base.common;

import java.security.SecureRandom;

public class RandomStrings {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Letters and digits, length characters long.
     */
    public static String randomString(int length) {
        // Each character is drawn uniformly from the 62 in CHARS. Length 0 gives "", and a
        // negative length throws from the StringBuilder constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
