/*
 * Tests the government staff service bean against sys_gov_staff: saving, existence checks by staff
 * code, filtered search and count, details, update and soft delete. It also checks that paging
 * without a start index leaves no session open. Codes and names carry a clock-based TAG, so
 * cleanUp can remove this run's rows by staff_code prefix. Direct JDBC reads confirm the operator
 * columns, which the service's own reads don't expose. Failures are expected as 0, false or an
 * empty result, not as exceptions.
 */
package com.welrarix.sp.external.interfacesImpl.govstaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.govstaff.IGovStaffProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Government staff through the iGovStaffProcess bean. */
public class IGovStaffProcessImplTest {

	/**
	 * A clock-derived prefix gives each run its own staff codes, which cleanUp deletes with a LIKE
	 * on that prefix.
	 */
	private static final String TAG = "i8g" + System.currentTimeMillis() % 100000000;

	private final IGovStaffProcess process = (IGovStaffProcess) TestContext.bean("iGovStaffProcess");

	private final JdbcTemplate jdbc = TestContext.jdbc();

	@AfterClass
	public static void cleanUp() {
		TestContext.jdbc().update("delete from sys_gov_staff where staff_code like ?", TAG + "%");
	}

	/**
	 * Builds a full string map for saving. The birthday uses the yyyy-MM-dd form that the search
	 * returns unchanged.
	 */
	private static Map<String, String> staff(String code, String name, String position, String deptId) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("userId", "1");
		m.put("govdeptId", deptId);
		m.put("staffCode", TAG + code);
		m.put("position", position);
		m.put("name", TAG + name);
		m.put("idnum", "id-" + code);
		m.put("birthday", "1980-01-02");
		m.put("sex", "m");
		m.put("insertOperator", "i8 maker");
		m.put("lastModifyOperator", "i8 maker");
		m.put("memo", "memo " + code);
		return m;
	}

	private static Map<String, String> criteria(String name, String position, String deptId, String pageSize, String startIndex) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("name", name);
		m.put("position", position);
		m.put("govdeptId", deptId);
		m.put("pageSize", pageSize);
		m.put("startIndex", startIndex);
		return m;
	}

	private int idOf(String code) {
		return jdbc.queryForObject("select id from sys_gov_staff where staff_code=?", Integer.class, TAG + code);
	}

	@Test
	public void closesItsSessionWhenPagingHasNoStartIndex() {
		Map<String, String> noStart = new HashMap<String, String>();
		noStart.put("pageSize", "10");
		// TestContext.sessionsLeftOpen runs the search and reports how many sessions it left open,
		// which must be zero.
		assertEquals(0, TestContext.sessionsLeftOpen(() -> process.searchGovStaffs(noStart)));
	}

	@Test
	public void savesListsUpdatesAndSoftDeletesStaff() {
		assertEquals(1, process.saveGovStaffInfo(staff("A", "Gu", "chief", "7821")));
		assertTrue(process.hasExistsGovStaff(TAG + "A"));
		int id = idOf("A");

		// A pageSize of "-1" turns paging off and returns every match.
		Map<String, String> byName = criteria(TAG + "Gu", null, null, "-1", null);
		List<Map<String, String>> rows = process.searchGovStaffs(byName);
		assertEquals(1, rows.size());
		Map<String, String> row = rows.get(0);
		assertEquals(String.valueOf(id), row.get("govstaffId"));
		assertEquals("7821", row.get("govdeptId"));
		assertEquals(TAG + "A", row.get("staffCode"));
		assertEquals("1980-01-02", row.get("birthday"));
		assertEquals("memo A", row.get("memo"));
		assertEquals(1, process.searchGovStaffCnts(byName));

		Map<String, String> stored = process.queryGovStaffDetails(id);
		assertEquals("chief", stored.get("position"));
		assertEquals("1980-01-02", stored.get("birthday"));
		// The details map is reused as update input, so it already carries the keys the update
		// needs.
		stored.put("name", TAG + "Ge");
		stored.put("birthday", "1981-02-03");
		stored.put("lastModifyOperator", "i8 editor");
		assertEquals(1, process.updateGovStaffInfo(stored));
		assertEquals(TAG + "Ge", process.queryGovStaffDetails(id).get("name"));
		// The update leaves insert_operator as it was saved.
		assertEquals("i8 maker", jdbc.queryForObject("select insert_operator from sys_gov_staff where id=?", String.class, id));

		assertTrue(process.deleteGovStaffInfo(new int[] { id }, "i8 remover"));
		// The remover is written to last_modify_operator on the same row that now has del_flag 1.
		assertEquals("i8 remover", jdbc.queryForObject("select last_modify_operator from sys_gov_staff where id=? and del_flag=1", String.class, id));
		assertFalse(process.hasExistsGovStaff(TAG + "A"));
		// The name criterion matches partially, so TAG plus "G" would cover both Gu and Ge, yet
		// deleted staff aren't counted.
		assertEquals(0, process.searchGovStaffCnts(criteria(TAG + "G", null, null, "-1", null)));
	}

	@Test
	public void filtersByNamePositionAndDeptAndPages() {
		process.saveGovStaffInfo(staff("P1", "Pu", "chief", "7821"));
		process.saveGovStaffInfo(staff("P2", "Pi", "clerk", "7821"));
		process.saveGovStaffInfo(staff("P3", "Po", "clerk", "7822"));

		assertEquals(3, process.searchGovStaffCnts(criteria(TAG + "P", "", "", "-1", null)));
		assertEquals(3, process.searchGovStaffs(criteria(TAG + "P", "", "", "-1", null)).size());
		assertEquals(2, process.searchGovStaffCnts(criteria(TAG + "P", "clerk", null, "-1", null)));
		assertEquals(2, process.searchGovStaffs(criteria(TAG + "P", "clerk", null, "-1", null)).size());
		// The criteria combine: the clerk filter and the department filter together leave only P2.
		assertEquals(1, process.searchGovStaffCnts(criteria(TAG + "P", "clerk", "7821", "-1", null)));
		assertEquals(TAG + "P2", process.searchGovStaffs(criteria(TAG + "P", "clerk", "7821", "-1", null)).get(0).get("staffCode"));

		// startIndex is an offset, so size 2 from index 2 leaves one of the three rows.
		assertEquals(1, process.searchGovStaffs(criteria(TAG + "P", null, null, "2", "2")).size());
		// Paging without startIndex gives an empty list.
		assertTrue(process.searchGovStaffs(criteria(TAG + "P", null, null, "2", null)).isEmpty());
	}

	@Test
	public void failuresGiveZeroOrFalse() {
		Map<String, String> badDate = staff("E1", "Eu", "chief", "7821");
		badDate.put("birthday", "later");
		// A birthday that can't be parsed makes the save answer 0 and store nothing.
		assertEquals(0, process.saveGovStaffInfo(badDate));
		assertFalse(process.hasExistsGovStaff(TAG + "E1"));

		Map<String, String> unknown = staff("E2", "Ei", "chief", "7821");
		// No row has id Integer.MAX_VALUE, so the update answers 0 and the details come back
		// empty.
		unknown.put("govstaffId", String.valueOf(Integer.MAX_VALUE));
		assertEquals(0, process.updateGovStaffInfo(unknown));
		assertTrue(process.queryGovStaffDetails(Integer.MAX_VALUE).isEmpty());
		assertFalse(process.deleteGovStaffInfo(new int[] { Integer.MAX_VALUE }, "i8"));
		// An empty id array counts as a successful delete.
		assertTrue(process.deleteGovStaffInfo(new int[0], "i8"));
	}
}
