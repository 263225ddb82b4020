/*
 * Seeds three sys_batch rows through JdbcTemplate, two of them sharing a name, then runs the same
 * name lookup through both DAO implementations. It checks that each returns exactly those two rows
 * with every column mapped, and an empty list for a name with no rows.
 */
package com.welrarix.sp.dao.cmms.scriptscheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.domain.cmms.SysBatch;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Batches looked up by name through MyBatis, by both DAO implementations. */
public class BatchQueryDaoTest {

	@Test
	public void bothImplementationsReturnTheBatchesOfThatName() throws Exception {
		JdbcTemplate jdbc = TestContext.jdbc();
		// Removes rows left by earlier runs first; without this the size check of 2 below would
		// fail on a rerun.
		jdbc.update("delete from sys_batch where batch_name in ('i4-batch','i4-batch-other')");
		// A fixed instant makes the datetime checks compare exact millisecond values.
		Date at = new Date(1700000000000L);
		String insert = "insert into sys_batch(batch_name,batch_description,org_id,org_name,insert_datetime,"
				+ "last_modify_datetime,batch_class_name,batch_path) values(?,?,?,?,?,?,?,?)";
		jdbc.update(insert, "i4-batch", "full", 7401, "i4-org", at, at, "i4.Job", "/i4/job");
		// This row leaves every optional column null, so the lookup must still return it without
		// failing on nulls.
		jdbc.update(insert, "i4-batch", "bare", null, null, null, null, null, null);
		jdbc.update(insert, "i4-batch-other", "other", null, null, null, null, null, null);
		for (BatchQueryDao dao : new BatchQueryDao[] { new BatchQueryDaoImpl(), new BatchQueryDaoImpl2() }) {
			List<SysBatch> batches = dao.selectBatchByName("i4-batch");
			assertEquals(2, batches.size());
			// Row order is not asserted; the fully populated row is found by its description
			// instead.
			SysBatch full = batches.get(0).getBatchDescription().equals("full") ? batches.get(0) : batches.get(1);
			assertNotNull(full.getId());
			assertEquals("i4-batch", full.getBatchName());
			assertEquals(Integer.valueOf(7401), full.getOrgId());
			assertEquals("i4-org", full.getOrgName());
			assertEquals(at.getTime(), full.getInsertDatetime().getTime());
			assertEquals(at.getTime(), full.getLastModifyDatetime().getTime());
			assertEquals("i4.Job", full.getBatchClassName());
			assertEquals("/i4/job", full.getBatchPath());
			assertTrue(dao.selectBatchByName("i4-none").isEmpty());
		}
		// Both implementations must hand back the very same session factory instance, not merely
		// equal ones.
		assertSame(new BatchQueryDaoImpl().getSessionFactory(), new BatchQueryDaoImpl2().getSessionFactory());
	}
}
