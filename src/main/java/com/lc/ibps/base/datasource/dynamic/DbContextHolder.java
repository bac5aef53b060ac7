/*
 * Keeps, per thread, the data source alias and database type that DynamicDataSource and DbUtil
 * read; a value stays until that same thread sets it again.
 */
package com.lc.ibps.base.datasource.dynamic;

public class DbContextHolder {
	public static final String DEFAULT_ALIAS = "dataSourceDefault";
	/**
	 * Null on a thread that has never called setDataSource.
	 */
	private static final ThreadLocal<String> ALIAS = new ThreadLocal<>();
	private static final ThreadLocal<String> DB_TYPE = new ThreadLocal<>();

	public static void setDataSource(String alias, String dbType) {
		ALIAS.set(alias);
		DB_TYPE.set(dbType);
	}

	public static String getDataSource() {
		return ALIAS.get();
	}

	public static String getDbType() {
		return DB_TYPE.get();
	}
}
