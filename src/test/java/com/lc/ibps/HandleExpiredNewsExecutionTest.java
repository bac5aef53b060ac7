/*
 * Checks the expired-news job. It must update the default source and the passed tenants' sources
 * but leave the stopped tenant's data alone. It must change nothing while another run holds the
 * unique lock on its key. NewsHelper must schedule it only when auto.expire.news.open is not
 * false. Before each test, tenants and news rows are reseeded on three data sources.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationUtil;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;
import com.lc.ibps.common.system.executions.HandleExpiredNewsExecution;
import com.lc.ibps.common.system.helper.NewsHelper;

import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.env.MockEnvironment;

@SpringBootTest
class HandleExpiredNewsExecutionTest {
	static final String KEY = "platform.auto.expire.news";
	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void data() {
		// Only t4 has status stopped, and the assertions check that its p_t4 data stays as seeded.
		jdbc.batchUpdate("DELETE FROM SAAS_TENANT", "INSERT INTO SAAS_TENANT VALUES ('t1','broken','passed'),('t2','own','passed'),('t3','shared','passed'),('t4','off','stopped')");
		// The same three news rows go into the default, p_t2 and p_t4 sources.
		for (String alias : new String[] { DbContextHolder.DEFAULT_ALIAS, "p_t2", "p_t4" }) {
			// n1 is published with a past expiry, n2 is published with a far-future expiry, and n3
			// is a draft with a past date.
			on(alias, () -> jdbc.batchUpdate("DELETE FROM SYS_NEWS", "INSERT INTO SYS_NEWS VALUES ('n1','old','published','2020-01-01'),"
					+ "('n2','future','published','2999-01-01'),('n3','draft','draft','2020-01-01')"));
		}
	}

	@Test
	void expiresPublishedNewsOnDefaultAndPassedTenants() {
		new HandleExpiredNewsExecution().apply(null);
		// After the run, the job must leave the thread routed back to the default alias.
		assertEquals(DbContextHolder.DEFAULT_ALIAS, DbContextHolder.getDataSource());
		assertEquals(List.of("expired", "published", "draft"), statuses(DbContextHolder.DEFAULT_ALIAS));
		assertEquals(List.of("expired", "published", "draft"), statuses("p_t2"));
		// Stopped tenant t4 keeps both of its published rows.
		assertEquals(List.of("published", "published", "draft"), statuses("p_t4"));
	}

	@Test
	void changesNothingWhileAnotherRunHoldsTheLock() {
		// Takes the lock on the job's key before the run, as a concurrent run would.
		IHandlerValidator<?> held = HandlerValidationUtil.createUniqueHandlerValidator(KEY, "expire", null, null);
		assertFalse(held.validate(KEY).hasError());
		new HandleExpiredNewsExecution().apply(null);
		// With the lock held, the job changes nothing.
		assertEquals(List.of("published", "published", "draft"), statuses(DbContextHolder.DEFAULT_ALIAS));
		// A new validator still sees the key as held, so the job did not release a lock it never
		// took.
		assertTrue(HandlerValidationUtil.createUniqueHandlerValidator(KEY, "expire", null, null).validate(KEY).hasError());
		// Releasing the lock lets the next run go ahead and expire n1.
		HandlerValidationUtil.processAfterInvoke(held);
		new HandleExpiredNewsExecution().apply(null);
		assertEquals(List.of("expired", "published", "draft"), statuses(DbContextHolder.DEFAULT_ALIAS));
	}

	@Test
	void schedulesOnlyWhenOpen() {
		// With auto.expire.news.open set to false, no scheduler thread may start.
		NewsHelper.handleExpiredNews(new MockEnvironment().withProperty("auto.expire.news.open", "false"));
		// This check must come before any call that could start the thread, because the pool
		// thread stays alive afterwards.
		assertFalse(scheduled());
		// An environment without the property counts as open.
		NewsHelper.handleExpiredNews(new MockEnvironment());
		assertTrue(scheduled());
	}

	private static boolean scheduled() {
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("auto-expire-news-1"));
	}

	private List<String> statuses(String alias) {
		return on(alias, () -> jdbc.queryForList("SELECT STATUS_ FROM SYS_NEWS ORDER BY ID_", String.class));
	}

	/**
	 * Routes the current thread to alias for one unit of work and always routes it back to the
	 * default, so a failing query cannot leave later statements on a tenant source.
	 */
	private static <T> T on(String alias, Supplier<T> work) {
		// h2 is the type DbUtil then reports for this thread.
		DbContextHolder.setDataSource(alias, "h2");
		try {
			return work.get();
		} finally {
			DbContextHolder.setDataSource(DbContextHolder.DEFAULT_ALIAS, "h2");
		}
	}
}
