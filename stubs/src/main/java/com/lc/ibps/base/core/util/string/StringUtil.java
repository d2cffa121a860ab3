/*
 * Checks emptiness, concatenates, and trims suffixes.
 */
package com.lc.ibps.base.core.util.string;

import com.lc.ibps.base.core.util.BeanUtils;

/** Stand-in for the platform's string utilities. */
public class StringUtil {
	public static boolean isEmpty(String s) {
		return BeanUtils.isEmpty(s);
	}

	public static String build(String... parts) {
		return String.join("", parts);
	}

	public static String trimSuffix(String s, String suffix) {
		return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
	}
}
