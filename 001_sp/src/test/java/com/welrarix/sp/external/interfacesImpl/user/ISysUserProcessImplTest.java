/*
 * Runs the iSysUserProcess bean against rows that a shared Rows instance inserts over JDBC and
 * deletes after the class. Each test sets up users, groups, roles, privileges, orgs or staff, then
 * checks the bean's maps and return codes. The return codes differ between methods: addUser,
 * updateUser and similar calls give 0 on success and 1 for an unknown id, while saveSurrInfo and
 * deleteSurrInfo give 1 on success. Every name carries TAG, so substring and count queries see
 * only this run's rows.
 */
package com.welrarix.sp.external.interfacesImpl.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.user.ISysUserProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** Users, their ordinary info, role grants, privileges, orgs and groups through the iSysUserProcess bean. */
public class ISysUserProcessImplTest {

	/**
	 * A per-run prefix: for example, a clock of 1700000012345 ms gives 12345 after % 100000000, so
	 * TAG is "i10u12345-".
	 */
	private static final String TAG = "i10u" + System.currentTimeMillis() % 100000000 + "-";

	/**
	 * Static and shared by every test; the rows are deleted together in cleanUp, newest first.
	 */
	private static final Rows rows = new Rows();

	/**
	 * Looked up from TestContext for each test instance.
	 */
	private final ISysUserProcess process = (ISysUserProcess) TestContext.bean("iSysUserProcess");

	@AfterClass
	public static void cleanUp() {
		rows.clean();
	}

	private static int user(String name) {
		return rows.add("sys_user", "name", TAG + name);
	}

	private static int group(String name, int delFlag) {
		return rows.add("sys_user_group", "group_name,memo,del_flag", TAG + name, "gm", delFlag);
	}

	private static int role(int group, String name, int delFlag) {
		return rows.add("sys_role", "user_group_id,role_name,memo,del_flag", group, TAG + name, "rm-" + name, delFlag);
	}

	@SuppressWarnings("unchecked")
	private static <V> Map<String, V> map(Object... kv) {
		Map<String, V> m = new HashMap<String, V>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], (V) kv[i + 1]);
		}
		return m;
	}

	private static Map<String, Object> userMap(String name, String memo) {
		// The fields addUser reads. loginName is stored in sys_user.name, as the count query below
		// shows.
		return map("loginName", TAG + name, "password", "pw", "problem", "pb", "answer", "an", "insertOperator", "op", "memo", memo);
	}

	private static Map<String, Object> info(Object key, Object value, String name) {
		// The first pair is chosen by the caller: "sysUserId" to add info for a user, "id" to
		// update an existing info row.
		return map(key, value, "name", name, "idnum", "id-" + name, "birthday", "1990-02-03", "raddress", "ra", "mstatus", "ms",
				"photo", "ph", "sex", "f", "tel", "te", "email", "em", "address", "ad", "insertOperator", "op", "memo", "om");
	}

	/**
	 * Returns one key's value from each row, in list order, with null where a row lacks the key.
	 */
	private static List<String> values(List<Map<String, String>> list, String key) {
		List<String> out = new ArrayList<String>();
		for (Map<String, String> m : list) {
			out.add(m.get(key));
		}
		return out;
	}

	@Test
	public void closesItsSessionWhenPagingHasNoStartIndex() {
		Map<String, String> noStart = new HashMap<String, String>();
		noStart.put("pageSize", "10");
		noStart.put("userId", "1");
		// Counts the sessions the lambda leaves open. Paging with a pageSize but no startIndex
		// must still close its session.
		assertEquals(0, TestContext.sessionsLeftOpen(() -> process.searchUnResRoles(noStart)));
	}

	@Test
	public void addsAUserOnceThenUpdatesAndSoftDeletesItWithItsInfo() {
		int id = process.addUser(userMap("new", "um"));
		// addUser returns the new id without a row helper, so the id is registered here for
		// deletion.
		rows.kept("sys_user", id);
		// A second add with the same login name returns 2 and inserts nothing; the count stays 1.
		assertEquals(2, process.addUser(userMap("new", "again")));
		assertEquals(Integer.valueOf(1), rows.jdbc.queryForObject("select count(*) from sys_user where name=?", Integer.class, TAG + "new"));
		// The returned map has no operator fields, even though insertOperator was passed in.
		assertEquals(map("id", id, "loginName", TAG + "new", "password", "pw", "problem", "pb", "answer", "an", "memo", "um"), process.qryUserById(id));
		assertEquals(process.qryUserById(id), process.qryUserByName(TAG + "new"));

		// The id is passed as a String, and the update returns 0 on success.
		assertEquals(0, process.updateUser(map("id", "" + id, "password", "pw2", "problem", "pb2", "answer", "an2", "lastModifyOperator", "op2", "memo", "um2")));
		assertEquals(map("id", id, "loginName", TAG + "new", "password", "pw2", "problem", "pb2", "answer", "an2", "memo", "um2"), process.qryUserById(id));
		// An update leaves insert_operator as it was.
		assertEquals("op", rows.jdbc.queryForObject("select insert_operator from sys_user where id=?", String.class, id));

		assertEquals(0, process.addOrdInfo(info("sysUserId", "" + id, TAG + "Li")));
		// addOrdInfo returns only 0, so the new info row is found as the newest row for this user.
		int oid = rows.find("sys_ordinary_userinfo", "sys_user_id", id);
		Map<String, Object> detail = process.qryUserDetailById(id);
		// The detail map merges user and info. The info row's id is "oid", its memo is "omemo",
		// and the user's memo stays under "memo".
		assertEquals(oid, detail.get("oid"));
		assertEquals(TAG + "Li", detail.get("name"));
		assertEquals("1990-02-03", detail.get("birthday"));
		assertEquals(Arrays.asList("id-" + TAG + "Li", "ra", "ms", "ph", "f", "te", "em", "ad", "om", "um2"), Arrays.asList(detail.get("idnum"), detail.get("raddress"),
				detail.get("mstatus"), detail.get("photo"), detail.get("sex"), detail.get("tel"), detail.get("email"), detail.get("address"), detail.get("omemo"), detail.get("memo")));

		Map<String, Object> changed = info("id", oid, TAG + "Wang");
		changed.put("birthday", "2001-12-31");
		assertEquals(0, process.updateOrdInfo(changed));
		// Updating by info id changes the existing row instead of adding one.
		assertEquals(Integer.valueOf(1), rows.jdbc.queryForObject("select count(*) from sys_ordinary_userinfo where sys_user_id=?", Integer.class, id));
		detail = process.qryUserDetailById(id);
		assertEquals(TAG + "Wang", detail.get("name"));
		assertEquals("2001-12-31", detail.get("birthday"));

		assertEquals(0, process.deleteUser(id));
		// deleteUser soft-deletes both the user and its info row, setting del_flag to 1 on each.
		assertEquals(Arrays.asList(1, 1), Arrays.asList(rows.jdbc.queryForObject("select del_flag from sys_user where id=?", Integer.class, id),
				rows.jdbc.queryForObject("select del_flag from sys_ordinary_userinfo where id=?", Integer.class, oid)));
		assertNull(process.qryUserByName(TAG + "new"));
		assertNull(process.qryUserDetailById(id));
		// With the info already soft-deleted, this returns 1, the same code the unknown id -1
		// gives below.
		assertEquals(1, process.deleteOrdInfoByUser(id));
		assertEquals(1, process.deleteUser(-1));
		assertEquals(1, process.updateUser(map("id", -1)));
		assertEquals(1, process.updateOrdInfo(map("id", -1)));
		assertNull(process.qryUserById(-1));
	}

	@Test
	public void pagesAndCountsUsersByLoginNameAndInfoName() {
		int a = user("p-a");
		int b = user("p-b");
		int bare = user("p-c");
		int gone = rows.add("sys_user", "name,del_flag", TAG + "p-d", 1);
		// a and b get info names containing TAG+"pg". bare gets none, and gone is a soft-deleted
		// user with info.
		rows.add("sys_ordinary_userinfo", "sys_user_id,name", a, "alpha" + TAG + "pg");
		rows.add("sys_ordinary_userinfo", "sys_user_id,name", b, "beta" + TAG + "pg");
		rows.add("sys_ordinary_userinfo", "sys_user_id,name", gone, "gamma" + TAG + "pg");

		// name matches anywhere in the info name. alpha… and beta… match, and gamma… is left out
		// because its user is deleted.
		assertEquals(2, process.qryCountByCon(map("name", TAG + "pg")));
		// "pha"+TAG+"p" occurs only inside "alpha"+TAG+"pg", so one user matches.
		assertEquals(1, process.qryCountByCon(map("name", "pha" + TAG + "p")));
		// An empty name adds no condition, and loginName matches the one user named TAG+"p-b".
		assertEquals(1, process.qryCountByCon(map("loginName", TAG + "p-b", "name", "")));
		// loginName is compared whole. TAG+"p-" is only a prefix of the names, so nothing counts
		// even though name alone would match two users.
		assertEquals(0, process.qryCountByCon(map("loginName", TAG + "p-", "name", TAG)));
		List<Map<String, Object>> first = process.qryListByCon(map("name", TAG + "pg", "pageSize", 1, "startIndex", 0));
		List<Map<String, Object>> second = process.qryListByCon(map("name", TAG + "pg", "pageSize", 1, "startIndex", 1));
		// A page size of 1 with start indexes 0 and 1 gives a, then b.
		assertEquals(Arrays.asList(a, b), Arrays.asList(first.get(0).get("id"), second.get(0).get("id")));
		assertEquals("beta" + TAG + "pg", second.get(0).get("name"));
		// pageSize -1 turns paging off.
		List<Map<String, Object>> plain = process.qryListByCon(map("loginName", TAG + "p-c", "pageSize", -1));
		assertEquals(1, plain.size());
		assertEquals(bare, plain.get(0).get("id"));
		// A user with no info row is still listed, without an "oid" key.
		assertFalse(plain.get(0).containsKey("oid"));
	}

	@Test
	public void grantsAndWithdrawsRolesOfAUser() {
		int u = user("grant");
		int g = group("rg", 0);
		int held = role(g, "held", 0);
		int free = role(g, "free", 0);
		int withdrawn = role(g, "withdrawn", 0);
		int deleted = role(g, "deleted", 1);
		// A live role inside a soft-deleted group.
		int ofDeletedGroup = role(group("rg-gone", 1), "orphan", 0);
		int heldGrant = rows.add("sys_user_role_relation", "user_id,role_id", u, held);
		// The grant of withdrawn is soft-deleted, which makes that role grantable again.
		rows.add("sys_user_role_relation", "user_id,role_id,del_flag", u, withdrawn, 1);
		Map<String, String> criteria = map("userId", "" + u, "pageSize", "-1");

		List<Map<String, String>> offered = new ArrayList<Map<String, String>>();
		// searchUnResRoles covers every group's roles, so only this test's five roles are kept.
		for (Map<String, String> m : process.searchUnResRoles(criteria)) {
			if (Arrays.asList("" + held, "" + free, "" + withdrawn, "" + deleted, "" + ofDeletedGroup).contains(m.get("roleId"))) {
				offered.add(m);
			}
		}
		// Offered are roles the user does not hold: free and withdrawn. held is granted, deleted
		// is soft-deleted, and orphan belongs to a deleted group.
		assertEquals(new HashSet<String>(Arrays.asList("" + free, "" + withdrawn)), new HashSet<String>(values(offered, "roleId")));
		assertEquals(map("roleId", "" + free, "userGroupId", "" + g, "groupName", TAG + "rg", "roleName", TAG + "free", "memo", "rm-free"),
				offered.get(values(offered, "roleId").indexOf("" + free)));
		// surrid is the grant row's id; all values come back as Strings.
		assertEquals(map("surrid", "" + heldGrant, "rid", "" + held, "uid", "" + u, "rname", TAG + "held", "ugid", "" + g, "ugname", TAG + "rg", "rmemo", "rm-held"),
				process.searchResRoles(criteria).get(0));
		assertEquals(map("id", "" + held, "roleName", TAG + "held", "userGroupId", "" + g, "groupName", TAG + "rg", "memo", "rm-held"), process.searchRoleLst(u).get(0));

		// saveSurrInfo returns 1 on success; the non-numeric role id "x" below gives 0.
		assertEquals(1, process.saveSurrInfo(map("surrRoleId", "" + free, "surrUserId", "" + u, "surrMemo", "sm", "insertOperator", "io", "lastModifyOperator", "lo")));
		// The grant's id is not returned, so it is looked up by role and kept for deletion.
		int freeGrant = rows.find("sys_user_role_relation", "role_id", free);
		assertEquals(new HashSet<String>(Arrays.asList("" + held, "" + free)), new HashSet<String>(values(process.searchResRoles(criteria), "rid")));
		// With two grants, page size 1 and start index 1 give the second one.
		assertEquals(1, process.searchResRoles(map("userId", "" + u, "pageSize", "1", "startIndex", "1")).size());
		// deleteSurrInfo takes the grant row id. It returns 1 when it withdraws that grant and 0
		// for the unknown id -1.
		assertEquals(1, process.deleteSurrInfo(freeGrant, "op"));
		assertEquals(Arrays.asList("" + held), values(process.searchRoleLst(u), "id"));
		assertEquals(0, process.deleteSurrInfo(-1, "op"));
		assertEquals(0, process.saveSurrInfo(map("surrRoleId", "x")));
	}

	@Test
	public void listsTheSystemMenuAndElementPrivilegesOfAUser() {
		int u = user("priv");
		int g = group("pg", 0);
		int r = role(g, "pr", 0);
		// Group membership carries the system privilege, and the role carries the menu and element
		// privileges.
		rows.add("sys_user_group_relation", "user_id,group_id", u, g);
		rows.add("sys_user_role_relation", "user_id,role_id", u, r);
		int platform = rows.add("sys_platform", "platform_name", TAG + "plat");
		int system = rows.add("sys_system", "system_name,system_url,sys_platform_id", TAG + "sys", "/s", platform);
		int sysPriv = rows.add("sys_privilege", "type,sys_system_id", "0", system);
		// Privilege type "0" points at a system through sys_system_id.
		rows.add("sys_group_priv_relation", "group_id,priv_id,priv_type", g, sysPriv, "0");
		int menu = rows.add("sys_module", "first_level_menu_img,first_level_menu_name,second_level_menu_img,second_level_menu_name,order_no,url,sys_system_id",
				"fi", "fn", "si", TAG + "menu", 7, "/m", system);
		int element = rows.add("sys_element", "element_code,element_name,sys_module_id,memo", TAG + "E", TAG + "ele", menu, "em");
		// privilege ids above every module and element id, so that a grant can only reach them through sys_privilege
		int menuPriv = rows.add("sys_privilege", "id,type,sys_menu_id", rows.freeId("sys_privilege", "sys_module", "sys_element"), "1", menu);
		rows.add("sys_role_priv_relation", "role_id,priv_id,priv_type", r, menuPriv, "1");
		// Asked after menuPriv exists, this gives menuPriv + 1, which is still above every module
		// and element id.
		int elementPriv = rows.add("sys_privilege", "id,type,sys_element_id", rows.freeId("sys_privilege"), "2", element);
		rows.add("sys_role_priv_relation", "role_id,priv_id,priv_type", r, elementPriv, "2");

		assertEquals(Arrays.asList(map("id", "" + system, "sysName", TAG + "sys", "sysShortName", null, "sysUrl", "/s", "sysPlatId", "" + platform, "platName", TAG + "plat")),
				process.searchSysPrivLst(u));
		assertEquals(Arrays.asList(map("id", "" + menu, "fImgName", "fi", "fName", "fn", "sImgName", "si", "sName", TAG + "menu", "orderNo", "7", "url", "/m", "inSysId", "" + system)),
				process.searchMenuPrivLst(u));
		assertEquals(Arrays.asList(map("id", "" + element, "eleCode", TAG + "E", "eleName", TAG + "ele", "sysModId", "" + menu, "memo", "em")), process.searchElePrivLst(u));
		// An unknown user gives an empty list, not null.
		assertTrue(process.searchSysPrivLst(-1).isEmpty());
	}

	@Test
	public void listsTheOrgsAndHospitalDepartmentsOfAUser() {
		// One above the largest id of the user table and the three org tables. The user can take
		// it, and u+1 to u+3 are free in every org table.
		int u = rows.freeId("sys_user", "sys_base_org", "sys_com_org", "sys_gov_org");
		rows.add("sys_user", "id,name", u, TAG + "org");
		// no org has the user's id, so only the staff's own org columns can join
		rows.add("sys_base_org", "id,org_code,name,pid,area,address,tel,person,post", u + 1, TAG + "B", TAG + "base", 3, "ar", "ad", "te", "pe", "po");
		rows.add("sys_base_staff", "sys_user_id,sys_base_org_id,name", u, u + 1, TAG + "s-base");
		rows.add("sys_com_org", "id,org_code,name", u + 2, TAG + "C", TAG + "com");
		rows.add("sys_com_staff", "sys_user_id,sys_com_org_id,name", u, u + 2, TAG + "s-com");
		rows.add("sys_gov_org", "id,org_code,name", u + 3, TAG + "G", TAG + "gov");
		int govDept = rows.add("sys_gov_dept", "org_id,name", u + 3, TAG + "gov-dept");
		rows.add("sys_gov_staff", "sys_user_id,sys_gov_dept_id,name", u, govDept, TAG + "s-gov");
		int hos = rows.add("sys_hos", "hos_code,name", TAG + "H", TAG + "hos");
		int dept = rows.add("sys_hos_dept", "dept_code,name", TAG + "D", TAG + "dept");
		int rel = rows.add("sys_hos_dept_relation", "sys_hos_id,sys_hos_dept_id", hos, dept);
		// The hospital staff row reaches the hospital and the department only through the relation
		// row.
		int hosStaff = rows.add("sys_hos_staff", "sys_user_id,sys_hos_dept_relation_id,name", u, rel, TAG + "s-hos");

		List<Map<String, String>> orgs = process.searchOrgLst(u);
		// The org lists come back in order: base, community, government.
		assertEquals(Arrays.asList(TAG + "B", TAG + "C", TAG + "G"), values(orgs, "orgCode"));
		assertEquals(map("userId", "" + u, "staffName", TAG + "s-base", "orgId", "" + (u + 1), "orgCode", TAG + "B", "orgName", TAG + "base", "orgPid", "3",
				"orgArea", "ar", "orgAddress", "ad", "orgTel", "te", "orgPerson", "pe", "orgPost", "po"), orgs.get(0));
		// The gov org has no pid, and its map holds the text "null" rather than a null value.
		assertEquals("null", orgs.get(2).get("orgPid"));
		assertEquals(Arrays.asList(map("userId", "" + u, "staffName", TAG + "s-hos", "orgId", "" + hos, "hosCode", TAG + "H", "orgName", TAG + "hos",
				"deptId", "" + dept, "deptCode", TAG + "D", "deptName", TAG + "dept")), process.searchHosDept(u));
		assertTrue(process.searchOrgLst(-1).isEmpty());
		rows.jdbc.update("update sys_hos_staff set del_flag=1 where id=?", hosStaff);
		// Soft-deleting only the staff row drops the hospital and department from the result.
		assertTrue(process.searchHosDept(u).isEmpty());
	}

	@Test
	public void assignsListsAndWithdrawsTheGroupsOfAUser() {
		int u = user("groups");
		int in = group("in", 0);
		int out = group("out", 0);
		int gone = group("gone", 1);
		int was = group("was", 0);
		// The only active link, to a live group.
		int rel = rows.add("sys_user_group_relation", "user_id,group_id,memo", u, in, "rm");
		// The relation is live but the group is soft-deleted, so the link is not listed.
		rows.add("sys_user_group_relation", "user_id,group_id", u, gone);
		rows.add("sys_user_group_relation", "user_id,group_id,del_flag", u, was, 1);

		List<Object[]> existing = process.queryExistGroup(map("userId", "" + u));
		assertEquals(1, existing.size());
		// Each row is an Object[] of relation id, user id, group id, relation memo and group name.
		assertArrayEquals(new Object[] { rel, u, in, "rm", TAG + "in" }, existing.get(0));
		assertEquals(1, process.queryExistGroupCount(map("userId", "" + u)));
		assertEquals(0, process.queryExistGroupCount(map("userId", "" + u, "groupName", TAG + "out")));
		// Assignable groups include out, which was never linked, and was, whose link is
		// soft-deleted; in is already linked.
		assertEquals(1, process.queryAssignGroupCount(map("userId", "" + u, "groupName", TAG + "out")));
		assertEquals(1, process.queryAssignGroupCount(map("userId", "" + u, "groupName", TAG + "was")));
		assertEquals(0, process.queryAssignGroupCount(map("userId", "" + u, "groupName", TAG + "in")));
		// Each assignable row is an Object[] of group id, group memo and group name.
		assertArrayEquals(new Object[] { out, "gm", TAG + "out" }, process.queryAssignGroup(map("userId", "" + u, "groupName", TAG + "out")).get(0));

		// This returns 0 on success and inserts new links for both groups. find registers them so
		// they are deleted later.
		assertEquals(0, process.saveAssignGroup(new int[] { out, was }, u, "op"));
		rows.find("sys_user_group_relation", "group_id", out);
		rows.find("sys_user_group_relation", "group_id", was);
		// in, out and was.
		assertEquals(3, process.queryExistGroupCount(map("userId", "" + u)));
		assertEquals(2, process.queryExistGroup(map("userId", "" + u, "pageSize", "2", "startIndex", "0")).size());
		// This deletes by relation id and returns 0; the unknown id -1 below gives 1.
		assertEquals(0, process.deleteExistGroup(new int[] { rel }, "op"));
		assertEquals(2, process.queryExistGroupCount(map("userId", "" + u)));
		assertEquals(1, process.deleteExistGroup(new int[] { -1 }, "op"));
	}

	@Test
	public void linksStaffToAUserAndMakesDefaultUsersWithNumberedNames() {
		int u = user("linked");
		for (String table : new String[] { "SysBaseStaff", "SysComStaff", "SysGovStaff", "SysHosStaff" }) {
			// Puts an underscore between a lowercase and an uppercase letter, then lowercases, so
			// "SysBaseStaff" becomes "sys_base_staff".
			String name = table.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
			int staff = rows.add(name, "name", TAG + table);
			// Sets the staff row's sys_user_id and last_modify_operator.
			process.addExistUser(u, staff, table, "op");
			// The table name is the assertion message, so a failure names the table.
			assertEquals(table, Arrays.asList(u, "op"), Arrays.asList(rows.jdbc.queryForObject("select sys_user_id from " + name + " where id=?", Integer.class, staff),
					rows.jdbc.queryForObject("select last_modify_operator from " + name + " where id=?", String.class, staff)));
		}

		String staff = TAG + "zhang";
		// The first default user takes the staff name itself, and later ones get suffixes 1, 2 and
		// so on.
		assertEquals(staff, process.addDefaultUser(staff, "op"));
		assertEquals(staff + "1", process.addDefaultUser(staff, "op"));
		assertEquals(staff + "2", process.addDefaultUser(staff, "op"));
		for (String name : new String[] { staff, staff + "1", staff + "2" }) {
			rows.find("sys_user", "name", name);
		}
		// Default users get the password "123456".
		assertEquals("123456", rows.jdbc.queryForObject("select password from sys_user where name=?", String.class, staff + "2"));
		rows.add("sys_user", "name", staff + "9");
		rows.add("sys_user", "name", staff + "10");
		// With suffixes up to 2 made and staff9 and staff10 inserted, the next name uses one above
		// the largest suffix, 10, so it becomes staff11 rather than filling the gap at 3.
		String next = process.addDefaultUser(staff, "op");
		rows.find("sys_user", "name", next);
		assertEquals(staff + "11", next);
	}
}
