/*
 * Reads and writes cron schedules for batch scripts, looking up its DAOs by bean name from the
 * Spring context on each call. Every method catches any exception, prints the stack trace into an
 * in-memory buffer and logs that text as one error entry. It then returns a default: null for the
 * two queries, or the count of rows saved so far for the batch insert.
 */
package com.welrarix.sp.external.interfacesImpl.scriptscheduler;

import com.welrarix.sp.dao.cmms.SysBatchCronDao;
import com.welrarix.sp.dao.cmms.scriptscheduler.ScriptSchedulerQueryDao;
import com.welrarix.sp.domain.cmms.SysBatchCron;
import com.welrarix.sp.external.interfaces.scriptscheduler.IScriptSchedulerProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IScriptSchedulerProcessImpl implements IScriptSchedulerProcess {

	private static final Log log = LogFactory.getLog(IScriptSchedulerProcessImpl.class);
	
	/**
	 * 根据脚本名和一级域查询调度信息列表
	 * @param batchName
	 * @param orgName
	 * @return List<Object[]>
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Object[]> searchScriptInfo(String batchName,String orgName) {
		List<Object[]> scriptLst = null;
		try{
		ScriptSchedulerQueryDao scriptSchedulerQueryDao = (ScriptSchedulerQueryDao)SpringContextHolder
				.getBean("scriptSchedulerQueryDao");
		scriptLst = scriptSchedulerQueryDao.getScriptSchedulerInfo(batchName,orgName);
		}catch(Exception e){
			ByteArrayOutputStream baos =new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
		}
		return scriptLst;
	}

	/**
	 * 批量为脚本添加调度信息
	 * @param batchIds[]
	 * @param corns[]
	 * @return int
	 */
	@Override
	@SuppressWarnings("unchecked")
	public int setScriptScheduler(int batchIds[],String[] corns) {
		int retInt = 0;
		try{
		SysBatchCronDao sysBatchCronDao = (SysBatchCronDao)SpringContextHolder.getBean("sysBatchCronDao");
		// batchIds and corns are paired by index, and the loop runs over the length of batchIds.
		// With three ids and two crons, two rows are saved, the third access throws, and the catch
		// lets the method return 2.
		int len = batchIds.length;
		SysBatchCron batchCron = null;
		for(int i = 0;i < len;i++){
			batchCron = new SysBatchCron();
			// One timestamp per row makes its insert and last-modify times equal.
			Date newdate = new Date();
			batchCron.setCronValue(corns[i]);
			batchCron.setSysBatchId(batchIds[i]);
			batchCron.setInsertDatetime(newdate);
			batchCron.setLastModifyDatetime(newdate);
			sysBatchCronDao.save(batchCron);
			retInt++;
		}
		return retInt;
		}catch(Exception e){
			ByteArrayOutputStream baos =new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
		}
		// This return is reached only after an exception; a null batchIds array fails before the
		// loop and gives 0.
		return retInt;
	}

	/**
	 * 查询所有不重复的执行频率
	 * 
	 * @return List<String>
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<String> queryAllNonrepeatCron() {
		// A failed lookup or query leaves this null, so the caller sees null rather than an
		// exception.
		List<String> result = null;
		try{
			ScriptSchedulerQueryDao scriptSchedulerQueryDao = (ScriptSchedulerQueryDao)SpringContextHolder
					.getBean("scriptSchedulerQueryDao");
			result = scriptSchedulerQueryDao.queryAllNonrepeatCron();
		}catch(Exception e){
			ByteArrayOutputStream baos =new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
		}
		return result;
	}

}
