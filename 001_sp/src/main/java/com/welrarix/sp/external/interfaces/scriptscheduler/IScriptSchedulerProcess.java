package com.welrarix.sp.external.interfaces.scriptscheduler;

import java.util.List;

/**
 * Scheduling takes script ids and cron expressions as two separate arrays.
 */
public interface IScriptSchedulerProcess {

	/**
	 * 查询脚本信息
	 * @param scriptName
	 * @param basePath
	 * @return
	 */
	List<Object[]> searchScriptInfo(String scriptName, String basePath);

	/**
	 * 设置脚本调度
	 * @param ids
	 * @param cronExprs
	 * @return
	 */
	int setScriptScheduler(int[] ids, String[] cronExprs);

	/**
	 * 查询所有不重复的cron表达式
	 * @return
	 */
	List<String> queryAllNonrepeatCron();

}
