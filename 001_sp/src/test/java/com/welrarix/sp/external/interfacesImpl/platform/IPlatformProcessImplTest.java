/*
 * Drives the "iPlatformProcess" bean: platforms are saved, found, counted, updated and
 * soft-deleted through it, then checked with direct SQL on sys_platform. Criteria, input maps and
 * result rows all hold strings, and the id comes back as the string "platformId". A pageSize of
 * "-1" lists without paging, and rows whose del_flag is 1 are left out of every search.
 * PlatformRows supplies the fixture rows, and its cleanUp after the class deletes those with a TAG
 * memo.
 */
package com.welrarix.sp.external.interfacesImpl.platform;

import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.platform.IPlatformProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** Platforms through the iPlatformProcess bean. */
public class IPlatformProcessImplTest {

	private final IPlatformProcess process = (IPlatformProcess) TestContext.bean("iPlatformProcess");

	@AfterClass
	public static void cleanUp() {
		PlatformRows.cleanUp();
	}

	/**
	 * Every value is a string, so the paging numbers are converted: -1 becomes "-1".
	 */
	private static Map<String, String> criteria(String name, int pageSize, int startIndex) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("platformName", name);
		m.put("pageSize", String.valueOf(pageSize));
		m.put("startIndex", String.valueOf(startIndex));
		return m;
	}

	/**
	 * del_flag is read from the table because the bean's searches stop showing a row once it is
	 * flagged.
	 */
	private int delFlag(int id) {
		return TestContext.jdbc().queryForObject("select del_flag from sys_platform where id=?", Integer.class, id);
	}

	@Test
	public void closesItsSessionWhenPagingHasNoStartIndex() {
		Map<String, String> noStart = new HashMap<String, String>();
		noStart.put("pageSize", "10");
		// With a pageSize but no startIndex, the search must leave no database session open. The
		// assertion expects TestContext.sessionsLeftOpen to report 0 for the call.
		assertEquals(0, TestContext.sessionsLeftOpen(() -> process.searchPlatformInfos(noStart)));
	}

	@Test
	public void savesFindsUpdatesAndSoftDeletesAPlatform() {
		Map<String, String> p = new HashMap<String, String>();
		p.put("platformName", TAG + "job");
		p.put("memo", TAG + "m");
		p.put("insertOperator", "tester");
		// Saving returns 1, and the name is then known to hasExistsPlatform.
		assertEquals(1, process.savePlatformInfo(p));
		assertTrue(process.hasExistsPlatform(TAG + "job"));

		List<Map<String, String>> found = process.searchPlatformInfos(criteria(TAG + "job", -1, 0));
		assertEquals(1, found.size());
		assertEquals(TAG + "m", found.get(0).get("memo"));
		// platformId comes back as a string and is parsed here.
		int id = Integer.parseInt(found.get(0).get("platformId"));

		p.put("platformId", String.valueOf(id));
		p.put("platformName", TAG + "job2");
		p.put("memo", TAG + "m2");
		assertEquals(1, process.updatePlatformInfo(p));
		Map<String, String> details = process.queryPlatformDetails(id);
		assertEquals(TAG + "job2", details.get("platformName"));
		assertEquals(TAG + "m2", details.get("memo"));
		// After the update, insert_operator still holds the value given at save time.
		assertEquals("tester", TestContext.jdbc().queryForObject("select insert_operator from sys_platform where id=?", String.class, id));

		// deletePlatformInfo takes an array of ids and the operator, and returns true here because
		// every id existed.
		assertTrue(process.deletePlatformInfo(new int[] {id}, "remover"));
		assertEquals(1, delFlag(id));
		assertFalse(process.hasExistsPlatform(TAG + "job2"));
		// The prefix TAG + "job" would also match TAG + "job2", so a count of 0 shows that the
		// deleted row is excluded.
		assertEquals(0, process.searchPlatformCnts(criteria(TAG + "job", -1, 0)));
	}

	@Test
	public void pagesAndCountsByNamePrefixOverLivePlatformsOnly() {
		int a = PlatformRows.platform("pg-a");
		PlatformRows.platform("pg-b");
		PlatformRows.platform("pg-c");
		// pg-d is inserted already flagged deleted, and pg-e carries TAG only after an "x".
		// Neither is counted, so the name filter matches a prefix among rows that are not flagged.
		PlatformRows.insert("sys_platform", "platform_name,del_flag", TAG + "pg-d", 1);
		PlatformRows.insert("sys_platform", "platform_name", "x" + TAG + "pg-e");

		assertEquals(3, process.searchPlatformCnts(criteria(TAG + "pg", 10, 0)));
		assertEquals(3, process.searchPlatformInfos(criteria(TAG + "pg", -1, 0)).size());
		// A page of 2 from index 0 gives 2 rows. From index 2 the single row left is returned.
		assertEquals(2, process.searchPlatformInfos(criteria(TAG + "pg", 2, 0)).size());
		assertEquals(1, process.searchPlatformInfos(criteria(TAG + "pg", 2, 2)).size());

		// searchAllPlatformList omits the flagged pg-d, and each row holds only platformId and
		// platformName, so its size is 2.
		List<Map<String, String>> all = process.searchAllPlatformList();
		Map<String, String> row = null;
		for (Map<String, String> m : all) {
			assertFalse((TAG + "pg-d").equals(m.get("platformName")));
			if (m.get("platformId").equals(String.valueOf(a))) {
				row = m;
			}
		}
		assertEquals(TAG + "pg-a", row.get("platformName"));
		assertEquals(2, row.size());
	}

	@Test
	public void unknownIdsAndEmptyNamesGiveTheAnswersSet() {
		int a = PlatformRows.platform("del-a");
		// An unknown id gives an empty map, not null.
		assertTrue(process.queryPlatformDetails(-5).isEmpty());
		Map<String, String> p = new HashMap<String, String>();
		p.put("platformId", "-5");
		// updatePlatformInfo returns 0 both for an id with no row and for one that is not a
		// number.
		assertEquals(0, process.updatePlatformInfo(p));
		p.put("platformId", "x");
		assertEquals(0, process.updatePlatformInfo(p));
		// a missing id is skipped, the others are flagged, and the answer is false
		assertFalse(process.deletePlatformInfo(new int[] {a, -5}, "remover"));
		assertEquals(1, delFlag(a));
		// An empty id array deletes nothing and returns true.
		assertTrue(process.deletePlatformInfo(new int[0], "remover"));
		// an empty name filter lists every live platform
		assertEquals(process.searchAllPlatformList().size(), process.searchPlatformCnts(criteria("", -1, 0)));
	}
}
