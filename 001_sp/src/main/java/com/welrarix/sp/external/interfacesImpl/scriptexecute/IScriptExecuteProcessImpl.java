/*
 * Serves batch jobs, their parameters and their run logs to callers as string-keyed maps. It looks
 * up each DAO by bean name from the Spring context on every call instead of holding it in a field.
 * Read methods copy entity properties or positional Object[] columns into fresh HashMaps and turn
 * dates into "yyyy-MM-dd HH:mm:ss" text; the write methods parse the same pattern back. A run log
 * is written in two steps: addJobLog2 saves it and returns its id, and updateJobLog later loads
 * that id and fills in the end time, record count, result and status. Write methods catch every
 * exception, log it and report failure through an int code instead of throwing.
 */
package com.welrarix.sp.external.interfacesImpl.scriptexecute;

import com.welrarix.sp.dao.cmms.SysBatchDao;
import com.welrarix.sp.dao.cmms.SysBatchRunLogDao;
import com.welrarix.sp.dao.cmms.scriptexecute.ScriptExeCommonDao;
import com.welrarix.sp.domain.cmms.SysBatch;
import com.welrarix.sp.domain.cmms.SysBatchParam;
import com.welrarix.sp.domain.cmms.SysBatchRunLog;
import com.welrarix.sp.external.interfaces.scriptexecute.IScriptExecuteProcess;
import com.welrarix.sp.util.CommonUtils;
import com.welrarix.sp.util.SpringContextHolder;
import com.welrarix.sp.util.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IScriptExecuteProcessImpl implements IScriptExecuteProcess {

	// 日志对象
	public static final Logger log = LoggerFactory
			.getLogger(IScriptExecuteProcessImpl.class);

	@Override
	public Map<String, Object> qryJobById(Integer id) {
		SysBatchDao sysBatchDao = (SysBatchDao) SpringContextHolder
				.getBean("sysBatchDao");
		SysBatch sysBatch = sysBatchDao.getByPK(id);
		// When no batch has this id the method returns null rather than an empty map, so callers
		// must check for null before reading keys.
		if(sysBatch != null){
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("id", sysBatch.getId());
			map.put("batchName", sysBatch.getBatchName());
			map.put("batchDescription", sysBatch.getBatchDescription());
			map.put("orgId", sysBatch.getOrgId());
			map.put("orgName", sysBatch.getOrgName());
			// Dates leave as text in the same pattern the write methods parse, while id and orgId
			// keep their entity types.
			map.put("insertDatetime",CommonUtils.dateToStr(sysBatch.getInsertDatetime(), "yyyy-MM-dd HH:mm:ss"));
			map.put("lastModifyDatetime",CommonUtils.dateToStr(sysBatch.getLastModifyDatetime(), "yyyy-MM-dd HH:mm:ss"));
			map.put("batchClassName", sysBatch.getBatchClassName());
			map.put("batchPath", sysBatch.getBatchPath());
			
			return map;
		}else{
			return null;
		}
	}

	@Override
	public List<Map<String, Object>> qryParamsByJob(Integer jobId) {
		ScriptExeCommonDao scriptExeCommonDao = (ScriptExeCommonDao) SpringContextHolder
				.getBean("scriptExeCommonDao");
		
		// Each parameter entity becomes its own map, so an empty parameter list gives an empty
		// result list.
		List<SysBatchParam> paramList = scriptExeCommonDao.qryParamsByJob(jobId);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = null;
		for(SysBatchParam param : paramList){
			// A fresh map per row is required, because reusing one instance would leave every list
			// entry pointing at the last row's values.
			map = new HashMap<String,Object>();
			map.put("id",param.getId());
			map.put("paramName",param.getParamName());
			map.put("paramValue",param.getParamValue());
			map.put("sysBatchId", param.getSysBatchId());
			map.put("insertDatetime",CommonUtils.dateToStr(param.getInsertDatetime(), "yyyy-MM-dd HH:mm:ss"));
			map.put("lastModifyDatetime",CommonUtils.dateToStr(param.getLastModifyDatetime(), "yyyy-MM-dd HH:mm:ss"));
			list.add(map);
		}
		return list;
	}

	@Override
	public int qryJobCountByCon(Map<String, Object> conMap) {
		ScriptExeCommonDao scriptExeCommonDao = (ScriptExeCommonDao) SpringContextHolder
				.getBean("scriptExeCommonDao");
		// The condition map goes to the DAO unchanged, so which keys are honoured is decided
		// there.
		return scriptExeCommonDao.qryJobCountByCon(conMap);
	}

	@Override
	public List<Map<String, Object>> qryJobListByCon(Map<String, Object> conMap) {
		ScriptExeCommonDao scriptExeCommonDao = (ScriptExeCommonDao) SpringContextHolder
				.getBean("scriptExeCommonDao");
		List<Object[]> jobList =  scriptExeCommonDao.qryJobListByCon(conMap);
		
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = null;
		// Columns are read by position, so this order must match the DAO query: id, name,
		// description, class name, path, org id, org name, insert time, modify time. Ids go
		// through StringUtils.toInteger instead of a cast, while text and date columns are cast
		// directly, so a column of another type throws ClassCastException.
		for(Object[] obj : jobList){
			map = new HashMap<String, Object>();
			map.put("id", (StringUtils.toInteger(obj[0])));
			map.put("batchName", (String)obj[1]);
			map.put("batchDescription", (String)obj[2]);
			map.put("batchClassName", (String)obj[3]);
			map.put("batchPath", (String)obj[4]);
			map.put("orgId", (StringUtils.toInteger(obj[5])));
			map.put("orgName", (String)obj[6]);
			map.put("insertDatetime",CommonUtils.dateToStr((Date)obj[7], "yyyy-MM-dd HH:mm:ss"));
			map.put("lastModifyDatetime",CommonUtils.dateToStr((Date)obj[8], "yyyy-MM-dd HH:mm:ss"));
			list.add(map);
		}
		return list;
	}

	@Override
	public int addJobLog(Map<String, Object> map) {
		SysBatchRunLogDao logDao = (SysBatchRunLogDao) SpringContextHolder.getBean("sysBatchRunLogDao");
		SysBatchRunLog jobLog;
		// Returns 0 on success and 1 on any failure, the opposite sense of addJobLog2, where 0
		// means failure.
		try{
		jobLog = new SysBatchRunLog();
		jobLog.setSysBatchId(StringUtils.toInteger(map.get("sysBatchId")));
		// Start and end times must arrive as String in the "yyyy-MM-dd HH:mm:ss" pattern; a value
		// of another type fails its cast inside the try and yields the failure code.
		jobLog.setBatchStartDatetime(CommonUtils.strToDate((String)map.get("batchStartDatetime"), "yyyy-MM-dd HH:mm:ss"));
		jobLog.setBatchEndDatetime(CommonUtils.strToDate((String)map.get("batchEndDatetime"), "yyyy-MM-dd HH:mm:ss"));
		jobLog.setRecordNums(StringUtils.toInteger(map.get("recordNums")));
		jobLog.setResult((String)map.get("result"));
		jobLog.setStatus((String)map.get("status"));
		logDao.save(jobLog);
		return 0;
		}catch(Exception e){
			log.error("IScriptExecuteProcessImpl.addJobLog failed!",e);
			return 1;
		}
	}
	
	@Override
	public int addJobLog2(Map<String, Object> map) {
		SysBatchRunLogDao logDao = (SysBatchRunLogDao) SpringContextHolder.getBean("sysBatchRunLogDao");
		// The entity is created before the try so its id can still be read after the save; on
		// failure the method returns 0 instead, so callers treat 0 as no log written.
		SysBatchRunLog jobLog = new SysBatchRunLog();
		try{
			jobLog.setSysBatchId(StringUtils.toInteger(map.get("sysBatchId")));
			jobLog.setBatchStartDatetime(CommonUtils.strToDate((String) map.get("batchStartDatetime"),
					"yyyy-MM-dd HH:mm:ss"));
			jobLog.setBatchEndDatetime(CommonUtils.strToDate((String) map.get("batchEndDatetime"),
					"yyyy-MM-dd HH:mm:ss"));
			jobLog.setRecordNums(StringUtils.toInteger(map.get("recordNums")));
			jobLog.setResult((String) map.get("result"));
			jobLog.setStatus((String) map.get("status"));
			logDao.save(jobLog);
		}catch(Exception e){
			log.error("IScriptExecuteProcessImpl.addJobLog failed!",e);
			return 0;
		}
		// The id is read back from the entity after save; a caller keeps it and later passes it
		// under the key "id" to updateJobLog when the batch ends.
		return jobLog.getId();
	}

	@Override
	public int updateJobLog(Map<String, Object> map) {
		SysBatchRunLogDao logDao = (SysBatchRunLogDao) SpringContextHolder.getBean("sysBatchRunLogDao");
		SysBatchRunLog jobLog;
		try{
		    // A missing id or missing row makes jobLog null. The resulting exception is caught and
		    // reported as 1. Start time and batch id are kept; only the fields below are
		    // overwritten.
		    jobLog = logDao.getByPK(StringUtils.toInteger(map.get("id")));
		    jobLog.setBatchEndDatetime(CommonUtils.strToDate((String)map.get("batchEndDatetime"), "yyyy-MM-dd HH:mm:ss"));
		    jobLog.setRecordNums(StringUtils.toInteger(map.get("recordNums")));
		    jobLog.setResult((String)map.get("result"));
			jobLog.setStatus((String)map.get("status"));
			// The whole loaded entity is handed to update, so the stored start time and batch id
			// are written back unchanged.
			logDao.update(jobLog);
		}catch(Exception e){
			log.error("IScriptExecuteProcessImpl.updateJobLog failed!",e);
			// Same convention as addJobLog: 1 signals failure and 0 success.
			return 1;
		}
		return 0;
	}

	@Override
	public int qryLogCountByCon(Map<String, Object> conMap) {
		ScriptExeCommonDao scriptExeCommonDao = (ScriptExeCommonDao) SpringContextHolder
				.getBean("scriptExeCommonDao");
		return scriptExeCommonDao.qryLogCountByCon(conMap);
	}

	@Override
	public List<Map<String, Object>> qryLogListByCon(Map<String, Object> conMap) {
		ScriptExeCommonDao scriptExeCommonDao = (ScriptExeCommonDao) SpringContextHolder
				.getBean("scriptExeCommonDao");
	    List<Object[]> logList = scriptExeCommonDao.qryLogListByCon(conMap);
	    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	    
	    Map<String, Object> map = null;
	    // Columns are positional: batch name, description, org name, start, end, record count,
	    // result, status. Unlike qryJobListByCon, the log's own id is not included.
	    for(Object[] obj : logList){
	    	map = new HashMap<String, Object>();
			map.put("batchName", (String)obj[0]);
			map.put("batchDescription", (String)obj[1]);
			map.put("orgName", (String)obj[2]);
			map.put("batchStartDatetime",CommonUtils.dateToStr((Date)obj[3], "yyyy-MM-dd HH:mm:ss"));
			map.put("batchEndDatetime",CommonUtils.dateToStr((Date)obj[4], "yyyy-MM-dd HH:mm:ss"));
			map.put("recordNums",	StringUtils.toInteger(obj[5]));
			map.put("result",	(String)obj[6]);
			map.put("status",	(String)obj[7]);
			list.add(map);
	    }
		return list;
	}

	@Override
	public Map<String, Object> qryLogById(Integer id) {
		SysBatchRunLogDao sysBatchRunLogDao = (SysBatchRunLogDao) SpringContextHolder
				.getBean("sysBatchRunLogDao");
		SysBatchRunLog jobLog = sysBatchRunLogDao.getByPK(id);
		// Starts as an empty map, so an unknown id or a failed describe both return an empty map,
		// not null, unlike qryJobById.
		Map<String, Object> map = new HashMap<String, Object>();
		if(jobLog!=null){
			try {
				// BeanUtils.describe builds the map from the entity's readable properties, with
				// values converted by BeanUtils rather than formatted by CommonUtils.
				map = BeanUtils.describe(jobLog);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

}
