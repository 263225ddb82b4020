package com.welrarix.sp.external.interfacesImpl.user;

import com.welrarix.sp.TestContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Rows the user, role and group tests insert through JDBC, kept by table and id so that each test
 * class deletes exactly its own rows afterwards.
 */
public class Rows {

	public final JdbcTemplate jdbc = TestContext.jdbc();

	private final List<Object[]> made = new ArrayList<Object[]>();

	/** Inserts one row (columns comma-separated, one value each) and returns its id. */
	public int add(String table, String columns, Object... values) {
		int key = TestContext.insert(table, columns, values);
		int id = columns.startsWith("id,") ? ((Number) values[0]).intValue() : key;
		return kept(table, id);
	}

	/** Remembers a row some service made, for deletion by clean(). */
	public int kept(String table, int id) {
		made.add(new Object[] { table, id });
		return id;
	}

	/** Id of the newest row of table whose column holds value, remembered for clean(). */
	public int find(String table, String column, Object value) {
		return kept(table, jdbc.queryForObject("select max(id) from " + table + " where " + column + "=?", Integer.class, value));
	}

	/** An id above every id of the given tables, for rows that must share one id. */
	public int freeId(String... tables) {
		int max = 0;
		for (String table : tables) {
			max = Math.max(max, jdbc.queryForObject("select coalesce(max(id),0) from " + table, Integer.class));
		}
		return max + 1;
	}

	public void clean() {
		Collections.reverse(made);
		for (Object[] row : made) {
			jdbc.update("delete from " + row[0] + " where id=?", row[1]);
		}
		made.clear();
	}
}
