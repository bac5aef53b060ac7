/*
 * Reports the database type: the thread's value, or else the second colon-separated part of
 * spring.datasource.url.
 */
package com.lc.ibps.base.datasource.util;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;

public class DbUtil {

	public static String getCurDBtype() {
		String dbType = DbContextHolder.getDbType();
		// For example, jdbc:h2:mem:test gives h2.
		return dbType != null ? dbType : AppUtil.getProperty("spring.datasource.url").split(":")[1];
	}
}
