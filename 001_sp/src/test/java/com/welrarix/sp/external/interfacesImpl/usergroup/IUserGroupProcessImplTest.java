/*
 * Runs the iUserGroupProcess bean against sys_user_group rows and cleans up with the same Rows
 * helper the user tests use. The tests cover save, update and soft delete by name and id, filtered
 * paging and counts, and batch deletion. Update and delete return 1 on success and 0 for an
 * unknown or non-numeric id.
 */
package com.welrarix.sp.external.interfacesImpl.usergroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.usergroup.IUserGroupProcess;
import com.welrarix.sp.external.interfacesImpl.user.Rows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** User groups through the iUserGroupProcess bean. */
public class IUserGroupProcessImplTest {

	/**
	 * A per-run prefix, so name filters and counts see only this run's groups.
	 */
	private static final String TAG = "i10g" + System.currentTimeMillis() % 100000000 + "-";

	private static final Rows rows = new Rows();

	private final IUserGroupProcess process = (IUserGroupProcess) TestContext.bean("iUserGroupProcess");

	@AfterClass
	public static void cleanUp() {
		rows.clean();
	}

	private static int group(String name, int delFlag) {
		return rows.add("sys_user_group", "group_name,memo,del_flag", TAG + name, "m-" + name, delFlag);
	}

	/**
	 * Reads arguments as key, value pairs of Strings; an odd count throws
	 * ArrayIndexOutOfBoundsException.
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
		// Paging with a pageSize but no startIndex must not leave a session open.
		assertEquals(0, TestContext.sessionsLeftOpen(() -> process.searchUserGroups(noStart)));
	}

	@Test
	public void savesUpdatesAndSoftDeletesAGroupKnownByItsName() {
		assertEquals(1, process.saveUserGroupInfo(map("userGroupName", TAG + "new", "memo", "first", "insertOperator", "op", "lastModifyOperator", "op")));
		// saveUserGroupInfo returns only 1, so the new id is found by the group's name.
		int id = rows.find("sys_user_group", "group_name", TAG + "new");
		assertTrue(process.hasExistsUserGroup(TAG + "new"));
		assertFalse(process.hasExistsUserGroup(TAG + "none"));
		assertEquals(map("id", "" + id, "userGroupName", TAG + "new", "memo", "first"), process.queryUserGroupDetails(id));

		assertEquals(1, process.updateUserGroupInfo(map("userGroupId", "" + id, "userGroupName", TAG + "renamed", "memo", "second", "lastModifyOperator", "op2")));
		assertEquals(map("id", "" + id, "userGroupName", TAG + "renamed", "memo", "second"), process.queryUserGroupDetails(id));
		// An update leaves insert_operator unchanged.
		assertEquals("op", rows.jdbc.queryForObject("select insert_operator from sys_user_group where id=?", String.class, id));

		assertEquals(1, process.deleteUserGroupInfo(map("userGroupId", "" + id, "lastModifyOperator", "op3")));
		// A delete only sets del_flag to 1 and records the operator passed in.
		assertEquals("op3", rows.jdbc.queryForObject("select last_modify_operator from sys_user_group where id=? and del_flag=1", String.class, id));
		// A soft-deleted group no longer counts as existing.
		assertFalse(process.hasExistsUserGroup(TAG + "renamed"));
		// An unknown id gives an empty map, not null.
		assertTrue(process.queryUserGroupDetails(-1).isEmpty());
		assertEquals(0, process.updateUserGroupInfo(map("userGroupId", "-1")));
		assertEquals(0, process.deleteUserGroupInfo(map("userGroupId", "x")));
	}

	@Test
	public void pagesAndCountsGroupsByNamePrefix() {
		int a = group("page-a", 0);
		int b = group("page-b", 0);
		group("page-c", 1);
		group("other", 0);

		// The name filter acts as a prefix. page-c is excluded as deleted, and other does not
		// match.
		assertEquals(2, process.searchUserGroupCnts(map("userGroupName", TAG + "page")));
		// pageSize "-1" turns paging off.
		assertEquals(2, process.searchUserGroups(map("userGroupName", TAG + "page", "pageSize", "-1")).size());
		List<Map<String, String>> first = process.searchUserGroups(map("userGroupName", TAG + "page", "pageSize", "1", "startIndex", "0"));
		List<Map<String, String>> second = process.searchUserGroups(map("userGroupName", TAG + "page", "pageSize", "1", "startIndex", "1"));
		assertEquals(1, first.size());
		assertEquals(1, second.size());
		// The order across pages is not asserted, so the page holding a is picked by id.
		Map<String, String> row = first.get(0).get("id").equals("" + a) ? first.get(0) : second.get(0);
		assertEquals(map("id", "" + a, "userGroupName", TAG + "page-a", "memo", "m-page-a"), row);
		assertEquals("" + b, (row == first.get(0) ? second : first).get(0).get("id"));
	}

	@Test
	public void deletesSeveralGroupsAndSaysWhetherAllWereFound() {
		int a = group("del-a", 0);
		int b = group("del-b", 0);
		assertTrue(process.deleteUserGroupInfos(new int[] { a }, "op"));
		// The result is false because -1 is not found. b is still deleted, since the count below
		// is 0.
		assertFalse(process.deleteUserGroupInfos(new int[] { -1, b }, "op"));
		assertEquals(0, process.searchUserGroupCnts(map("userGroupName", TAG + "del")));
	}
}
