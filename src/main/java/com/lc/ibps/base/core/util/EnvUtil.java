/*
 * Reads a typed property from a Spring Environment, or the given default when the key is absent.
 */
package com.lc.ibps.base.core.util;

import org.springframework.core.env.Environment;

public class EnvUtil {

	public static <T> T getProperty(Environment env, String key, Class<T> type, T defaultValue) {
		return env.getProperty(key, type, defaultValue);
	}
}
