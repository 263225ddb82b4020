/*
 * Tests the service that links users to user groups through sys_user_group_relation. It covers
 * adding a link, with duplicates refused, updating and soft-deleting it, and paging and counting
 * both the members and the users still outside a group. Rows are created with the Rows helper
 * under a clock-based TAG and removed after the class. Results are integer codes: 0 for success, 1
 * for a missing id and 2 for a duplicate link.
 */
package com.welrarix.sp.external.interfacesImpl.groupuser;

import static org.junit.Assert.assertEquals;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.groupuser.IGroupUserProcess;
import com.welrarix.sp.external.interfacesImpl.user.Rows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** The users of user groups through the iGroupUserProcess bean. */
public class IGroupUserProcessImplTest {

	/**
	 * The clock-based prefix keeps this run's user and group names apart from other data.
	 */
	private static final String TAG = "i10gu" + System.currentTimeMillis() % 100000000 + "-";

	/**
	 * One Rows instance collects every inserted row so that cleanUp can remove them all after the
	 * class.
	 */
	private static final Rows rows = new Rows();

	private final IGroupUserProcess process = (IGroupUserProcess) TestContext.bean("iGroupUserProcess");

	@AfterClass
	public static void cleanUp() {
		rows.clean();
	}

	private static int user(String name, int delFlag) {
		// A delFlag of 1 creates a deleted user, whom the count and list methods must skip.
		return rows.add("sys_user", "name,del_flag", TAG + name, delFlag);
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	@Test
	public void addsAUserToAGroupOnceThenUpdatesAndSoftDeletesTheLink() {
		int g = rows.add("sys_user_group", "group_name", TAG + "g");
		int u = user("u", 0);
		// userId is passed as a string and groupId as an integer, and the service accepts either.
		// The memo " memo " is stored trimmed as "memo".
		assertEquals(0, process.addGroupUser(map("userId", "" + u, "groupId", g, "insertOperator", "op", "memo", " memo ")));
		int id = rows.find("sys_user_group_relation", "group_id", g);
		// A second link between the same user and group answers 2.
		assertEquals(2, process.addGroupUser(map("userId", u, "groupId", "" + g)));
		List<Map<String, Object>> list = process.qryListByCon(map("groupId", g, "pageSize", -1));
		assertEquals(1, list.size());
		// Whole-map equality means list rows carry exactly these keys, including userName joined
		// from sys_user.
		assertEquals(map("id", id, "userId", u, "groupId", g, "memo", "memo", "userName", TAG + "u"), list.get(0));
		// The insert operator is also written to last_modify_operator.
		assertEquals("op", rows.jdbc.queryForObject("select last_modify_operator from sys_user_group_relation where id=?", String.class, id));

		assertEquals(0, process.updateGroupUser(map("id", id, "lastModifyOperator", "op2", "memo", "changed")));
		assertEquals("changed", process.qryListByCon(map("groupId", g, "pageSize", -1)).get(0).get("memo"));
		// Id -1 has no row, so the update answers 1.
		assertEquals(1, process.updateGroupUser(map("id", -1)));

		assertEquals(0, process.deleteGroupUser(id));
		assertEquals(Integer.valueOf(1), rows.jdbc.queryForObject("select del_flag from sys_user_group_relation where id=?", Integer.class, id));
		assertEquals(0, process.qryCountByCon(map("groupId", g)));
		assertEquals(1, process.deleteGroupUser(-1));
		// Once the old link is soft-deleted, adding the same pair again succeeds with 0.
		assertEquals(0, process.addGroupUser(map("userId", u, "groupId", g)));
		rows.find("sys_user_group_relation", "group_id", g);
	}

	@Test
	public void pagesAndCountsTheUsersInAndOutOfAGroup() {
		int g = rows.add("sys_user_group", "group_name", TAG + "pg");
		int a = user("a", 0);
		int b = user("b", 0);
		int out = user("out", 0);
		int gone = user("gone", 1);
		for (int u : new int[] { a, b, gone }) {
			rows.add("sys_user_group_relation", "user_id,group_id", u, g);
		}

		// Three links exist, but gone is a deleted user, so only a and b are counted.
		assertEquals(2, process.qryCountByCon(map("groupId", g)));
		assertEquals(1, process.qryCountByCon(map("groupId", "" + g, "name", TAG + "b")));
		// Without a groupId the count is 0.
		assertEquals(0, process.qryCountByCon(map("name", TAG + "b")));
		List<Map<String, Object>> first = process.qryListByCon(map("groupId", g, "pageSize", 1, "startIndex", 0));
		List<Map<String, Object>> second = process.qryListByCon(map("groupId", g, "pageSize", 1, "startIndex", 1));
		// With startIndex as a zero-based offset, a is on the first page and b on the second.
		assertEquals(a, first.get(0).get("userId"));
		assertEquals(b, second.get(0).get("userId"));
		assertEquals(1, process.qryListByCon(map("groupId", g, "name", TAG + "a", "pageSize", -1)).size());

		// Unassigned means a live user with no live link to the group, so out counts and member a
		// doesn't.
		assertEquals(1, process.qryUnAssignUserCount(map("groupId", g, "name", TAG + "out")));
		assertEquals(0, process.qryUnAssignUserCount(map("groupId", g, "name", TAG + "a")));
		// groupId 0 finds no unassigned users.
		assertEquals(0, process.qryUnAssignUserCount(map("groupId", 0, "name", TAG + "out")));
		List<Map<String, Object>> unassigned = process.qryUnAssignUserList(map("groupId", g, "name", TAG + "out", "pageSize", -1));
		assertEquals(1, unassigned.size());
		assertEquals(map("userId", out, "userName", TAG + "out"), unassigned.get(0));
		// The deleted user gone and the member b are both left out of the unassigned list.
		assertEquals(0, process.qryUnAssignUserList(map("groupId", g, "name", TAG + "gone", "pageSize", -1)).size());
		assertEquals(0, process.qryUnAssignUserList(map("groupId", g, "name", TAG + "b", "pageSize", -1)).size());
	}

	@Test
	public void aUserWhoseLinkIsDeletedIsCountedAsUnassigned() {
		int g = rows.add("sys_user_group", "group_name", TAG + "dg");
		int u = user("dl", 0);
		// The link row is created already deleted.
		rows.add("sys_user_group_relation", "user_id,group_id,del_flag", u, g, 1);
		assertEquals(1, process.qryUnAssignUserList(map("groupId", g, "name", TAG + "dl", "pageSize", -1)).size());
		assertEquals(1, process.qryUnAssignUserCount(map("groupId", g, "name", TAG + "dl")));
	}
}
