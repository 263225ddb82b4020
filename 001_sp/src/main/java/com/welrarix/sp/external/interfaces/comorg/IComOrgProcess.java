package com.welrarix.sp.external.interfaces.comorg;

import java.util.List;
import java.util.Map;

/**
 * The query and count methods take Map<String, Object>, while save and update take Map<String,
 * String> plus an operator's user name, so one criteria map cannot be passed to saving.
 */
public interface IComOrgProcess {

	//查询组织信息
	List<Object[]> queryComOrgInfo(Map<String, Object> map);
	
	//查询组织选项
	List<Object[]> queryComOrgOption();
	
	//查询组织类型
	List<Object[]> queryComOrgType();
	
	//查询结果数量
	 int queryCount(Map<String, Object> map) ;

	/**
	 * 保存机构信息
	 * @param map
	 * @param userName
	 * @return
	 */
	public int saveComOrgInfo(Map<String, String> map, String userName);

	/**
	 * 查询编辑信息
	 * @param orgId
	 * @return
	 */
	public List<Object[]> queryModifyInfo(Integer orgId);

	/**
	 * 修改组织信息
	 * @param orgId
	 * @param map
	 * @param userName
	 * @return
	 */
	public int updateComOrgInfo(Integer orgId, Map<String, String> map, String userName);

	/**
	 * 删除机构信息
	 * @param ids
	 * @return
	 */
	public int  deleteBaseOrgInfo(int[] ids);
	
	/**
	 * 查询机构pid下拉项
	 * @param type
	 */
	public List<Object[]> queryPidOption(int type);
	
	/**
	 * tree数据Json
	 * @param map
	 * @return
	 */
	 public String getComOrgJson(Map<String, Object> map);
	 
	 /**
	  * 机构类型tree数据json
	  * @return
	  */
	 public String getComTypeJson() ;
}
