/*
 * Emptiness checks that accept null and cover strings, collections, maps and arrays.
 */
package com.lc.ibps.base.core.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class BeanUtils {

	public static boolean isEmpty(Object o) {
		if (o == null) return true;
		if (o instanceof CharSequence s) return s.length() == 0;
		if (o instanceof Collection<?> c) return c.isEmpty();
		if (o instanceof Map<?, ?> m) return m.isEmpty();
		// Any other non-null object, such as the number 0, counts as not empty.
		return o.getClass().isArray() && Array.getLength(o) == 0;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}
}
