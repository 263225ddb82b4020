/*
 * Calls MyInterfaceDaoImpl, created directly, against rows inserted with TestContext.insert. A
 * helper builds a whole user: base and hospital staff or community and government staff, a system
 * privilege through a group, and menu and element privileges through a role. The tests check what
 * each lookup returns, including names resolved through org types, dictionary labels and parent
 * rows, and that a user whose own rows are soft-deleted yields nothing. The rows this class
 * inserts are not deleted afterwards.
 */
package com.welrarix.sp.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfacesImpl.user.Rows;
import com.welrarix.sp.webservice.pojo.BaseComOrgInfoPo;
import com.welrarix.sp.webservice.pojo.ElePrivInfoPo;
import com.welrarix.sp.webservice.pojo.GovInfoPo;
import com.welrarix.sp.webservice.pojo.HosInfoPo;
import com.welrarix.sp.webservice.pojo.MenuPrivInfoPo;
import com.welrarix.sp.webservice.pojo.RoleInfoPo;
import com.welrarix.sp.webservice.pojo.StaffInfoPo;
import com.welrarix.sp.webservice.pojo.SysPrivInfoPo;
import com.welrarix.sp.webservice.pojo.UserInfoPo;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** MyInterfaceDaoImpl's user, staff, organization, privilege and role lookups over JDBC. */
public class MyInterfaceDaoImplTest {

	/**
	 * The clock in base 36 makes the names unique to this run.
	 */
	private static final String RUN = "i4-" + Long.toString(System.currentTimeMillis(), 36) + "-";

	private final MyInterfaceDao dao = new MyInterfaceDaoImpl();

	/** The org type 7401 and the hospital department level 7401 (dictionary type 3) the orgs and departments use. */
	@BeforeClass
	public static void types() {
		JdbcTemplate jdbc = TestContext.jdbc();
		// Deleting first lets reruns insert the fixed type and dictionary rows without duplicates.
		jdbc.update("delete from sys_org_type where id='7401'");
		jdbc.update("delete from sys_dictionary where dict_type_id=3 and value='7401' and label='i4-level'");
		jdbc.update("insert into sys_org_type(id,value) values('7401','i4-type')");
		// Dictionary type 3 is where the hospital department's level value 7401 gets its label.
		TestContext.insert("sys_dictionary", "dict_type_id,value,label", 3, "7401", "i4-level");
	}

	/**
	 * A user whose own rows (user, staff, role and group relations) carry delFlag, with base and
	 * hospital staff rows or with community and government staff rows; one system privilege through
	 * a group; a role with three menus (orders 2 and 1 in system 3, one in system 4) and an element.
	 */
	private static int user(String name, int delFlag, boolean baseAndHos) {
		// getUserIdByUserPass later reads back this password.
		int user = TestContext.insert("sys_user", "name,password,del_flag", name, "pw-" + name, delFlag);
		if (baseAndHos) {
			// A parent org, whose name comes back as pname.
			int parent = TestContext.insert("sys_base_org", "name", name + "-bparent");
			// Type 7401 resolves to the sys_org_type value "i4-type".
			int org = TestContext.insert("sys_base_org", "org_code,name,type,pid,area,address,tel,person,post",
					"bcode", name + "-borg", 7401, parent, "barea", "baddr", "btel", "bperson", "bpost");
			TestContext.insert("sys_base_staff", "sys_user_id,sys_base_org_id,name,staff_code,birthday,del_flag",
					user, org, name + "-bstaff", "bs1", "1980-02-03", delFlag);
			int hos = TestContext.insert("sys_hos", "hos_code,name,shorthand,license,area,address,tel,person,post",
					"hcode", name + "-hos", "hs", "hl", "harea", "haddr", "htel", "hperson", "hpost");
			int pdept = TestContext.insert("sys_hos_dept", "name", name + "-pdept");
			// Level 7401 resolves through the dictionary to "i4-level", and pdept's name comes
			// back as panme.
			int dept = TestContext.insert("sys_hos_dept", "dept_code,name,py,level,pid,property", "dcode", name + "-dept", "dpy",
					7401, pdept, "dprop");
			int rel = TestContext.insert("sys_hos_dept_relation", "sys_hos_id,sys_hos_dept_id", hos, dept);
			TestContext.insert("sys_hos_staff", "sys_user_id,sys_hos_dept_relation_id,name,del_flag", user, rel, name + "-hstaff",
					delFlag);
		} else {
			int parent = TestContext.insert("sys_com_org", "name", name + "-cparent");
			int org = TestContext.insert("sys_com_org", "org_code,name,type,pid", "ccode", name + "-corg", 7401, parent);
			TestContext.insert("sys_com_staff", "sys_user_id,sys_com_org_id,name,del_flag", user, org, name + "-cstaff", delFlag);
			int gparent = TestContext.insert("sys_gov_org", "name", name + "-gparent");
			int gov = TestContext.insert("sys_gov_org", "org_code,name,pid,level,area", "gcode", name + "-gorg", gparent, "glevel",
					"garea");
			// A child of the gov org, read back as lname and lcode.
			TestContext.insert("sys_gov_org", "org_code,name,pid", "lcode", name + "-gchild", gov);
			int dept = TestContext.insert("sys_gov_dept", "org_id,name", gov, name + "-gdept");
			TestContext.insert("sys_gov_staff", "sys_user_id,sys_gov_dept_id,name,del_flag", user, dept, name + "-gstaff", delFlag);
		}
		int platform = TestContext.insert("sys_platform", "platform_name", name + "-plat");
		int system = TestContext.insert("sys_system", "system_name,system_url,sys_platform_id", name + "-sys", "http://sys",
				platform);
		int group = TestContext.insert("sys_user_group", "group_name", name + "-group");
		// delFlag on the group link, so a deleted user also loses the system privilege.
		TestContext.insert("sys_user_group_relation", "user_id,group_id,del_flag", user, group, delFlag);
		TestContext.insert("sys_group_priv_relation", "group_id,priv_id,priv_type", group,
				TestContext.insert("sys_privilege", "type,sys_system_id", "0", system), "0");
		int role = TestContext.insert("sys_role", "role_name,user_group_id,memo", name + "-role", group, "rmemo");
		TestContext.insert("sys_user_role_relation", "user_id,role_id,del_flag", user, role, delFlag);
		for (int i = 0; i < 3; i++) {
			// For i = 0, 1, 2 the order numbers are 2, 1, 0 and the systems are 3, 3, 4; the menu
			// lookup below expects only the two in system 3.
			int module = TestContext.insert("sys_module", "first_level_menu_name,second_level_menu_name,order_no,sys_system_id",
					name + "-menu" + i, "sub" + i, 2 - i, i < 2 ? 3 : 4);
			TestContext.insert("sys_role_priv_relation", "role_id,priv_id,priv_type", role,
					TestContext.insert("sys_privilege", "type,sys_menu_id", "1", module), "1");
		}
		// The element points at the fixed module id 5.
		int element = TestContext.insert("sys_element", "element_code,element_name,sys_module_id,memo", "ecode", name + "-ele", 5,
				"ememo");
		// The privilege id is one above every sys_privilege and sys_element id. The Rows instance
		// is used only to compute it.
		int elementPriv = new Rows().freeId("sys_privilege", "sys_element");
		TestContext.insert("sys_privilege", "id,type,sys_element_id", elementPriv, "2", element);
		TestContext.insert("sys_role_priv_relation", "role_id,priv_id,priv_type", role, elementPriv, "2");
		return user;
	}

	@Test
	public void userStaffAndOrganizationLookups() throws Exception {
		String a = RUN + "a", b = RUN + "b";
		int userA = user(a, 0, true), userB = user(b, 0, false);
		assertEquals(a, dao.getUserByUserId(userA).getName());
		// This looks up by name and returns the id and password.
		UserInfoPo byName = dao.getUserIdByUserPass(a);
		assertEquals(userA, byName.getUserId());
		assertEquals("pw-" + a, byName.getPassWord());

		List<String> staff = new ArrayList<String>();
		for (int user : new int[] { userA, userB }) {
			for (StaffInfoPo s : dao.getStaffInfoByUserId(user)) {
				assertEquals(user, s.getUserId());
				staff.add(s.getUsername() + "@" + s.getOrgName());
			}
		}
		// The expected order is base then hospital staff for A, and community then government
		// staff for B.
		assertEquals("[" + a + "-bstaff@" + a + "-borg, " + a + "-hstaff@" + a + "-hos, " + b + "-cstaff@" + b
				+ "-corg, " + b + "-gstaff@" + b + "-gorg]", staff.toString());
		// The first staff row of A is the base one, which carries the staff code and birthday.
		StaffInfoPo base = dao.getStaffInfoByUserId(userA).get(0);
		assertEquals("bs1|1980-02-03", base.getStaffCode() + "|" + base.getBirthday());

		List<BaseComOrgInfoPo> baseOrgs = dao.getBaseComOrgInfoByUserId(userA);
		assertEquals(1, baseOrgs.size());
		BaseComOrgInfoPo o = baseOrgs.get(0);
		// otype comes from sys_org_type and pname from the parent org's name.
		assertEquals(a + "-borg|bcode|i4-type|" + a + "-bparent|barea|baddr|btel|bperson|bpost", o.getName() + "|"
				+ o.getOrgCode() + "|" + o.getOtype() + "|" + o.getPname() + "|" + o.getArea() + "|" + o.getAddress()
				+ "|" + o.getTel() + "|" + o.getPerson() + "|" + o.getPost());
		List<BaseComOrgInfoPo> comOrgs = dao.getBaseComOrgInfoByUserId(userB);
		assertEquals(1, comOrgs.size());
		assertEquals(b + "-corg|" + b + "-cparent", comOrgs.get(0).getName() + "|" + comOrgs.get(0).getPname());

		List<HosInfoPo> hos = dao.getHosInfoByUserId(userA);
		assertEquals(1, hos.size());
		HosInfoPo h = hos.get(0);
		// dlevel is the dictionary label, and panme is the parent department's name.
		assertEquals(a + "-hos|hcode|hs|hl|harea|hpost|" + a + "-dept|dcode|i4-level|dpy|" + a + "-pdept|dprop",
				h.getHosName() + "|" + h.getHosCode() + "|" + h.getShorthand() + "|" + h.getLicense() + "|"
						+ h.getArea() + "|" + h.getPost() + "|" + h.getDeptName() + "|" + h.getDeptCode() + "|"
						+ h.getDlevel() + "|" + h.getPy() + "|" + h.getPanme() + "|" + h.getProperty());
		// B has no hospital staff, and A below has no government staff.
		assertTrue(dao.getHosInfoByUserId(userB).isEmpty());

		List<GovInfoPo> gov = dao.getGovInfoByUserId(userB);
		assertEquals(1, gov.size());
		GovInfoPo g = gov.get(0);
		// lname and lcode come from the child gov org.
		assertEquals(b + "-gorg|gcode|" + b + "-gparent|glevel|garea|" + b + "-gchild|lcode", g.getName() + "|"
				+ g.getOrgCode() + "|" + g.getPname() + "|" + g.getLevel() + "|" + g.getArea() + "|" + g.getLname()
				+ "|" + g.getLcode());
		assertTrue(dao.getGovInfoByUserId(userA).isEmpty());
	}

	@Test
	public void privilegeAndRoleLookups() throws Exception {
		String a = RUN + "p";
		int user = user(a, 0, true);
		List<SysPrivInfoPo> systems = dao.getSysPrivInfoLst(user);
		assertEquals(1, systems.size());
		assertEquals(a + "-sys|http://sys|" + a + "-plat", systems.get(0).getSysName() + "|"
				+ systems.get(0).getSysUrl() + "|" + systems.get(0).getSysPlatName());

		List<String> menus = new ArrayList<String>();
		for (MenuPrivInfoPo m : dao.getMenuPrivInfoLst(user)) {
			menus.add(m.getFname() + "/" + m.getSname() + "/" + m.getOrderNo() + "/" + m.getInSysId());
		}
		// Menus are sorted by order number, 1 before 2, and the menu in system 4 is absent.
		assertEquals("[" + a + "-menu1/sub1/1/3, " + a + "-menu0/sub0/2/3]", menus.toString());

		boolean element = false;
		// Other element privileges may come back too, so the test only looks for one matching row.
		for (ElePrivInfoPo e : dao.getElePrivInfoLst(user)) {
			element |= (a + "-ele|ecode|5|ememo").equals(e.getEleName() + "|" + e.getEleCode() + "|"
					+ e.getSysModId() + "|" + e.getMemo());
		}
		assertTrue(element);

		List<RoleInfoPo> roles = dao.getRoleInfoLst(user);
		assertEquals(1, roles.size());
		assertEquals(a + "-role|" + a + "-group|rmemo", roles.get(0).getRoleName() + "|"
				+ roles.get(0).getGroupName() + "|" + roles.get(0).getMemo());
	}

	@Test
	public void deletedUserGivesNothing() throws Exception {
		// Runs both shapes of user with delFlag 1 on the user, staff and relation rows.
		for (boolean baseAndHos : new boolean[] { true, false }) {
			String name = RUN + "deleted-" + baseAndHos;
			int user = user(name, 1, baseAndHos);
			// getUserByUserId still returns an object, with a null name, while the name lookup
			// below gives null itself.
			assertNull(dao.getUserByUserId(user).getName());
			assertNull(dao.getUserIdByUserPass(name));
			assertTrue(dao.getStaffInfoByUserId(user).isEmpty());
			assertTrue(dao.getBaseComOrgInfoByUserId(user).isEmpty());
			assertTrue(dao.getHosInfoByUserId(user).isEmpty());
			assertTrue(dao.getGovInfoByUserId(user).isEmpty());
			assertTrue(dao.getSysPrivInfoLst(user).isEmpty());
			assertTrue(dao.getMenuPrivInfoLst(user).isEmpty());
			assertTrue(dao.getElePrivInfoLst(user).isEmpty());
			assertTrue(dao.getRoleInfoLst(user).isEmpty());
		}
	}
}
