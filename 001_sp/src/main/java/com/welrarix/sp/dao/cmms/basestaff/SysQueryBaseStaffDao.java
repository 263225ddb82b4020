package com.welrarix.sp.dao.cmms.basestaff;

import java.util.List;
import java.util.Map;

/**
 * 员工查询Dao.
 */
public interface SysQueryBaseStaffDao {

	/**
	 * 查询多个员工信息
	 * 
	 * @param map
	 * @return
	 */
	public List<Object[]> queryBaseStaffDetails(Map<String, String> map);

	/**
	 * 查询多个班组信息
	 * 
	 * @return
	 */
	public List<Object[]> getBaseOrg();
	/**
	 * 获得记录数.
	 * 
	 * @return
	 */
	public int queryCount(Map<String, String> map);
	
	/**
	 * 查询单个员工信息
	 * 
	 * @param map
	 * @return
	 */
	public List<Object[]> queryBaseStaffDetail(Map<String, String> map);
}
