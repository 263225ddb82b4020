/*
 * Exercises the iBaseStaffProcess bean from the Spring context on sys_base_staff: save, search,
 * count, load for editing, update and soft delete, plus the list of open base orgs and the -1
 * result for bad input. Fixed org and dictionary rows are written once before any test and removed
 * after all of them. Staff codes and names all start with a per-run TAG, so searches by that
 * prefix see only this run's rows and the final cleanup can delete them with a LIKE.
 */
package com.welrarix.sp.external.interfacesImpl.basestaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.basestaff.IBaseStaffProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Base staff through the iBaseStaffProcess bean. */
public class IBaseStaffProcessImplTest {

	/**
	 * The last eight digits of the current time make the prefix differ between runs while staying
	 * short; for example 1700012345678 % 100000000 gives "i8b12345678".
	 */
	private static final String TAG = "i8b" + System.currentTimeMillis() % 100000000;

	private final IBaseStaffProcess process = (IBaseStaffProcess) TestContext.bean("iBaseStaffProcess");

	private final JdbcTemplate jdbc = TestContext.jdbc();

	@BeforeClass
	public static void rows() {
		JdbcTemplate jdbc = TestContext.jdbc();
		// REPLACE lets a rerun overwrite rows with these fixed ids instead of failing on a
		// duplicate key; org 7802 is marked deleted so that queryBaseOrg can be checked to leave
		// it out.
		jdbc.update("replace into sys_base_org(id,name,del_flag) values(7801,'i8 base org',0),(7802,'i8 closed org',1)");
		jdbc.update("replace into sys_dictionary(id,label) values(7801,'i8 nurse'),(7802,'i8 female'),(7803,'i8 han')");
	}

	@AfterClass
	public static void cleanUp() {
		JdbcTemplate jdbc = TestContext.jdbc();
		// Staff rows go first, so nothing is left pointing at orgs 7801 and 7802 once they are
		// removed.
		jdbc.update("delete from sys_base_staff where staff_code like ?", TAG + "%");
		jdbc.update("delete from sys_base_org where id in (7801,7802)");
		jdbc.update("delete from sys_dictionary where id in (7801,7802,7803)");
	}

	/**
	 * Every value is a String, even ids and the date; position, sex and nation point at the
	 * dictionary rows 7801 to 7803 set up above.
	 */
	private static Map<String, String> staff(String code, String name, String orgId) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("staffCode", TAG + code);
		m.put("name", TAG + name);
		m.put("sysBaseOrgId", orgId);
		m.put("sysUserId", "1");
		m.put("position", "7801");
		m.put("sex", "7802");
		m.put("nation", "7803");
		m.put("idnum", "id-" + code);
		m.put("birthday", "1985-03-07");
		m.put("tel", "555");
		return m;
	}

	private static Map<String, String> criteria(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	private int idOf(String code) {
		return jdbc.queryForObject("select id from sys_base_staff where staff_code=?", Integer.class, TAG + code);
	}

	@Test
	public void savesListsUpdatesAndSoftDeletesStaff() {
		// A successful save returns 1; the rejected cases below return -1.
		assertEquals(1, process.saveBaseStaffInfo(staff("A", "Ann", "7801")));
		Map<String, String> byCode = criteria("staffCode", TAG + "A");
		List<Object[]> rows = process.searchBaseStaff(byCode);
		assertEquals(1, rows.size());
		Object[] row = rows.get(0);
		assertEquals(TAG + "Ann", row[2]);
		// The search returns dictionary labels and the org name, not the stored ids, at cells 5,
		// 11, 19 and 21.
		assertEquals("i8 nurse", row[5]);
		assertEquals("1985-03-07", row[7].toString());
		assertEquals("i8 female", row[11]);
		// The operator "demo_op" is set by the bean itself, since the input map has no operator
		// entry.
		assertEquals("demo_op", row[15]);
		assertEquals("i8 han", row[19]);
		assertEquals("i8 base org", row[21]);
		assertEquals(1, process.queryCount(byCode));

		int id = idOf("A");
		// queryModifyInfo returns the raw stored values, so cell 5 is "7801" here where the search
		// showed "i8 nurse".
		Object[] raw = process.queryModifyInfo(id).get(0);
		assertEquals(id, raw[0]);
		assertEquals("7801", raw[5]);
		assertEquals("7803", raw[19]);

		Map<String, String> changed = staff("A", "Bea", "7801");
		changed.put("birthday", "1990-12-31");
		assertEquals(1, process.updateBaseStaffInfo(id, changed));
		assertEquals(TAG + "Bea", jdbc.queryForObject("select name from sys_base_staff where id=?", String.class, id));
		assertEquals("1990-12-31", process.queryModifyInfo(id).get(0)[7].toString());

		// Delete also returns 1 and only sets del_flag, after which the search, the count and
		// queryModifyInfo all stop seeing the row.
		assertEquals(1, process.deleteBaseStaffInfo(new int[] { id }));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select del_flag from sys_base_staff where id=?", Integer.class, id));
		assertTrue(process.searchBaseStaff(byCode).isEmpty());
		assertEquals(0, process.queryCount(byCode));
		assertTrue(process.queryModifyInfo(id).isEmpty());
	}

	@Test
	public void filtersByCodeNameAndOrgAndPages() {
		process.saveBaseStaffInfo(staff("P1", "Pat", "7801"));
		process.saveBaseStaffInfo(staff("P2", "Pam", "7801"));
		process.saveBaseStaffInfo(staff("P3", "Pia", "7802"));

		// A value of "0" for name, sysBaseOrgId or id adds no filter, so only the code prefix
		// narrows the result to three rows.
		Map<String, String> code = criteria("staffCode", TAG + "P", "name", "0", "sysBaseOrgId", "0", "id", "0");
		assertEquals(3, process.queryCount(code));
		assertEquals(3, process.searchBaseStaff(code).size());
		Map<String, String> org = criteria("staffCode", TAG + "P", "sysBaseOrgId", "7801");
		assertEquals(2, process.queryCount(org));
		assertEquals(2, process.searchBaseStaff(org).size());
		// The name filter matches the prefix of Pat and Pam but not Pia, giving 2.
		Map<String, String> name = criteria("name", TAG + "Pa");
		assertEquals(2, process.queryCount(name));
		assertEquals(2, process.searchBaseStaff(name).size());
		assertEquals(1, process.queryCount(criteria("id", String.valueOf(idOf("P3")))));

		code.put("pageSize", "2");
		// startIndex is a row offset: with three matches and a page size of 2, an offset of 2
		// leaves one row.
		code.put("startIndex", "2");
		assertEquals(1, process.searchBaseStaff(code).size());

		boolean open = false;
		// At least one row must be org 7801 with its name, and no row may be the deleted org 7802.
		for (Object[] o : process.queryBaseOrg()) {
			open |= Integer.valueOf(7801).equals(o[0]) && "i8 base org".equals(o[1]);
			assertFalse(Integer.valueOf(7802).equals(o[0]));
		}
		assertTrue(open);
	}

	@Test
	public void unreadableFieldsOrUnknownIdsGiveMinusOne() {
		// A null org id gives -1, and no row is written for that code.
		Map<String, String> noOrg = staff("E1", "Eve", null);
		assertEquals(-1, process.saveBaseStaffInfo(noOrg));
		assertEquals(0, process.queryCount(criteria("staffCode", TAG + "E1")));

		process.saveBaseStaffInfo(staff("E2", "Eli", "7801"));
		int id = idOf("E2");
		Map<String, String> badDate = staff("E2", "Eda", "7801");
		badDate.put("birthday", "soon");
		// An unparseable birthday makes the whole update return -1, and the stored name stays
		// "Eli".
		assertEquals(-1, process.updateBaseStaffInfo(id, badDate));
		assertEquals(TAG + "Eli", jdbc.queryForObject("select name from sys_base_staff where id=?", String.class, id));

		// An id with no row gives -1 for both update and delete instead of an exception.
		assertEquals(-1, process.updateBaseStaffInfo(Integer.MAX_VALUE, staff("E2", "Eda", "7801")));
		assertEquals(-1, process.deleteBaseStaffInfo(new int[] { Integer.MAX_VALUE }));
	}
}
