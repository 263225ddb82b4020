/*
 * Drives the hospital service bean against the test database, with JdbcTemplate beside it to seed
 * dictionary grades and departments and to read stored columns back. Every code, name, area and
 * property carries TAG, so filters match only this run's rows. levels() must run before any test,
 * because details and searches join a hospital's level to its dictionary label. The department
 * test links one three-level tree to two hospitals, then checks that unlinking a parent also drops
 * its descendants' links, in that hospital only.
 */
package com.welrarix.sp.external.interfacesImpl.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.hospital.IHospitalProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Hospitals and their departments through the iHospitalProcess bean. */
public class IHospitalProcessImplTest {

	private static final JdbcTemplate JDBC = TestContext.jdbc();
	private static final IHospitalProcess P = (IHospitalProcess) TestContext.bean("iHospitalProcess");
	/**
	 * The nanosecond clock modulo 10^9 gives at most nine digits, so codes such as "i7H" plus TAG
	 * stay short yet differ from run to run.
	 */
	private static final String TAG = String.valueOf(System.nanoTime() % 1000000000L);
	private static final String LEVEL = "i7a" + TAG;
	private static final String LEVEL2 = "i7b" + TAG;

	@BeforeClass
	public static void levels() {
		// Both grades go under dictionary type 1 with del_flag 0; the tests later expect their
		// labels back under the "label" key.
		JDBC.update("insert into sys_dictionary(dict_type_id,value,label,del_flag) values(1,?,'i7 grade A',0),(1,?,'i7 grade B',0)", LEVEL, LEVEL2);
	}

	/**
	 * Builds the map that saveHospitalInfo and updateHospitalInfo read; pid is a string, so
	 * badInputs can pass the non-number "x".
	 */
	static Map<String, String> hos(String code, String name, String level, String pid) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("hospitalCode", code);
		m.put("hospitalFullName", name);
		m.put("hospitalShortName", "short " + name);
		m.put("level", level);
		m.put("area", "area" + TAG);
		m.put("telephone", "555");
		m.put("pid", pid);
		m.put("insertOperator", "ann");
		m.put("lastModifyOperator", "ann");
		return m;
	}

	static int save(String code, String name, String level) {
		// The save call answers only a row count, so the id is taken as the highest id stored
		// under this code.
		assertEquals(1, P.saveHospitalInfo(hos(code, name, level, "0")));
		return JDBC.queryForObject("select max(id) from sys_hos where hos_code=?", Integer.class, code);
	}

	static int dept(String name, int level, int pid) {
		// Inserted directly rather than through the bean; property "p" plus TAG lets queryAllDept,
		// queryCount and queryDeptNode see only this run's departments.
		JDBC.update("insert into sys_hos_dept(dept_code,name,py,level,pid,property,realbed) values(?,?,'py',?,?,?,1)",
				"c" + name, name, level, pid, "p" + TAG);
		return JDBC.queryForObject("select max(id) from sys_hos_dept where name=?", Integer.class, name);
	}

	static Map<String, String> by(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		// Reads the arguments as key, value pairs; an odd count makes kv[i + 1] throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	@Test
	public void closesItsSessionWhenTheStartIndexIsNotANumber() {
		Map<String, String> paging = new HashMap<String, String>();
		paging.put("pageSize", "10");
		paging.put("startIndex", "first");
		// "first" is not a number, and the search must still leave zero sessions open as counted
		// by TestContext.sessionsLeftOpen.
		assertEquals(0, TestContext.sessionsLeftOpen(() -> P.searchHospitals(paging)));
	}

	@Test
	public void savesFindsUpdatesAndSoftDeletes() {
		String code = "i7H" + TAG;
		assertFalse(P.hasExistsHospital(code));
		int id = save(code, "i7 General", LEVEL);
		assertTrue(P.hasExistsHospital(code));
		Map<String, String> d = P.queryHospitalDetails(code);
		assertEquals(String.valueOf(id), d.get("hospitalId"));
		assertEquals("i7 General", d.get("hospitalFullName"));
		assertEquals("i7 grade A", d.get("label"));
		assertEquals("0", d.get("pid"));

		// The update map carries the code "ignored", yet details are then found under the original
		// code, so updateHospitalInfo is expected to leave hos_code unchanged while name, level
		// and pid change.
		Map<String, String> u = hos("ignored", "i7 Renamed", LEVEL2, "3");
		u.put("hospitalId", String.valueOf(id));
		u.put("lastModifyOperator", "bob");
		assertEquals(1, P.updateHospitalInfo(u));
		d = P.queryHospitalDetails(code);
		assertEquals("i7 Renamed", d.get("hospitalFullName"));
		assertEquals("i7 grade B", d.get("label"));
		assertEquals("3", d.get("pid"));

		// A soft delete: the row stays with del_flag 1 and bob as last operator, but existence
		// checks and details no longer see it.
		assertTrue(P.deleteHospitalInfo(new int[] { id }, "bob"));
		assertFalse(P.hasExistsHospital(code));
		assertTrue(P.queryHospitalDetails(code).isEmpty());
		assertEquals("1 bob", JDBC.queryForObject("select concat(del_flag,' ',last_modify_operator) from sys_hos where id=?", String.class, id));
	}

	@Test
	public void searchesCountsAndJson() {
		String name = "i7S" + TAG;
		// Before any hospital has this name, getHospitalJson answers null rather than an empty
		// result.
		assertNull(P.getHospitalJson(by("hospitalName", name)));
		save(name + "1", name + " one", LEVEL);
		save(name + "2", name + " two", LEVEL);
		save(name + "3", name + " three", LEVEL2);
		assertEquals(3, P.searchHospitals(by("hospitalName", name)).size());
		assertEquals(3, P.searchHospitalCnts(by("hospitalName", name, "area", "area" + TAG)));
		// The level filter keeps the two hospitals saved with LEVEL out of the three that match
		// the name.
		assertEquals(2, P.searchHospitalCnts(by("hospitalName", name, "level", LEVEL)));
		List<Map<String, String>> lst = P.searchHospitals(by("hospitalName", name, "level", LEVEL2));
		assertEquals(1, lst.size());
		assertEquals(name + "3", lst.get(0).get("hospitalCode"));
		assertEquals("i7 grade B", lst.get(0).get("label"));
		// Three matches paged with pageSize 2 and startIndex 1 give two rows.
		assertEquals(2, P.searchHospitals(by("hospitalName", name, "pageSize", "2", "startIndex", "1")).size());
		assertTrue(P.searchHospitals(by("hospitalName", "i7none" + TAG)).isEmpty());

		String json = P.getHospitalJson(by("hospitalName", name, "level", LEVEL2));
		// The JSON is passed as the assertion message so a failure shows it; a code of 0 marks a
		// successful result.
		assertEquals(json, 0, JSONObject.fromObject(json).getInt("code"));
		// JSON keys use column names such as hos_code, not the map keys such as hospitalCode.
		assertTrue(json, json.contains("\"hos_code\":\"" + name + "3\"") && json.contains("\"label\":\"i7 grade B\""));
		String all = P.queryAllHospital();
		assertTrue(all.startsWith("[") && all.contains("\"hos_code\":\"" + name + "1\""));
	}

	@Test
	public void badInputs() {
		String code = "i7E" + TAG;
		// A non-numeric pid makes the save answer 0 and store nothing, which the next line
		// confirms.
		assertEquals(0, P.saveHospitalInfo(hos(code, "bad pid", LEVEL, "x")));
		assertFalse(P.hasExistsHospital(code));
		Map<String, String> u = hos(code, "none", LEVEL, "0");
		u.put("hospitalId", "999999");
		assertEquals(0, P.updateHospitalInfo(u));
		assertFalse(P.deleteHospitalInfo(new int[] { 999999 }, "bob"));
		// A bare "12", with no ';' separated parts, answers 1 from deleteDept.
		assertEquals(1, P.deleteDept(new String[] { "12" }, "1"));
	}

	@Test
	public void departmentLinksAndCascadingDeletes() {
		int h1 = save("i7D1" + TAG, "i7 dept hos 1", LEVEL);
		int h2 = save("i7D2" + TAG, "i7 dept hos 2", LEVEL);
		// d1 is a level-1 root with d2 under it and d3 under d2; e1 is a separate level-1 root
		// that is never linked.
		int d1 = dept("i7 d1 " + TAG, 1, 0);
		int d2 = dept("i7 d2 " + TAG, 2, d1);
		int d3 = dept("i7 d3 " + TAG, 3, d2);
		int e1 = dept("i7 e1 " + TAG, 1, 0);
		int[] linked = { d1, d2, d3 };
		// saveDept answers 0 when it links all three departments to the hospital.
		assertEquals(0, P.saveDept(linked, h1));
		assertEquals(0, P.saveDept(linked, h2));
		String prop = "p" + TAG;

		Map<String, String> q = by("hosid", String.valueOf(h1));
		List<Object[]> rows = P.queryDeptInfo(q);
		assertEquals(3, rows.size());
		assertEquals(3, P.queryDeptCount(q));
		// Rows come back in tree order; column 0 is the department id, column 5 the parent
		// department's name, and column 7 the relation id passed as rid below.
		Object[] row = rows.get(1);
		assertEquals(d2, row[0]);
		assertEquals("i7 d1 " + TAG, row[5]);
		int rid1 = (Integer) rows.get(0)[7];
		assertEquals(1, P.queryDeptCount(by("hosid", String.valueOf(h1), "level", "2")));
		assertEquals(1, P.queryDeptInfo(by("hosid", String.valueOf(h1), "pageSize", "1", "startIndex", "2")).size());
		// queryAllDept lists the property's departments not yet linked to h1, here only e1.
		List<Object[]> free = P.queryAllDept(by("hosid", String.valueOf(h1), "property", prop));
		assertEquals(1, free.size());
		assertEquals(e1, free.get(0)[0]);
		assertEquals(1, P.queryCount(by("hosid", String.valueOf(h1), "property", prop)));
		// Of the level-2 departments under d1, h1 has only d2.
		List<Object[]> node = P.queryDeptNode(by("property", prop, "level", "2", "pid", String.valueOf(d1), "hosid", String.valueOf(h1)));
		assertEquals(1, node.size());
		assertEquals(d2, node.get(0)[0]);

		String json = P.getHospitaldeptJson(q);
		assertTrue(json, json.contains("\"name\":\"i7 d3 " + TAG + "\"") && json.contains("\"rid\":" + rid1));
		String rel = P.queryAllHosDeptRelations(h1);
		assertTrue(rel, rel.contains("\"sysHosDeptName\":\"i7 d2 " + TAG + "\"") && rel.contains("\"sysHosName\":\"i7 dept hos 1\""));

		// a level-1 unlink takes its second and third level links along, in that hospital only
		assertEquals(0, P.deleteDept(new String[] { d1 + ";" + rid1 + ";1" }, String.valueOf(h1)));
		assertEquals(0, P.queryDeptCount(q));
		// The three unlinked departments are free again, so with e1 queryCount reaches 4.
		assertEquals(4, P.queryCount(by("hosid", String.valueOf(h1), "property", prop)));
		assertEquals(3, P.queryDeptCount(by("hosid", String.valueOf(h2))));
		// a level-2 unlink takes its third level links along
		int rid2 = JDBC.queryForObject("select id from sys_hos_dept_relation where sys_hos_id=? and sys_hos_dept_id=?", Integer.class, h2, d2);
		assertEquals(0, P.deleteDept(new String[] { d2 + ";" + rid2 + ";2" }, String.valueOf(h2)));
		rows = P.queryDeptInfo(by("hosid", String.valueOf(h2)));
		assertEquals(1, rows.size());
		assertEquals(d1, rows.get(0)[0]);
		// With no links left, the relations JSON for h1 is an empty array.
		assertEquals("[]", P.queryAllHosDeptRelations(h1));
	}
}
