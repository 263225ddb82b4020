/*
 * Runs the government organisation service against sys_gov_org. It saves rows with an operator,
 * counts and pages them by conditions, updates and soft-deletes them, and builds parent options,
 * code options and JSON. Each test tags its rows with an area string made from nanoTime, so
 * conditions on area isolate them from other data. The query methods return Object[] rows that are
 * read by position, so the indexes asserted here pin the column order.
 */
package com.welrarix.sp.external.interfacesImpl.govorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.govorg.IGovOrgProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Government organisations through the iGovOrgProcess bean. */
public class IGovOrgProcessImplTest {

	private static final JdbcTemplate JDBC = TestContext.jdbc();
	private static final IGovOrgProcess P = (IGovOrgProcess) TestContext.bean("iGovOrgProcess");

	/**
	 * Builds the string-valued map for save and update. pid is turned into text, and the memo is
	 * derived from the name so JSON can be checked against it.
	 */
	static Map<String, String> org(String code, String name, String level, int pid, String area) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("orgCode", code);
		m.put("name", name);
		m.put("level", level);
		m.put("pid", String.valueOf(pid));
		m.put("area", area);
		m.put("memo", "m " + name);
		return m;
	}

	static Map<String, Object> by(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/**
	 * Collects position i of every row, for example the names or codes from option lists.
	 */
	static List<Object> column(List<Object[]> rows, int i) {
		List<Object> values = new ArrayList<Object>();
		for (Object[] row : rows) {
			values.add(row[i]);
		}
		return values;
	}

	@Test
	public void savesListsUpdatesAndSoftDeletes() {
		String area = "i7g" + System.nanoTime();
		assertEquals(0, P.saveGovOrgInfo(org("i7G1", "i7 province", "1", 0, area), "ann"));
		// Position 0 of each row holds the id.
		int parent = (Integer) P.queryGovOrgInfo(by("area", area)).get(0)[0];
		assertEquals(0, P.saveGovOrgInfo(org("i7G2", "i7 city", "2", parent, area), "ann"));
		assertEquals(2, P.queryCount(by("area", area)));
		assertEquals(1, P.queryCount(by("area", area, "orgCode", "i7G2")));
		// Positions asserted here: 2 is the name, 3 the parent's name, 4 the level and 13 the
		// parent id.
		Object[] child = P.queryGovOrgInfo(by("area", area, "level", "2")).get(0);
		int id = (Integer) child[0];
		assertEquals("i7 city", child[2]);
		assertEquals("i7 province", child[3]);
		assertEquals("2", child[4]);
		assertEquals(parent, child[13]);
		assertEquals(1, P.queryGovOrgInfo(by("area", area, "name", "i7 province")).size());
		assertEquals(1, P.queryCount(by("area", area, "name", "i7 province")));
		assertEquals(1, P.queryCount(by("area", area, "level", "2")));
		// Paging from startIndex 1 with size 1 still returns one of the two rows.
		assertEquals(1, P.queryGovOrgInfo(by("area", area, "pageSize", "1", "startIndex", "1")).size());

		assertEquals(0, P.updateGovOrgInfo(id, org("i7G2", "i7 town", "2", parent, area), "bob"));
		// Position 10 of the modify-info row holds the operator passed to the update.
		Object[] row = P.queryModifyInfo(id).get(0);
		assertEquals("i7 town", row[2]);
		assertEquals("bob", row[10]);

		// Delete answers 0 and only sets del_flag, so the row drops out of counts and modify info.
		// For an id with no row it answers 1.
		assertEquals(0, P.deleteGovOrgInfo(new int[] { id }));
		assertEquals(1, P.queryCount(by("area", area)));
		assertTrue(P.queryModifyInfo(id).isEmpty());
		assertEquals(1, (int) JDBC.queryForObject("select del_flag from sys_gov_org where id=?", Integer.class, id));
		assertEquals(1, P.deleteGovOrgInfo(new int[] { 999999 }));
	}

	@Test
	public void parentsOptionsAndJson() {
		String area = "i7g" + System.nanoTime();
		// With no matching rows the JSON builder answers null, not a JSON error object.
		assertNull(P.getGovOrgJson(by("area", area)));
		P.saveGovOrgInfo(org("i7GP", "i7 top " + area, "1", 0, area), "ann");
		int top = (Integer) P.queryGovOrgInfo(by("area", area)).get(0)[0];
		P.saveGovOrgInfo(org("i7GC", "i7 sub " + area, "2", top, area), "ann");
		// parents of a level-2 org are the live level-1 orgs
		List<Object> parents = column(P.queryPidOption(2), 1);
		assertTrue(parents.contains("i7 top " + area));
		assertFalse(parents.contains("i7 sub " + area));
		// Position 0 of the code options holds orgCode.
		assertTrue(column(P.queryGovOrgOption(), 0).contains("i7GC"));
		// the shared row type carries the parent's name as type and the level as pid
		String json = P.getGovOrgJson(by("area", area, "level", "2"));
		// The JSON carries code 0, and its rows use the keys named in the comment above.
		assertEquals(json, 0, JSONObject.fromObject(json).getInt("code"));
		assertTrue(json, json.contains("\"orgCode\":\"i7GC\"") && json.contains("\"type\":\"i7 top " + area + "\""));
		assertTrue(json, json.contains("\"pid\":\"2\"") && json.contains("\"memo\":\"m i7 sub " + area + "\""));
	}
}
