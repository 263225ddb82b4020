/*
 * Drives the iBaseOrgProcess bean from the Spring context through save, list, count, update, soft
 * delete, option lists and JSON output, and checks the results against sys_base_org read directly
 * with JDBC. Each test builds a unique area from System.nanoTime, so filtering by that area sees
 * only the rows that test created. The two sys_org_type rows are reset once before any test runs,
 * and every test relies on them.
 */
package com.welrarix.sp.external.interfacesImpl.baseorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.baseorg.IBaseOrgProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Base organisations through the iBaseOrgProcess bean. */
public class IBaseOrgProcessImplTest {

	/**
	 * Both fields are built when the class loads, so the application context starts before the
	 * first test.
	 */
	private static final JdbcTemplate JDBC = TestContext.jdbc();
	private static final IBaseOrgProcess P = (IBaseOrgProcess) TestContext.bean("iBaseOrgProcess");

	@BeforeClass
	public static void types() {
		// The type rows are deleted and then re-inserted, so a rerun finds exactly these two ids
		// with known values and classes.
		JDBC.update("delete from sys_org_type where id in ('7701','7702')");
		JDBC.update("insert into sys_org_type(id,value,class) values('7701','i7 base type','01'),('7702','i7 com type','02')");
	}

	/**
	 * Creates a parent org directly and returns the largest id with that name, which is the row
	 * just inserted.
	 */
	static int baseOrg(String name) {
		JDBC.update("insert into sys_base_org(name,del_flag) values(?,0)", name);
		return JDBC.queryForObject("select max(id) from sys_base_org where name=?", Integer.class, name);
	}

	/**
	 * Builds the string map the bean saves from; pid is passed as its decimal text, and tel and
	 * memo get fixed values that the JSON test checks.
	 */
	static Map<String, String> org(String code, String name, String type, int pid, String area) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("orgCode", code);
		m.put("name", name);
		m.put("type", type);
		m.put("pid", String.valueOf(pid));
		m.put("area", area);
		m.put("tel", "555");
		m.put("memo", "memo " + name);
		return m;
	}

	/**
	 * Pairs up alternating key and value arguments; an odd count would throw
	 * ArrayIndexOutOfBoundsException on the last key.
	 */
	static Map<String, Object> by(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/**
	 * Collects the i-th cell of every row, keeping row order and any nulls.
	 */
	static List<Object> column(List<Object[]> rows, int i) {
		List<Object> names = new ArrayList<Object>();
		for (Object[] row : rows) {
			names.add(row[i]);
		}
		return names;
	}

	@Test
	public void savesListsUpdatesAndSoftDeletes() {
		String area = "i7b" + System.nanoTime();
		int parent = baseOrg("i7 base parent");
		// A return of 0 means success here; the operator "ann" is recorded on the row.
		assertEquals(0, P.saveBaseOrgInfo(org("i7B1", "base one", "7701", parent, area), "ann"));
		Map<String, Object> q = by("area", area);
		List<Object[]> rows = P.queryBaseOrgInfo(q);
		assertEquals(1, rows.size());
		assertEquals(1, P.queryCount(q));
		Object[] row = rows.get(0);
		// Row cells are read by position: 0 is the id, 2 the name, 3 the type's label, 4 the
		// parent's name, 10 the last operator and 13 the numeric type.
		Integer id = (Integer) row[0];
		assertEquals("base one", row[2]);
		assertEquals("i7 base type", row[3]);
		assertEquals("i7 base parent", row[4]);
		assertEquals("ann", row[10]);
		assertEquals(7701, row[13]);

		assertEquals(0, P.updateBaseOrgInfo(id, org("i7B1", "base renamed", "7701", parent, area), "bob"));
		row = P.queryModifyInfo(id).get(0);
		assertEquals("base renamed", row[2]);
		assertEquals("bob", row[10]);
		// The update changes the operator that queryModifyInfo shows to "bob" but leaves
		// insert_operator at "ann".
		assertEquals("ann", JDBC.queryForObject("select insert_operator from sys_base_org where id=?", String.class, id));

		assertEquals(0, P.deleteBaseOrgInfo(new int[] { id }));
		assertEquals(0, P.queryCount(q));
		assertTrue(P.queryModifyInfo(id).isEmpty());
		// The delete only sets del_flag to 1; the row stays in the table, yet the count and
		// queryModifyInfo no longer see it.
		assertEquals(1, (int) JDBC.queryForObject("select del_flag from sys_base_org where id=?", Integer.class, id));
	}

	@Test
	public void filtersPagingOptionsAndParents() {
		String area = "i7b" + System.nanoTime();
		P.saveBaseOrgInfo(org("i7F1", "f one", "7701", 0, area), "ann");
		P.saveBaseOrgInfo(org("i7F2", "f two", "7701", 0, area), "ann");
		P.saveBaseOrgInfo(org("i7F3", "f three", "77", 0, area), "ann");
		// An orgCode of "0" does not narrow the result: all three rows in the area are still
		// counted.
		assertEquals(3, P.queryCount(by("area", area, "orgCode", "0")));
		assertEquals(1, P.queryCount(by("area", area, "orgCode", "i7F2")));
		assertEquals(2, P.queryCount(by("area", area, "type", "7701")));
		// The type filter is accepted both as the string "7701" above and as the Integer 7701
		// here, and gives the same two rows.
		List<Object> names = column(P.queryBaseOrgInfo(by("area", area, "type", 7701)), 2);
		assertTrue(names.size() == 2 && names.contains("f one") && names.contains("f two"));
		// With pageSize 2 the page holds two rows, while queryCount with the same paging keys
		// still reports all three matches.
		List<Object[]> page = P.queryBaseOrgInfo(by("area", area, "pageSize", "2", "startIndex", "1"));
		assertEquals(2, page.size());
		assertEquals(3, P.queryCount(by("area", area, "pageSize", "2", "startIndex", "1")));

		List<Object> codes = column(P.queryBaseOrgOption(), 0);
		assertTrue(codes.contains("i7F1") && codes.contains("i7F3"));
		// a parent of type 7701 is a live org of type 77
		List<Object> parents = column(P.queryPidOption(7701), 1);
		assertTrue(parents.contains("f three"));
		assertFalse(parents.contains("f one"));
		// Type 7701, whose class is '01', is listed, and 7702, whose class is '02', is not.
		List<Object> types = column(P.queryBaseOrgType(), 0);
		assertTrue(types.contains("7701"));
		assertFalse(types.contains("7702"));
	}

	@Test
	public void jsonOfOrgsAndTypes() {
		String area = "i7b" + System.nanoTime();
		// With no matching rows the bean returns null rather than an empty JSON document.
		assertNull(P.getBaseOrgJson(by("area", area)));
		P.saveBaseOrgInfo(org("i7J1", "json org", "7701", baseOrg("i7 base json parent"), area), "ann");
		String json = P.getBaseOrgJson(by("area", area));
		// The JSON replaces ids with labels: the type's value and the parent's name appear instead
		// of 7701 and the pid.
		assertEquals(json, 0, JSONObject.fromObject(json).getInt("code"));
		assertTrue(json, json.contains("\"orgCode\":\"i7J1\"") && json.contains("\"name\":\"json org\""));
		assertTrue(json, json.contains("\"type\":\"i7 base type\"") && json.contains("\"pid\":\"i7 base json parent\""));
		assertTrue(json, json.contains("\"memo\":\"memo json org\""));
		String types = P.getBaseTypeJson();
		assertTrue(types, types.contains("\"name\":\"i7 base type\"") && types.contains("\"value\":\"7701\""));
		assertFalse(types, types.contains("i7 com type"));
	}

	@Test
	public void badInputs() {
		String area = "i7b" + System.nanoTime();
		P.saveBaseOrgInfo(org("i7E1", "err one", "7701", 0, area), "ann");
		// The first row in the area is the one just saved, since it is the only row there.
		int id = (Integer) P.queryBaseOrgInfo(by("area", area)).get(0)[0];
		// an unknown id stops the loop with 1; ids before it stay deleted
		assertEquals(1, P.deleteBaseOrgInfo(new int[] { id, 999999 }));
		assertEquals(0, P.queryCount(by("area", area)));
		// The empty type string fails as a NumberFormatException out of saveBaseOrgInfo instead of
		// a status code.
		try {
			P.saveBaseOrgInfo(org("i7E2", "err two", "", 0, area), "ann");
			throw new AssertionError("an empty type is parsed before the save");
		} catch (NumberFormatException expected) {
		}
	}
}
