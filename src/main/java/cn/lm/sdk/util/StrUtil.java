/*
 * Keeps every other character, starting with the first; for example "abcde" gives "ace", and an
 * empty string gives an empty string.
 */
package cn.lm.sdk.util;

public class StrUtil {

	/**
	 * The characters at even positions (0, 2, 4, ...).
	 */
	public static String getEvenStr(String str) {
		StringBuilder even = new StringBuilder();
		for (int i = 0; i < str.length(); i += 2) {
			even.append(str.charAt(i));
		}
		return even.toString();
	}
}
