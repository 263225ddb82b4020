package com.welrarix.sp.external.interfaces.system;

import java.util.List;
import java.util.Map;

/**
 * Existence checks and the two-argument detail lookup take a platformId alongside the name or id.
 * querySystemDetails is overloaded; the one-argument form takes sysMId and no platform.
 */
public interface ISystemProcess {

	/**
	 * 新增系统信息
	 * @param param
	 * @return
	 * 返回int值，0表示保存成功，1表示保存异常
	 */
	public int saveSystemInfo(Map<String, String> param);
	
	/**
	 * 判断是否已经存在
	 * 
	 * @param sysName
	 * @param platformId
	 * @return
	 */
	public boolean hasExistsSystem(String sysName, int platformId);

	/**
	 * 修改系统
	 * @param param
	 * @return
	 */
	public int updateSystemInfo(Map<String, String> param);
	
	/**
	 * 删除系统
	 */
	public boolean deleteSystemInfo(int[] delids, String userName);
	
	/**
     * 查询单个系统信息
     * 
     * @param id
     * @param platformId
     * @return
     */
    public Map<String, String> querySystemDetails(int id, int platformId);
    
    /**
	 * 查询系统列表
	 * 
	 * @param param
	 * @return
	 */
	public List<Map<String, String>> searchSystems(Map<String, String> param);
	
	/**
	 * 查询系统总数
	 * 
	 * @param param
	 * @return
	 */
	public int searchSystemCnts(Map<String, String> param);
	
	 /**
     * 查询所有系统列表
     * @return
     */
    public List<Map<String, String>> searchAllSystems();

    /**
     * 系统查询
     */
    public List<Map<String, Object>> findSysListByCon(Map<String, Object> param);

    /**
     * searchSystem
     * @param sysMId
     */
    public Map<String, String> querySystemDetails(int sysMId);
}
