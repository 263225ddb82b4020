/*
 * Drives the hospital staff service against fixed rows. rows() replaces one hospital, two
 * departments, two relations and four dictionary labels at ids 7831 to 7834, and cleanUp() deletes
 * them along with every staff row whose idnum starts with TAG. Each staff map points type,
 * position, marital status and sex at those labels and names a department, and lists and details
 * must resolve these to names and relation ids. Other tests cover name, code and idnum filters,
 * paging, rejected input, time of day on timestamps, and closing the session after a failed save.
 */
package com.welrarix.sp.external.interfacesImpl.hospitalStaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.hospitalstaff.IHospitalStaffProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.stat.Statistics;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Hospital staff through the iHospitalStaffProcess bean. */
public class IHosptialStaffProcessImplTest {

	/**
	 * Milliseconds modulo 10^8 give at most eight digits after "i8h", so names, codes and idnums
	 * differ between runs.
	 */
	private static final String TAG = "i8h" + System.currentTimeMillis() % 100000000;

	private final IHospitalStaffProcess process = (IHospitalStaffProcess) TestContext.bean("iHospitalStaffProcess");

	private final JdbcTemplate jdbc = TestContext.jdbc();

	@BeforeClass
	public static void rows() {
		JdbcTemplate jdbc = TestContext.jdbc();
		// replace into overwrites the fixed ids, so a rerun after an interrupted cleanup does not
		// fail on duplicate keys.
		jdbc.update("replace into sys_hos(id,name) values(7831,'i8 hospital')");
		jdbc.update("replace into sys_hos_dept(id,name) values(7831,'i8 surgery'),(7832,'i8 clinic')");
		// Each relation id equals its department id, so staff in department 7831 should report
		// relation 7831, and in 7832 relation 7832.
		jdbc.update("replace into sys_hos_dept_relation(id,sys_hos_id,sys_hos_dept_id) values(7831,7831,7831),(7832,7831,7832)");
		// Labels for staff type, position, marital status and sex, in that order, matching the ids
		// that staff() sets.
		jdbc.update("replace into sys_dictionary(id,label) values(7831,'i8 doctor'),(7832,'i8 surgeon'),(7833,'i8 single'),(7834,'i8 male')");
	}

	@AfterClass
	public static void cleanUp() {
		JdbcTemplate jdbc = TestContext.jdbc();
		jdbc.update("delete from sys_hos_staff where idnum like ?", TAG + "%");
		jdbc.update("delete from sys_hos_dept_relation where id in (7831,7832)");
		jdbc.update("delete from sys_hos_dept where id in (7831,7832)");
		jdbc.update("delete from sys_hos where id=7831");
		jdbc.update("delete from sys_dictionary where id between 7831 and 7834");
	}

	/**
	 * Every staff member works at hospital 7831; deptId chooses which of the two linked
	 * departments.
	 */
	private static Map<String, String> staff(String code, String name, String deptId) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("sysUserId", "1");
		m.put("name", TAG + name);
		m.put("type", "7831");
		m.put("staffCode", TAG + code);
		m.put("position", "7832");
		// The same "TAG id code" form is used by idOf to look a row up and by cleanUp to delete by
		// prefix.
		m.put("idnum", TAG + "id" + code);
		m.put("birthday", "1975-05-06");
		m.put("mstatus", "7833");
		m.put("sex", "7834");
		m.put("hospitalId", "7831");
		m.put("deptId", deptId);
		return m;
	}

	private static Map<String, String> criteria(String name, String code, String idnum, String pageSize, String startIndex) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("name", name);
		m.put("staffCode", code);
		m.put("idnum", idnum);
		m.put("pageSize", pageSize);
		m.put("startIndex", startIndex);
		return m;
	}

	/**
	 * Throws EmptyResultDataAccessException when no row has that idnum.
	 */
	private int idOf(String code) {
		return jdbc.queryForObject("select id from sys_hos_staff where idnum=?", Integer.class, TAG + "id" + code);
	}

	@Test
	public void savesListsUpdatesAndSoftDeletesStaff() {
		assertEquals(1, process.saveHospitalStaffInfo(staff("A", "Hu", "7831")));
		int id = idOf("A");
		assertTrue(process.isExistHospitalStaffByIdnum(TAG + "idA"));
		// The second argument narrows the check: with 7831 the code is found, with 7832 it is not.
		assertTrue(process.isExistHospitalStaffByStaffCode(TAG + "A", 7831));
		assertFalse(process.isExistHospitalStaffByStaffCode(TAG + "A", 7832));

		Map<String, String> byName = criteria(TAG + "Hu", null, null, "10", "0");
		List<Map<String, String>> rows = process.queryHospitalStaffList(byName);
		assertEquals(1, rows.size());
		Map<String, String> row = rows.get(0);
		assertEquals(String.valueOf(id), row.get("id"));
		assertEquals("7831", row.get("sysHosDeptRelationId"));
		assertEquals("i8 hospital", row.get("hospitalName"));
		assertEquals("i8 surgery", row.get("deptName"));
		assertEquals("i8 doctor", row.get("typeCN"));
		assertEquals("i8 surgeon", row.get("positionCN"));
		assertEquals("i8 single", row.get("mstatusCN"));
		assertEquals("i8 male", row.get("sexCN"));
		assertEquals("1975-05-06", row.get("birthday"));
		assertEquals(1, process.queryHospitalStaffNum(byName));

		Map<String, String> stored = process.queryHospitalStaffDetails(id);
		assertEquals("7831", stored.get("hospitalId"));
		assertEquals("7831", stored.get("deptId"));
		assertEquals(TAG + "A", stored.get("staffCode"));

		Map<String, String> changed = staff("B", "Hua", "7832");
		changed.put("id", String.valueOf(id));
		assertEquals(1, process.updateHospitalStaffInfo(changed));
		stored = process.queryHospitalStaffDetails(id);
		assertEquals(TAG + "Hua", stored.get("name"));
		assertEquals(TAG + "B", stored.get("staffCode"));
		assertEquals("i8 clinic", stored.get("deptName"));
		// insert_operator reads "demo_user" after the update, although neither map supplies an
		// operator.
		assertEquals("demo_user", jdbc.queryForObject("select insert_operator from sys_hos_staff where id=?", String.class, id));

		assertTrue(process.deleteHospitalStaffInfo(new int[] { id }, "i8 remover"));
		assertEquals("i8 remover", jdbc.queryForObject("select last_modify_operator from sys_hos_staff where id=? and del_flag=1", String.class, id));
		assertFalse(process.isExistHospitalStaffByIdnum(TAG + "idB"));
		// The name filter matches part of a name, so TAG plus "H" would still find "Hua"; the
		// count of 0 shows the deleted row is gone from searches.
		assertEquals(0, process.queryHospitalStaffNum(criteria(TAG + "H", null, null, null, null)));
		assertTrue(process.queryHospitalStaffDetails(id).isEmpty());
	}

	@Test
	public void filtersByNameCodeAndIdnumAndPages() {
		process.saveHospitalStaffInfo(staff("P1", "Pu", "7831"));
		process.saveHospitalStaffInfo(staff("P2", "Pi", "7832"));
		process.saveHospitalStaffInfo(staff("P3", "Po", "7832"));

		// Empty code and idnum strings do not filter, so the partial name TAG plus "P" finds all
		// three.
		assertEquals(3, process.queryHospitalStaffNum(criteria(TAG + "P", "", "", null, null)));
		assertEquals(3, process.queryHospitalStaffList(criteria(TAG + "P", "", "", "10", "0")).size());
		assertEquals(1, process.queryHospitalStaffNum(criteria(TAG + "P", TAG + "P2", null, null, null)));
		// The staff code filter, unlike the name filter, does not match TAG plus "P" against codes
		// such as TAG plus "P1".
		assertEquals(0, process.queryHospitalStaffNum(criteria(null, TAG + "P", null, null, null)));
		List<Map<String, String>> one = process.queryHospitalStaffList(criteria(null, null, TAG + "idP3", "10", "0"));
		assertEquals(TAG + "P3", one.get(0).get("staffCode"));
		assertEquals("7832", one.get(0).get("sysHosDeptRelationId"));
		// Three matches paged with pageSize 2 and startIndex 2 give one row.
		assertEquals(1, process.queryHospitalStaffList(criteria(TAG + "P", null, null, "2", "2")).size());
	}

	@Test
	public void failuresGiveZeroOrFalse() {
		Map<String, String> noHospital = staff("E1", "Eu", "7831");
		noHospital.put("hospitalId", "none");
		// A non-numeric hospital id makes the save answer 0 and store nothing.
		assertEquals(0, process.saveHospitalStaffInfo(noHospital));
		assertFalse(process.isExistHospitalStaffByIdnum(TAG + "idE1"));

		Map<String, String> noBirthday = staff("E2", "Ei", "7831");
		noBirthday.put("birthday", "later");
		// An unparsable birthday does not stop the save; the column is left null, and details and
		// lists both report null.
		assertEquals(1, process.saveHospitalStaffInfo(noBirthday));
		assertNull(jdbc.queryForObject("select birthday from sys_hos_staff where id=?", String.class, idOf("E2")));
		assertNull(process.queryHospitalStaffDetails(idOf("E2")).get("birthday"));
		assertNull(process.queryHospitalStaffList(criteria(null, null, TAG + "idE2", "10", "0")).get(0).get("birthday"));

		Map<String, String> unknown = staff("E3", "Ea", "7831");
		unknown.put("id", String.valueOf(Integer.MAX_VALUE));
		assertEquals(0, process.updateHospitalStaffInfo(unknown));
		// An array holding one known and one unknown id answers false, yet the known row E2 still
		// ends up with del_flag 1.
		assertFalse(process.deleteHospitalStaffInfo(new int[] { idOf("E2"), Integer.MAX_VALUE }, "i8"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select del_flag from sys_hos_staff where id=?", Integer.class, idOf("E2")));
		// An empty id array answers true.
		assertTrue(process.deleteHospitalStaffInfo(new int[0], "i8"));
	}

	@Test
	public void keepsTheTimeOfDayOfInsertAndChange() {
		process.saveHospitalStaffInfo(staff("T1", "Tu", "7831"));
		int id = idOf("T1");
		// Both timestamps must have a time of day other than midnight, showing they keep more than
		// the date, both after insert and after update.
		String timed = "select count(*) from sys_hos_staff where id=? and time(insert_datetime)<>'00:00:00' and time(last_modify_datetime)<>'00:00:00'";
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(timed, Integer.class, id));
		Map<String, String> changed = staff("T1", "Ta", "7831");
		changed.put("id", String.valueOf(id));
		assertEquals(1, process.updateHospitalStaffInfo(changed));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(timed, Integer.class, id));
	}

	@Test
	public void failedSaveClosesItsSession() {
		Statistics stats = ((SessionFactory) TestContext.bean("sessionFactory")).getStatistics();
		// Statistics must be switched on for the open and close counters to move; open minus
		// closed before the save must equal the same difference after it.
		stats.setStatisticsEnabled(true);
		long open = stats.getSessionOpenCount() - stats.getSessionCloseCount();
		// %65s pads "Lu" to 65 characters, before the TAG prefix is added, and the save answers 0.
		assertEquals(0, process.saveHospitalStaffInfo(staff("L1", String.format("%65s", "Lu"), "7831")));
		assertEquals(open, stats.getSessionOpenCount() - stats.getSessionCloseCount());
	}
}
