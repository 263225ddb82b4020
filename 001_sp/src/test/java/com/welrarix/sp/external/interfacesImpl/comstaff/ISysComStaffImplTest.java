/*
 * Checks the community staff service end to end against fixed lookup rows with ids 7811 to 7814 in
 * organisation, user, dictionary and nation tables. Class setup writes these rows with replace
 * into, so reruns overwrite rather than fail. A timestamp tag prefixes each staff code, name and
 * id number, and class teardown deletes staff by that prefix and removes the lookup rows. Staff
 * are added through the service and then read back through list, count, detail and single-record
 * calls. Assertions pin the array index of each joined label, which is the main thing a change to
 * the queries could break.
 */
package com.welrarix.sp.external.interfacesImpl.comstaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.comstaff.ISysComStaff;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Community staff through the iSysComStaff bean. */
public class ISysComStaffImplTest {

	/**
	 * The modulo keeps at most eight digits of the clock, so tagged codes stay short while staying
	 * distinct between runs.
	 */
	private static final String TAG = "i8c" + System.currentTimeMillis() % 100000000;

	private final ISysComStaff process = (ISysComStaff) TestContext.bean("iSysComStaff");

	private final JdbcTemplate jdbc = TestContext.jdbc();

	@BeforeClass
	public static void rows() {
		JdbcTemplate jdbc = TestContext.jdbc();
		// Organisation 7811 is open and carries a known last modifier and time; 7812 has del_flag
		// 1, so it must be missing from the open organisation list.
		jdbc.update("replace into sys_com_org(id,name,del_flag,last_modify_operator,last_modify_datetime)"
				+ " values(7811,'i8 com org',0,'i8 editor','2020-01-02 03:04:05'),(7812,'i8 closed com org',1,null,null)");
		jdbc.update("replace into sys_user(id,name) values(7811,'i8 clerk'),(7812,'i8 editor')");
		// These ids are the values staff() stores as position, sex and marital status, so the list
		// queries resolve them to these labels.
		jdbc.update("replace into sys_dictionary(id,label) values(7811,'i8 han'),(7812,'i8 doctor'),(7813,'i8 male'),(7814,'i8 married')");
		jdbc.update("replace into sys_nation(id,nation_name) values(7811,'i8 nation')");
	}

	@AfterClass
	public static void cleanUp() {
		JdbcTemplate jdbc = TestContext.jdbc();
		// Removes every staff row this run created, including soft-deleted ones, by matching the
		// tag prefix.
		jdbc.update("delete from sys_com_staff where staff_code like ?", TAG + "%");
		jdbc.update("delete from sys_com_org where id in (7811,7812)");
		jdbc.update("delete from sys_user where id in (7811,7812)");
		jdbc.update("delete from sys_dictionary where id between 7811 and 7814");
		jdbc.update("delete from sys_nation where id=7811");
	}

	/**
	 * The value types matter: sysUserId and sysComOrgId are Integers and birthday is a
	 * java.sql.Date, and the wrong-types test shows that a String sysUserId makes the save return
	 * 0. idnum is the key hasExistComStaff and the detail query look up.
	 */
	private static Map<String, Object> staff(String code, String name) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("sysUserId", 7811);
		m.put("name", TAG + name);
		m.put("sysComOrgId", 7811);
		m.put("staffCode", TAG + code);
		m.put("position", "7812");
		m.put("idnum", TAG + "id" + code);
		m.put("birthday", java.sql.Date.valueOf("1970-04-05"));
		m.put("sex", "7813");
		m.put("mstatus", "7814");
		m.put("nation", "7811");
		m.put("insertOperator", "7811");
		m.put("lastModifyOperator", "7811");
		return m;
	}

	/**
	 * orgId is passed as an Integer, as the strings "0" or "7811", or as null; the tests expect
	 * "0" and null to list across all organisations.
	 */
	private static Map<String, Object> criteria(Object orgId, String name, String code) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("sysComOrgId", orgId);
		m.put("name", name);
		m.put("staffCode", code);
		return m;
	}

	private int idOf(String code) {
		// queryForObject throws unless exactly one row has the code, so each test must use codes
		// of its own.
		return jdbc.queryForObject("select id from sys_com_staff where staff_code=?", Integer.class, TAG + code);
	}

	@Test
	public void savesListsUpdatesAndSoftDeletesStaff() {
		// Save returns 1 for one stored row.
		assertEquals(1, process.saveSysComStaff(staff("A", "Cao")));
		assertTrue(process.hasExistComStaff(TAG + "idA"));
		int id = idOf("A");

		Map<String, Object> byCode = criteria(7811, null, TAG + "A");
		List<Object[]> rows = process.querySysComStaffInfo(byCode);
		assertEquals(1, rows.size());
		// List row layout: 0 id, 1 name, 3 organisation name, 5 user name, 7 position label, 12
		// marital label, 14 sex label, 24 the dictionary label whose id matches the nation value.
		Object[] row = rows.get(0);
		assertEquals(id, row[0]);
		assertEquals(TAG + "Cao", row[1]);
		assertEquals("i8 com org", row[3]);
		assertEquals("i8 clerk", row[5]);
		assertEquals("i8 doctor", row[7]);
		assertEquals("i8 married", row[12]);
		assertEquals("i8 male", row[14]);
		assertEquals("i8 han", row[24]);
		assertEquals(1, process.getSysComStaffCount(byCode));

		// The detail row is shifted against the list row: the user name is at 6 instead of 5, and
		// index 4 must equal index 21.
		Object[] detail = process.getSysComStaffDetail(TAG + "idA").get(0);
		assertEquals("i8 com org", detail[3]);
		assertEquals(detail[4], detail[21]);
		assertEquals("i8 clerk", detail[6]);

		// Nation comes back as the String "7811", so the map can go straight into update.
		Map<String, Object> stored = process.getSysComStaff(id);
		assertEquals(TAG + "Cao", stored.get("name"));
		assertEquals("7811", stored.get("nation"));
		stored.put("name", TAG + "Cui");
		assertEquals(1, process.updateSysComStaff(stored));
		assertEquals(TAG + "Cui", process.getSysComStaff(id).get("name"));
		// Update must leave insert_operator at the value given on save.
		assertEquals("7811", jdbc.queryForObject("select insert_operator from sys_com_staff where id=?", String.class, id));

		// Delete sets del_flag to 1 and records the operator; after that the id check, the count
		// and the list all leave the row out.
		assertTrue(process.deleteSysComStaff(new int[] { id }, "i8 remover"));
		assertEquals("i8 remover", jdbc.queryForObject("select last_modify_operator from sys_com_staff where id=? and del_flag=1", String.class, id));
		assertFalse(process.hasExistComStaff(TAG + "idA"));
		assertEquals(0, process.getSysComStaffCount(byCode));
		assertTrue(process.querySysComStaffInfo(byCode).isEmpty());
	}

	@Test
	public void filtersByOrgNameAndCodeAndPages() {
		process.saveSysComStaff(staff("P1", "Pan"));
		process.saveSysComStaff(staff("P2", "Pei"));
		Map<String, Object> other = staff("P3", "Pang");
		other.put("sysComOrgId", 7812);
		process.saveSysComStaff(other);

		// Org "0" with an empty name matches all three P-coded staff, including the one in closed
		// organisation 7812.
		Map<String, Object> all = criteria("0", "", TAG + "P");
		assertEquals(3, process.getSysComStaffCount(all));
		assertEquals(3, process.querySysComStaffInfo(all).size());
		Map<String, Object> org = criteria("7811", null, TAG + "P");
		assertEquals(2, process.getSysComStaffCount(org));
		assertEquals(2, process.querySysComStaffInfo(org).size());
		// Name matching is by substring: "Pan" matches Pan and Pang but not Pei, so the count is
		// 2.
		Map<String, Object> name = criteria("0", "Pan", TAG);
		assertEquals(2, process.getSysComStaffCount(name));
		assertEquals(2, process.querySysComStaffInfo(name).size());

		// startIndex is a row offset: offset 2 with page size 2 over three rows leaves one row.
		all.put("pageSize", "2");
		all.put("startIndex", "2");
		assertEquals(1, process.querySysComStaffInfo(all).size());
	}

	@Test
	public void deleteReportsWhetherEveryIdWasFound() {
		process.saveSysComStaff(staff("D1", "Du"));
		int id = idOf("D1");
		// One unknown id makes the result false, yet the known id is still flagged as deleted.
		assertFalse(process.deleteSysComStaff(new int[] { id, Integer.MAX_VALUE }, "i8"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select del_flag from sys_com_staff where id=?", Integer.class, id));
		// An empty id array counts as full success.
		assertTrue(process.deleteSysComStaff(new int[0], "i8"));
		assertTrue(process.getSysComStaff(Integer.MAX_VALUE).isEmpty());
	}

	@Test
	public void wrongTypesOrAMissingIdGiveZero() {
		Map<String, Object> wrong = staff("W1", "Wu");
		// The type check rejects a String user id: save returns 0 and nothing is stored under
		// idW1.
		wrong.put("sysUserId", "7811");
		assertEquals(0, process.saveSysComStaff(wrong));
		assertFalse(process.hasExistComStaff(TAG + "idW1"));
		// This map has no "id" key, so update finds no row and returns 0.
		assertEquals(0, process.updateSysComStaff(staff("W1", "Wu")));
	}

	@Test
	public void listsOpenOrgsAndNations() {
		boolean open = false;
		for (Object[] o : process.getSysComOrgList(new HashMap<String, Object>())) {
			if (Integer.valueOf(7811).equals(o[0])) {
				open = "i8 com org".equals(o[2]);
				// Indexes 12 and 13 of an organisation row hold the last modify operator and its
				// time.
				assertEquals(Arrays.asList("i8 editor", Timestamp.valueOf("2020-01-02 03:04:05")), Arrays.asList(o).subList(12, 14));
			}
			assertFalse(Integer.valueOf(7812).equals(o[0]));
		}
		assertTrue(open);
		Map<String, Object> page = new HashMap<String, Object>();
		// Page size 1 from offset 0 returns exactly one organisation.
		page.put("pageSize", "1");
		page.put("startIndex", "0");
		assertEquals(1, process.getSysComOrgList(page).size());

		boolean nation = false;
		for (Object[] o : process.getNationList()) {
			nation |= Integer.valueOf(7811).equals(o[0]) && "i8 nation".equals(o[1]);
		}
		assertTrue(nation);
	}

	@Test
	public void noOrgListsAllAndNamesEachOperator() {
		Map<String, Object> s = staff("N1", "Niu");
		// The modifier differs from the inserter here, so the row shows which joined name comes
		// from which operator column.
		s.put("lastModifyOperator", "7812");
		process.saveSysComStaff(s);
		Map<String, Object> noOrg = criteria(null, null, TAG + "N1");
		assertEquals(1, process.getSysComStaffCount(noOrg));
		Object[] row = process.querySysComStaffInfo(noOrg).get(0);
		// Index 5 is the user and 19 the inserter, both user 7811, while 22 is the last modifier,
		// 7812.
		assertEquals(Arrays.asList("i8 clerk", "i8 clerk", "i8 editor"), Arrays.asList(row[5], row[19], row[22]));
		Object[] detail = process.getSysComStaffDetail(TAG + "idN1").get(0);
		assertEquals(Arrays.asList("i8 clerk", "i8 clerk", "i8 editor"), Arrays.asList(detail[6], detail[20], detail[23]));
	}
}
