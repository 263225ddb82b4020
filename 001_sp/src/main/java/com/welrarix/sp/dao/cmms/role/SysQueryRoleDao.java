/*
 * Declares role lookups: a single role fetched by name or by numeric id, and a filtered role list
 * with a matching count, all as RoleInfo.
 */
package com.welrarix.sp.dao.cmms.role;

import com.welrarix.sp.pojo.cmms.role.RoleInfo;

import java.util.List;
import java.util.Map;

public interface SysQueryRoleDao {

	/**
	 * 获取指定的角色的详细信息
	 * 
	 * @param param
	 *            指定名称
	 * @return RoleInfo
	 */
	public RoleInfo getRoleDetails(String param);

	/**
	 * 获取角色列表
	 */
	public List<RoleInfo> getRoleInfoLst(Map<String, String> criteria);

	public int getRoleInfoCnts(Map<String, String> criteria);

	public RoleInfo getRoleDetails(int id);
}
