/*
 * Exercises the iUserProcess bean from the Spring context over a web of user, role, privilege,
 * module, org, staff and region rows. Each test inserts its own rows through one shared Rows
 * helper, tagging names with a per-run TAG, and the helper's clean runs once after all tests. The
 * checks cover user lookup by name, top menus built from the user's role modules, the staff,
 * hospital, gov and base or com orgs of a user id, role, system, menu and element privileges,
 * walks down and up the org and region hierarchy, and the handling of deleted rows that share a
 * name.
 */
package com.welrarix.sp.external.interfacesImpl.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.common.IUserProcess;
import com.welrarix.sp.external.interfacesImpl.user.Rows;
import com.welrarix.sp.util.Module;
import com.welrarix.sp.util.TopMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;

/** The logged-in user's staff, orgs, roles, menus and org hierarchy through the iUserProcess bean. */
public class IUserProcessImplTest {

	/**
	 * N is also used for numeric values: with N below 100000000, 900000000 + N stays below
	 * Integer.MAX_VALUE.
	 */
	private static final long N = System.currentTimeMillis() % 100000000;

	private static final String TAG = "i10c" + N + "-";

	private static final Rows rows = new Rows();

	private final IUserProcess process = (IUserProcess) TestContext.bean("iUserProcess");

	@AfterClass
	public static void cleanUp() {
		rows.clean();
	}

	/**
	 * The fixed password, problem and answer values are exactly what the getUserInfo string is
	 * checked against.
	 */
	private static int user(String name) {
		return rows.add("sys_user", "name,password,problem,answer,memo", TAG + name, "pw", "pb", "an", "m");
	}

	/**
	 * String.valueOf turns a null cell into the text "null" instead of failing.
	 */
	private static List<String> column(List<Object[]> list, int index) {
		List<String> out = new ArrayList<String>();
		for (Object[] row : list) {
			out.add(String.valueOf(row[index]));
		}
		return out;
	}

	@Test
	public void describesAUserByName() {
		user("info");
		rows.add("sys_user", "name,del_flag", TAG + "gone", 1);
		// getUserInfo returns a formatted description of the user, not the row; the deleted user
		// "gone" is left out of the name search further on.
		assertEquals("UserInfo [name=" + TAG + "info, password=pw, problem=pb, answer=an]", process.getUserInfo(TAG + "info"));
		// An unknown name and an empty name both give null.
		assertNull(process.getUserInfo(TAG + "none"));
		assertNull(process.getUserInfo(""));
		List<Object[]> found = process.searchUserInfoByUserName(TAG + "info");
		assertEquals(1, found.size());
		// Cell 0 is the id, so the comparison starts at cell 1: name, password, problem, answer
		// and memo.
		assertEquals(Arrays.asList(TAG + "info", "pw", "pb", "an", "m"), Arrays.asList(found.get(0)).subList(1, 6));
		assertEquals(0, process.searchUserInfoByUserName(TAG + "gone").size());
	}

	/** A module granted to a role through its menu privilege, whose id is above every module id. */
	private static int module(int role, String first, int order, String second) {
		int m = rows.add("sys_module", "first_level_menu_name,first_level_menu_img,order_no,second_level_menu_name,url,sys_system_id", TAG + first, "img-" + first, order, second, "/" + second, 1);
		int priv = rows.add("sys_privilege", "id,type,sys_menu_id", rows.freeId("sys_privilege", "sys_module"), "1", m);
		// Type "1" and priv_type "1" are the values this file uses for menu privileges; system and
		// element privileges use "0" and "2".
		rows.add("sys_role_priv_relation", "role_id,priv_id,priv_type", role, priv, "1");
		return m;
	}

	/**
	 * Renders a top menu and its modules as one line, so a whole menu tree can be compared as one
	 * list of strings.
	 */
	private static String describe(TopMenu menu) {
		StringBuilder s = new StringBuilder(menu.getTopMenuId() + "/" + menu.getTopMenuOrderNo() + " " + menu.getName() + " " + menu.getTopCss());
		for (Module m : menu.getModules()) {
			s.append(" | " + m.getId() + " " + m.getFirstLevelMenuName() + " " + m.getFirstLevelMenuImg() + " " + m.getOrderNo() + " " + m.getSecondLevelMenuName() + " " + m.getUrl());
		}
		return s.toString();
	}

	@Test
	public void groupsTheModulesOfTheUsersRolesIntoTopMenus() {
		int u = user("menu");
		int first = rows.add("sys_role", "role_name", TAG + "r1");
		int second = rows.add("sys_role", "role_name", TAG + "r2");
		rows.add("sys_user_role_relation", "user_id,role_id", u, first);
		rows.add("sys_user_role_relation", "user_id,role_id", u, second);
		// Modules "a" come from two different roles with order 1 and 3, and "b" has order 2.
		int a1 = module(first, "a", 1, "a1");
		int b2 = module(first, "b", 2, "b2");
		int a3 = module(second, "a", 3, "a3");

		List<String> menus = new ArrayList<String>();
		for (TopMenu menu : process.getUserTopMenu(TAG + "menu")) {
			menus.add(describe(menu));
		}
		// Modules are grouped by first-level name into numbered top menus: "a" becomes top menu 1
		// with order 1 holding a1 then a3, and "b" becomes top menu 2 with order 2; each top css
		// is the group's image.
		assertEquals(Arrays.asList("1/1 " + TAG + "a img-a | " + a1 + " " + TAG + "a img-a 1 a1 /a1 | " + a3 + " " + TAG + "a img-a 3 a3 /a3",
				"2/2 " + TAG + "b img-b | " + b2 + " " + TAG + "b img-b 2 b2 /b2"), menus);
		// An unknown user gets an empty list rather than null.
		assertEquals(0, process.getUserTopMenu(TAG + "none").size());
	}

	@Test
	public void findsTheStaffOrgsAndHospitalsOfAUser() {
		// no org has the user's id, so only the staff's own org columns can join
		int u = rows.freeId("sys_user", "sys_base_org", "sys_com_org");
		rows.add("sys_user", "id,name", u, TAG + "staff");
		rows.add("sys_base_org", "id,org_code,name", u + 3, TAG + "BP", TAG + "base-parent");
		rows.add("sys_com_org", "id,org_code,name", u + 4, TAG + "CP", TAG + "com-parent");
		// For example N = 12345678 gives type 912345678, a value well away from the ids of the
		// other rows.
		int type = 900000000 + (int) N;
		rows.add("sys_org_type", "id,value", type, TAG + "type");
		// u + 1 to u + 4 are used as explicit org ids next to the user id u from freeId.
		int baseOrg = rows.add("sys_base_org", "id,org_code,name,type,pid,area,address,tel,person,post", u + 1, TAG + "BO", TAG + "base", type, u + 3, "ar", "ad", "te", "pe", "po");
		int comOrg = rows.add("sys_com_org", "id,org_code,name,type,pid,area", u + 2, TAG + "CO", TAG + "com", type, u + 4, "ar2");
		rows.add("sys_base_staff", "sys_user_id,sys_base_org_id,name,staff_code,position", u, baseOrg, TAG + "s-base", "c1", "p1");
		rows.add("sys_com_staff", "sys_user_id,sys_com_org_id,name", u, comOrg, TAG + "s-com");
		int parent = rows.add("sys_gov_org", "org_code,name", TAG + "GP", TAG + "gov-parent");
		int govOrg = rows.add("sys_gov_org", "org_code,name,pid,level,area", TAG + "GO", TAG + "gov", parent, "2", "ar3");
		rows.add("sys_gov_org", "org_code,name,pid", TAG + "GC", TAG + "gov-child", govOrg);
		rows.add("sys_gov_org", "org_code,name,pid,del_flag", TAG + "GX", TAG + "gov-gone", govOrg, 1);
		int dept = rows.add("sys_gov_dept", "org_id,name", govOrg, TAG + "dept");
		rows.add("sys_gov_staff", "sys_user_id,sys_gov_dept_id,name", u, dept, TAG + "s-gov");
		String level = "L" + N;
		rows.add("sys_dictionary", "value,label,dict_type_id", level, TAG + "level", 1);
		int hos = rows.add("sys_hos", "hos_code,name,shorthand,license,level,area", TAG + "H", TAG + "hos", "sh", "li", level, "ar4");
		int rel = rows.add("sys_hos_dept_relation", "sys_hos_id,sys_hos_dept_id", hos, 0);
		rows.add("sys_hos_staff", "sys_user_id,sys_hos_dept_relation_id,name", u, rel, TAG + "s-hos");
		// The deleted hospital staff row must not produce a second staff or hospital entry.
		rows.add("sys_hos_staff", "sys_user_id,sys_hos_dept_relation_id,name,del_flag", u, rel, TAG + "s-hos-gone", 1);

		List<Object[]> staff = process.searchStaffInfoByUserId(u);
		// Staff rows come in the order base, com, gov, hos, each with its org's name in cell 3.
		assertEquals(Arrays.asList(TAG + "s-base", TAG + "s-com", TAG + "s-gov", TAG + "s-hos"), column(staff, 2));
		assertEquals(Arrays.asList(TAG + "base", TAG + "com", TAG + "gov", TAG + "hos"), column(staff, 3));
		// A staff row has sixteen cells, the same count as the fields of StaffInfoPo.
		assertEquals(16, staff.get(0).length);
		assertEquals("c1/p1", staff.get(0)[4] + "/" + staff.get(0)[5]);

		List<Object[]> hosInfo = process.searchHosInfoByUserId(u);
		assertEquals(1, hosInfo.size());
		assertEquals(Arrays.asList(TAG + "H", TAG + "hos", "sh", "li", TAG + "level", "ar4"), Arrays.asList(hosInfo.get(0)).subList(1, 7));

		List<Object[]> gov = process.searchGovInfoByUserId(u);
		assertEquals(1, gov.size());
		// The gov row shows the parent's name, the level and the area, four null cells, then the
		// live child's name and code; the deleted child GX is absent.
		assertArrayEquals(new Object[] { govOrg, TAG + "GO", TAG + "gov", TAG + "gov-parent", "2", "ar3", null, null, null, null, TAG + "gov-child", TAG + "GC" }, gov.get(0));

		List<Object[]> baseCom = process.searchBaseComInfoByUserId(u);
		assertEquals(Arrays.asList(TAG + "BO", TAG + "CO"), column(baseCom, 1));
		// The base org row gives the type label and the parent's name in place of their ids; the
		// com org row follows it.
		assertArrayEquals(new Object[] { u + 1, TAG + "BO", TAG + "base", TAG + "type", TAG + "base-parent", "ar", "ad", "te", "pe", "po" }, baseCom.get(0));
		assertEquals(TAG + "com-parent", baseCom.get(1)[4]);
		// A user id with no staff gives an empty list.
		assertEquals(0, process.searchStaffInfoByUserId(-1).size());
	}

	@Test
	public void findsTheRolesSystemsMenusAndElementsOfAUser() {
		int u = user("priv");
		int group = rows.add("sys_user_group", "group_name", TAG + "group");
		int role = rows.add("sys_role", "user_group_id,role_name,memo", group, TAG + "role", "rm");
		rows.add("sys_user_role_relation", "user_id,role_id", u, role);
		rows.add("sys_user_group_relation", "user_id,group_id", u, group);
		int platform = rows.add("sys_platform", "platform_name", TAG + "plat");
		int system = rows.add("sys_system", "system_name,system_url,sys_platform_id", TAG + "sys", "/sys", platform);
		int sysPriv = rows.add("sys_privilege", "type,sys_system_id", "0", system);
		rows.add("sys_group_priv_relation", "group_id,priv_id,priv_type", group, sysPriv, "0");
		int menu = rows.add("sys_module", "first_level_menu_img,first_level_menu_name,second_level_menu_img,second_level_menu_name,url,sys_system_id",
				"fi", "fn", "si", TAG + "menu", "/m", system);
		int menuPriv = rows.add("sys_privilege", "type,sys_menu_id", "1", menu);
		rows.add("sys_role_priv_relation", "role_id,priv_id,priv_type", role, menuPriv, "1");
		int element = rows.add("sys_element", "element_code,element_name,sys_module_id,memo", TAG + "E", TAG + "ele", menu, "em");
		int elementPriv = rows.add("sys_privilege", "id,type,sys_element_id", rows.freeId("sys_privilege", "sys_element"), "2", element);
		rows.add("sys_role_priv_relation", "role_id,priv_id,priv_type", role, elementPriv, "2");

		// The role row also carries its group id and group name.
		assertArrayEquals(new Object[] { role, TAG + "role", group, TAG + "group", "rm" }, process.searchRoleInfoByUerId(u).get(0));
		List<Object[]> systems = process.searchSysInfoByUserId(u);
		assertEquals(1, systems.size());
		assertArrayEquals(new Object[] { system, TAG + "sys", "/sys", platform, TAG + "plat" }, systems.get(0));
		List<Object[]> menus = process.searchMenuInfoByUserId(system, u);
		assertEquals(1, menus.size());
		assertArrayEquals(new Object[] { menu, "fi", "fn", "si", TAG + "menu", "/m", system }, menus.get(0));
		// Menus are scoped to a system, so system -1 gives none even for this user.
		assertEquals(0, process.searchMenuInfoByUserId(-1, u).size());
		List<Object[]> elements = process.searchEleInfoByUserId(u, menu);
		assertEquals(1, elements.size());
		assertArrayEquals(new Object[] { element, TAG + "E", TAG + "ele", menu, "em" }, elements.get(0));
		// Elements are scoped to a menu, so menu -1 gives none.
		assertEquals(0, process.searchEleInfoByUserId(u, -1).size());
	}

	@Test
	public void walksTheOrgAndRegionHierarchy() {
		int city = rows.add("sys_region", "code,name", TAG + "R1", TAG + "city");
		int county = rows.add("sys_region", "code,name,parent_id", TAG + "R2", TAG + "county", city);
		rows.add("sys_region", "code,name,parent_id", TAG + "R3", TAG + "town", county);
		rows.add("sys_region", "code,name,parent_id,del_flag", TAG + "R4", TAG + "gone", county, 1);
		rows.add("sys_gov_org", "org_code,name,area", TAG + "G1", TAG + "g1", TAG + "city");
		rows.add("sys_gov_org", "org_code,name,area", TAG + "G2", TAG + "g2", TAG + "county");
		rows.add("sys_gov_org", "org_code,name,area", TAG + "G3", TAG + "g3", TAG + "town");
		rows.add("sys_base_org", "org_code,name,area", TAG + "B", TAG + "b", TAG + "county");
		rows.add("sys_com_org", "org_code,name,area", TAG + "C", TAG + "c", TAG + "city");
		rows.add("sys_hos", "hos_code,name,area", TAG + "H", TAG + "h", TAG + "county");

		// From G1 in the city, the result starts with G1 and adds orgs whose area is a lower
		// region: B, G2 and H in the county, and G3 in the town. C shares the city and is not
		// included.
		assertEquals(Arrays.asList(TAG + "G1", TAG + "B", TAG + "G2", TAG + "G3", TAG + "H"), process.searchLowOrgByGovOrgCode(TAG + "G1"));
		// The region walk lists the code and its live descendants; the deleted R4 is skipped.
		assertEquals(Arrays.asList(TAG + "R1", TAG + "R2", TAG + "R3"), process.searchLowOrgByRegionCode(TAG + "R1"));
		// An unknown region code still comes back as a one-element list holding that code.
		assertEquals(Arrays.asList(TAG + "R9"), process.searchLowOrgByRegionCode(TAG + "R9"));
		List<Object[]> same = process.searchTopOrgByGovOrgCode(TAG + "G1");
		// The top lookup returns the orgs sharing G1's area, whether gov or com, with that area in
		// cell 2.
		assertEquals(new HashSet<String>(Arrays.asList(TAG + "G1", TAG + "C")), new HashSet<String>(column(same, 0)));
		assertEquals(Arrays.asList(TAG + "city", TAG + "city"), column(same, 2));

		int u = user("region");
		int org = rows.add("sys_base_org", "org_code,name,area", TAG + "BR", TAG + "br", TAG + "R2");
		rows.add("sys_base_staff", "sys_user_id,sys_base_org_id,name", u, org, TAG + "s");
		// The user's staff org has area R2, so the top region is the county row: id, code and
		// name.
		assertArrayEquals(new Object[] { county, TAG + "R2", TAG + "county" }, process.getTopRegionByUserName(TAG + "region").get(0));
		// The lower regions of R2 are joined with commas, R2 first; the deleted R4 is left out.
		assertEquals(TAG + "R2," + TAG + "R3", process.getLowOrgStrByUserName(TAG + "region"));
		// A name with no user gives an empty string rather than null.
		assertEquals("", process.getLowOrgStrByUserName(TAG + "none"));
	}

	@Test
	public void skipsADeletedUserSharingTheName() {
		user("twin");
		// The deleted twin alone has a staff row, so the live user of that name has no region.
		int gone = rows.add("sys_user", "name,del_flag", TAG + "twin", 1);
		int org = rows.add("sys_base_org", "org_code,name,area", TAG + "BT", TAG + "bt", TAG + "RT");
		rows.add("sys_base_staff", "sys_user_id,sys_base_org_id,name", gone, org, TAG + "st");
		assertEquals("UserInfo [name=" + TAG + "twin, password=pw, problem=pb, answer=an]", process.getUserInfo(TAG + "twin"));
		assertEquals(0, process.getTopRegionByUserName(TAG + "twin").size());
	}
}
