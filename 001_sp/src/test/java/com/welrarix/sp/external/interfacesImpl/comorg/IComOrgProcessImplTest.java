/*
 * Checks the community-organisation service against a live database, using the JDBC template and
 * the bean from TestContext. Class setup seeds two organisation types of different classes. Each
 * test builds its own area tag from System.nanoTime and filters every query by that area, so rows
 * from other runs never enter the counts. The first test runs save, list, count, update and soft
 * delete in order on the same id; the second checks the JSON output and the option lists against
 * the seeded types.
 */
package com.welrarix.sp.external.interfacesImpl.comorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.comorg.IComOrgProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Community organisations through the iComOrgProcess bean. */
public class IComOrgProcessImplTest {

	private static final JdbcTemplate JDBC = TestContext.jdbc();
	private static final IComOrgProcess P = (IComOrgProcess) TestContext.bean("iComOrgProcess");

	@BeforeClass
	public static void types() {
		// The delete runs before the insert so a rerun does not collide with rows left under ids
		// 7711 and 7712.
		JDBC.update("delete from sys_org_type where id in ('7711','7712')");
		// Only class '02' matters below: the type JSON is expected to list 7711 and never the
		// class '01' type 7712.
		JDBC.update("insert into sys_org_type(id,value,class) values('7711','i7 community type','02'),('7712','i7 other type','01')");
	}

	/**
	 * Builds the string-only map that save and update take; pid is turned into a String, and
	 * person is fixed because no test checks it.
	 */
	static Map<String, String> org(String code, String name, String type, int pid, String area) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("orgCode", code);
		m.put("name", name);
		m.put("type", type);
		m.put("pid", String.valueOf(pid));
		m.put("area", area);
		m.put("person", "pat");
		return m;
	}

	/**
	 * Pairs alternating arguments as key and value, so by("area", a, "orgCode", "i7C2") gives two
	 * entries; keys must be Strings and the count must be even, or the cast or kv[i + 1] throws.
	 */
	static Map<String, Object> by(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/**
	 * Collects element i of each row, so option lists can be checked with contains() regardless of
	 * row order.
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
		String area = "i7c" + System.nanoTime();
		JDBC.update("insert into sys_com_org(name,del_flag) values('i7 com org parent',0)");
		// max(id) picks the row just inserted, even if earlier runs left rows with the same name.
		int parent = JDBC.queryForObject("select max(id) from sys_com_org where name='i7 com org parent'", Integer.class);
		// A return of 0 is what these assertions treat as success for save, update and delete.
		assertEquals(0, P.saveComOrgInfo(org("i7C1", "com one", "7711", parent, area), "ann"));
		assertEquals(0, P.saveComOrgInfo(org("i7C2", "com two", "7711", parent, area), "ann"));
		assertEquals(2, P.queryCount(by("area", area)));
		assertEquals(1, P.queryCount(by("area", area, "orgCode", "i7C2", "type", "7711")));
		// With two rows in the area, pageSize 1 from startIndex 1 must still return exactly one
		// row.
		assertEquals(1, P.queryComOrgInfo(by("area", area, "pageSize", "1", "startIndex", "1")).size());
		// Row layout: 0 is the id, 2 the name, 3 the type label joined from sys_org_type.value, 4
		// the parent's name.
		Object[] row = P.queryComOrgInfo(by("area", area, "orgCode", "i7C1")).get(0);
		int id = (Integer) row[0];
		assertEquals("com one", row[2]);
		assertEquals("i7 community type", row[3]);
		assertEquals("i7 com org parent", row[4]);

		assertEquals(0, P.updateComOrgInfo(id, org("i7C1", "com renamed", "7711", parent, area), "bob"));
		row = P.queryModifyInfo(id).get(0);
		assertEquals("com renamed", row[2]);
		// Index 10 of the modify row holds the last operator passed to update.
		assertEquals("bob", row[10]);

		// A soft delete: the area count drops from 2 to 1, yet the row stays in the table with
		// del_flag 1.
		assertEquals(0, P.deleteBaseOrgInfo(new int[] { id }));
		assertEquals(1, P.queryCount(by("area", area)));
		assertEquals(1, (int) JDBC.queryForObject("select del_flag from sys_com_org where id=?", Integer.class, id));
		// An id that matches no row makes delete return 1 rather than 0.
		assertEquals(1, P.deleteBaseOrgInfo(new int[] { 999999 }));
	}

	@Test
	public void optionsParentsAndJson() {
		String area = "i7c" + System.nanoTime();
		// No rows in a fresh area gives null, not an empty JSON document.
		assertNull(P.getComOrgJson(by("area", area)));
		P.saveComOrgInfo(org("i7CJ", "com json", "7711", 0, area), "ann");
		// Type "77" is not seeded, so this organisation cannot match the 7711 filter and must not
		// appear in the JSON.
		P.saveComOrgInfo(org("i7CP", "com parent", "77", 0, area), "ann");
		String json = P.getComOrgJson(by("area", area, "type", "7711"));
		assertEquals(json, 0, JSONObject.fromObject(json).getInt("code"));
		assertTrue(json, json.contains("\"orgCode\":\"i7CJ\"") && json.contains("\"type\":\"i7 community type\""));
		assertFalse(json, json.contains("i7CP"));
		String types = P.getComTypeJson();
		assertTrue(types, types.contains("\"name\":\"i7 community type\"") && types.contains("\"value\":\"7711\""));
		assertFalse(types, types.contains("i7 other type"));
		assertTrue(column(P.queryComOrgType(), 0).contains("7711"));
		assertTrue(column(P.queryComOrgOption(), 0).contains("i7CJ"));
		// Column 1 holds names; for type 7711 the parent options must include the type-77
		// organisation and leave out the type-7711 one.
		List<Object> parents = column(P.queryPidOption(7711), 1);
		assertTrue(parents.contains("com parent"));
		assertFalse(parents.contains("com json"));
	}
}
