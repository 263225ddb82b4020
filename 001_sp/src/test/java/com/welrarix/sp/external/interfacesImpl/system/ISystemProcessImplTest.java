/*
 * Tests the system service against platforms and systems created through PlatformRows, whose TAG
 * is statically imported and whose cleanUp runs once after all tests. The tests check that paging
 * without startIndex leaves no open session. They also cover saving, finding, updating and
 * soft-deleting a system, and filtering, paging and counting with deleted rows left out. A deleted
 * platform hides its systems, and bad ids or missing platforms give 0 or false.
 */
package com.welrarix.sp.external.interfacesImpl.system;

import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.system.ISystemProcess;
import com.welrarix.sp.external.interfacesImpl.platform.PlatformRows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** Systems through the iSystemProcess bean. */
public class ISystemProcessImplTest {

	private final ISystemProcess process = (ISystemProcess) TestContext.bean("iSystemProcess");

	@AfterClass
	public static void cleanUp() {
		PlatformRows.cleanUp();
	}

	/**
	 * Builds one filter plus paging as text; a pageSize of -1 is used to ask for every match.
	 */
	private static Map<String, String> criteria(String key, String value, int pageSize, int startIndex) {
		Map<String, String> m = new HashMap<String, String>();
		m.put(key, value);
		m.put("pageSize", String.valueOf(pageSize));
		m.put("startIndex", String.valueOf(startIndex));
		return m;
	}

	@Test
	public void closesItsSessionWhenPagingHasNoStartIndex() {
		Map<String, String> noStart = new HashMap<String, String>();
		noStart.put("pageSize", "10");
		// pageSize without startIndex must still leave zero sessions open once searchSystems
		// returns.
		assertEquals(0, TestContext.sessionsLeftOpen(() -> process.searchSystems(noStart)));
	}

	@Test
	public void savesFindsUpdatesAndSoftDeletesASystem() {
		int plat = PlatformRows.platform("sys-plat");
		Map<String, String> s = new HashMap<String, String>();
		s.put("systemName", TAG + "job");
		s.put("systemShortName", "J");
		s.put("systemUrl", "http://job");
		s.put("permission", "perm");
		s.put("parentId", "0");
		s.put("systemPlatformId", String.valueOf(plat));
		s.put("memo", TAG + "m");
		assertEquals(1, process.saveSystemInfo(s));
		// Existence is keyed by both name and platform, so the same name on the next platform id
		// is not found.
		assertTrue(process.hasExistsSystem(TAG + "job", plat));
		assertFalse(process.hasExistsSystem(TAG + "job", plat + 1));

		List<Map<String, String>> found = process.searchSystems(criteria("systemPlatformId", String.valueOf(plat), -1, 0));
		assertEquals(1, found.size());
		Map<String, String> row = found.get(0);
		assertEquals(TAG + "sys-plat", row.get("platformName"));
		assertEquals("perm", row.get("permission"));
		assertEquals("0", row.get("parentId"));
		int id = Integer.parseInt(row.get("systemId"));

		s.put("systemId", String.valueOf(id));
		s.put("systemName", TAG + "renamed");
		s.put("systemUrl", "http://job2");
		// The update changes the URL, but the details still show the first name, so
		// updateSystemInfo leaves systemName as it was.
		assertEquals(1, process.updateSystemInfo(s));
		Map<String, String> details = process.querySystemDetails(id, plat);
		assertEquals(TAG + "job", details.get("systemName"));
		assertEquals("http://job2", details.get("systemUrl"));
		assertEquals(TAG + "sys-plat", details.get("platName"));
		assertEquals(String.valueOf(plat), details.get("systemPlatformId"));
		// The one-argument lookup gives the same map. The lookup under another platform id is
		// empty.
		assertEquals(details, process.querySystemDetails(id));
		assertTrue(process.querySystemDetails(id, plat + 1).isEmpty());

		// The bulk delete returns true when every id is found, and flags the row rather than
		// removing it.
		assertTrue(process.deleteSystemInfo(new int[] {id}, "remover"));
		assertEquals(Integer.valueOf(1), TestContext.jdbc().queryForObject("select del_flag from sys_system where id=?", Integer.class, id));
		assertTrue(process.querySystemDetails(id).isEmpty());
		assertEquals(0, process.searchSystemCnts(criteria("systemPlatformId", String.valueOf(plat), -1, 0)));
	}

	@Test
	public void filtersPagesAndCountsSystems() {
		int plat = PlatformRows.platform("flt-plat");
		int a = PlatformRows.system(plat, "flt-a");
		PlatformRows.system(plat, "flt-b");
		PlatformRows.system(plat, "other");
		PlatformRows.insert("sys_system", "system_name,sys_platform_id,del_flag", TAG + "flt-d", plat, 1);

		// Three live systems are on the platform, and flt-d is deleted. The name filter "flt"
		// finds flt-a and flt-b only, and page size 1 at index 1 gives one row.
		assertEquals(3, process.searchSystemCnts(criteria("systemPlatformId", String.valueOf(plat), -1, 0)));
		assertEquals(2, process.searchSystemCnts(criteria("systemName", TAG + "flt", -1, 0)));
		assertEquals(2, process.searchSystems(criteria("systemName", TAG + "flt", -1, 0)).size());
		assertEquals(1, process.searchSystems(criteria("systemName", TAG + "flt", 1, 1)).size());
		assertEquals(1, process.searchSystems(criteria("systemShortName", TAG + "sflt-a", 10, 0)).size());

		// findSysListByCon takes Object values, so the platform id goes in as an Integer. It lists
		// the three live systems.
		Map<String, Object> con = new HashMap<String, Object>();
		con.put("systemPlatformId", plat);
		List<Map<String, Object>> bySys = process.findSysListByCon(con);
		assertEquals(3, bySys.size());

		boolean listed = false;
		// The full list never holds the deleted flt-d, and holds flt-a under the keys sysSystemId
		// and systemName.
		for (Map<String, String> m : process.searchAllSystems()) {
			assertFalse((TAG + "flt-d").equals(m.get("systemName")));
			listed |= m.get("sysSystemId").equals(String.valueOf(a)) && m.get("systemName").equals(TAG + "flt-a");
		}
		assertTrue(listed);
	}

	@Test
	public void aDeletedPlatformHidesItsSystemsAndBadInputGivesZero() {
		// The platform is inserted already deleted, so its live system is hidden from both details
		// and search.
		int plat = PlatformRows.insert("sys_platform", "platform_name,del_flag", TAG + "gone", 1);
		int sys = PlatformRows.system(plat, "orphan");
		assertTrue(process.querySystemDetails(sys).isEmpty());
		assertTrue(process.searchSystems(criteria("systemPlatformId", String.valueOf(plat), -1, 0)).isEmpty());

		Map<String, String> s = new HashMap<String, String>();
		s.put("systemName", TAG + "noplat");
		s.put("memo", TAG);
		// Without a platform the save returns 0 and stores nothing findable. An update with id -5
		// returns 0, and a bulk delete with one unknown id returns false.
		assertEquals(0, process.saveSystemInfo(s));
		assertFalse(process.hasExistsSystem(TAG + "noplat", 0));
		s.put("systemId", "-5");
		assertEquals(0, process.updateSystemInfo(s));
		assertFalse(process.deleteSystemInfo(new int[] {sys, -5}, "remover"));
	}
}
