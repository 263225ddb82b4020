/*
 * Checks the nested-set numbers that the department service keeps on sys_gov_dept, where every
 * node holds a leftNo and a rightNo. Adding a child opens a gap of two at the end of its parent's
 * range, and the numbers after it move up. Other data shares the table, so each test builds its
 * own tree under codes made from a nanoTime prefix. Numbers are read relative to findMaxRightNo,
 * taken before the first add. The tests also fix the integer result codes and the soft deletes, as
 * well as condition-based counts and pages, raw HQL execution and the JSON department list.
 */
package com.welrarix.sp.external.interfacesImpl.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.gov.ISysGovDeptProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;
import java.util.TreeSet;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The government department tree through the iSysGovDeptProcess bean. */
public class ISysGovDeptProcessImplTest {

	private static final JdbcTemplate JDBC = TestContext.jdbc();
	private static final ISysGovDeptProcess P = (ISysGovDeptProcess) TestContext.bean("iSysGovDeptProcess");

	/**
	 * Builds the input map for addGovDept, with orgType and level both fixed at "1".
	 */
	static Map<String, Object> dept(String code, String name, int pid, int orgId) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("deptCode", code);
		m.put("name", name);
		m.put("pid", pid);
		m.put("orgId", orgId);
		m.put("orgType", "1");
		m.put("level", "1");
		m.put("insertOperator", "ann");
		return m;
	}

	static int add(String code, String name, int pid, int orgId) {
		// Asserts a 0 result and reads the id back as the highest id with this code. The same code
		// may occur more than once, so max(id) picks the newest.
		assertEquals(0, P.addGovDept(dept(code, name, pid, orgId)));
		return JDBC.queryForObject("select max(id) from sys_gov_dept where dept_code=?", Integer.class, code);
	}

	/** left and right numbers of the node, counted from base. */
	static String lr(int id, int base) {
		// Subtracting base makes the numbers local to the test's tree; leftNo 501 with base 500
		// gives 1.
		Map<String, Object> n = P.findGovDeptById(id);
		return ((Integer) n.get("leftNo") - base) + "," + ((Integer) n.get("rightNo") - base);
	}

	/**
	 * A TreeSet sorts the names, so the assertions don't depend on the order the service returns
	 * rows in.
	 */
	static TreeSet<Object> names(List<Map<String, Object>> rows) {
		TreeSet<Object> names = new TreeSet<Object>();
		for (Map<String, Object> row : rows) {
			names.add(row.get("name"));
		}
		return names;
	}

	/**
	 * Takes alternating key and value arguments; an odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static Map<String, Object> by(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	@Test
	public void treeNumbersAfterAddsAndDeletes() {
		String c = "i7d" + System.nanoTime();
		int base = P.findMaxRightNo();
		int root = add(c, "root", 0, 0);
		assertEquals("1,2", lr(root, base));
		int a = add(c + "A", "a", root, 0);
		int b = add(c + "B", "b", root, 0);
		int a1 = add(c + "A1", "a1", a, 0);
		// Trace: root starts at 1,2. Adding a makes root 1,4 and a 2,3; adding b makes root 1,6
		// and b 4,5. Adding a1 under a makes a 2,5 and a1 3,4, and shifts b to 6,7 and root to
		// 1,8.
		assertEquals("1,8", lr(root, base));
		assertEquals("2,5", lr(a, base));
		assertEquals("3,4", lr(a1, base));
		assertEquals("6,7", lr(b, base));
		assertEquals(base + 8, P.findMaxRightNo());

		// deleting a node marks its subtree deleted and keeps every number
		assertEquals(0, P.deleteGovDept(a));
		// Both the deleted node and its child a1 carry del_flag 1.
		assertEquals("[1, 1]", JDBC.queryForList("select del_flag from sys_gov_dept where id in (?,?)", Short.class, a, a1).toString());
		assertEquals("2,5", lr(a, base));
		// The deleted a and a1 are left out, although their numbers still lie inside root's range.
		assertEquals("[b, root]", names(P.findSelfAndAllChildren(P.findGovDeptById(root))).toString());

		int d = add(c + "D", "d", root, 0);
		// d takes root's old right number 8, so the deleted a keeps its numbers and none of them
		// is reused.
		assertEquals("8,9", lr(d, base));
		assertEquals("1,10", lr(root, base));
		assertEquals("6,7", lr(b, base));
		int b1 = add(c + "B1", "b1", b, 0);
		// Adding b1 under b widens b to 6,9 and shifts d and root's right by two, while b's left
		// stays put.
		assertEquals("7,8", lr(b1, base));
		assertEquals("6,9", lr(b, base));
		assertEquals("10,11", lr(d, base));
		assertEquals("1,12", lr(root, base));
		// findAllChildren gives every live descendant without the node itself, and findChildren
		// gives direct children only.
		assertEquals("[b, b1, d]", names(P.findAllChildren(P.findGovDeptById(root))).toString());
		assertEquals("[b, d]", names(P.findChildren(root)).toString());
		assertEquals("[b, d, root]", names(P.findSelfAndChildren(root)).toString());
		// findParent looks up the node named by the map's pid. For the deleted a it finds nothing.
		assertEquals("b", P.findParent(by("pid", b)).get("name"));
		assertNull(P.findParent(by("pid", a)));
	}

	@Test
	public void duplicatesMissingParentsAndUpdates() {
		String c = "i7d" + System.nanoTime();
		int root = add(c, "root", 0, 0);
		add(c + "X", "x", root, 0);
		int max = P.findMaxRightNo();
		// Repeating both code and name gives 2. The same code with another name is accepted with
		// 0.
		assertEquals(2, P.addGovDept(dept(c + "X", "x", root, 0)));
		assertEquals(0, P.addGovDept(dept(c + "X", "x2", root, 0)));
		// a parent that is not there gives 1 and shifts nothing
		assertEquals(1, P.addGovDept(dept(c + "Y", "y", 999999, 0)));
		// Only the accepted x2 moved the maximum right number, by two.
		assertEquals(max + 2, P.findMaxRightNo());
		assertEquals(0, (int) JDBC.queryForObject("select count(*) from sys_gov_dept where dept_code=?", Integer.class, c + "Y"));

		Map<String, Object> before = P.findGovDeptById(root);
		Map<String, Object> upd = dept(c, "renamed", 0, 0);
		upd.put("id", root);
		// The pid of 5 is not applied, and leftNo stays as it was, as the next checks show.
		upd.put("pid", 5);
		upd.put("lastModifyOperator", "bob");
		assertEquals(0, P.updateGovDept(upd));
		Map<String, Object> after = P.findGovDeptById(root);
		assertEquals("renamed", after.get("name"));
		assertEquals(0, after.get("pid"));
		assertEquals(before.get("leftNo"), after.get("leftNo"));
		upd.put("rightNo", 424242);
		assertEquals(0, P.updateGovDept(upd));
		assertEquals(424242, P.findGovDeptById(root).get("rightNo"));
		upd.put("rightNo", before.get("rightNo"));
		P.updateGovDept(upd);
		assertNull(P.findGovDeptById(999999));
		upd.put("id", 999999);
		// For an id with no row, update answers 1, and so does delete.
		assertEquals(1, P.updateGovDept(upd));
		assertEquals(1, P.deleteGovDept(999999));
	}

	@Test
	public void countsListsSqlAndJson() {
		String c = "i7d" + System.nanoTime();
		// The org row is written directly so that departments and the JSON list can refer to its
		// id.
		JDBC.update("insert into sys_gov_org(name,del_flag) values(?,0)", c);
		int org = JDBC.queryForObject("select max(id) from sys_gov_org where name=?", Integer.class, c);
		int root = add(c, "root " + c, 0, org);
		add(c + "1", "alpha " + c, root, org);
		add(c + "2", "beta " + c, root, org);
		assertEquals(3, P.findCountByCon(by("deptCode", c)));
		// The name condition is a partial match: "pha " plus c finds "alpha " plus c.
		assertEquals(1, P.findCountByCon(by("deptCode", c, "name", "pha " + c)));
		assertEquals(2, P.findCountByCon(by("deptCode", c, "pid", root)));
		// pageSize -1 returns every match, and root is first.
		List<Map<String, Object>> all = P.findListByCon(by("deptCode", c, "pageSize", -1));
		assertEquals(3, all.size());
		assertEquals("root " + c, all.get(0).get("name"));
		// startIndex is a zero-based offset, so index 2 with page size 1 gives the third row,
		// beta.
		List<Map<String, Object>> page = P.findListByCon(by("deptCode", c, "pageSize", 1, "startIndex", 2));
		assertEquals("beta " + c, page.get(0).get("name"));
		assertEquals(1, page.size());

		assertEquals(0, P.executeSql("update SysGovDept set memo='i7 memo' where id=" + root));
		assertEquals("i7 memo", P.findGovDeptById(root).get("memo"));
		assertEquals(1, P.executeSql("update NoSuchEntity set x=1"));

		String json = P.DeptListJson(String.valueOf(org), "1");
		assertEquals(json, 0, JSONObject.fromObject(json).getInt("code"));
		assertTrue(json, json.contains("\"deptCode\":\"" + c + "1\"") && json.contains("\"name\":\"beta " + c + "\""));
		assertTrue(json, json.contains("\"orgId\":" + org) && json.contains("\"pid\":" + root));
		String none = P.DeptListJson(String.valueOf(org), "2");
		assertTrue(none, none.contains("\"code\":1") && none.contains("\"msg\":\"no data\""));
	}
}
