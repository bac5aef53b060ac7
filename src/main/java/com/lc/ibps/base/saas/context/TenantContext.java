package com.lc.ibps.base.saas.context;

import com.lc.ibps.base.datasource.dynamic.DbContextHolder;

public class TenantContext {
	/**
	 * Per thread; clear it in a finally so a pooled thread does not keep the forced tenant.
	 */
	private static final ThreadLocal<Object> FORCED_TENANT = new ThreadLocal<>();

	public static void forceTenantObject(Object tenant) {
		FORCED_TENANT.set(tenant);
	}

	public static void clearForceTenantObject() {
		FORCED_TENANT.remove();
	}

	/** The thread's own tenant alias, never the forced tenant's: the default one here. */
	public static String getTenantDsAlias() {
		return DbContextHolder.DEFAULT_ALIAS;
	}
}
