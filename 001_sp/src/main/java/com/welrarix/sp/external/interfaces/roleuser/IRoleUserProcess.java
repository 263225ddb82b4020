package com.welrarix.sp.external.interfaces.roleuser;

import java.util.List;
import java.util.Map;

/**
 * 角色用户接口
 * 
 */
public interface IRoleUserProcess
{

	/**
	 * 查询角色拥有的用户列表
	 * 
	 * @param param
	 * @return
	 */
	public List<Map<String, String>> searchRoleUsers(Map<String, String> param);

	/**
	 * 查询角色拥有的用户列表，查询记录条数
	 * 
	 * @param param
	 * @return
	 */
	public int findCountByCon(Map<String, String> param);

	/**
	 * 查询角色列表
	 */
	public List<Map<String, String>> getAllRoles();
	
	/**
	 * 删除角色用户关系
	 * 
	 * @param ids
	 */
	public void deleteRoleUserInfo(String[] ids);

	/**
	 * 查询角色包含的用户
	 * 
	 * @return
	 */
	public List<Object[]> searhRoleContainUserInfo();

	/**
	 * 保存角色包含的用户
	 * 
	 * @param paramList
	 */
	public void saveRoleContainsUsernfo(List<Map<String, String>> paramList);
}
