/*
 * Drives the hospital department service with every department under property 977, checking the
 * codes it generates, details joined to dictionary labels, updates, searches, paging and deletes.
 * dictionary() first removes earlier property-977 departments, so the first level-1 code is
 * expected to be 297701. It also adds the property label and any missing level labels, all tagged
 * with MEMO, and cleanUp() removes only those rows. Departments are saved through the bean, while
 * their generated codes and ids are read back with JdbcTemplate.
 */
package com.welrarix.sp.external.interfacesImpl.hospitalDept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.hospitaldept.IHospitalDeptProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Hospital departments through the iHospitalDeptProcess bean, all of property 977. */
public class IHospitalDeptProcessImplTest {

	private static final JdbcTemplate JDBC = TestContext.jdbc();
	private static final IHospitalDeptProcess P = (IHospitalDeptProcess) TestContext.bean("iHospitalDeptProcess");
	private static final String MEMO = "i7 hospital dept test";

	/** The property label, and level labels 1 to 3 where no other test has them. */
	@BeforeClass
	public static void dictionary() {
		JDBC.update("delete from sys_hos_dept where property='977'");
		JDBC.update("insert into sys_dictionary(dict_type_id,value,label,del_flag,memo) values(2,'977','i7 property',0,?)", MEMO);
		for (String level : new String[] { "1", "2", "3" }) {
			// The row is added only when type 3 lacks that value, so labels already present are
			// kept and the memo cleanup leaves them alone.
			JDBC.update("insert into sys_dictionary(dict_type_id,value,label,del_flag,memo) select 3,?,?,0,? from dual"
					+ " where not exists (select 1 from sys_dictionary where dict_type_id=3 and value=?)", level, "level " + level, MEMO, level);
		}
	}

	@AfterClass
	public static void cleanUp() {
		JDBC.update("delete from sys_dictionary where memo=?", MEMO);
	}

	/**
	 * realbed is a string so badInputs can pass a non-number; py encodes the level.
	 */
	static Map<String, String> dept(String name, String level, int pid, String realbed) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("hosDeptName", name);
		m.put("level", level);
		m.put("pid", String.valueOf(pid));
		m.put("property", "977");
		m.put("py", "py" + level);
		m.put("realbed", realbed);
		return m;
	}

	/** Saves a department and answers its generated code. */
	static String save(String name, String level, int pid) {
		assertEquals(1, P.saveHospitalDeptInfo(dept(name, level, pid, "12")));
		// The save answers only a count, so the code is read from the newest row with that name.
		return JDBC.queryForObject("select dept_code from sys_hos_dept where id=(select max(id) from sys_hos_dept where name=?)", String.class, name);
	}

	static int id(String code) {
		return JDBC.queryForObject("select id from sys_hos_dept where dept_code=?", Integer.class, code);
	}

	static Map<String, String> by(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	@Test
	public void closesItsSessionWhenPagingHasNoStartIndex() {
		Map<String, String> noStart = new HashMap<String, String>();
		noStart.put("pageSize", "10");
		assertEquals(0, TestContext.sessionsLeftOpen(() -> P.searchHospitalDepts(noStart)));
	}

	@Test
	public void savesWithGeneratedCodesFindsAndUpdates() {
		String surgery = save("i7 surgery", "1", 0);
		// Level-1 codes run 297701, 297702; a child appends a two-digit sequence to its parent's
		// code, so the first ward under 297701 is 29770101 and the bed under it is 2977010101.
		assertEquals("297701", surgery);
		assertEquals("297702", save("i7 medicine", "1", 0));
		String ward = save("i7 ward", "2", id(surgery));
		assertEquals("29770101", ward);
		assertEquals("29770102", save("i7 theatre", "2", id(surgery)));
		assertEquals("2977010101", save("i7 bed", "3", id(ward)));

		Map<String, String> d = P.queryHospitalDeptDetails(ward);
		assertEquals(String.valueOf(id(ward)), d.get("id"));
		assertEquals("i7 ward", d.get("name"));
		assertEquals("2", d.get("level"));
		// The expected text is read from the dictionary, because an existing level-2 label may
		// have been kept instead of "level 2".
		assertEquals(JDBC.queryForObject("select label from sys_dictionary where dict_type_id=3 and value='2'", String.class), d.get("levelName"));
		assertEquals("i7 property", d.get("propertyName"));
		assertEquals("12", d.get("realbed"));

		// The update map uses hosDeptId and name rather than hosDeptName, and omits level, which
		// stays 2.
		Map<String, String> u = by("hosDeptId", String.valueOf(id(ward)), "name", "i7 ward two", "py", "w2", "realbed", "30");
		assertEquals(1, P.updateHospitalDeptInfo(u));
		d = P.queryHospitalDeptDetails(ward);
		assertEquals("i7 ward two 30 w2 2", d.get("name") + " " + d.get("realbed") + " " + d.get("py") + " " + d.get("level"));

		// All five saved departments count; two of them are level 2.
		assertEquals(5, P.searchHospitalDeptCnts(by("property", "977")));
		assertEquals(2, P.searchHospitalDeptCnts(by("property", "977", "level", "2")));
		List<Map<String, String>> lst = P.searchHospitalDepts(by("property", "977", "level", "1", "pageSize", "10", "startIndex", "0"));
		assertEquals("[i7 surgery, i7 medicine]", names(lst).toString());
		assertEquals("i7 property", lst.get(0).get("propertyName"));
		// Five departments paged with pageSize 2 and startIndex 3 give two rows.
		assertEquals(2, P.searchHospitalDepts(by("property", "977", "pageSize", "2", "startIndex", "3")).size());
		// Without paging keys the search answers null.
		assertNull(P.searchHospitalDepts(by("property", "977")));
		List<Map<String, String>> parents = P.searchParentHosDepts("977", 2);
		assertEquals("[i7 ward two, i7 theatre]", names(parents).toString());
		// In each parent row, "pid" holds that department's own id, here the ward's.
		assertEquals(String.valueOf(id(ward)), parents.get(0).get("pid"));
		// No level-4 department exists, so the answer is null.
		assertNull(P.searchParentHosDepts("977", 4));
	}

	static List<String> names(List<Map<String, String>> rows) {
		List<String> names = new ArrayList<String>();
		for (Map<String, String> row : rows) {
			names.add(row.get("name"));
		}
		return names;
	}

	@Test
	public void badInputs() {
		// A non-numeric realbed makes the save answer 0 and store nothing.
		assertEquals(0, P.saveHospitalDeptInfo(dept("i7 no beds", "1", 0, "x")));
		assertEquals(0, (int) JDBC.queryForObject("select count(*) from sys_hos_dept where name='i7 no beds'", Integer.class));
		assertEquals(0, P.updateHospitalDeptInfo(by("hosDeptId", "999999", "name", "x", "realbed", "1")));
		assertNull(P.queryHospitalDeptDetails("no such code"));
	}

	@Test
	public void deletesTheDepartmentsFoundAndAnswersFalseForAnUnknownId() {
		int first = id(save("i7 gone one", "1", 0));
		int second = id(save("i7 gone two", "1", 0));
		// These deletes remove the rows outright, leaving a count of 0, and answer true.
		assertTrue(P.deleteHospitalDeptInfo(new int[] { first, second }, "bob"));
		assertEquals(0, (int) JDBC.queryForObject("select count(*) from sys_hos_dept where id in (?,?)", Integer.class, first, second));
		// A delete that finds no row answers false.
		assertFalse(P.deleteHospitalDeptInfo(new int[] { Integer.MAX_VALUE }, "bob"));
	}
}
