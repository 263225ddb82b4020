package com.welrarix.sp;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

/**
 * The application context built from applicationContext.xml, shared by the tests of one run, and
 * plain JDBC on its data source for the rows a test inserts.
 */
public class TestContext {

	private static ApplicationContext context;

	public static synchronized ApplicationContext context() {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context;
	}

	public static Object bean(String name) {
		return context().getBean(name);
	}

	public static JdbcTemplate jdbc() {
		return new JdbcTemplate((DataSource) bean("dataSource"));
	}
}
