/*
 * Marks published news whose expiry time has passed as expired, in one UPDATE through the
 * JdbcTemplate.
 */
package com.lc.ibps.common.system.domain;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 新闻公告领域对象
 */
@Service
public class News {
	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public void updateStatus() {
		// Compares against the JVM's current time and leaves drafts and future expiries alone; it
		// runs against whichever data source the thread is routed to.
		jdbcTemplate.update("UPDATE SYS_NEWS SET STATUS_ = ? WHERE STATUS_ = ? AND EXPIRE_TIME_ < ?", "expired", "published", new Date());
	}
}
