package com.welrarix.sp.dao.cmms.mkys;

import com.welrarix.sp.pojo.cmms.mkys.ElementInfo;
import com.welrarix.sp.pojo.cmms.mkys.SqlModuleInfo;

import java.util.List;
import java.util.Map;

/**
 * Queries for menu modules and page elements. Criteria come in a map keyed by field name, such as
 * firstLevelMenuName, sysSystemId, elementCode, sysModuleId, pageSize and startIndex.
 */
public interface MkysCommonDao {

	/**
	 * 模块菜单计数
	 * @param conMap 查询参数对象
	 * @return
	 */
	public int findModuleCountByCon(Map<String,Object> conMap);
	
	/**
	 * 模块菜单列表
	 * @param conMap 查询参数对象
	 * @return
	 */
	public List<SqlModuleInfo> findModuleListByCon(Map<String,Object> conMap);
	
	/**
	 * 判断模块是否已存在 (module表一级、二级菜单名称+系统id+url同时一样)
	 * @param conMap 查询参数对象
	 * @return
	 */
	public boolean ifExistModule(Map<String,Object> conMap);
	
	/**
	 * 根据元素id获取详情
	 * @param id 
	 * @return
	 */
	public ElementInfo getSysElementById(Integer id);
	
	/**
	 * 元素计数
	 * @param conMap 查询参数对象
	 * @return
	 */
	public int findElementCountByCon(Map<String,Object> conMap);
	
	/**
	 * 元素列表
	 * @param conMap 查询参数对象
	 * @return
	 */
	public List<ElementInfo> findElementListByCon(Map<String,Object> conMap);
	
	/**
	 * 判断元素是否已存在  (element表模块id+元素编码)
	 * @param conMap 查询参数对象
	 * @return
	 */
	public boolean ifExistElement(Map<String,Object> conMap);
}
