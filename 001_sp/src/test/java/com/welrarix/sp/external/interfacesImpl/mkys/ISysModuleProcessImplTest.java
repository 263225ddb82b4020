/*
 * Drives the "iSysModuleProcess" bean against the database. Modules are written through the bean
 * or inserted with PlatformRows, then read back through the bean and with plain JDBC on
 * sys_module. module builds the add and update map and criteria builds the search map, whose
 * pageSize and startIndex control paging. Each test makes its own platform and system, so its rows
 * never mix with another test's rows. The return codes asserted are 0 for success, 2 for a
 * duplicate add, and 1 for an unknown id or a url that is not a string.
 */
package com.welrarix.sp.external.interfacesImpl.mkys;

import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.mkys.ISysModuleProcess;
import com.welrarix.sp.external.interfacesImpl.platform.PlatformRows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** Menu modules through the iSysModuleProcess bean. */
public class ISysModuleProcessImplTest {

	/**
	 * The cast runs when each test instance is built, so a bean of another type fails every test
	 * at construction.
	 */
	private final ISysModuleProcess process = (ISysModuleProcess) TestContext.bean("iSysModuleProcess");

	@AfterClass
	public static void cleanUp() {
		// Runs once after all tests. It also removes modules saved through the bean, because
		// module sets their memo to TAG + "m".
		PlatformRows.cleanUp();
	}

	/**
	 * parentId and orderNo go in as strings, yet the list returns orderNo as the integer 3. The
	 * update in the first test passes an Integer instead, so both forms are accepted.
	 */
	private static Map<String, Object> module(Object systemId, String second, String url) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("url", url);
		m.put("firstLevelMenuName", TAG + "menu");
		m.put("secondLevelMenuName", TAG + second);
		m.put("sysSystemId", systemId);
		m.put("permission", "perm");
		m.put("parentId", "0");
		m.put("orderNo", "3");
		m.put("insertOperator", "tester");
		m.put("memo", TAG + "m");
		return m;
	}

	/**
	 * secondLevelMenuName is passed without TAG, and "rd-c" still finds TAG + "ord-c", so the bean
	 * matches it as a substring. systemId is an Object so callers can pass an Integer, a String, 0
	 * or null.
	 */
	private static Map<String, Object> criteria(Object systemId, String second, int pageSize, int startIndex) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("firstLevelMenuName", TAG + "menu");
		m.put("secondLevelMenuName", second);
		m.put("sysSystemId", systemId);
		m.put("pageSize", pageSize);
		m.put("startIndex", startIndex);
		return m;
	}

	@Test
	public void addsListsUpdatesAndSoftDeletesAModule() {
		int sys = PlatformRows.system(PlatformRows.platform("mod-plat"), "mod-sys");
		// The first add returns 0. The identical second add returns 2 and stores nothing, so the
		// list that follows has one row.
		assertEquals(0, process.addSysModule(module(sys, "job", "job.do")));
		assertEquals(2, process.addSysModule(module(sys, "job", "job.do")));

		// A pageSize of -1 returns every match with no paging.
		List<Map<String, Object>> found = process.findListByCon(criteria(sys, "job", -1, 0));
		assertEquals(1, found.size());
		assertEquals(1, process.findCountByCon(criteria(sys, "job", -1, 0)));
		Integer id = (Integer) found.get(0).get("id");
		assertEquals("job.do", found.get(0).get("url"));
		assertEquals(sys, found.get(0).get("sysSystemId"));
		// The "3" sent as a string comes back as the Integer 3.
		assertEquals(3, found.get(0).get("orderNo"));
		assertEquals(TAG + "m", found.get(0).get("memo"));

		// Changes the second-level name, url and orderNo. memo and insertOperator keep the values
		// module gave them.
		Map<String, Object> m = module(sys, "job2", "job2.do");
		m.put("id", id);
		m.put("orderNo", 7);
		m.put("lastModifyOperator", "editor");
		assertEquals(0, process.updateSysModule(m));
		Map<String, Object> got = process.getSysModuleById(id);
		assertEquals(TAG + "job2", got.get("secondLevelMenuName"));
		assertEquals("job2.do", got.get("url"));
		assertEquals(7, got.get("orderNo"));
		assertEquals(TAG + "m", got.get("memo"));
		// Reads insert_operator straight from the table, because the bean's row shape is not
		// relied on for it.
		assertEquals("tester", TestContext.jdbc().queryForObject("select insert_operator from sys_module where id=?", String.class, id));

		// The delete is soft: it sets del_flag to 1. A null second-level name drops that filter,
		// so a count of 0 shows that flagged rows are excluded.
		assertEquals(0, process.deleteSysModule(id));
		assertEquals(Integer.valueOf(1), TestContext.jdbc().queryForObject("select del_flag from sys_module where id=?", Integer.class, id));
		assertEquals(0, process.findCountByCon(criteria(sys, null, -1, 0)));
		// the module can be added again once deleted
		assertEquals(0, process.addSysModule(module(sys, "job2", "job2.do")));
	}

	@Test
	public void filtersOrdersAndPagesModules() {
		int sys = PlatformRows.system(PlatformRows.platform("ord-plat"), "ord-sys");
		int other = PlatformRows.system(PlatformRows.platform("ord-plat2"), "ord-sys2");
		// b is inserted before a but has the higher orderNo (2 against 1), so the order a, b
		// checked below comes from order_no and not from insertion order.
		int b = PlatformRows.module(sys, "ord-b", "b.do", 2);
		int a = PlatformRows.module(sys, "ord-a", "a.do", 1);
		PlatformRows.module(other, "ord-c", "c.do", 1);

		// A String system id and an empty name filter still give both modules of this system only.
		List<Map<String, Object>> all = process.findListByCon(criteria(String.valueOf(sys), "", -1, 0));
		assertEquals(2, all.size());
		assertEquals(a, all.get(0).get("id"));
		assertEquals(b, all.get(1).get("id"));
		// A blank name and pageSize 10 still count 2, so the count ignores paging.
		assertEquals(2, process.findCountByCon(criteria(sys, " ", 10, 0)));
		// A systemId of 0 drops the system filter: the name "ord" then matches all three modules
		// across both systems. A null systemId in the next line does the same.
		assertEquals(3, process.findCountByCon(criteria(0, "ord", -1, 0)));
		assertEquals(1, process.findCountByCon(criteria(null, "rd-c", -1, 0)));

		// Page size 1 starting at index 1 gives the second module in order_no order, which is b.
		List<Map<String, Object>> page = process.findListByCon(criteria(sys, null, 1, 1));
		assertEquals(1, page.size());
		assertEquals(b, page.get(0).get("id"));
	}

	@Test
	public void unknownIdsGiveTheAnswersSet() {
		// getSysModuleById gives null for an unknown id, while delete and update report 1.
		assertNull(process.getSysModuleById(-5));
		assertEquals(1, process.deleteSysModule(-5));
		Map<String, Object> m = module(1, "bad", "bad.do");
		m.put("id", -5);
		assertEquals(1, process.updateSysModule(m));
		// a module that differs only by url is not the same module
		int sys = PlatformRows.system(PlatformRows.platform("dup-plat"), "dup-sys");
		assertEquals(0, process.addSysModule(module(sys, "dup", "one.do")));
		// Same system and names but a different url is accepted again with 0.
		assertEquals(0, process.addSysModule(module(sys, "dup", "two.do")));
		m = module(sys, "dup", "three.do");
		m.put("url", 5);
		// A url that is an Integer rather than a String makes the add return 1.
		assertEquals(1, process.addSysModule(m));
	}
}
