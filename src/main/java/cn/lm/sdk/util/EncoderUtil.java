package cn.lm.sdk.util;

import java.security.MessageDigest;

public class EncoderUtil {

	/**
	 * MD5 of the UTF-8 bytes as 32 lower-case hex characters, "" when it cannot be computed.
	 */
	public static String encodeByMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
