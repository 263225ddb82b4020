package com.welrarix.sp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date and text conversions; the one-argument forms use the pattern yyyy-MM-dd.
 */
public class CommonUtils {

	private static final String DATE_PATTERN = "yyyy-MM-dd";

	public static String dateToStr(Date date) {
		return dateToStr(date, DATE_PATTERN);
	}

	/** Null for a null date. */
	public static String dateToStr(Date date, String pattern) {
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	public static Date strToDate(String text) {
		return strToDate(text, DATE_PATTERN);
	}

	/** Null for null, blank or unreadable text. */
	public static Date strToDate(String text, String pattern) {
		if (StringUtils.isBlank(text)) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}
}
