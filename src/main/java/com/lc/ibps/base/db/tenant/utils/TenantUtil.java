/*
 * Reads tenant settings and resolves a tenant to its data source alias.
 */
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.dynamic.DynamicDataSource;

public class TenantUtil {

	public static boolean isTenantEnabled() {
		return Boolean.parseBoolean(AppUtil.getProperty("tenant.enabled"));
	}

	public static String getProviderId() {
		return AppUtil.getProperty("tenant.provider-id");
	}

	public static class TenantSchemaUtil {

		public static String getRealDsAlias(String tenantId, String providerId) {
			String alias = providerId + "_" + tenantId;
			// The alias counts only if a matching property exists. Provider p and tenant t2 give
			// p_t2 when tenant.datasource.p_t2 is set, and an empty string otherwise.
			return AppUtil.getProperty(DynamicDataSource.PREFIX + alias) == null ? "" : alias;
		}
	}
}
