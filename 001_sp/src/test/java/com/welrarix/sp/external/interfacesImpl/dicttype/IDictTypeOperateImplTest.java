/*
 * Checks the dictionary-type tree service: saving a type under a parent, finding children paged
 * and unpaged, soft delete and restore, and update. JUnit 4 makes a new instance for each test, so
 * @Before creates a fresh top-level parent (parent id 0) under a new nanoTime tag. All saves go
 * through savaDictType, and the new id is then read back by its tagged name with JDBC. A deleted
 * type stays in the child lists, with its delFlag changed.
 */
package com.welrarix.sp.external.interfacesImpl.dicttype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.dicttype.IDictTypeOperate;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The dictionary type tree through the iDictTypeOperate bean. */
public class IDictTypeOperateImplTest {

	private final IDictTypeOperate process = (IDictTypeOperate) TestContext.bean("iDictTypeOperate");
	private final JdbcTemplate jdbc = TestContext.jdbc();
	/**
	 * A new tag for each test instance keeps the lookup by name down to a single row.
	 */
	private final String tag = "dt" + System.nanoTime();
	private int parent;

	/**
	 * The parent id travels under the key "newPid"; the save returns nothing the test uses, so the
	 * id is fetched by the unique tagged name.
	 */
	private int save(int pid, String name) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("newPid", pid);
		m.put("dictTypeName", tag + name);
		m.put("memo", "m-" + name);
		m.put("insertOperator", "op");
		m.put("insertDatetime", new Date());
		process.savaDictType(m);
		return jdbc.queryForObject("select id from sys_dictionary_type where dict_type_name=?", Integer.class, tag + name);
	}

	@Before
	public void root() {
		parent = save(0, "P");
	}

	@Test
	public void savesAndFindsATypeUnderItsParent() {
		int id = save(parent, "A");
		// findChildren returns rows keyed "id" and "name" for the direct children only.
		List<Map<String, Object>> children = process.findChildren(parent);
		assertEquals(1, children.size());
		assertEquals(id, ((Number) children.get(0).get("id")).intValue());
		assertEquals(tag + "A", children.get(0).get("name"));
		Map<String, Object> found = process.findDictType(id);
		assertEquals(tag + "A", found.get("dictTypeName"));
		assertEquals("m-A", found.get("memo"));
		// An unknown id gives an empty map, and a null parent gives an empty list rather than an
		// exception.
		assertTrue(process.findDictType(999999999).isEmpty());
		assertTrue(process.findChildren(null).isEmpty());
	}

	@Test
	public void pagesChildrenWithTheirTotal() {
		save(parent, "A");
		save(parent, "B");
		int c = save(parent, "C");
		save(c, "C1");
		// The paging values are Integers here. Three direct children A, B and C fall under the
		// parent, and C1 sits one level lower, so it is not counted.
		Map<String, Object> page = new HashMap<String, Object>();
		page.put("pid", parent);
		page.put("pageSize", 2);
		page.put("startIndex", 2);
		// Offset 2 with page size 2 over A, B and C leaves only C; each row carries totalNum 3,
		// the full count of direct children.
		List<Map<String, Object>> rows = process.findTheChildren(page);
		assertEquals(1, rows.size());
		assertEquals(tag + "C", rows.get(0).get("dict_type_name"));
		assertEquals(parent, ((Number) rows.get(0).get("parent_id")).intValue());
		assertEquals("op", rows.get(0).get("insert_operator"));
		assertEquals("m-C", rows.get(0).get("memo"));
		assertEquals(3, rows.get(0).get("totalNum"));
		// The unpaged call returns all three direct children, and C's own list holds C1.
		assertEquals(3, process.findTheAllChildren(parent).size());
		assertEquals(tag + "C1", process.findTheAllChildren(c).get(0).get("dict_type_name"));
	}

	@Test
	public void deleteAndRestoreFlagTheRowThatStaysListed() {
		int id = save(parent, "A");
		// Delete only flags the row: it stays listed with delFlag 1 and still counts in
		// findChildren.
		process.deleteType(id);
		// String.valueOf lets the comparison hold whether delFlag comes back as a number or a
		// String.
		assertEquals("1", String.valueOf(process.findTheAllChildren(parent).get(0).get("delFlag")));
		assertEquals(1, process.findChildren(parent).size());
		process.reAgainType(id);
		assertEquals("0", String.valueOf(process.findTheAllChildren(parent).get(0).get("delFlag")));
		// Unknown ids are expected not to throw on delete or restore.
		process.deleteType(999999999);
		process.reAgainType(999999999);

		Map<String, Object> m = new HashMap<String, Object>();
		m.put("id", id);
		m.put("dictTypeName", tag + "A2");
		m.put("memo", "m-A2");
		m.put("lastModifyOperator", "op2");
		// Update changes the name, memo and last modifier, but leaves insert_operator and
		// parent_id as saved.
		process.updateDictType(m);
		Map<String, Object> row = jdbc.queryForMap("select * from sys_dictionary_type where id=?", id);
		assertEquals(tag + "A2", row.get("dict_type_name"));
		assertEquals("op2", row.get("last_modify_operator"));
		assertEquals("op", row.get("insert_operator"));
		assertEquals(parent, ((Number) row.get("parent_id")).intValue());
	}
}
