package com.welrarix.sp;

import org.hibernate.SessionFactory;
import org.hibernate.stat.Statistics;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.sql.DataSource;

import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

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

	/**
	 * Inserts one row (columns comma-separated, one value each) and returns its generated id, 0
	 * where the row's id was given.
	 */
	public static int insert(String table, String columns, Object... values) {
		StringBuilder marks = new StringBuilder("?");
		for (int i = 1; i < values.length; i++) {
			marks.append(",?");
		}
		String sql = "insert into " + table + "(" + columns + ") values(" + marks + ")";
		KeyHolder key = new GeneratedKeyHolder();
		jdbc().update(con -> {
			PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			return ps;
		}, key);
		return key.getKey() == null ? 0 : key.getKey().intValue();
	}

	/**
	 * Runs the calls and answers how many of the Hibernate sessions they opened are left open,
	 * whether the calls return or throw.
	 */
	public static long sessionsLeftOpen(Runnable calls) {
		Statistics stats = ((SessionFactory) bean("sessionFactory")).getStatistics();
		stats.setStatisticsEnabled(true);
		long open = stats.getSessionOpenCount() - stats.getSessionCloseCount();
		try {
			calls.run();
		} catch (RuntimeException e) {
			// The calls' own failure is not what is counted here.
		}
		return stats.getSessionOpenCount() - stats.getSessionCloseCount() - open;
	}
}
