/*
 * Gives static code access to the Spring context: Spring hands the context to this bean once, and
 * the static getters then read beans and properties from it.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class AppUtil implements ApplicationContextAware {
	/**
	 * Null until Spring has created this bean, so any getter called earlier throws
	 * NullPointerException.
	 */
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> type) {
		return context.getBean(type);
	}

	public static String getProperty(String key) {
		return context.getEnvironment().getProperty(key);
	}

	public static String getApplicationName() {
		// Null when the property is not set.
		return getProperty("spring.application.name");
	}
}
