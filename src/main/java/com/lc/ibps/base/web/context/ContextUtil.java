/*
 * Stores an access token for the current thread only; other threads never see it.
 */
package com.lc.ibps.base.web.context;

public class ContextUtil {
	private static final ThreadLocal<String> ACCESS_TOKEN = new ThreadLocal<>();

	public static void setCurrentAccessToken(String token) {
		ACCESS_TOKEN.set(token);
	}
}
