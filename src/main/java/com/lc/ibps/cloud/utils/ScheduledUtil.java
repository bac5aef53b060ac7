/*
 * Creates a scheduled thread pool and starts a single fixed-rate task on it right away.
 */
package com.lc.ibps.cloud.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class ScheduledUtil {

	public static ScheduledThreadPoolExecutor createAndRunningScheduledThreadPoolExecutor(int threads, String name, long delay, long period, TimeUnit unit, Function<Void, Void> function) {
		AtomicInteger count = new AtomicInteger();
		// Threads are named name-1, name-2 and so on; the news test looks for auto-expire-news-1.
		ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(threads, r -> new Thread(r, name + "-" + count.incrementAndGet()));
		// If the function throws, scheduleAtFixedRate suppresses all later runs of the task.
		executor.scheduleAtFixedRate(() -> function.apply(null), delay, period, unit);
		return executor;
	}
}
