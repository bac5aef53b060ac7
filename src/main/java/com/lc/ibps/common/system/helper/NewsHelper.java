/*
 * Reads two properties and, unless the feature is switched off, starts a one-thread scheduled
 * executor named "auto-expire-news" that repeatedly runs HandleExpiredNewsExecution.
 */
package com.lc.ibps.common.system.helper;

import com.lc.ibps.base.core.util.EnvUtil;
import com.lc.ibps.cloud.utils.ScheduledUtil;
import com.lc.ibps.common.system.executions.HandleExpiredNewsExecution;

import java.util.concurrent.TimeUnit;

import org.springframework.core.env.Environment;

public class NewsHelper {

    /**
     * 清理过期数据
     */
    public static void handleExpiredNews(Environment env) {
    	// The feature is on when the property is unset.
    	boolean isOpen = EnvUtil.getProperty(env, "auto.expire.news.open", Boolean.class, true);
		if(isOpen) {
			// The interval is used with TimeUnit.MINUTES and defaults to 1, so with no settings
			// the task repeats every minute.
			long period = EnvUtil.getProperty(env, "auto.expire.news.interval", Long.class, 1L);
			ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(1, "auto-expire-news", 1L, period, TimeUnit.MINUTES, new HandleExpiredNewsExecution());
		}
    }
}
