/*
 * Tests the region service against a live database. Before each test, buildTree saves the tree
 * R(A(C),B) through the service. It then reads the ids back by name, so each test starts from its
 * own four fresh rows. Every name starts with a per-instance nanoTime tag, so lookups by name find
 * only this test's rows. tree() prints each node's lft and rgt minus the root's left number, so
 * the expected strings hold however many regions the table already holds. The tests cover saving,
 * nested-set numbering, updates that leave the tree alone, soft deletes of subtrees, filtered
 * paging and counting, and the list and JSON lookups.
 */
package com.welrarix.sp.external.interfacesImpl.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.region.IRegionProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Regions through the iRegionProcess bean, on a small nested-set tree R(A(C),B). */
public class IRegionProcessImplTest {

	private final IRegionProcess process = (IRegionProcess) TestContext.bean("iRegionProcess");
	private final JdbcTemplate jdbc = TestContext.jdbc();
	/**
	 * JUnit 4 makes a new instance for each test method, so each test gets its own tag and its own
	 * tree.
	 */
	private final String tag = "rg" + System.nanoTime();
	/**
	 * Ids of the four saved nodes, plus the left number the root is expected to get, which tree()
	 * subtracts from every stored number.
	 */
	private int r, a, b, c, lft;

	/**
	 * Saves one region as the string map saveRegion takes and asserts it reports one row. An empty
	 * parentId marks a root, and a null otherParentId is put into the map as null. The new id is
	 * found by the tagged name, which is unique, so queryForObject finds exactly one row.
	 */
	private int save(String name, Integer parentId, String level, Integer otherParentId) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("name", tag + name);
		m.put("code", tag + name);
		m.put("level", level);
		m.put("memo", "m-" + name);
		m.put("insertOperator", "op");
		m.put("parentId", parentId == null ? "" : parentId.toString());
		m.put("otherParentId", otherParentId == null ? null : otherParentId.toString());
		m.put("population", "42");
		assertEquals(1, process.saveRegion(m));
		return jdbc.queryForObject("select id from sys_region where name=?", Integer.class, tag + name);
	}

	/**
	 * Visits the nodes in pre-order R, A, C, B and writes each as "lft-rgt:del_flag", shifted by
	 * lft, so the root always shows as 0-n.
	 */
	private String tree() {
		StringBuilder s = new StringBuilder();
		for (int id : new int[] { r, a, c, b }) {
			Map<String, Object> row = jdbc.queryForMap("select lft,rgt,del_flag from sys_region where id=?", id);
			s.append(((Number) row.get("lft")).intValue() - lft).append('-').append(((Number) row.get("rgt")).intValue() - lft)
					.append(':').append(row.get("del_flag")).append(' ');
		}
		return s.toString().trim();
	}

	@Before
	public void buildTree() {
		// coalesce turns an empty table's null maximum into 0, so the first root then gets left
		// number 1.
		int max = jdbc.queryForObject("select coalesce(max(rgt),0) from sys_region", Integer.class);
		r = save("R", null, "1", null);
		a = save("A", r, "2", null);
		b = save("B", r, "2", null);
		// C sits under A at level 7, and its other parent is B; the delete, paging and
		// other-region tests rely on this link.
		c = save("C", a, "7", b);
		lft = max + 1;
	}

	@Test
	public void savesAndGetsARegion() {
		Map<String, String> got = process.getById(String.valueOf(a));
		assertEquals(tag + "A", got.get("name"));
		assertEquals(String.valueOf(r), got.get("parentId"));
		assertEquals("42", got.get("population"));
		assertEquals("0", got.get("delFlag"));
	}

	/**
	 * Traced: R is 0-1; A goes in at R's rgt, giving A 1-2 and R 0-3; B gives B 3-4 and R 0-5; C
	 * goes in at A's rgt 2, giving C 2-3, A 1-4, B 5-6 and R 0-7.
	 */
	@Test
	public void savesKeepTheNestedSetNumbers() {
		// root after the current maximum; each child takes its parent's rgt, later numbers move by 2
		assertEquals("0-7:0 1-4:0 2-3:0 5-6:0", tree());
	}

	/**
	 * The update gets a new name, a new tree position, a new parent and a new insert operator.
	 * Only the name changes: parent_id stays R, insert_operator stays "op", and the memo keeps the
	 * value read by getById.
	 */
	@Test
	public void updateChangesFieldsButNotTheTree() {
		Map<String, String> m = process.getById(String.valueOf(a));
		m.put("name", tag + "A2");
		m.put("lft", "999");
		m.put("rgt", "1000");
		m.put("parentId", String.valueOf(b));
		m.put("insertOperator", "someone");
		assertEquals(1, process.updateRegion(m));
		Map<String, Object> row = jdbc.queryForMap("select * from sys_region where id=?", a);
		assertEquals(tag + "A2", row.get("name"));
		assertEquals(r, ((Number) row.get("parent_id")).intValue());
		assertEquals("op", row.get("insert_operator"));
		assertEquals("m-A", row.get("memo"));
		assertEquals("0-7:0 1-4:0 2-3:0 5-6:0", tree());
		// Without an id the update matches no row and reports 0.
		m.remove("id");
		assertEquals(0, process.updateRegion(m));
	}

	/**
	 * D is saved under C, which moves every later number up by 2 (R 0-9, A 1-6, C 2-5, B 7-8).
	 * Deleting C flags C but leaves D live. Deleting A then flags A's whole subtree, D included.
	 * An unknown id deletes nothing and returns 0.
	 */
	@Test
	public void deleteFlagsTheSubtreeExceptUnderLevelSeven() {
		int d = save("D", c, "8", null);
		assertEquals(1, process.deleteRegion(String.valueOf(c)));
		assertEquals(0, jdbc.queryForObject("select del_flag from sys_region where id=?", Integer.class, d).intValue());
		assertEquals(1, process.deleteRegion(String.valueOf(a)));
		assertEquals(1, jdbc.queryForObject("select del_flag from sys_region where id=?", Integer.class, d).intValue());
		assertEquals("0-9:0 1-6:1 2-5:1 7-8:0", tree());
		assertEquals(0, process.deleteRegion("999999999"));
	}

	/**
	 * With pid set to R the filter finds A and B. The count stays 2 even when the page holds one
	 * row, so the count ignores paging. With pid set to B it finds C, whose other parent is B. The
	 * tag as a name plus level 2 narrows to A and B, and the code then narrows to B. Once B is
	 * soft-deleted, the count drops to 0.
	 */
	@Test
	public void pagesAndCountsWithFilters() {
		Map<String, String> crit = new HashMap<String, String>();
		crit.put("pid", String.valueOf(r));
		crit.put("pageSize", "10");
		crit.put("startIndex", "0");
		assertEquals(2, process.findRegionCount(crit));
		assertEquals(2, process.pageFindRegion(crit).size());
		crit.put("startIndex", "1");
		crit.put("pageSize", "1");
		List<Map<String, String>> page = process.pageFindRegion(crit);
		assertEquals(1, page.size());
		assertEquals(2, process.findRegionCount(crit));
		crit.put("pid", String.valueOf(b));
		crit.put("startIndex", "0");
		assertEquals(tag + "C", process.pageFindRegion(crit).get(0).get("name"));
		crit.remove("pid");
		crit.put("name", tag);
		crit.put("level", "2");
		crit.put("pageSize", "10");
		assertEquals(2, process.findRegionCount(crit));
		crit.put("code", tag + "B");
		assertEquals(String.valueOf(b), process.pageFindRegion(crit).get(0).get("id"));
		assertEquals(1, process.findRegionCount(crit));
		process.deleteRegion(String.valueOf(b));
		assertEquals(0, process.findRegionCount(crit));
	}

	/**
	 * findOtherRegion is asserted to include C for R but not for B. findRegionByPid returns a JSON
	 * array string of direct children only, so grandchild C is absent for R. An empty pid lists
	 * roots, R among them.
	 */
	@Test
	public void listsOtherRegionsAndChildren() {
		assertTrue(names(process.findAllOtherRegion()).contains(tag + "C"));
		assertTrue(names(process.findOtherRegion(String.valueOf(r))).contains(tag + "C"));
		assertFalse(names(process.findOtherRegion(String.valueOf(b))).contains(tag + "C"));
		assertTrue(names(process.getAll()).contains(tag + "B"));
		String json = process.findRegionByPid(String.valueOf(r));
		assertTrue(json, json.startsWith("[{") && json.contains("\"name\":\"" + tag + "A\""));
		assertFalse(json.contains(tag + "C"));
		assertTrue(process.findRegionByPid("").contains("\"name\":\"" + tag + "R\""));
	}

	/**
	 * A non-numeric childrenNum makes saveRegion return 0 and write no row. getById gives null
	 * both for an empty id and for an unknown one.
	 */
	@Test
	public void rejectsBadInput() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("name", tag + "X");
		m.put("childrenNum", "many");
		assertEquals(0, process.saveRegion(m));
		assertEquals(0, jdbc.queryForObject("select count(*) from sys_region where name=?", Integer.class, tag + "X").intValue());
		assertNull(process.getById(""));
		assertNull(process.getById("999999999"));
	}

	/**
	 * String.valueOf turns a row without a name into the text "null" rather than failing.
	 */
	private static List<String> names(List<? extends Map<String, ?>> rows) {
		List<String> names = new ArrayList<String>();
		for (Map<String, ?> row : rows) {
			names.add(String.valueOf(row.get("name")));
		}
		return names;
	}
}
