package com.welrarix.sp.dao.cmms.collect;

import java.util.List;
import java.util.Map;

/**
 * Script queries over sys_batch and sys_batch_param. Row methods return Object[] rows whose column
 * order follows each query's select list.
 */
public interface SysCollectDao {

	/**
	 * 查找脚本文件
	 * 
	 * @param map
	 * @return
	 */
	public List<Object[]> findTheScript(Map<String, Object> map);

	/**
	 * 获得脚本的总数
	 * 
	 * @param map
	 * @return
	 */
	public int findTheTotalNum(Map<String, Object> map);

	/**
	 * 筛选具体参数信息
	 * @param id
	 * @return
	 */
	public List<Object[]> findTheParam(int id);
	/**
	 * 确认脚本全路径是否存在
	 * @param batch_class_name
	 * @return
	 */
	public List<Object[]> checkScriptClassName(String batch_class_name);
	/**
	 * 确认脚本名称是否存在
	 * @param batch_name
	 * @return
	 */
	public List<Object[]> checkBatchName(String batch_name);
}
