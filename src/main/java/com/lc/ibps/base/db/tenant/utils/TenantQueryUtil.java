/*
 * Reads SAAS_TENANT rows through the JdbcTemplate bean: every tenant with status passed, or a
 * single tenant by ID.
 */
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

public class TenantQueryUtil {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List<Map> findAllPassed(String appName) {
		// Each map has exactly the keys id and code, taken from the column aliases.
		return (List) AppUtil.getBean(JdbcTemplate.class).queryForList("SELECT ID_ AS id, CODE_ AS code FROM SAAS_TENANT WHERE STATUS_ = ?", "passed");
	}

	public static Map<String, Object> get(String id) {
		// queryForMap throws when no row, or more than one row, has this ID.
		return AppUtil.getBean(JdbcTemplate.class).queryForMap("SELECT * FROM SAAS_TENANT WHERE ID_ = ?", id);
	}
}
