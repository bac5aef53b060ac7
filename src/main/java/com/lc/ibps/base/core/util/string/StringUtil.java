/*
 * String helpers: blank checks that treat null as blank, and plain concatenation.
 */
package com.lc.ibps.base.core.util.string;

import java.util.Arrays;
import java.util.stream.Collectors;

public class StringUtil {

	public static boolean isBlank(String s) {
		return s == null || s.isBlank();
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static String build(Object... parts) {
		// Each part goes through String.valueOf, so build("a", null, 1) gives "anull1".
		return Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining());
	}
}
