/*
 * Starts the Spring Boot application, then hands the started context's environment to
 * NewsHelper.handleExpiredNews.
 */
package com.lc.ibps;

import com.lc.ibps.common.system.helper.NewsHelper;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication
public class Application {

	public static void main(String[] args) {
		ConfigurableApplicationContext context = SpringApplication.run(Application.class, args);
		// Runs only after run returns, so every bean, including the routing data source, already
		// exists.
		NewsHelper.handleExpiredNews(context.getEnvironment());
	}
}
