/*
 * Tests the role service against groups and roles inserted directly through the shared Rows
 * helper, with a del_flag chosen per row. This covers the cases where a deleted role or a deleted
 * group must be hidden. Every name carries a class-wide time-based TAG, and cleanUp calls
 * Rows.clean once after all tests. The tests cover closing the session during paging,
 * save/update/soft delete with the existence check, zero results for missing group or role,
 * filtered paging and counting, and bulk delete.
 */
package com.welrarix.sp.external.interfacesImpl.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.role.IRoleProcess;
import com.welrarix.sp.external.interfacesImpl.user.Rows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** Roles through the iRoleProcess bean. */
public class IRoleProcessImplTest {

	/**
	 * Static, so every test instance in the class shares one prefix. Taking the milliseconds
	 * modulo 100000000 keeps it short.
	 */
	private static final String TAG = "i10r" + System.currentTimeMillis() % 100000000 + "-";

	private static final Rows rows = new Rows();

	private final IRoleProcess process = (IRoleProcess) TestContext.bean("iRoleProcess");

	@AfterClass
	public static void cleanUp() {
		rows.clean();
	}

	private static int group(String name, int delFlag) {
		return rows.add("sys_user_group", "group_name,del_flag", TAG + name, delFlag);
	}

	private static int role(int groupId, String name, int delFlag) {
		return rows.add("sys_role", "user_group_id,role_name,memo,del_flag", groupId, TAG + name, "m-" + name, delFlag);
	}

	/**
	 * Pairs arguments as key, value, key, value. An odd count throws
	 * ArrayIndexOutOfBoundsException on the last key.
	 */
	private static Map<String, String> map(String... kv) {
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
		// pageSize without startIndex must still leave zero sessions open once searchRoles
		// returns.
		assertEquals(0, TestContext.sessionsLeftOpen(() -> process.searchRoles(noStart)));
	}

	/**
	 * The role is found by its tagged name, and each step is checked through the service and
	 * directly in the table.
	 */
	@Test
	public void savesUpdatesAndSoftDeletesARoleKnownByItsName() {
		int g = group("g", 0);
		int g2 = group("g2", 0);
		assertEquals(1, process.saveRoleInfo(map("userGroupId", "" + g, "roleName", TAG + "new", "memo", "first", "insertOperator", "op", "lastModifyOperator", "op")));
		int id = rows.find("sys_role", "role_name", TAG + "new");
		assertTrue(process.hasExistsRole(TAG + "new"));
		assertFalse(process.hasExistsRole(TAG + "none"));
		Map<String, String> details = process.queryRoleDetails(id);
		// Comparing whole maps also proves queryRoleDetails returns no other keys, and that
		// groupName comes from the joined group.
		assertEquals(map("id", "" + id, "userGroupId", "" + g, "groupName", TAG + "g", "roleName", TAG + "new", "memo", "first"), details);

		assertEquals(1, process.updateRoleInfo(map("roleId", "" + id, "userGroupId", "" + g2, "roleName", TAG + "renamed", "memo", "second", "lastModifyOperator", "op2")));
		details = process.queryRoleDetails(id);
		assertEquals(TAG + "g2", details.get("groupName"));
		assertEquals(TAG + "renamed", details.get("roleName"));
		assertEquals("second", details.get("memo"));
		// The update leaves insert_operator as saved, even though it changed group, name and memo.
		assertEquals("op", rows.jdbc.queryForObject("select insert_operator from sys_role where id=?", String.class, id));

		assertEquals(1, process.deleteRoleInfo(map("roleId", "" + id, "lastModifyOperator", "op3")));
		assertEquals(Integer.valueOf(1), rows.jdbc.queryForObject("select del_flag from sys_role where id=?", Integer.class, id));
		// After the soft delete, the details are empty and the renamed role no longer counts as
		// existing.
		assertTrue(process.queryRoleDetails(id).isEmpty());
		assertFalse(process.hasExistsRole(TAG + "renamed"));
	}

	@Test
	public void answersZeroForAMissingGroupOrRoleAndEmptyDetailsForADeletedGroup() {
		// No userGroupId, or a role id of -1, gives 0 from save, update and delete alike. A live
		// role in a deleted group also gets empty details.
		assertEquals(0, process.saveRoleInfo(map("roleName", TAG + "nogroup")));
		assertEquals(0, process.updateRoleInfo(map("roleId", "-1", "userGroupId", "1")));
		assertEquals(0, process.deleteRoleInfo(map("roleId", "-1")));
		int id = role(group("gone", 1), "orphan", 0);
		assertTrue(process.queryRoleDetails(id).isEmpty());
	}

	/**
	 * Five roles use the "page" prefix: a and b are live in g, c is live in another group, d is
	 * deleted, and e sits in a deleted group. Only a, b and c are listed. pageSize -1 returns
	 * every match, and the two one-row pages over g hold a and b in either order.
	 */
	@Test
	public void pagesAndCountsRolesByNamePrefixAndGroup() {
		int g = group("pg", 0);
		int other = group("po", 0);
		int a = role(g, "page-a", 0);
		int b = role(g, "page-b", 0);
		role(other, "page-c", 0);
		role(g, "page-d", 1);
		role(group("pdel", 1), "page-e", 0);

		List<Map<String, String>> all = process.searchRoles(map("roleName", TAG + "page", "pageSize", "-1"));
		assertEquals(3, all.size());
		List<Map<String, String>> first = process.searchRoles(map("roleName", TAG + "page", "userGroupId", "" + g, "pageSize", "1", "startIndex", "0"));
		List<Map<String, String>> second = process.searchRoles(map("roleName", TAG + "page", "userGroupId", "" + g, "pageSize", "1", "startIndex", "1"));
		assertEquals(1, first.size());
		assertEquals(1, second.size());
		// The order of the pages is not fixed, so this takes whichever page holds a and checks the
		// other page for b.
		Map<String, String> row = first.get(0).get("roleId").equals("" + a) ? first.get(0) : second.get(0);
		assertEquals(map("roleId", "" + a, "groupName", TAG + "pg", "roleName", TAG + "page-a", "memo", "m-page-a"), row);
		assertEquals("" + b, (row == first.get(0) ? second : first).get(0).get("roleId"));
		// "x" before the TAG matches no tagged role name, so nothing is listed.
		assertEquals(0, process.searchRoles(map("roleName", "x" + TAG, "pageSize", "-1")).size());

		// the count counts the rows the list gives
		assertEquals(3, process.searchRoleCnts(map("roleName", TAG + "page")));
		assertEquals(2, process.searchRoleCnts(map("roleName", TAG + "page", "userGroupId", "" + g)));
		// Group 0 matches none of the test's roles.
		assertEquals(0, process.searchRoleCnts(map("roleName", TAG + "page", "userGroupId", "0")));
	}

	@Test
	public void deletesSeveralRolesAndSaysWhetherAllWereFound() {
		int g = group("dg", 0);
		int a = role(g, "del-a", 0);
		int b = role(g, "del-b", 0);
		int c = role(g, "del-c", 0);
		assertTrue(process.deleteRoleInfo(new int[] { a, b }, "op"));
		assertFalse(process.deleteRoleInfo(new int[] { c, -1 }, "op"));
		assertEquals(Integer.valueOf(3), rows.jdbc.queryForObject("select count(*) from sys_role where del_flag=1 and last_modify_operator='op' and id in (?,?,?)", Integer.class, a, b, c));
	}
}
