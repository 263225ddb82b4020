/*
 * Tests the service linking users to roles. Users, roles (each with its own new group) and grant
 * rows are inserted directly, with del_flag chosen per row. This checks that a deleted user, role
 * or grant is left out of searches and counts. Every name carries a class-wide TAG, and cleanUp
 * calls Rows.clean once after all tests. It also covers the live-role list, the per-user rows with
 * their live roles, and how saving a grant retires the earlier one while deleting retires the
 * given grant.
 */
package com.welrarix.sp.external.interfacesImpl.roleuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.roleuser.IRoleUserProcess;
import com.welrarix.sp.external.interfacesImpl.user.Rows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Test;

/** The users of roles through the iRoleUserProcess bean. */
public class IRoleUserProcessImplTest {

	private static final String TAG = "i10ru" + System.currentTimeMillis() % 100000000 + "-";

	private static final Rows rows = new Rows();

	private final IRoleUserProcess process = (IRoleUserProcess) TestContext.bean("iRoleUserProcess");

	@AfterClass
	public static void cleanUp() {
		rows.clean();
	}

	/**
	 * The fixed password, problem, answer, operators and memo are the values the exact row
	 * comparison in the listing test expects.
	 */
	private static int user(String name, int delFlag) {
		return rows.add("sys_user", "name,password,problem,answer,insert_operator,last_modify_operator,memo,del_flag",
				TAG + name, "pw", "pb", "an", "io", "lo", "m-" + name, delFlag);
	}

	/**
	 * Each role gets its own group, named "g-" plus the role name, so roles never share a group.
	 */
	private static int role(String name, int delFlag) {
		int group = rows.add("sys_user_group", "group_name", TAG + "g-" + name);
		return rows.add("sys_role", "user_group_id,role_name,del_flag", group, TAG + name, delFlag);
	}

	/**
	 * Returns the relation row's id, which searchRoleUsers reports under "id".
	 */
	private static int grant(int user, int role, int delFlag) {
		return rows.add("sys_user_role_relation", "user_id,role_id,del_flag", user, role, delFlag);
	}

	private static Map<String, String> map(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	/**
	 * Collects the "id" values into a set, so the assertions do not depend on row order.
	 */
	private static Set<String> ids(List<Map<String, String>> list) {
		Set<String> s = new HashSet<String>();
		for (Map<String, String> m : list) {
			s.add(m.get("id"));
		}
		return s;
	}

	/**
	 * Six grants are made, but only ann-r, bob-r and ann-r2 are live. The bob-r2 grant is deleted,
	 * the user gone is deleted, and the role rdel is deleted.
	 */
	@Test
	public void listsAndCountsTheUsersOfRolesByNameAndRole() {
		int ann = user("l-ann", 0);
		int bob = user("l-bob", 0);
		int gone = user("l-gone", 1);
		int r = role("r", 0);
		int r2 = role("r2", 0);
		int annR = grant(ann, r, 0);
		int bobR = grant(bob, r, 0);
		int annR2 = grant(ann, r2, 0);
		grant(bob, r2, 1);
		grant(gone, r, 0);
		grant(ann, role("rdel", 1), 0);

		List<Map<String, String>> all = process.searchRoleUsers(map("name", TAG + "l-"));
		assertEquals(new HashSet<String>(Arrays.asList("" + annR, "" + bobR, "" + annR2)), ids(all));
		Map<String, String> row = process.searchRoleUsers(map("name", TAG + "l-bo")).get(0);
		// The keys are all lower case (insertoperator, lastmodifyoperator, rolename), and the map
		// holds nothing but these.
		assertEquals(map("id", "" + bobR, "name", TAG + "l-bob", "password", "pw", "problem", "pb", "answer", "an", "insertoperator", "io",
				"lastmodifyoperator", "lo", "memo", "m-l-bob", "rolename", TAG + "r"), row);
		assertEquals(new HashSet<String>(Arrays.asList("" + annR2)), ids(process.searchRoleUsers(map("name", TAG + "l-", "roleId", "" + r2))));
		// Two one-row pages of role r together give both of its live grants, whatever order they
		// come in.
		Set<String> paged = ids(process.searchRoleUsers(map("name", TAG + "l-", "roleId", "" + r, "pageSize", "1", "startIndex", "0")));
		paged.addAll(ids(process.searchRoleUsers(map("name", TAG + "l-", "roleId", "" + r, "pageSize", "1", "startIndex", "1"))));
		assertEquals(new HashSet<String>(Arrays.asList("" + annR, "" + bobR)), paged);

		// Each count matches the size of the list for the same filter.
		assertEquals(3, process.findCountByCon(map("name", TAG + "l-")));
		assertEquals(1, process.findCountByCon(map("name", TAG + "l-bo")));
		assertEquals(2, process.findCountByCon(map("name", TAG + "l-", "roleId", "" + r)));
	}

	@Test
	public void listsLiveRolesAndEveryLiveUserWithItsLiveRoles() {
		int live = role("live", 0);
		int dead = role("dead", 1);
		// getAllRoles gives id/name maps of live roles only.
		List<Map<String, String>> roles = process.getAllRoles();
		assertTrue(roles.contains(map("id", "" + live, "name", TAG + "live")));
		assertFalse(roles.contains(map("id", "" + dead, "name", TAG + "dead")));

		int holder = user("holder", 0);
		int idle = user("idle", 0);
		int hidden = user("hidden", 1);
		grant(holder, live, 0);
		grant(holder, dead, 0);
		List<String> mine = new ArrayList<String>();
		// Each row is {user id, role id, user name, user id}. Rows of other users in the table are
		// skipped by the id in column 3.
		for (Object[] r : process.searhRoleContainUserInfo()) {
			int id = ((Number) r[3]).intValue();
			if (id == holder || id == idle || id == hidden) {
				mine.add(r[0] + "," + r[1] + "," + r[2] + "," + r[3]);
			}
		}
		// idle has no grant, so its role columns are null and print as "null". hidden is a deleted
		// user and holder's grant to a deleted role is dropped, so exactly two rows remain.
		assertEquals(new HashSet<String>(Arrays.asList(holder + "," + live + "," + TAG + "holder," + holder, "null,null," + TAG + "idle," + idle)), new HashSet<String>(mine));
		assertEquals(2, mine.size());
	}

	@Test
	public void savingAGrantRetiresTheEarlierOneAndDeletingRetiresTheGiven() {
		int u = user("saver", 0);
		int r = role("sr", 0);
		int old = grant(u, r, 0);
		// Saving a grant for a pair that already has a live grant flags the old grant as deleted
		// and adds a new one. The memo carries the TAG so the new row can be found.
		process.saveRoleContainsUsernfo(Arrays.asList(map("roleId", "" + r, "userId", "" + u, "insertoperator", "io", "lastmodifyoperator", "lo", "memo", TAG)));
		int saved = rows.find("sys_user_role_relation", "memo", TAG);
		assertEquals(Integer.valueOf(1), rows.jdbc.queryForObject("select del_flag from sys_user_role_relation where id=?", Integer.class, old));
		// concat_ws joins the columns with commas. The single string shows u has exactly one live
		// grant, with the given operators.
		assertEquals(Arrays.asList(saved + "," + u + "," + r + ",0,io,lo"), rows.jdbc.queryForList(
				"select concat_ws(',',id,user_id,role_id,del_flag,insert_operator,last_modify_operator) from sys_user_role_relation where user_id=? and del_flag=0", String.class, u));

		process.deleteRoleUserInfo(new String[] { "" + saved });
		// Once the new grant is deleted, the user no longer counts.
		assertEquals(0, process.findCountByCon(map("name", TAG + "saver")));
	}
}
