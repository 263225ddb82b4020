package com.welrarix.sp.external.interfaces.scriptexecute;

import java.util.List;
import java.util.Map;

/**
 * 脚本执行接口
 */
public interface IScriptExecuteProcess {

	/**
	 * 查询脚本信息
	 * 
	 * @param id
	 * @return
	 */
	public Map<String, Object> qryJobById(Integer id);

	/**
	 * 查询脚本参数
	 * 
	 * @param scriptId
	 * @return
	 */
	public List<Map<String, Object>> qryParamsByJob(Integer scriptId);

	/**
	 * 查询脚本分页记录条数
	 * 
	 * @param param
	 * @return
	 */
	public int qryJobCountByCon(Map<String, Object> param);

	/**
	 * 条件查询脚本
	 * 
	 * @param param
	 * @return
	 */
	public List<Map<String, Object>> qryJobListByCon(Map<String, Object> param);

	/**
	 * 脚本执行日志新增
	 * 
	 * @param param
	 * @return
	 */
	public int addJobLog(Map<String, Object> param);

	/**
	 * 脚本执行日志新增二
	 * 
	 * @param param
	 * @return
	 */
	public int addJobLog2(Map<String, Object> param);

	/**
	 * 脚本执行日志修改
	 * 
	 * @param param
	 * @return
	 */
	public int updateJobLog(Map<String, Object> param);

	/**
	 * 查询执行日志分页记录条数
	 * 
	 * @param param
	 * @return
	 */
	public int qryLogCountByCon(Map<String, Object> param);

	/**
	 * 条件查询脚本执行日志列表
	 * 
	 * @param param
	 * @return
	 */
	public List<Map<String, Object>> qryLogListByCon(Map<String, Object> param);

	/**
	 * 查询日志详细信息
	 * 
	 * @param id
	 * @return
	 */
	public Map<String, Object> qryLogById(Integer id);

}
