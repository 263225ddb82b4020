package com.welrarix.sp.dao.cmms.system;

import com.welrarix.sp.domain.cmms.SysSystem;
import com.welrarix.sp.pojo.cmms.system.SystemInfo;

import java.util.List;
import java.util.Map;

/**
 * Reads systems for lookup, listing and paging.
 */
public interface SysQuerySystemDao {

	/**
	 * 查询系统平台详细信息
	 * 
	 * @param systemName
	 *            系统名称
	 * @param sysPlatId
	 *            所属平台ID
	 * @return <SystemInfo>
	 */
	public SystemInfo getSystemDetails(String systemName, int sysPlatId);

	/**
	 * 根据条件分页查询系统列表
	 */
	public List<SystemInfo> getSystemInfoLst(Map<String, String> autoConMap);

	/**
	 * 根据条件查询系统数量
	 */
	public int getSystemInfoCnts(Map<String, String> autoConMap);

	/**
	 * 查询所有系统
	 * 
	 * @return <SystemInfo>
	 */
	public List<SystemInfo> getAllSystemLst();
	
	/**
	 * 查询详细信息
	 * @param sysId
	 * @param sysPlatId
	 * @return
	 */
	public SystemInfo getSysPlatDetails(int sysId, int sysPlatId);
	
	/**
	 * 根据条件不分页查询系统列表信息
	 * @param conMap
	 * @return
	 */
	public List<SysSystem> findSysListByCon(Map<String, Object> conMap);
	/**
	 * 查询详细信息
	 * @param sysId
	 * @return
	 */
	public SystemInfo getSysPlatDetails(int sysId);
}
