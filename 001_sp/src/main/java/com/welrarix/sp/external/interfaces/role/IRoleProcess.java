package com.welrarix.sp.external.interfaces.role;

import java.util.List;
import java.util.Map;

/**
 * deleteRoleInfo is overloaded: the map form returns an int status, while the array form takes
 * several ids plus the acting user name and returns a boolean.
 */
public interface IRoleProcess {

	/**
	 * 保存角色
	 * param:<br>
	 * roleName:角色名称<br>
	 * memo:备注<br>
	 * @return
	 * 返回int值，0表示保存成功，1表示保存异常
	 */
	public int saveRoleInfo(Map<String, String> param);
	
	/**
	 * 判断待新增的角色是否已经存在
	 * @param roleName
	 * @return
	 */
	public boolean hasExistsRole(String roleName);
	
	/**
	 * 修改角色
	 * param:<br>
	 * roleId, roleName:角色名称<br>
	 * memo:备注<br>
	 * @return
	 * 返回int值，0表示保存成功，1表示保存异常
	 */
	public int updateRoleInfo(Map<String, String> param);
	
	/**
	 * 查询角色信息
	 * @param id
	 * @return
	 */
	public Map<String, String> queryRoleDetails(int id);
	
	/**
	 * 删除角色信息
	 * @param param
	 */
	public int deleteRoleInfo(Map<String, String> param);
	
	/**
	 * 查询角色列表
	 * 
	 * @param param
	 * @return
	 */
	public List<Map<String, String>> searchRoles(Map<String, String> param);
	
	/**
	 * 删除角色
	 */
	public boolean deleteRoleInfo(int[] delids, String userName);

	/**
	 * 查询角色总数
	 * @param param
	 * @return
	 */
	public int searchRoleCnts(Map<String, String> param);
	
}
