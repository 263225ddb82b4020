/*
 * Drives the "ipurviewProcess" bean, which handles group and role purviews, module and element
 * JSON for a user, and role lookups. A fixed fixture is inserted once before the class with ids
 * from 8150 to 8199. It holds two systems, four modules, two elements, a privilege for each, one
 * group with roles R and R2, and a user U holding R2, which is granted P1..P3 and PE1. R2 drives
 * the user JSON and lookups, while R and role 8153 are written by the save tests. Results come as
 * Object[] rows or string maps and are checked against direct SQL. Changes one test makes to the
 * fixture, such as P0 being flagged deleted, are not undone for later tests.
 */
package com.welrarix.sp.external.interfacesImpl.purview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.dao.cmms.purview.SysQueryPurviewDao;
import com.welrarix.sp.external.interfaces.purview.IpurviewProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Group and role purview, module and element JSON and roles through the ipurviewProcess bean. */
public class IpurviewProcessImplTest {

	/**
	 * The user name varies with the clock, so each run looks up its own user.
	 */
	private static final String USER = "i11u" + System.currentTimeMillis() % 100000000;

	// system S with modules M1 ("A", order 2), M2 ("B", order 1), M3 ("A", order 3) and elements E1, E2 of M1;
	// system S2 with module M4. Privileges: P0 of S, P1..P3 of M1..M3, PE1, PE2 of E1, E2, P4 of M4.
	// Group G holds roles R (saved by the tests) and R2 (held by user U, granted P1..P3 and PE1).
	private static final int S = 8151, S2 = 8152, M1 = 8161, M2 = 8162, M3 = 8163, M4 = 8164, E1 = 8171, E2 = 8172;
	/**
	 * Privilege ids reuse numbers also used as system ids (P0 and S are both 8151), but in a
	 * different table.
	 */
	private static final int P0 = 8151, P1 = 8152, P2 = 8153, P3 = 8154, PE1 = 8155, PE2 = 8156, P4 = 8157;
	/**
	 * G, R and U share 8151, each in its own table.
	 */
	private static final int G = 8151, R = 8151, R2 = 8152, U = 8151;

	private final IpurviewProcess process = (IpurviewProcess) TestContext.bean("ipurviewProcess");

	private final JdbcTemplate jdbc = TestContext.jdbc();

	@BeforeClass
	public static void insertRows() {
		// Clears rows left by an earlier run before inserting the fixed ids.
		cleanUp();
		JdbcTemplate jdbc = TestContext.jdbc();
		jdbc.update("insert into sys_system(id,system_name,system_short_name,system_url) values(?,'i11s','s','/s'),(?,'i11s2','s2','/s2')", S, S2);
		String mod = "insert into sys_module(id,url,first_level_menu_name,first_level_menu_img,second_level_menu_name,second_level_menu_img,sys_system_id,order_no) values(?,?,?,?,?,?,?,?)";
		// M2 has order 1 and sorts before M1 (2) and M3 (3). M1 and M3 share first-level menu "A",
		// and M4 lies in S2.
		jdbc.update(mod, M1, "/m1", "A", "ia", "m1", "i1", S, 2);
		jdbc.update(mod, M2, "/m2", "B", "ib", "m2", "i2", S, 1);
		jdbc.update(mod, M3, "/m3", "A", "ia", "m3", "i3", S, 3);
		jdbc.update(mod, M4, "/m4", "A", "ia", "m4", "i4", S2, 1);
		// E2's memo is null.
		jdbc.update("insert into sys_element(id,element_code,element_name,sys_module_id,memo) values(?,'c1','e1',?,'em1'),(?,'c2','e2',?,null)", E1, M1, E2, M1);
		jdbc.update("insert into sys_privilege(id,type,sys_system_id,sys_menu_id,sys_element_id) values(?,'0',?,null,null),(?,'1',null,?,null),(?,'1',null,?,null),"
				+ "(?,'1',null,?,null),(?,'2',null,null,?),(?,'2',null,null,?),(?,'1',null,?,null)", P0, S, P1, M1, P2, M2, P3, M3, PE1, E1, PE2, E2, P4, M4);
		jdbc.update("insert into sys_user_group(id,group_name) values(?,'i11g')", G);
		jdbc.update("insert into sys_role(id,user_group_id,role_name) values(?,?,'i11r'),(?,?,'i11r2')", R, G, R2, G);
		jdbc.update("insert into sys_user(id,name) values(?,?)", U, USER);
		jdbc.update("insert into sys_user_role_relation(user_id,role_id) values(?,?)", U, R2);
		// R2 is granted the three module privileges as type "1" and PE1 as type "2", with the type
		// passed as a string.
		for (int[] p : new int[][] { { P1, 1 }, { P2, 1 }, { P3, 1 }, { PE1, 2 } }) {
			jdbc.update("insert into sys_role_priv_relation(role_id,priv_id,priv_type) values(?,?,?)", R2, p[0], "" + p[1]);
		}
	}

	@AfterClass
	public static void cleanUp() {
		JdbcTemplate jdbc = TestContext.jdbc();
		// Relation tables go first, then the fixture tables by id.
		jdbc.update("delete from sys_role_priv_relation where role_id between 8150 and 8199");
		jdbc.update("delete from sys_group_priv_relation where group_id between 8150 and 8199");
		jdbc.update("delete from sys_user_role_relation where user_id between 8150 and 8199");
		for (String table : new String[] { "sys_user", "sys_role", "sys_user_group", "sys_privilege", "sys_element", "sys_module", "sys_system" }) {
			jdbc.update("delete from " + table + " where id between 8150 and 8199");
		}
	}

	private static Map<String, String> m(Object... kv) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			map.put((String) kv[i], String.valueOf(kv[i + 1]));
		}
		return map;
	}

	private static List<Object> col(List<Object[]> rows, int index) {
		List<Object> values = new ArrayList<Object>();
		for (Object[] row : rows) {
			values.add(row[index]);
		}
		return values;
	}

	/**
	 * Returns "privId:type" strings for the role's relations that are not flagged deleted, sorted
	 * by priv id.
	 */
	private List<Object> rolePrivs(int roleId) {
		return new ArrayList<Object>(jdbc.queryForList("select concat(priv_id,':',priv_type) from sys_role_priv_relation where role_id=? and del_flag=0 order by priv_id", String.class, roleId));
	}

	@Test
	public void groupPurviewIsReplacedListedAndSoftDeleted() {
		// Each map gives the privilege id under "middle", and the operator under the lowercase key
		// "insertoperator". The relation is stored with priv_type "0".
		assertTrue(process.savePurviewSystemByGroup(Arrays.asList(m("middle", P0, "insertoperator", "op", "memo", "gm")), G));
		Map<String, Object> saved = jdbc.queryForMap("select * from sys_group_priv_relation where group_id=?", G);
		assertEquals(P0, saved.get("priv_id"));
		assertEquals("0", saved.get("priv_type"));
		assertEquals("op", saved.get("insert_operator"));
		assertEquals("gm", saved.get("memo"));
		// saving again replaces the group's relations
		assertTrue(process.savePurviewSystemByGroup(Arrays.asList(m("middle", P0)), G));
		// queryForObject throws if more than one row matches, so after the second save the group
		// holds a single relation with a new id.
		int rel = jdbc.queryForObject("select id from sys_group_priv_relation where group_id=?", Integer.class, G);
		assertTrue(rel != (Integer) saved.get("id"));

		List<Object[]> floor = process.searchGroupFloorSystemInfo(m("groupId", G, "pageSize", 10, "startIndex", 0));
		assertEquals(1, floor.size());
		// The row holds relation id, privilege id, group id and name, then system id, name, short
		// name and url.
		assertArrayEquals(new Object[] { rel, P0, G, "i11g", S, "i11s", "s", "/s" }, floor.get(0));
		assertEquals(1, process.executeGroupFloorSystemInfoCount(m("groupId", G)));
		Object[] bound = null;
		// Picks the row for P0; its last field is the relation id.
		for (Object[] row : process.searchPurviewSystemByGroup(m("groupId", G))) {
			if (row[0].equals(P0)) {
				bound = row;
			}
		}
		assertArrayEquals(new Object[] { P0, S, "i11s", "s", "/s", rel }, bound);
		assertTrue(col(process.searchAllGroupInfo(), 0).contains(G));
		// Looked up by role R, which belongs to group G, this returns the one system the group
		// holds.
		List<Object[]> systems = process.searchHasPurviewSystemInfo(R);
		assertEquals(1, systems.size());
		assertArrayEquals(new Object[] { S, "i11s", "s", "/s" }, systems.get(0));

		// "relation,privilege" flags both rows deleted; a malformed key gives 0
		assertEquals(1, process.deleteGroupSystemPurview(new String[] { rel + "," + P0 }));
		assertEquals(1, jdbc.queryForObject("select del_flag from sys_group_priv_relation where id=?", Integer.class, rel).intValue());
		assertEquals(1, jdbc.queryForObject("select del_flag from sys_privilege where id=?", Integer.class, P0).intValue());
		assertEquals(0, process.executeGroupFloorSystemInfoCount(m("groupId", G)));
		// After the delete, role R sees no system through its group.
		assertEquals(0, process.searchHasPurviewSystemInfo(R).size());
		assertEquals(0, process.deleteGroupSystemPurview(new String[] { "x" }));
	}

	@Test
	public void rolePurviewIsReplacedPerSystemAndListed() {
		// R already holds P4 of system S2, to show that a save for S leaves it alone.
		jdbc.update("insert into sys_role_priv_relation(role_id,priv_id,priv_type) values(?,?,'1')", R, P4);
		// "moudalId" and "elementsId" hold comma-separated module and element ids, which map to
		// P1, P2 and PE1. The new rows take their memo from "meno".
		Map<String, String> save = m("roleId", R, "systemId", S, "moudalId", M1 + "," + M2, "elementsId", "" + E1, "privilegids", "",
				"insertOperator", "op", "lastModifyOperator", "op2", "meno", "rm");
		process.saveRolePurview(save);
		assertEquals(Arrays.asList(P1 + ":1", P2 + ":1", PE1 + ":2", P4 + ":1"), rolePrivs(R));
		assertEquals("rm", jdbc.queryForObject("select memo from sys_role_priv_relation where role_id=? and priv_id=?", String.class, R, PE1));

		// Modules of S come in order_no order: P2, P1, P3. The sixth field is set when the role
		// holds the privilege and null otherwise (P3).
		List<Object[]> modules = process.searchPurviewSystemBySystemId(m("roleId", R, "systemId", S));
		assertEquals(Arrays.asList((Object) P2, P1, P3), col(modules, 0));
		assertArrayEquals(new Object[] { P2, M2, "B", "m2", "/m2" }, Arrays.copyOf(modules.get(0), 5));
		assertNotNull(modules.get(0)[5]);
		assertNull(modules.get(2)[5]);
		// Of M1 and M4 only M1 has elements, giving E1, which R holds, and E2, which it does not.
		List<Object[]> elements = process.searchPurviewSystemByModuleIds(m("roleId", R, "moudalId", M1 + "," + M4));
		assertEquals(2, elements.size());
		assertArrayEquals(new Object[] { PE1, E1, "c1", "e1", M1 }, Arrays.copyOf(elements.get(0), 5));
		assertNotNull(elements.get(0)[5]);
		assertNull(elements.get(1)[5]);

		Map<String, String> crit = m("roleId", R, "systemId", S);
		// Column 2 is the module id. The call also puts "isRole" = "true" into the criteria map,
		// and the dao's count over that same map gives 2.
		assertEquals(Arrays.asList((Object) M1, M2), col(process.searchPurviewInfo(crit), 2));
		assertEquals("true", crit.get("isRole"));
		assertEquals(2, ((SysQueryPurviewDao) TestContext.bean("sysQueryPurviewDao")).getPurviewCountByCritreid(crit));
		List<Object[]> held = process.searchelemtPurviewInfo(crit);
		assertEquals(1, held.size());
		// Fields 1 to 6 are privilege id, element id, code, name, module id and system id.
		assertArrayEquals(new Object[] { PE1, E1, "c1", "e1", M1, S }, Arrays.copyOfRange(held.get(0), 1, 7));
		// With no systemId, paging applies: pageSize 1 gives one row.
		assertEquals(1, process.searchelemtPurviewInfo(m("roleId", R, "pageSize", 1, "startIndex", 0)).size());

		// saving again replaces what the role holds in this system only
		save.put("moudalId", "" + M3);
		save.put("elementsId", "");
		process.saveRolePurview(save);
		// In S only P3 is left, while P4 of S2 survives.
		assertEquals(Arrays.asList(P3 + ":1", P4 + ":1"), rolePrivs(R));
	}

	@Test
	public void modulesAndElementsOfAUserComeAsJson() {
		// U holds M1..M3 through R2. The data groups them by first-level menu, and groups follow
		// the lowest order_no, so "B" (M2, order 1) comes before "A". Within "A", M1 comes before
		// M3.
		JSONObject modules = JSONObject.fromObject(process.getModuleJson(U, S));
		assertEquals(0, modules.getInt("code"));
		JSONArray menus = modules.getJSONArray("data");
		assertEquals(2, menus.size());
		assertEquals("B", menus.getJSONObject(0).getString("first_level_menu_name"));
		JSONArray a = menus.getJSONObject(1).getJSONArray("menulist");
		assertEquals("A", menus.getJSONObject(1).getString("first_level_menu_name"));
		assertEquals(2, a.size());
		assertEquals("" + M1, a.getJSONObject(0).getString("id"));
		assertEquals("/m1", a.getJSONObject(0).getString("url"));
		assertEquals("m1", a.getJSONObject(0).getString("second_level_menu_name"));
		assertEquals("i1", a.getJSONObject(0).getString("second_level_menu_img"));
		assertEquals("" + S, a.getJSONObject(0).getString("sys_system_id"));
		assertEquals("" + M3, a.getJSONObject(1).getString("id"));
		// U holds no privilege in S2, so its list is empty.
		assertEquals(0, JSONObject.fromObject(process.getModuleJson(U, S2)).getJSONArray("data").size());

		// Of M1's elements U holds only E1, through PE1. Asking with S2, which does not contain
		// M1, returns nothing.
		JSONArray elements = JSONObject.fromObject(process.getElementJson(U, S, M1)).getJSONArray("data");
		assertEquals(1, elements.size());
		JSONObject e = elements.getJSONObject(0);
		assertEquals(E1, e.getInt("id"));
		assertEquals("c1", e.getString("element_code"));
		assertEquals("e1", e.getString("element_name"));
		assertEquals(M1, e.getInt("sys_module_id"));
		assertEquals("em1", e.getString("memo"));
		assertEquals(0, JSONObject.fromObject(process.getElementJson(U, S2, M1)).getJSONArray("data").size());
	}

	@Test
	public void usersModulesAndRolesAreFoundByLoginNameAndParameters() {
		assertEquals(U, process.getUserIdByUserName(USER));
		// An unknown name gives 0.
		assertEquals(0, process.getUserIdByUserName(USER + "x"));
		// Modules come in order_no order: M2, M1, M3.
		assertEquals(Arrays.asList((Object) M2, M1, M3), col(process.searchPurvireBationByLoginSystem(m("userName", USER, "systemId", S)), 0));

		List<Map<String, String>> roles = process.getRoleByParamers(m("userName", USER));
		Map<String, String> r2 = m("id", R2, "roleName", "i11r2", "userGroupId", G, "groupName", "i11g");
		// The memo key is present with a null value, so the expected map needs it for equals to
		// hold.
		r2.put("memo", null);
		assertEquals(Arrays.asList(r2), roles);
		assertEquals(roles, process.getRoleByParamers(m("userId", U)));
		// By group, both roles of G are returned.
		assertEquals(2, process.getRoleByParamers(m("userGroupId", G)).size());
	}

	@Test
	public void rolePurviewIsSavedWithNoElementIds() {
		// No "elementsId" key is passed. Role 8153 has no sys_role row, but lies within the
		// cleanUp range.
		process.saveRolePurview(m("roleId", 8153, "systemId", S, "moudalId", M3));
		assertEquals(Arrays.asList(P3 + ":1"), rolePrivs(8153));
	}
}
