/*
 * Formats a Date with a pattern, by default as year-month-day and 24-hour time.
 */
package com.lc.ibps.base.core.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

	public static String format(Date date, String pattern) {
		// A new formatter each call, in the JVM's default time zone.
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String format(Date date) {
		return format(date, "yyyy-MM-dd HH:mm:ss");
	}
}
