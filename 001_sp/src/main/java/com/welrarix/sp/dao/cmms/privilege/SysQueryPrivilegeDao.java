package com.welrarix.sp.dao.cmms.privilege;

import com.welrarix.sp.pojo.cmms.privilege.ElePriviRegInfo;
import com.welrarix.sp.pojo.cmms.privilege.ModPriviRegInfo;
import com.welrarix.sp.pojo.cmms.privilege.SysPriviRegInfo;

import java.util.List;
import java.util.Map;

/**
 * The hierarchy has three levels: systems, modules under a system, and elements under a module.
 * List methods need the numeric criteria pageSize and startIndex. Module queries also need
 * sysSysId, and element queries need sysModId. The "Un" methods return entries that no privilege
 * row refers to. Each count pairs with the list of the same name.
 */
public interface SysQueryPrivilegeDao {
	/**
	 * 功能： 获取系统权限列表
	 * @param criteria 查询条件
	 * @return List<SysPriviRegInfo> 系统权限信息列表
	 */
	public List<SysPriviRegInfo> getSysPriviRegInfoLst(Map<String, String> criteria);
	
	/**
	 * 功能： 获取未使用的系统列表
	 * @param criteria 查询条件
	 * @return List<SysPriviRegInfo> 系统权限信息列表
	 */
	public List<SysPriviRegInfo> getUnSysPriviRegInfoLst(Map<String, String> criteria);
	/**
	 * 功能： 获取系统列表的条目数量
	 * @param criteria 查询条件
	 * @return  总条目数
	 */
	public int getSysPriviRegInfoCnts(Map<String, String> criteria);
	/**
	 * 功能： 获取未使用的系统列表的条目数量
	 * @param criteria 查询条件
	 * @return  总条目数
	 */
	public int getUnSysPriviRegInfoCnts(Map<String, String> criteria);
	
	/**
	 * 功能： 获取系统下模块的权限列表
	 * @param criteria 查询条件
	 * @return List<ModPriviRegInfo> 模块权限信息列表
	 */
	public List<ModPriviRegInfo> getModPriviRegInfoLst(Map<String, String> criteria);
	
	/**
	 * 功能： 获取系统下模块权限列表的条目数量
	 * @param criteria 查询条件
	 * @return  总条目数
	 */
	public int getModPriviRegInfoCnts(Map<String, String> criteria);
	

	/**
	 * 功能： 获取系统下未使用的模块列表
	 * @param criteria 查询条件
	 * @return  未使用的模块列表
	 */
	public List<ModPriviRegInfo> getUnModPriviRegInfoLst(Map<String, String> criteria);
	/**
	 * 功能： 获取系统下未使用的模块列表的条目数量
	 * @param criteria 查询条件
	 * @return  总条目数
	 */
	public int getUnModPriviRegInfoCnts(Map<String, String> criteria);
	
	
	
	
	/**
	 * 功能： 获取模块下元素的权限列表
	 * @param criteria 查询条件
	 * @return List<ElePriviRegInfo> 元素权限信息列表
	 */
	public List<ElePriviRegInfo> getElePriviRegInfoLst(Map<String, String> criteria);
	
	/**
	 * 功能： 获取模块下元素权限列表的条目数量
	 * @param criteria 查询条件
	 * @return  总条目数
	 */
	public int getElePriviRegInfoCnts(Map<String, String> criteria);
	
	/**
	 * 功能： 获取模块下未使用的元素列表
	 * @param criteria 查询条件
	 * @return  未使用的元素列表
	 */
	public List<ElePriviRegInfo> getUnElePriviRegInfoLst(Map<String, String> criteria);
	
	/**
	 * 功能： 获取未使用的元素列表的条目数量
	 * @param criteria 查询条件
	 * @return  总条目数
	 */
	public int getUnElePriviRegInfoCnts(Map<String, String> criteria);
	
}
