package com.welrarix.sp.external.interfaces.govorg;

import java.util.List;
import java.util.Map;

/**
 * Query and count take Map<String, Object>, while save and update take Map<String, String> plus an
 * operator's user name.
 */
public interface IGovOrgProcess {
	
	//查询组织信息
	public List<Object[]> queryGovOrgInfo(Map<String, Object> map);
	
	//查询上级组织选项
	public List<Object[]> queryGovOrgOption();
	//查询结果数量
	public int queryCount(Map<String, Object> map);
	
	
	public int saveGovOrgInfo(Map<String, String> map, String userName);
	
	public List<Object[]> queryModifyInfo(Integer orgId);
	
	
	/**
	 * orgId is a boxed Integer here, but queryPidOption takes a primitive int.
	 */
	public int updateGovOrgInfo(Integer orgId, Map<String, String> map,
			String userName);
	
	public int deleteGovOrgInfo(int[] ids);
	
	/**
	 * 查询机构pid下拉项
	 * @param level
	 */
	public List<Object[]> queryPidOption(int level) ;
	
	/**
	 * tree数据Json
	 * @param map
	 * @return
	 */
	 public String getGovOrgJson(Map<String, Object> map);
}
