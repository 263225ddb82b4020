/*
 * Checks the dictionary-entry service: save, query, update, soft delete, search with filters and
 * paging, and per-type value lists in map and JSON form. JUnit 4 makes a new instance for each
 * test method, so each test gets a fresh nanoTime tag and two fresh types from the @Before method.
 * Labels carry the tag, so searches by label and lookups of ids by label see only this test's
 * rows. Entries are saved through the service, and their ids are then read back with JDBC.
 */
package com.welrarix.sp.external.interfacesImpl.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.dictionary.ISysDictionaryProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Dictionary entries through the iSysDictionaryProcess bean. */
public class ISysDictionaryProcessImplTest {

	private final ISysDictionaryProcess process = (ISysDictionaryProcess) TestContext.bean("iSysDictionaryProcess");
	private final JdbcTemplate jdbc = TestContext.jdbc();
	/**
	 * Each instance gets its own tag, so types and labels from other tests or runs never match.
	 */
	private final String tag = "dc" + System.nanoTime();
	private int type1, type2;

	private int insertType(String name) {
		jdbc.update("insert into sys_dictionary_type(dict_type_name,parent_id,del_flag) values(?,0,0)", tag + name);
		// Finds the new id by its tagged name, which is unique to this instance.
		return jdbc.queryForObject("select id from sys_dictionary_type where dict_type_name=?", Integer.class, tag + name);
	}

	/**
	 * Takes string-valued fields, asserts that the save stored one row, and returns the new id
	 * found by the tagged label.
	 */
	private int save(int type, String value, String label, String sort) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("value", value);
		m.put("label", tag + label);
		m.put("dictTypeId", String.valueOf(type));
		m.put("description", "d-" + label);
		m.put("sort", sort);
		m.put("memo", "m-" + label);
		assertEquals(1, process.saveDictionary(m));
		return jdbc.queryForObject("select id from sys_dictionary where label=?", Integer.class, tag + label);
	}

	@Before
	public void types() {
		type1 = insertType("T1");
		type2 = insertType("T2");
	}

	@Test
	public void closesItsSessionWhenPagingHasNoStartIndex() {
		Map<String, String> noStart = new HashMap<String, String>();
		noStart.put("pageSize", "10");
		// The call must return without leaving a session open when pageSize is given but
		// startIndex is not.
		assertEquals(0, TestContext.sessionsLeftOpen(() -> process.searchDictionaryList(noStart)));
	}

	@Test
	public void savesAndQueriesAnEntry() {
		int id = save(type1, "v1", "one", "3");
		// Every field, including id and delFlag, comes back as a String; the insert operator is
		// set to "admin" by the service, not by the input.
		Map<String, String> got = process.queryDictionary(id);
		assertEquals(String.valueOf(id), got.get("id"));
		assertEquals("v1", got.get("value"));
		assertEquals(tag + "one", got.get("label"));
		assertEquals(String.valueOf(type1), got.get("dictTypeId"));
		assertEquals("3", got.get("sort"));
		assertEquals("m-one", got.get("memo"));
		assertEquals("0", got.get("delFlag"));
		assertEquals("admin", jdbc.queryForObject("select insert_operator from sys_dictionary where id=?", String.class, id));
	}

	@Test
	public void updateKeepsInsertFieldsAndDeleteFlagsRows() {
		int id = save(type1, "v1", "one", "3");
		Map<String, String> m = process.queryDictionary(id);
		// The label and type are changed on the map read back, so all other fields go back
		// unchanged.
		m.put("label", tag + "uno");
		m.put("dictTypeId", String.valueOf(type2));
		assertEquals(1, process.updateDictionary(m));
		Map<String, Object> row = jdbc.queryForMap("select * from sys_dictionary where id=?", id);
		assertEquals(tag + "uno", row.get("label"));
		assertEquals(type2, ((Number) row.get("dict_type_id")).intValue());
		assertEquals("admin", row.get("insert_operator"));
		// Update keeps insert_operator and sets last_modify_operator to "adminUpdate".
		assertEquals("adminUpdate", row.get("last_modify_operator"));

		// Delete flags the row with del_flag 1 and the operator; queryDictionary then returns an
		// empty map, and an unknown id makes delete return false.
		assertTrue(process.deleteDictionary(new int[] { id }, "bob"));
		assertEquals("bob", jdbc.queryForObject("select last_modify_operator from sys_dictionary where id=? and del_flag=1", String.class, id));
		assertTrue(process.queryDictionary(id).isEmpty());
		assertFalse(process.deleteDictionary(new int[] { 999999999 }, "bob"));
	}

	@Test
	public void searchesAndCountsWithFiltersAndPaging() {
		save(type1, "a", "x-one", "1");
		save(type1, "b", "x-two", "2");
		int other = save(type2, "c", "y-three", "3");
		save(type2, "d", "x-four", "4");
		Map<String, String> crit = new HashMap<String, String>();
		// The label filter "x-" matches x-one, x-two and x-four but not y-three; dictTypeId takes
		// a comma-separated id list, with a space after the comma.
		crit.put("label", tag + "x-");
		crit.put("dictTypeId", type1 + ", " + type2);
		crit.put("pageSize", "10");
		crit.put("startIndex", "0");
		assertEquals(3, process.searchDictionaryListCount(crit));
		assertEquals(3, process.searchDictionaryList(crit).size());
		// Offset 2 with page size 2 over three matches leaves one row, while the count ignores
		// paging and stays 3.
		crit.put("pageSize", "2");
		crit.put("startIndex", "2");
		assertEquals(1, process.searchDictionaryList(crit).size());
		assertEquals(3, process.searchDictionaryListCount(crit));
		// Without a label filter, type2 alone holds c and d; after c is deleted the count falls to
		// 1.
		crit.remove("label");
		crit.put("dictTypeId", String.valueOf(type2));
		crit.put("startIndex", "0");
		List<Map<String, String>> rows = process.searchDictionaryList(crit);
		assertEquals(2, rows.size());
		assertEquals(String.valueOf(type2), rows.get(0).get("dictTypeId"));
		process.deleteDictionary(new int[] { other }, "bob");
		assertEquals(1, process.searchDictionaryListCount(crit));
	}

	@Test
	public void listsValuesOfATypeAndTheirJson() {
		save(type1, "2", "two", "2");
		int gone = save(type1, "1", "one", "1");
		save(type1, "10", "ten", "10");
		process.deleteDictionary(new int[] { gone }, "bob");
		Map<String, String> list = process.getDictList(String.valueOf(type1));
		// The expected string fixes both content and iteration order: value "10" before "2", and
		// the deleted value "1" left out.
		assertEquals("{10=" + tag + "ten, 2=" + tag + "two}", list.toString());

		// The JSON form wraps the entries in a code of 0 and a data array, and each element
		// carries the type name and the type id.
		JSONObject json = JSONObject.fromObject(process.getDictListApi(String.valueOf(type1)));
		assertEquals(0, json.getInt("code"));
		assertEquals(2, json.getJSONArray("data").size());
		JSONObject first = json.getJSONArray("data").getJSONObject(0);
		assertEquals(tag + "two", first.getString("label"));
		assertEquals(tag + "T1", first.getString("dict_type_name"));
		assertEquals(type1, first.getInt("dict_type_id"));
		// A type with no entries gives null from the JSON form but an empty map from getDictList.
		assertNull(process.getDictListApi(String.valueOf(type2)));
		assertTrue(process.getDictList(String.valueOf(type2)).isEmpty());
	}
}
