/*
 * Runs the iTopPageProcess bean against database rows that PlatformRows inserts and deletes again
 * after the class. One test links a user to a group, grants that group systems under three
 * platforms with a mix of duplicate, deleted and withdrawn grants, and checks which platforms and
 * systems come back. The other test checks that blank or zero ids give null instead of a list.
 */
package com.welrarix.sp.external.interfacesImpl.toppage;

import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.toppage.ITopPageProcess;
import com.welrarix.sp.external.interfacesImpl.platform.PlatformRows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** The platforms and systems of the top page through the iTopPageProcess bean. */
public class ITopPageProcessImplTest {

	private final ITopPageProcess process = (ITopPageProcess) TestContext.bean("iTopPageProcess");

	@AfterClass
	public static void cleanUp() {
		// Runs once after every test in the class, so rows from both tests stay in place until
		// then.
		PlatformRows.cleanUp();
	}

	/** Grants the group the system through a new privilege. */
	private static void grant(int group, int system, int delFlag) {
		// Each call makes a new privilege of type "1" for the system. Granting one system twice
		// therefore gives two privileges that both reach it.
		int priv = PlatformRows.insert("sys_privilege", "type,sys_system_id", "1", system);
		PlatformRows.insert("sys_group_priv_relation", "group_id,priv_id,del_flag", group, priv, delFlag);
	}

	@Test
	public void findsThePlatformsAndSystemsAUserReachesThroughGroupPrivileges() {
		int user = PlatformRows.insert("sys_user", "name", TAG + "user");
		// The group id is the user's id negated. No sys_user_group row is inserted, so only the
		// relation rows refer to it.
		int group = -user;
		PlatformRows.insert("sys_user_group_relation", "user_id,group_id", user, group);
		int p1 = PlatformRows.platform("top-1");
		int p2 = PlatformRows.platform("top-2");
		int p3 = PlatformRows.platform("top-3");
		int s1 = PlatformRows.system(p1, "top-s1");
		int s2 = PlatformRows.system(p1, "top-s2");
		grant(group, s1, 0);
		// The second grant of s1 must not add a second entry: the asserts below expect p1 once and
		// exactly two systems in it.
		grant(group, s1, 0);
		grant(group, s2, 0);
		grant(group, PlatformRows.system(p2, "top-s3"), 0);
		// top-s4 is itself soft-deleted (del_flag 1), so its live grant must not count.
		grant(group, PlatformRows.insert("sys_system", "system_name,sys_platform_id,del_flag", TAG + "top-s4", p1, 1), 0);
		// The system is live but its grant relation carries del_flag 1, so it must not count.
		grant(group, PlatformRows.system(p1, "top-s5"), 1);
		// A system under p3 that no grant reaches, so p3 is neither listed nor yields any system.
		PlatformRows.system(p3, "top-s6");

		List<Map<String, String>> platforms = process.findPlatformByUserId(String.valueOf(user));
		Map<String, String> names = new HashMap<String, String>();
		for (Map<String, String> p : platforms) {
			names.put(p.get("id"), p.get("platformName"));
		}
		// Two platforms: p1 through s1 and s2, and p2 through top-s3.
		assertEquals(2, platforms.size());
		assertEquals(TAG + "top-1", names.get(String.valueOf(p1)));
		assertEquals(TAG + "top-2", names.get(String.valueOf(p2)));

		List<Map<String, String>> systems = process.findSystemByUserIdAndPlatformId(String.valueOf(user), String.valueOf(p1));
		assertEquals(2, systems.size());
		// The order of the systems is not asserted, so the s1 row is picked by its id.
		Map<String, String> first = systems.get(0).get("id").equals(String.valueOf(s1)) ? systems.get(0) : systems.get(1);
		assertEquals(TAG + "top-s1", first.get("systemName"));
		assertEquals("http://top-s1", first.get("systemUrl"));
		assertEquals(String.valueOf(p1), first.get("sysPlatformId"));
		assertEquals(String.valueOf(s2), (first == systems.get(0) ? systems.get(1) : systems.get(0)).get("id"));

		assertTrue(process.findSystemByUserIdAndPlatformId(String.valueOf(user), String.valueOf(p3)).isEmpty());
	}

	@Test
	public void blankOrZeroIdsGiveNull() {
		// A blank id or "0" gives null, not an empty list; the same holds for either argument of
		// the system lookup.
		assertNull(process.findPlatformByUserId(" "));
		assertNull(process.findPlatformByUserId("0"));
		assertNull(process.findSystemByUserIdAndPlatformId("1", ""));
		assertNull(process.findSystemByUserIdAndPlatformId("0", "1"));
		assertNull(process.findSystemByUserIdAndPlatformId("1", "0"));
	}
}
