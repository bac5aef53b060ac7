/*
 * Builds one routing data source from the default Spring datasource settings plus one JDBC source
 * per tenant.datasource.<alias> property. On each connection it picks among them by the current
 * thread's alias in DbContextHolder. Tenant sources are found once, when the bean is built.
 */
package com.lc.ibps.base.datasource.dynamic;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;
import org.springframework.stereotype.Component;

/**
 * Routes to DbContextHolder's alias: the default source, or a tenant.datasource.<alias>=<jdbc url>.
 */
@Component("dataSource")
public class DynamicDataSource extends AbstractRoutingDataSource {
	public static final String PREFIX = "tenant.datasource.";

	public DynamicDataSource(DataSourceProperties properties, ConfigurableEnvironment env) {
		DataSource defaultSource = properties.initializeDataSourceBuilder().build();
		Map<Object, Object> targets = new HashMap<>();
		targets.put(DbContextHolder.DEFAULT_ALIAS, defaultSource);
		for (PropertySource<?> source : env.getPropertySources()) {
			// Only enumerable property sources can list their keys; tenant properties held in any
			// other kind add no source.
			if (!(source instanceof EnumerablePropertySource<?> names)) continue;
			for (String name : names.getPropertyNames()) {
				// tenant.datasource.p_t2 becomes alias p_t2. putIfAbsent keeps the first match, so
				// for the same alias an earlier property source wins. Only the URL is set on these
				// sources, with no username or password.
				if (name.startsWith(PREFIX)) targets.putIfAbsent(name.substring(PREFIX.length()), DataSourceBuilder.create().url(env.getProperty(name)).build());
			}
		}
		// The default source is also registered under DEFAULT_ALIAS, so routing to that alias and
		// routing with no alias reach the same pool.
		setDefaultTargetDataSource(defaultSource);
		setTargetDataSources(targets);
	}

	@Override
	protected Object determineCurrentLookupKey() {
		// A null alias, or one with no entry, falls back to the default source through
		// AbstractRoutingDataSource's lenient fallback.
		return DbContextHolder.getDataSource();
	}
}
