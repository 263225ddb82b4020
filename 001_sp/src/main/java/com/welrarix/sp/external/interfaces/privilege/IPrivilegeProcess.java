package com.welrarix.sp.external.interfaces.privilege;

import java.util.List;
import java.util.Map;

/**
 * 权限接口
 * 
 */
public interface IPrivilegeProcess
{

    /**
     * 查询已赋予的系统权限
     * @param param
     * @return
     */
	public List<Map<String,String>> searchSysPriviRegInfos(Map<String, String> param);
	
	/**
     * 查询未赋予的系统权限
     * @param param
     * @return
     */
	public List<Map<String,String>> searchUnSysPriviRegInfos(Map<String, String> param);
	
	/**
     * 查询已赋予的系统权限总数
     * @param param
     * @return
     */
	public int searchSysPriviRegCnts(Map<String, String> param);
	
	/**
     * 查询未赋予的系统权限总数
     * @param param
     * @return
     */
	public int searchUnSysPriviRegCnts(Map<String, String> param);
	
	/**
	 * 赋予系统权限
	 * 
	 * @param param
	 * @return
	 */
	public int saveSysPriviInfo(Map<String, String> param);
	
	/**
	 * 批量赋予系统权限
	 * 
	 * @param systemid
	 * @param infoMap
	 * @return
	 */
	public boolean saveSysPriviInfos(int[] systemid, Map<String, String> infoMap);
	
	/**
     * 查询已赋予的模块权限
     * @param param
     * @return
     */
	public List<Map<String,String>> searchModPriviRegInfos(Map<String, String> param);
	
	/**
	 * 查询未赋予的模块权限
	 * @param param
	 * @return
	 */
	public List<Map<String,String>> searchUnModPriviRegInfos(Map<String, String> param);
	

	/**
	 * 新增模块权限
	 * @param param
	 * @return
	 */
	public int saveModPriviInfo(Map<String, String> param);
	
	/**
     * 查询已赋予的模块权限总数
     * @param param
     * @return
     */
	public int searchModPriviRegCnts(Map<String, String> param);
	
	/**
     * 查询未赋予的模块权限总数
     * @param param
     * @return
     */
	public int searchUnModPriviRegCnts(Map<String, String> param);
	
	/**
     * 查询已赋予的元素权限
     * @param param
     * @return
     */
	public List<Map<String,String>> searchElePriviRegInfos(Map<String, String> param);
	
	/**
	 * 查询未赋予的元素权限
	 * @param param
	 * @return
	 */
	public List<Map<String,String>> searchUnElePriviRegInfos(Map<String, String> param);
	
	/**
	 * 新增元素权限
	 * @param param
	 * @return
	 */
	public int saveElePriviInfo(Map<String, String> param);
	
	/**
     * 查询已赋予的元素权限总数
     * @param param
     * @return
     */
	public int searchElePriviRegCnts(Map<String, String> param);
	
	/**
     * 查询未赋予的元素权限总数
     * @param param
     * @return
     */
	public int searchUnElePriviRegCnts(Map<String, String> param);
}
