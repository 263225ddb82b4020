/*
 * Declares lookups for batch jobs, their parameters and run logs, with count and list pairs that
 * take the same condition map.
 */
package com.welrarix.sp.dao.cmms.scriptexecute;

import com.welrarix.sp.domain.cmms.SysBatchParam;

import java.util.List;
import java.util.Map;

public interface ScriptExeCommonDao {
	
	public List<SysBatchParam> qryParamsByJob(Integer sysBatchId);

	public int qryJobCountByCon(Map<String, Object> conMap);

	public List<Object[]> qryJobListByCon(Map<String, Object> conMap);

	public int qryLogCountByCon(Map<String, Object> conMap);

	public List<Object[]> qryLogListByCon(Map<String, Object> conMap);

}
