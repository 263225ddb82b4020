/*
 * Declares a lookup that returns the SysBatch records matching a batch name.
 */
package com.welrarix.sp.dao.cmms.scriptscheduler;

import com.welrarix.sp.domain.cmms.SysBatch;

import java.util.List;

public interface BatchQueryDao {
	public List<SysBatch> selectBatchByName(String batchName);
}
