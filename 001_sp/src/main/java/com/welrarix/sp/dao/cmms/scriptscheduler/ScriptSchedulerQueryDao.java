package com.welrarix.sp.dao.cmms.scriptscheduler;

import java.util.List;

/**
 * 头脚本调度页面查询
 */
public interface ScriptSchedulerQueryDao {
    
	
	/**
	 * 获取头脚本调度信息
	 */
	public List<Object[]> getScriptSchedulerInfo(String batchName, String orgName);
	
	/**
	 * 获取多任务计划执行时间
	 */
	public List<String> queryAllNonrepeatCron();	
	
}
