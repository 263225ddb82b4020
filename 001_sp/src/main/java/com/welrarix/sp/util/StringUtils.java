package com.welrarix.sp.util;

/**
 * Null-safe checks and conversions for the loosely typed values of the request maps.
 */
public class StringUtils {

	public static boolean isBlank(Object value) {
		return value == null || value.toString().trim().length() == 0;
	}

	public static boolean isNotBlank(Object value) {
		return !isBlank(value);
	}

	public static boolean isNotEmpty(Object value) {
		return value != null && value.toString().length() > 0;
	}

	public static String trimToEmpty(Object value) {
		return value == null ? "" : value.toString().trim();
	}

	/**
	 * The value as an Integer: a number is truncated, text is parsed, and null, blank or
	 * unreadable text gives 0.
	 */
	public static Integer toInteger(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (isBlank(value)) {
			return 0;
		}
		try {
			return Integer.valueOf(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
