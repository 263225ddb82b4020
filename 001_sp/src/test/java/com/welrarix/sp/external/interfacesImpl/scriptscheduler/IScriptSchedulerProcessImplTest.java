/*
 * Tests the scheduler service. searchScriptInfo lists each batch with its latest cron expression
 * and its parameters joined into one string. setScriptScheduler stores cron expressions per batch,
 * and queryAllNonrepeatCron lists each distinct expression. Batches are inserted directly under a
 * class-wide TAG, and cleanUp deletes parameters, cron rows and then batches after all tests.
 */
package com.welrarix.sp.external.interfacesImpl.scriptscheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.scriptscheduler.IScriptSchedulerProcess;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Script schedules through the iScriptSchedulerProcess bean. */
public class IScriptSchedulerProcessImplTest {

	private static final String TAG = "i5s" + System.currentTimeMillis() % 100000000 + "-";

	private final IScriptSchedulerProcess process = (IScriptSchedulerProcess) TestContext.bean("iScriptSchedulerProcess");

	private final JdbcTemplate jdbc = TestContext.jdbc();

	@AfterClass
	public static void cleanUp() {
		// The child rows go first, because they are chosen by a subquery on batch names that the
		// last delete empties.
		JdbcTemplate jdbc = TestContext.jdbc();
		String ids = "(select id from sys_batch where batch_name like ?)";
		jdbc.update("delete from sys_batch_param where sys_batch_id in " + ids, TAG + "%");
		jdbc.update("delete from sys_batch_cron where sys_batch_id in " + ids, TAG + "%");
		jdbc.update("delete from sys_batch where batch_name like ?", TAG + "%");
	}

	private int insertBatch(String name, String org) {
		jdbc.update("insert into sys_batch(batch_name,batch_description,org_name,batch_class_name,batch_path) values(?,?,?,?,?)",
				TAG + name, "desc " + name, org, "cls." + name, "/p/" + name);
		return jdbc.queryForObject("select max(id) from sys_batch where batch_name=?", Integer.class, TAG + name);
	}

	@Test
	public void listsEachBatchWithItsLatestCronAndJoinedParams() {
		// Batch a gets two parameters and two expressions. bare gets neither, and sch-c sits under
		// an org the filter "TAG+or" does not match.
		int a = insertBatch("sch-a", TAG + "org");
		int bare = insertBatch("sch-b", TAG + "org");
		insertBatch("sch-c", TAG + "other");
		jdbc.update("insert into sys_batch_param(param_name,param_value,sys_batch_id) values('k1','v1',?),('k2','v2',?)", a, a);
		// Both expressions are saved for a, and the listing shows only the later one, "0 0 2 * *
		// ?".
		assertEquals(2, process.setScriptScheduler(new int[] { a, a }, new String[] { "0 0 1 * * ?", "0 0 2 * * ?" }));

		List<Object[]> rows = process.searchScriptInfo(TAG + "sch", TAG + "or");
		assertEquals(2, rows.size());
		Object[] row = rows.get(0)[0].equals(a) ? rows.get(0) : rows.get(1);
		assertArrayEquals(new Object[] { a, TAG + "sch-a", TAG + "org", "desc sch-a", "/p/sch-a", "cls.sch-a", "0 0 2 * * ?" },
				Arrays.copyOf(row, 7));
		// Parameters come as "name:value" pairs joined by commas in no fixed order, so they are
		// compared as a set.
		assertEquals(new HashSet<String>(Arrays.asList("k1:v1", "k2:v2")), new HashSet<String>(Arrays.asList(((String) row[7]).split(","))));
		Object[] other = rows.get(0) == row ? rows.get(1) : rows.get(0);
		assertEquals(bare, other[0]);
		// A batch with no cron or parameters gets empty strings there, not null.
		assertEquals("", other[6]);
		assertEquals("", other[7]);

		// A null org drops the org filter, so all three tagged batches match. A name that occurs
		// only inside the tagged names finds nothing.
		assertEquals(3, process.searchScriptInfo(TAG + "sch", null).size());
		assertEquals(0, process.searchScriptInfo("sch", TAG).size());
	}

	@Test
	public void savesSchedulesUntilAnExpressionIsMissingAndListsDistinctCrons() {
		int a = insertBatch("cron-a", "o");
		int b = insertBatch("cron-b", "o");
		// The TAG inside the expression keeps the counts below to this run's rows.
		String cron = "0 0 3 * * ? " + TAG;
		// With two ids and one expression only a is saved, so the call returns 1. The second call
		// then adds b, giving two rows.
		assertEquals(1, process.setScriptScheduler(new int[] { a, b }, new String[] { cron }));
		assertEquals(1, process.setScriptScheduler(new int[] { b }, new String[] { cron }));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from sys_batch_cron where cron_value=?", Integer.class, cron));
		// Each saved row gets equal, non-null insert and last-modify times.
		assertTrue(jdbc.queryForObject("select count(*) from sys_batch_cron where cron_value=? and insert_datetime=last_modify_datetime and insert_datetime is not null",
				Integer.class, cron) == 2);
		// Two rows share the expression, yet it is listed once.
		assertEquals(1, Collections.frequency(process.queryAllNonrepeatCron(), cron));
	}
}
