package com.welrarix.sp.external.interfacesImpl.user;

import com.welrarix.sp.TestContext;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * Rows the user, role and group tests insert through JDBC, kept by table and id so that each test
 * class deletes exactly its own rows afterwards.
 */
public class Rows {

	public final JdbcTemplate jdbc = TestContext.jdbc();

	private final List<Object[]> made = new ArrayList<Object[]>();

	/** Inserts one row (columns comma-separated, one value each) and returns its id. */
	public int add(String table, String columns, Object... values) {
		final String sql = "insert into " + table + "(" + columns + ") values(?" + new String(new char[values.length - 1]).replace("\0", ",?") + ")";
		final Object[] args = values;
		KeyHolder key = new GeneratedKeyHolder();
		jdbc.update(c -> {
			PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps;
		}, key);
		int id = columns.startsWith("id,") ? ((Number) values[0]).intValue() : key.getKey().intValue();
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
