/*
 * Provides a reversible string encoding that XORs the UTF-8 bytes of the text with key bytes and
 * wraps the result in Base64. decrypt reverses encrypt by Base64-decoding and then applying the
 * same XOR again, since XOR with the same value undoes itself. Both directions log failures
 * through TLog and return null instead of throwing.
 */
package com.to.base.common;

import com.to.base.network.Base64;

/**
 * 加密解密
 */
public class CrypUtils {

	/**
	 * 异或算法
	 */
	public static byte[] xorBytes(byte[] byteSource, byte xorKey) {
		byte[] result = new byte[byteSource.length];
		for (int i = 0; i < byteSource.length; i++) {
			result[i] = (byte) (byteSource[i] ^ xorKey);
		}
		return result;
	}

	/**
	 * 异或算法
	 */
	public static byte[] xorBytes(byte[] byteSource, byte[] xorKey) {
		// The input array itself is the starting value, so an empty key returns the same array
		// unchanged. Each key byte is applied to the whole array in turn, so the result equals one
		// XOR with all key bytes combined. For example, with key bytes 0x01 and 0x03, every byte
		// ends up XORed with 0x02.
		byte[] result = byteSource;
		for (int i = 0; i < xorKey.length; i++) {
			result = xorBytes(result, xorKey[i]);
		}
		return result;
	}

	/**
	 * Uses a fixed built-in key, so only decrypt(String) or decrypt with that same key can reverse
	 * the output.
	 */
	public static String encrypt(String content) {
		return encrypt(content, "XOR_KEY_PLACEHOLDER");
	}

	public static String decrypt(String encrypted) {
		return decrypt(encrypted, "XOR_KEY_PLACEHOLDER");
	}

	public static String encrypt(String content, String key) {
		try {
			// Both content and key are taken as UTF-8, and decrypt must use the same charset so
			// the key bytes match.
			byte[] encryptedBytes = xorBytes(content.getBytes("utf-8"),
					key.getBytes("utf-8"));
			return Base64.encodeToString(encryptedBytes);
		} catch (Exception e) {
			TLog.e("CrypUtils", "加密错误", e.getMessage());
		}
		return null;
	}

	public static String decrypt(String encrypted, String key) {
		try {
			// Input that is not valid Base64, or a null argument, lands in the catch block and
			// yields null.
			byte[] decryptBytes = Base64.decode(encrypted);
			byte[] orgBytes = xorBytes(decryptBytes, key.getBytes("utf-8"));
			return new String(orgBytes, "utf-8");
		} catch (Exception e) {
			TLog.e("CrypUtils", "解密错误", e.getMessage());
		}
		return null;
	}

}
