package com.welrarix.sp.dao.cmms.roleuser;

import java.util.List;
import java.util.Map;

/**
 * 角色用户管理
 *
 */
public interface SysQueryRoleUserDao {
	
	/**
	 * 根据条件查询对用户角色信息
	 *
	 * @param queryCriteria
	 *            查询的条件
	 * @return 查询的结果信息
	 */
	List<Object[]> getRoleUserInfoLst(Map<String, String> queryCriteria);
	
	/**
	 * 根据条件查询对用户信息的数量
	 * @param criteria 查询的条件
	 * @return 符合条件的数量
	 */
	int getRoleUserCountByCritreid(Map<String, String> criteria);
	
	/**
	 * Each row is [id, role_name] for a role whose del_flag is 0.
	 */
	List<Object[]> getAllRoles();

	/**
	 * Each row is [user_id, checkid, name, id], one per live user.
	 */
	List<Object[]> searhRoleContainUserInfo();
	
}
