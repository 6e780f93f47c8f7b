/*
 * Converts between bytes and standard Base64 text, using the A–Z, a–z, 0–9, '+', '/' alphabet with
 * '=' padding and no line breaks. Encoding packs every 3 input bytes into four 6-bit alphabet
 * indices. Decoding strips the padding, maps characters back through a reverse table and
 * reassembles the bytes. Both directions share the tables that the static block builds when the
 * class loads.
 */
package com.to.base.network;

public class Base64 {

    public static String encodeToString(final byte[] bytes) {
        return new String(encode(bytes, 0, bytes.length));
    }

    public static char[] encode(final byte[] binaryData, int offset, int binaryLength) {

        // outLength counts the characters that carry data, and positions at or past it become '=';
        // for 1 byte it is (4+2)/3 = 2, so the output is two characters then "==", and for 2 bytes
        // it is 3, giving one '='.
        final int outLength = (binaryLength * 4 + 2) / 3;

        // Rounds up to whole 4-character groups: 1, 2 or 3 bytes all give 4 characters, and 4
        // bytes give 8.
        final char[] encodedData = new char[((binaryLength + 2) / 3) * 4];

        int binaryStopIndex = offset + binaryLength;
        int encodedIndex = 0;

        while (offset < binaryStopIndex) {

            // The & 0xff turns the signed byte into 0..255, and bytes past the end count as 0 so a
            // short final group can still be split.
            int byte0 = binaryData[offset++] & 0xff, byte1 = offset < binaryStopIndex ? binaryData[offset++] & 0xff : 0,
                    byte2 = offset < binaryStopIndex ? binaryData[offset++] & 0xff : 0;

            // Splits the 24 bits into four 6-bit values: the top 6 bits of byte0, then its low 2
            // bits with byte1's top 4, then byte1's low 4 with byte2's top 2, then byte2's low 6.
            int char0 = byte0 >>> 2, char1 = (byte0 & 0x3) << 4 | byte1 >>> 4, char2 =
                    (byte1 & 0xf) << 2 | byte2 >>> 6, char3 = byte2 & 0x3f;

            encodedData[encodedIndex++] = ALPHABET[char0];

            encodedData[encodedIndex++] = ALPHABET[char1];

            encodedData[encodedIndex] = encodedIndex < outLength ? ALPHABET[char2] : '=';
            encodedIndex++;

            encodedData[encodedIndex] = encodedIndex < outLength ? ALPHABET[char3] : '=';
            encodedIndex++;

        }
        return encodedData;
    }

    private static final char[] ALPHABET;

    /**
     * Indexed by character code 0..127 and holding each character's alphabet position; every
     * character outside the alphabet, '=' included, holds -1.
     */
    private static final byte[] DECODE_TABLE;

    static {

        int index = 0;

        ALPHABET = new char[64];

        for (char c = 'A'; c <= 'Z'; c++) {
            ALPHABET[index++] = c;
        }

        for (char c = 'a'; c <= 'z'; c++) {
            ALPHABET[index++] = c;
        }

        for (char c = '0'; c <= '9'; c++) {
            ALPHABET[index++] = c;
        }

        ALPHABET[index++] = '+';
        ALPHABET[index++] = '/';

        // decode table, -1 means bad decodeChar

        DECODE_TABLE = new byte[128];

        for (int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = -1;
        }

        for (int i = 0; i < ALPHABET.length; i++) {
            DECODE_TABLE[ALPHABET[i]] = (byte) i;
        }

    }

    public static byte[] decode(String encodedData) {
        return decode(encodedData.toCharArray());
    }


    public static byte[] decode(final char[] encodedData) {
        return decode(encodedData, 0, encodedData.length);
    }


    public static byte[] decode(char[] encodedData, int offset, int encodedLength) {

        // The length is checked before padding is removed, so unpadded input such as "QQ" is
        // rejected.
        if (encodedLength % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }

        while (encodedLength > 0 && encodedData[offset + encodedLength - 1] == '=') {
            encodedLength--;
        }

        // Derived from the characters left after stripping: "QQ==" leaves 2, giving 2*3/4 = 1
        // byte, and "QUI=" leaves 3, giving 2 bytes.
        int binaryLength = encodedLength * 3 / 4;

        byte[] binaryData = new byte[binaryLength];

        int encodedIndex = offset;
        int binaryIndex = 0;
        int encodedStopIndex = encodedIndex + encodedLength;

        while (encodedIndex < encodedStopIndex) {

            char c0 = encodedData[encodedIndex++];
            char c1 = encodedData[encodedIndex++];
            // A missing character stands in as 'A' (value 0), so a short final group decodes; the
            // bytes it would add are dropped by the length checks below.
            char c2 = encodedIndex < encodedStopIndex ? encodedData[encodedIndex++] : 'A';
            char c3 = encodedIndex < encodedStopIndex ? encodedData[encodedIndex++] : 'A';

            // Characters above 127 would index past the 128-entry table, so they are rejected
            // before the lookup.
            if (c0 > 127 || c1 > 127 || c2 > 127 || c3 > 127) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }

            byte b0 = DECODE_TABLE[c0];
            byte b1 = DECODE_TABLE[c1];
            byte b2 = DECODE_TABLE[c2];
            byte b3 = DECODE_TABLE[c3];

            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }

            // Reverses the encoder's bit split; the (byte) casts below keep only the low 8 bits of
            // each value.
            int out0 = b0 << 2 | b1 >>> 4;
            int out1 = (b1 & 0xf) << 4 | b2 >>> 2;
            int out2 = (b2 & 3) << 6 | b3;

            binaryData[binaryIndex++] = (byte) out0;

            // A short final group writes only as many bytes as binaryLength allows.
            if (binaryIndex < binaryLength) {
                binaryData[binaryIndex++] = (byte) out1;
            }

            if (binaryIndex < binaryLength) {
                binaryData[binaryIndex++] = (byte) out2;
            }

        }

        return binaryData;
    }

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
