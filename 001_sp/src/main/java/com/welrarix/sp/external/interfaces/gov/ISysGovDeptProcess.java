package com.welrarix.sp.external.interfaces.gov;

import java.util.List;
import java.util.Map;

/**
 * Departments are keyed by Integer ids. findChildren and findSelfAndChildren take a parent id
 * directly, while the all-descendant and parent lookups take a criteria map. executeSql runs a
 * caller-built statement and returns an int, and findMaxRightNo returns the largest right-node
 * number.
 */
public interface ISysGovDeptProcess {

    /**
     * 新增部门
     * @param para
     * @return
     */
	public int addGovDept(Map<String, Object> para);
	
	/**
	 * 删除部门
	 * @param deptId
	 * @return
	 */
	public int deleteGovDept(Integer deptId);
	
	/**
	 * 更新部门
	 * @param para
	 * @return
	 */
	public int updateGovDept(Map<String, Object> para);
	
	/**
	 * 根据ID 查找部门
	 * @param deptId
	 * @return
	 */
	public Map<String, Object> findGovDeptById(Integer deptId);
	
	/**
	 * 根据条件查询部门记录数
	 * @param para
	 * @return
	 */
	public int findCountByCon(Map<String, Object> para);
	/**
	 * 根据条件查询部门
	 * @param para
	 * @return
	 */
	public List<Map<String, Object>> findListByCon(Map<String, Object> para);
	
	/**
	 * 查询子部门
	 * @param pd_id
	 * @return
	 */
	public List<Map<String, Object>> findChildren(Integer pd_id);
	
	/**
	 * 查询自身部门+子部门
	 * @param pd_id
	 * @return
	 */
	public List<Map<String, Object>> findSelfAndChildren(Integer pd_id);
	
	/**
	 * 查询部门的子部门（全部）
	 * @param parMap
	 * @return
	 */
	public List<Map<String, Object>> findAllChildren(Map<String, Object> parMap);
	
	/**
	 * 查询部门自身部门+部门子部门（全部）
	 * @param parMap
	 * @return
	 */
	public List<Map<String, Object>> findSelfAndAllChildren(Map<String, Object> parMap);
	
	/**
	 * 查询部门自身父部门
	 * @param parMap
	 * @return
	 */
	public Map<String, Object> findParent(Map<String, Object> parMap);
	/*
	 * 执行sql
	 */
	public int executeSql(String sql);
	/*
	 *取部门右节点最大编号
	 */
	public int findMaxRightNo();
	/**
	 * 获取部门列表的json
	 * @param orgId
	 * @param orgType
	 * @return
	 */
	public  String DeptListJson(String orgId,String orgType);
}
