/*
 * Exercises the iCollectProcess bean from the Spring context on sys_batch and sys_batch_param:
 * paged search with a total count, save and update with duplicate checks on name and class name,
 * lookup by id, parameter replacement and deletion, and batch deletion. Rows come either straight
 * from JDBC through insertBatch and insertParam or through the bean, and all batch names start
 * with a per-run TAG so the cleanup after the class removes only this run's rows.
 */
package com.welrarix.sp.external.interfacesImpl.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.collect.ICollectProcess;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The script registry through the iCollectProcess bean. */
public class ICollectProcessImplTest {

	/**
	 * The trailing dash keeps names such as "taken" from one run from prefixing another run's
	 * names in the LIKE patterns.
	 */
	private static final String TAG = "i5c" + System.currentTimeMillis() % 100000000 + "-";

	private final ICollectProcess process = (ICollectProcess) TestContext.bean("iCollectProcess");

	private final JdbcTemplate jdbc = TestContext.jdbc();

	@AfterClass
	public static void cleanUp() {
		JdbcTemplate jdbc = TestContext.jdbc();
		// Parameters are deleted first because their subquery finds the batch ids in sys_batch;
		// deleting the batches first would leave those parameters behind.
		jdbc.update("delete from sys_batch_param where sys_batch_id in (select id from sys_batch where batch_name like ?)", TAG + "%");
		jdbc.update("delete from sys_batch where batch_name like ?", TAG + "%");
	}

	/**
	 * insertBatch fills every column, including fixed datetimes that the update test later checks
	 * are kept, and returns the newest id with that name.
	 */
	private int insertBatch(String name, String org, String className) {
		jdbc.update("insert into sys_batch(batch_name,batch_description,org_id,org_name,insert_datetime,last_modify_datetime,batch_class_name,batch_path)"
				+ " values(?,?,?,?,?,?,?,?)", TAG + name, "desc " + name, 7, org, "2020-01-02 03:04:05", "2020-02-03 04:05:06", TAG + className, "/p/" + name);
		return jdbc.queryForObject("select max(id) from sys_batch where batch_name=?", Integer.class, TAG + name);
	}

	private void insertParam(int batchId, String name, String value) {
		jdbc.update("insert into sys_batch_param(param_name,param_value,sys_batch_id) values(?,?,?)", name, value, batchId);
	}

	/**
	 * The save and update map uses camelCase keys; a null id means a new batch.
	 */
	private static Map<String, Object> batch(Integer id, String name, String className) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("id", id);
		m.put("batchName", TAG + name);
		m.put("batchClassName", TAG + className);
		m.put("batchDescription", "d-" + name);
		m.put("orgId", 42);
		m.put("orgName", "org-" + name);
		m.put("batchPath", "/new/" + name);
		return m;
	}

	/**
	 * The search map uses the column-style keys batch_name and org_name, plus the numeric paging
	 * values.
	 */
	private static Map<String, Object> page(String batchName, String orgName, int pageSize, int startIndex) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("batch_name", batchName);
		m.put("org_name", orgName);
		m.put("pageSize", pageSize);
		m.put("startIndex", startIndex);
		return m;
	}

	@Test
	public void pagesBatchesByNameAndOrgWithTheTotalInEveryRow() {
		String org = TAG + "org";
		int a = insertBatch("page-a", org, "page.A");
		int b = insertBatch("page-b", org, "page.B");
		insertBatch("page-c", org + "x", "page.C");

		// Two pages of one row each together must hold both matching batches; which one comes
		// first is not asserted.
		List<Map<String, Object>> first = process.findTheScript(page(TAG + "page", org, 1, 0));
		List<Map<String, Object>> second = process.findTheScript(page(TAG + "page", org, 1, 1));
		assertEquals(1, first.size());
		assertEquals(1, second.size());
		assertEquals(new HashSet<Object>(Arrays.asList(a, b)), new HashSet<Object>(Arrays.asList(first.get(0).get("id"), second.get(0).get("id"))));
		Map<String, Object> row = first.get(0).get("id").equals(a) ? first.get(0) : second.get(0);
		// totalNum is the count of all matches, 2, carried in each returned row rather than the
		// page size of 1.
		assertEquals(2, row.get("totalNum"));
		assertEquals(TAG + "page-a", row.get("batch_name"));
		assertEquals("desc page-a", row.get("batch_description"));
		assertEquals(7, row.get("org_id"));
		assertEquals(org, row.get("org_name"));
		assertEquals(TAG + "page.A", row.get("batch_class_name"));
		assertEquals("/p/page-a", row.get("batch_path"));
		// Datetime columns come back as java.util.Date values, not strings.
		assertTrue(row.get("insert_datetime") instanceof java.util.Date);

		// the name is a contains match, the org an exact one; an empty org adds no filter
		assertEquals(3, process.findTheScript(page(TAG.substring(1) + "page-", "", 10, 0)).get(0).get("totalNum"));
		// A leading part of the org name matches nothing, so no rows are returned at all.
		assertEquals(0, process.findTheScript(page(TAG + "page", TAG + "or", 10, 0)).size());
	}

	@Test
	public void savesABatchUnlessItsClassOrNameIsTaken() {
		insertBatch("taken", "o", "taken.Cls");

		Map<String, Object> ok = process.saveSysBatch(batch(null, "fresh", "fresh.Cls"));
		// Success is r true with an empty reason string.
		assertEquals(true, ok.get("r"));
		assertEquals("", ok.get("reason"));
		Map<String, Object> saved = jdbc.queryForMap("select * from sys_batch where batch_name=?", TAG + "fresh");
		assertEquals(TAG + "fresh.Cls", saved.get("batch_class_name"));
		assertEquals(42, saved.get("org_id"));
		assertEquals("org-fresh", saved.get("org_name"));
		assertEquals("/new/fresh", saved.get("batch_path"));

		Map<String, Object> cls = process.saveSysBatch(batch(null, "other", "taken.Cls"));
		assertEquals(false, cls.get("r"));
		assertEquals("上传脚本类名已经存在!", cls.get("reason"));
		// When both the name and the class are taken, the batch-name message is reported, not the
		// class-name one.
		Map<String, Object> both = process.saveSysBatch(batch(null, "taken", "taken.Cls"));
		assertEquals(false, both.get("r"));
		assertEquals("批处理业务名已经存在!", both.get("reason"));
		// Rejected saves write nothing: "other" is absent and "taken" still has its single row.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from sys_batch where batch_name=?", Integer.class, TAG + "other"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from sys_batch where batch_name=?", Integer.class, TAG + "taken"));
	}

	@Test
	public void updatesABatchKeepingItsOwnNamesButNotAnothers() {
		int id = insertBatch("upd", "o", "upd.Cls");
		insertBatch("upd-other", "o", "upd.Other");

		// Re-saving a batch with its own name and class passes, so the duplicate checks leave out
		// the row being updated.
		assertEquals(true, process.updateBatch(batch(id, "upd", "upd.Cls")).get("r"));
		Map<String, Object> row = process.findTheScript(id);
		assertEquals("d-upd", row.get("batch_description"));
		assertEquals(42, row.get("org_id"));
		assertEquals("/new/upd", row.get("batch_path"));
		// The insert datetime keeps its original value through the update.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from sys_batch where id=? and insert_datetime='2020-01-02 03:04:05'", Integer.class, id));

		Map<String, Object> name = process.updateBatch(batch(id, "upd-other", "upd.Cls"));
		assertEquals(false, name.get("r"));
		assertEquals("批处理业务名已经存在!", name.get("reason"));
		Map<String, Object> cls = process.updateBatch(batch(id, "upd2", "upd.Other"));
		assertEquals(false, cls.get("r"));
		assertEquals("上传脚本类名已经存在!", cls.get("reason"));
		// Neither rejected update changed the stored name.
		assertEquals(TAG + "upd", process.findTheScript(id).get("batch_name"));
		// An id with no row gives null rather than an empty map.
		assertNull(process.findTheScript(-1));
	}

	@Test
	public void replacesAndDeletesParamsAndDeletesABatchWithItsParams() {
		int id = insertBatch("params", "o", "params.Cls");
		insertParam(id, "old", "1");

		// Each array holds a name, a value and a batch id; mode 1 replaces the batch's parameters,
		// so "old" is gone and two rows remain.
		process.updateParams(Arrays.asList(new String[] { "a", "1", "" + id }, new String[] { "b", "2", "" + id }), 1, id);
		List<Map<String, Object>> params = process.findTheParam(id);
		assertEquals(2, params.size());
		Map<String, Object> a = params.get(0).get("param_name").equals("a") ? params.get(0) : params.get(1);
		assertEquals("1", a.get("param_value"));
		assertEquals(id, a.get("sys_batch_id"));
		// Each parameter map holds only three columns: name, value and batch id.
		assertEquals(3, a.size());

		// Mode 2 with a null list deletes all parameters of the batch.
		process.updateParams(null, 2, id);
		assertEquals(0, process.findTheParam(id).size());

		insertParam(id, "c", "3");
		// Deleting a batch also removes its parameters, including "c" added after the earlier
		// deletion.
		process.deleteBatch(id);
		assertNull(process.findTheScript(id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from sys_batch_param where sys_batch_id=?", Integer.class, id));
	}
}
