/*
 * Runs a single SQL statement over a new JDBC connection built from the spring.datasource
 * settings, without going through the routing data source or the thread's tenant alias.
 */
package com.lc.ibps.register.utils;

import com.lc.ibps.base.core.util.AppUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class DBUtil {

	/** Runs one statement on a connection of its own to spring.datasource.url. */
	public static void execute(String sql) throws ClassNotFoundException, SQLException {
		// Loads the configured driver class first; a wrong name throws ClassNotFoundException.
		Class.forName(AppUtil.getProperty("spring.datasource.driver-class-name"));
		try (Connection conn = DriverManager.getConnection(AppUtil.getProperty("spring.datasource.url"),
				AppUtil.getProperty("spring.datasource.username"), AppUtil.getProperty("spring.datasource.password"));
				Statement statement = conn.createStatement()) {
			// The statement and connection are closed when the try block ends, even when execute
			// throws.
			statement.execute(sql);
		}
	}
}
