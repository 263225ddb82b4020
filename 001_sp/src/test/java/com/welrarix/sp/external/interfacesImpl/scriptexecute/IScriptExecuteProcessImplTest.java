/*
 * Tests the script-job service: job lookup, a job's parameters, and writing and querying run logs.
 * Batches are inserted directly with fixed dates, org id 7 and names carrying the class-wide TAG,
 * and cleanUp removes them with their parameters and logs after all tests. The write methods
 * report differently. addJobLog and updateJobLog return 0 on success and 1 on failure, while
 * addJobLog2 returns the new log's id, or 0 when it fails. Dates come back as "yyyy-MM-dd
 * HH:mm:ss" text.
 */
package com.welrarix.sp.external.interfacesImpl.scriptexecute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.scriptexecute.IScriptExecuteProcess;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Script jobs and their run logs through the iScriptExecuteProcess bean. */
public class IScriptExecuteProcessImplTest {

	private static final String TAG = "i5e" + System.currentTimeMillis() % 100000000 + "-";

	private final IScriptExecuteProcess process = (IScriptExecuteProcess) TestContext.bean("iScriptExecuteProcess");

	private final JdbcTemplate jdbc = TestContext.jdbc();

	@AfterClass
	public static void cleanUp() {
		// The child tables go first. Their rows are chosen by a subquery on sys_batch names, which
		// would find nothing once the batches are gone.
		JdbcTemplate jdbc = TestContext.jdbc();
		String ids = "(select id from sys_batch where batch_name like ?)";
		jdbc.update("delete from sys_batch_param where sys_batch_id in " + ids, TAG + "%");
		jdbc.update("delete from sys_batch_run_log where sys_batch_id in " + ids, TAG + "%");
		jdbc.update("delete from sys_batch where batch_name like ?", TAG + "%");
	}

	/**
	 * Inserts one batch with fixed description, org id, dates, class name and path derived from
	 * the name, and returns its id found by name.
	 */
	private int insertBatch(String name, String org) {
		jdbc.update("insert into sys_batch(batch_name,batch_description,org_id,org_name,insert_datetime,last_modify_datetime,batch_class_name,batch_path)"
				+ " values(?,?,?,?,?,?,?,?)", TAG + name, "desc " + name, 7, org, "2020-01-02 03:04:05", "2020-02-03 04:05:06", "cls." + name, "/p/" + name);
		return jdbc.queryForObject("select max(id) from sys_batch where batch_name=?", Integer.class, TAG + name);
	}

	/**
	 * Values are Objects, so a criteria map can mix Integer and String. A non-String key throws
	 * ClassCastException.
	 */
	private static Map<String, Object> con(Object... keysAndValues) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	/**
	 * A run log with a fixed end time, 12 records and status "1"; the start time and result vary
	 * per call.
	 */
	private static Map<String, Object> log(Object batchId, Object start, String result) {
		return con("sysBatchId", batchId, "batchStartDatetime", start, "batchEndDatetime", "2021-05-06 07:08:09",
				"recordNums", "12", "result", result, "status", "1");
	}

	@Test
	public void listsAndCountsJobsByNameAndOrg() {
		String org = TAG + "orgX";
		int a = insertBatch("job-a", org);
		insertBatch("job-b", org);
		insertBatch("job-c", TAG + "orgY");

		// The org filter is the org name minus its first character, so org names are matched as
		// substrings. pageSize -1 turns paging off.
		Map<String, Object> both = con("batchName", TAG + "job-%", "orgName", TAG.substring(1) + "orgX", "pageSize", -1);
		assertEquals(2, process.qryJobCountByCon(both));
		assertEquals(2, process.qryJobListByCon(both).size());
		assertEquals(3, process.qryJobCountByCon(con("batchName", TAG + "job-%")));
		// Starting at index 2 with page size 2, three jobs leave one row.
		assertEquals(1, process.qryJobListByCon(con("batchName", TAG + "job-%", "pageSize", 2, "startIndex", 2)).size());
		// the name is bound as given: without a wildcard it must match whole
		assertEquals(0, process.qryJobCountByCon(con("batchName", TAG + "job")));

		// Paging values given as text work here just as the Integers above do.
		List<Map<String, Object>> one = process.qryJobListByCon(con("batchName", TAG + "job-a", "pageSize", "10", "startIndex", "0"));
		assertEquals(1, one.size());
		Map<String, Object> job = one.get(0);
		// The id and orgId come back as Integers, and the dates as formatted text.
		assertEquals(a, job.get("id"));
		assertEquals(TAG + "job-a", job.get("batchName"));
		assertEquals("desc job-a", job.get("batchDescription"));
		assertEquals("cls.job-a", job.get("batchClassName"));
		assertEquals("/p/job-a", job.get("batchPath"));
		assertEquals(7, job.get("orgId"));
		assertEquals(org, job.get("orgName"));
		assertEquals("2020-01-02 03:04:05", job.get("insertDatetime"));
		assertEquals("2020-02-03 04:05:06", job.get("lastModifyDatetime"));
		// The single-job lookup returns the same map as the list row, and null for an unknown id.
		assertEquals(job, process.qryJobById(a));
		assertNull(process.qryJobById(-1));
	}

	@Test
	public void listsTheParamsOfAJob() {
		int id = insertBatch("params", "o");
		jdbc.update("insert into sys_batch_param(param_name,param_value,sys_batch_id,insert_datetime) values(?,?,?,?)", "k", "v", id, "2020-03-04 05:06:07");

		List<Map<String, Object>> params = process.qryParamsByJob(id);
		assertEquals(1, params.size());
		assertEquals("k", params.get(0).get("paramName"));
		assertEquals("v", params.get(0).get("paramValue"));
		assertEquals(id, params.get(0).get("sysBatchId"));
		assertEquals("2020-03-04 05:06:07", params.get(0).get("insertDatetime"));
		assertNull(params.get(0).get("lastModifyDatetime"));
		// A job without parameters gives an empty list, not null.
		assertEquals(0, process.qryParamsByJob(-1).size());
	}

	@Test
	public void addsUpdatesAndListsRunLogsNewestFirst() {
		int id = insertBatch("log", "org-log");
		insertBatch("log-other", "org-log");

		// addJobLog takes the batch id as an Integer and addJobLog2 takes it as text. The update
		// then rewrites the second log's end time, count, result and status.
		assertEquals(0, process.addJobLog(log(id, "2021-05-06 07:00:00", "first")));
		int second = process.addJobLog2(log("" + id, "2021-05-06 08:00:00", "second"));
		assertTrue(second > 0);
		assertEquals(0, process.updateJobLog(con("id", second, "batchEndDatetime", "2021-05-07 00:00:00", "recordNums", 99, "result", "done", "status", "2")));

		Map<String, Object> byBatch = con("batchId", id, "pageSize", -1);
		assertEquals(2, process.qryLogCountByCon(byBatch));
		// Logs come newest start first, so the 08:00 log precedes the 07:00 one.
		List<Map<String, Object>> logs = process.qryLogListByCon(byBatch);
		assertEquals(2, logs.size());
		Map<String, Object> newest = logs.get(0);
		assertEquals(TAG + "log", newest.get("batchName"));
		assertEquals("desc log", newest.get("batchDescription"));
		assertEquals("org-log", newest.get("orgName"));
		assertEquals("2021-05-06 08:00:00", newest.get("batchStartDatetime"));
		assertEquals("2021-05-07 00:00:00", newest.get("batchEndDatetime"));
		// recordNums comes back as an Integer, both from the updated 99 and from the "12" the
		// first log was written with.
		assertEquals(99, newest.get("recordNums"));
		assertEquals("done", newest.get("result"));
		assertEquals("2", newest.get("status"));
		assertEquals("first", logs.get(1).get("result"));
		assertEquals(12, logs.get(1).get("recordNums"));
		assertEquals(1, process.qryLogListByCon(con("batchId", id, "pageSize", 1, "startIndex", 1)).size());
		assertEquals(0, process.qryLogCountByCon(con("batchName", TAG + "log-other")));
		// "log%" matches both batches, and "g-lo" is part of "org-log". Only the first batch has
		// logs, so both of its logs count.
		assertEquals(2, process.qryLogCountByCon(con("batchName", TAG + "log%", "orgName", "g-lo")));

		// qryLogById returns every value as text and gives an empty map, not null, for an unknown
		// id.
		Map<String, Object> described = process.qryLogById(second);
		assertEquals("" + second, described.get("id"));
		assertEquals("" + id, described.get("sysBatchId"));
		assertEquals("99", described.get("recordNums"));
		assertEquals("done", described.get("result"));
		assertTrue(process.qryLogById(-1).isEmpty());
	}

	@Test
	public void logWritesThatFailReportTheirOwnCodes() {
		int id = insertBatch("bad", "o");
		// a date given as a Date, not as text, fails the cast
		assertEquals(1, process.addJobLog(log(id, new Date(), "x")));
		assertEquals(0, process.addJobLog2(log(id, new Date(), "x")));
		// An id of -1 that matches nothing, and a missing id, both report 1. No log was ever
		// written for this batch.
		assertEquals(1, process.updateJobLog(con("id", -1, "result", "x")));
		assertEquals(1, process.updateJobLog(con("result", "x")));
		assertEquals(0, process.qryLogCountByCon(con("batchId", id)));
	}
}
