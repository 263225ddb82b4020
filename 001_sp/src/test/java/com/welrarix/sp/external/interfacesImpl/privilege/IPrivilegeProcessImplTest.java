/*
 * Drives the "iPrivilegeProcess" bean, which registers systems, modules and elements by adding
 * sys_privilege rows of type "0", "1" and "2". For each of the three levels it lists and counts
 * both the registered and the unregistered entries. Systems, modules and elements with fixed ids
 * are inserted once before the class. System-level totals also include rows outside this fixture,
 * so those tests compare counts before and after a save rather than absolute numbers. Module and
 * element searches are filtered by their parent id, so those counts are exact. cleanUp runs both
 * before and after the class, so rows left by an aborted run are cleared first.
 */
package com.welrarix.sp.external.interfacesImpl.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.privilege.IPrivilegeProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Registered and unregistered system, module and element privileges through the iPrivilegeProcess bean. */
public class IPrivilegeProcessImplTest {

	// systems, modules (of system SYS_C) and elements (of module MOD_A) with ids of their own
	private static final int SYS_A = 8101, SYS_B = 8102, SYS_C = 8103, MOD_A = 8111, MOD_B = 8112, ELE_A = 8121, ELE_B = 8122;

	private final IPrivilegeProcess process = (IPrivilegeProcess) TestContext.bean("iPrivilegeProcess");

	private final JdbcTemplate jdbc = TestContext.jdbc();

	@BeforeClass
	public static void insertRows() {
		// Clears rows from an earlier run first; otherwise the fixed ids below would collide on
		// insert.
		cleanUp();
		JdbcTemplate jdbc = TestContext.jdbc();
		for (int id : new int[] { SYS_A, SYS_B, SYS_C }) {
			// Each system's name, short name, url and memo derive from its id, and the tests
			// expect exactly these values back.
			jdbc.update("insert into sys_system(id,system_name,system_short_name,system_url,memo) values(?,?,?,?,?)", id, "i11sys" + id, "s" + id, "/s" + id, "sm" + id);
		}
		for (int id : new int[] { MOD_A, MOD_B }) {
			// Both modules belong to SYS_C, so a module search for SYS_C sees exactly two.
			// order_no is set to the id.
			jdbc.update("insert into sys_module(id,url,first_level_menu_name,second_level_menu_name,sys_system_id,order_no,memo) values(?,?,?,?,?,?,?)",
					id, "/m" + id, "f" + id, "n" + id, SYS_C, id, "mm" + id);
		}
		for (int id : new int[] { ELE_A, ELE_B }) {
			// Both elements belong to MOD_A, and MOD_B is left with none.
			jdbc.update("insert into sys_element(id,element_code,element_name,sys_module_id,memo) values(?,?,?,?,?)", id, "c" + id, "e" + id, MOD_A, "em" + id);
		}
	}

	@AfterClass
	public static void cleanUp() {
		JdbcTemplate jdbc = TestContext.jdbc();
		// Privileges go first, matched on any of their three id columns. Then elements, modules
		// and systems are deleted, children before parents, all within 8100 to 8149.
		jdbc.update("delete from sys_privilege where sys_system_id between 8100 and 8149 or sys_menu_id between 8100 and 8149 or sys_element_id between 8100 and 8149");
		jdbc.update("delete from sys_element where id between 8100 and 8149");
		jdbc.update("delete from sys_module where id between 8100 and 8149");
		jdbc.update("delete from sys_system where id between 8100 and 8149");
	}

	/**
	 * Turns each value into a string with String.valueOf, so ints become digits. Keys must be
	 * Strings, and an odd-length argument list runs past the array end.
	 */
	private static Map<String, String> m(Object... kv) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			map.put((String) kv[i], String.valueOf(kv[i + 1]));
		}
		return map;
	}

	/**
	 * Returns the first row whose value under key equals id as a string, or null. Every row must
	 * carry the key, or equals is called on null.
	 */
	private static Map<String, String> row(List<Map<String, String>> rows, String key, int id) {
		for (Map<String, String> row : rows) {
			if (row.get(key).equals("" + id)) {
				return row;
			}
		}
		return null;
	}

	@Test
	public void closesItsSessionWhenPagingHasNoStartIndex() {
		Map<String, String> noStart = new HashMap<String, String>();
		noStart.put("pageSize", "10");
		// With a pageSize but no startIndex, the search must leave no database session open; the
		// assertion expects 0.
		assertEquals(0, TestContext.sessionsLeftOpen(() -> process.searchSysPriviRegInfos(noStart)));
	}

	@Test
	public void aSavedSystemLeavesTheUnregisteredListForTheRegisteredOne() {
		// A pageSize of 100000 puts every row on one page.
		Map<String, String> all = m("pageSize", 100000, "startIndex", 0);
		// Baseline counts, since sys_system may hold rows other than this fixture.
		int reg = process.searchSysPriviRegCnts(all);
		int unreg = process.searchUnSysPriviRegCnts(all);
		// Unregistered rows use keys prefixed with "u", and their memo is the system's memo.
		Map<String, String> un = row(process.searchUnSysPriviRegInfos(all), "usysId", SYS_A);
		assertEquals("i11sys" + SYS_A, un.get("usysName"));
		assertEquals("s" + SYS_A, un.get("usysShortName"));
		assertEquals("/s" + SYS_A, un.get("usysUrl"));
		assertEquals("sm" + SYS_A, un.get("umemo"));

		// Saving by "ssId" returns 1 and writes a type "0" privilege holding the given memo and
		// both operators.
		assertEquals(1, process.saveSysPriviInfo(m("ssId", SYS_A, "memo", "pm", "insertOperator", "op", "lastModifyOperator", "op2")));
		Map<String, Object> saved = jdbc.queryForMap("select * from sys_privilege where sys_system_id=?", SYS_A);
		assertEquals("0", saved.get("type"));
		assertEquals("pm", saved.get("memo"));
		assertEquals("op", saved.get("insert_operator"));
		assertEquals("op2", saved.get("last_modify_operator"));
		// The registered row is keyed by "ssId" and "sysId", and its memo is the system's "sm…",
		// not the privilege's "pm".
		Map<String, String> reged = row(process.searchSysPriviRegInfos(all), "ssId", SYS_A);
		assertEquals("" + SYS_A, reged.get("sysId"));
		assertEquals("i11sys" + SYS_A, reged.get("sysName"));
		assertEquals("sm" + SYS_A, reged.get("memo"));
		assertNull(row(process.searchUnSysPriviRegInfos(all), "usysId", SYS_A));
		assertEquals(reg + 1, process.searchSysPriviRegCnts(all));
		assertEquals(unreg - 1, process.searchUnSysPriviRegCnts(all));
		// pageSize 1 caps the unregistered list at one row.
		assertEquals(1, process.searchUnSysPriviRegInfos(m("pageSize", 1, "startIndex", 0)).size());

		// a system id that is no number saves nothing; a batch saves one type-0 row an id, a blank memo left unset
		assertEquals(0, process.saveSysPriviInfo(m("ssId", "x")));
		// The batch applies one shared map to each id in the array. The empty memo is stored as
		// null, and after this second system SYS_B is registered, unregistered falls by 2 from the
		// baseline.
		assertTrue(process.saveSysPriviInfos(new int[] { SYS_B }, m("memo", "", "insertOperator", "op")));
		saved = jdbc.queryForMap("select * from sys_privilege where sys_system_id=?", SYS_B);
		assertEquals("0", saved.get("type"));
		assertNull(saved.get("memo"));
		assertEquals(unreg - 2, process.searchUnSysPriviRegCnts(all));
	}

	@Test
	public void modulesOfASystemAreRegisteredOrNot() {
		// Module searches are filtered by "sysSysId". Before any save, both SYS_C modules are
		// unregistered.
		Map<String, String> crit = m("sysSysId", SYS_C, "pageSize", 10, "startIndex", 0);
		assertEquals(0, process.searchModPriviRegCnts(crit));
		assertEquals(2, process.searchUnModPriviRegCnts(crit));

		// A module privilege is saved by "smId" and gets type "1".
		assertEquals(1, process.saveModPriviInfo(m("smId", MOD_A, "memo", "pm")));
		assertEquals("1", jdbc.queryForObject("select type from sys_privilege where sys_menu_id=?", String.class, MOD_A));
		List<Map<String, String>> reg = process.searchModPriviRegInfos(crit);
		assertEquals(1, reg.size());
		// The registered module row holds the module's own fields under short keys, with its memo
		// "mm…".
		assertEquals(m("id", MOD_A, "url", "/m" + MOD_A, "fName", "f" + MOD_A, "sName", "n" + MOD_A, "ssId", SYS_C, "memo", "mm" + MOD_A), reg.get(0));
		List<Map<String, String>> un = process.searchUnModPriviRegInfos(crit);
		assertEquals(1, un.size());
		assertEquals(m("uid", MOD_B, "uurl", "/m" + MOD_B, "ufName", "f" + MOD_B, "usName", "n" + MOD_B, "usysSysId", SYS_C, "umemo", "mm" + MOD_B), un.get(0));
		assertEquals(1, process.searchModPriviRegCnts(crit));
		assertEquals(1, process.searchUnModPriviRegCnts(crit));

		// With no "smId", nothing is saved and 0 is returned. A "sysSysId" that is not a number
		// lists nothing.
		assertEquals(0, process.saveModPriviInfo(m("memo", "no module")));
		assertEquals(0, process.searchUnModPriviRegInfos(m("sysSysId", "x", "pageSize", 10, "startIndex", 0)).size());
	}

	@Test
	public void elementsOfAModuleAreRegisteredOrNot() {
		// Element searches are filtered by "sysModId", the module that holds the elements.
		Map<String, String> crit = m("sysModId", MOD_A, "pageSize", 10, "startIndex", 0);
		assertEquals(2, process.searchUnElePriviRegCnts(crit));

		// An element privilege is saved by "seId" and gets type "2".
		assertEquals(1, process.saveElePriviInfo(m("seId", ELE_A, "memo", "pm")));
		assertEquals("2", jdbc.queryForObject("select type from sys_privilege where sys_element_id=?", String.class, ELE_A));
		List<Map<String, String>> reg = process.searchElePriviRegInfos(crit);
		assertEquals(1, reg.size());
		// "elePriviId" equals the element's id ELE_A, the same value as "id".
		assertEquals(m("id", ELE_A, "eleCode", "c" + ELE_A, "eleName", "e" + ELE_A, "sysModId", MOD_A, "elePriviId", ELE_A, "memo", "em" + ELE_A), reg.get(0));
		List<Map<String, String>> un = process.searchUnElePriviRegInfos(crit);
		assertEquals(1, un.size());
		// The unregistered element's memo key is "uMemo", capitalised, unlike "umemo" at system
		// and module level.
		assertEquals(m("uid", ELE_B, "ueleCode", "c" + ELE_B, "ueleName", "e" + ELE_B, "uMemo", "em" + ELE_B, "usysModId", MOD_A), un.get(0));
		assertEquals(1, process.searchElePriviRegCnts(crit));
		assertEquals(1, process.searchUnElePriviRegCnts(crit));

		// An empty "seId" saves nothing and returns 0. MOD_B has no elements, so its registered
		// list is empty.
		assertEquals(0, process.saveElePriviInfo(m("seId", "")));
		assertFalse(process.searchElePriviRegInfos(m("sysModId", MOD_B, "pageSize", 10, "startIndex", 0)).iterator().hasNext());
	}

	@Test
	public void aSoftDeletedPrivilegeIsUnregisteredUntilSavedAgain() {
		// Ids in the cleanUp range, so cleanUp also removes these rows.
		int sys = 8104, mod = 8113, ele = 8123;
		jdbc.update("insert into sys_system(id,system_name) values(?,'i11del')", sys);
		jdbc.update("insert into sys_module(id,sys_system_id) values(?,?)", mod, sys);
		jdbc.update("insert into sys_element(id,sys_module_id) values(?,?)", ele, mod);
		// One privilege of each type, all already flagged deleted (del_flag 1).
		jdbc.update("insert into sys_privilege(type,sys_system_id,sys_menu_id,sys_element_id,del_flag) values('0',?,null,null,1),('1',null,?,null,1),('2',null,null,?,1)", sys, mod, ele);
		Map<String, String> all = m("pageSize", 100000, "startIndex", 0);
		Map<String, String> mods = m("sysSysId", sys, "pageSize", 10, "startIndex", 0);
		Map<String, String> eles = m("sysModId", mod, "pageSize", 10, "startIndex", 0);
		// A flagged privilege counts as unregistered at each level, so the system appears in the
		// unregistered list and each child count is 1.
		int unreg = process.searchUnSysPriviRegCnts(all);
		assertEquals("i11del", row(process.searchUnSysPriviRegInfos(all), "usysId", sys).get("usysName"));
		assertEquals(1, process.searchUnModPriviRegInfos(mods).size());
		assertEquals(1, process.searchUnModPriviRegCnts(mods));
		assertEquals(1, process.searchUnElePriviRegInfos(eles).size());
		assertEquals(1, process.searchUnElePriviRegCnts(eles));

		// saved again, each is registered once and no longer unregistered
		process.saveSysPriviInfo(m("ssId", sys));
		process.saveModPriviInfo(m("smId", mod));
		process.saveElePriviInfo(m("seId", ele));
		// After the saves, the system leaves the unregistered list and that count falls by exactly
		// 1. The module and element each count as registered once.
		assertNull(row(process.searchUnSysPriviRegInfos(all), "usysId", sys));
		assertEquals(unreg - 1, process.searchUnSysPriviRegCnts(all));
		assertEquals(0, process.searchUnModPriviRegCnts(mods));
		assertEquals(1, process.searchModPriviRegInfos(mods).size());
		assertEquals(0, process.searchUnElePriviRegInfos(eles).size());
		assertEquals(1, process.searchElePriviRegCnts(eles));
	}
}
