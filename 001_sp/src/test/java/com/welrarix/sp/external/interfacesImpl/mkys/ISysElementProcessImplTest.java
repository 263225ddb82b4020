/*
 * Drives the page element service on platforms, systems and modules built by PlatformRows, whose
 * TAG begins every element code; cleanUp() hands removal back to PlatformRows. criteria() always
 * filters on TAG as the element code and adds one other key plus paging, so counts see only this
 * run's elements. The tests fix the status codes the service answers: 0 when an add, update or
 * delete succeeds, 2 when the same code is added again with the module id as a string, and 1 for
 * unknown ids or a badly typed field.
 */
package com.welrarix.sp.external.interfacesImpl.mkys;

import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.mkys.ISysElementProcess;
import com.welrarix.sp.external.interfacesImpl.platform.PlatformRows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** Page elements through the iSysElementProcess bean. */
public class ISysElementProcessImplTest {

	private final ISysElementProcess process = (ISysElementProcess) TestContext.bean("iSysElementProcess");

	@AfterClass
	public static void cleanUp() {
		PlatformRows.cleanUp();
	}

	/**
	 * The module id is an Object, so tests can pass it as an Integer or as a String.
	 */
	private static Map<String, Object> element(Object moduleId, String code) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("elementCode", TAG + code);
		m.put("elementName", "name " + code);
		m.put("permission", "perm");
		m.put("parentId", "0");
		m.put("sysModuleId", moduleId);
		m.put("insertOperator", "tester");
		m.put("memo", TAG + "m");
		return m;
	}

	private static Map<String, Object> criteria(String key, Object value, int pageSize, int startIndex) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("elementCode", TAG);
		// If key is "elementCode", this put replaces the TAG prefix with an exact code.
		m.put(key, value);
		m.put("pageSize", pageSize);
		m.put("startIndex", startIndex);
		return m;
	}

	/**
	 * Inserts straight into sys_element, bypassing the service, and answers the new id.
	 */
	private static int insertElement(int moduleId, String code, String name) {
		return PlatformRows.insert("sys_element", "element_code,element_name,sys_module_id", TAG + code, name, moduleId);
	}

	@Test
	public void addsListsUpdatesAndSoftDeletesAnElement() {
		int sys = PlatformRows.system(PlatformRows.platform("el-plat"), "el-sys");
		int mod = PlatformRows.module(sys, "el-mod", "el.do", 1);
		assertEquals(0, process.addSysElement(element(mod, "job")));
		assertEquals(2, process.addSysElement(element(String.valueOf(mod), "job")));

		// pageSize -1 lists every match.
		List<Map<String, Object>> found = process.findListByCon(criteria("sysModuleId", mod, -1, 0));
		assertEquals(1, found.size());
		assertEquals(1, process.findCountByCon(criteria("sysModuleId", mod, -1, 0)));
		Integer id = (Integer) found.get(0).get("id");
		Map<String, Object> got = process.getSysElementById(id);
		// The row from the list and the row from getSysElementById are equal maps, joined to the
		// module and its system.
		assertEquals(found.get(0), got);
		assertEquals(TAG + "job", got.get("elementCode"));
		assertEquals("name job", got.get("elementName"));
		assertEquals(mod, got.get("sysModuleId"));
		assertEquals(sys, got.get("sysSystemId"));
		assertEquals(TAG + "el-mod", got.get("secondLevelMenuName"));
		assertEquals(TAG + "el-sys", got.get("systemName"));
		assertEquals(TAG + "m", got.get("memo"));

		Map<String, Object> m = element(mod, "job2");
		m.put("id", id);
		m.put("elementName", "renamed");
		assertEquals(0, process.updateSysElement(m));
		got = process.getSysElementById(id);
		assertEquals(TAG + "job2", got.get("elementCode"));
		assertEquals("renamed", got.get("elementName"));

		assertEquals(0, process.deleteSysElement(id));
		// Soft delete: the row stays with del_flag 1, but lookups and counts no longer see it.
		assertEquals(Integer.valueOf(1), TestContext.jdbc().queryForObject("select del_flag from sys_element where id=?", Integer.class, id));
		assertNull(process.getSysElementById(id));
		assertEquals(0, process.findCountByCon(criteria("sysModuleId", mod, -1, 0)));
	}

	@Test
	public void filtersAndPagesElementsOfJoinedModulesAndSystems() {
		int sys = PlatformRows.system(PlatformRows.platform("elf-plat"), "elf-sys");
		int sys2 = PlatformRows.system(PlatformRows.platform("elf-plat2"), "elf-sys2");
		int mod = PlatformRows.module(sys, "elf-mod", "m.do", 1);
		int mod2 = PlatformRows.module(sys2, "elf-mod2", "m2.do", 1);
		int a = insertElement(mod, "elf-a", "save");
		int b = insertElement(mod2, "elf-b", "save all");
		insertElement(mod2, "elf-c", "drop");
		// Module -5 does not exist, so this element drops out of the joined queries: the count
		// below is 3, not 4.
		int lost = insertElement(-5, "elf-lost", "save");

		assertEquals(3, process.findCountByCon(criteria("elementName", null, -1, 0)));
		// "save" matches both "save" and "save all", while the element with no module stays out.
		assertEquals(2, process.findCountByCon(criteria("elementName", "save", -1, 0)));
		assertEquals(2, process.findCountByCon(criteria("sysSystemId", sys2, -1, 0)));
		assertEquals(1, process.findCountByCon(criteria("elementCode", TAG + "elf-a", -1, 0)));
		List<Map<String, Object>> saves = process.findListByCon(criteria("elementName", "save", -1, 0));
		assertEquals(a, saves.get(0).get("id"));
		assertEquals(b, saves.get(1).get("id"));
		// Paging with pageSize 1 and startIndex 1 skips a and answers b.
		List<Map<String, Object>> page = process.findListByCon(criteria("elementName", "save", 1, 1));
		assertEquals(1, page.size());
		assertEquals(b, page.get(0).get("id"));
		// an element of no module is neither listed nor found
		assertNull(process.getSysElementById(lost));
	}

	@Test
	public void unknownIdsGiveTheAnswersSet() {
		// Unknown ids, and an add with a numeric elementName and no module, each answer 1.
		assertEquals(1, process.deleteSysElement(-5));
		Map<String, Object> m = element(1, "bad");
		m.put("id", -5);
		assertEquals(1, process.updateSysElement(m));
		m = element(-5, "bad");
		m.put("elementName", 5);
		assertEquals(1, process.addSysElement(m));
	}
}
