/*
 * Declares user group lookups: one group by exact name, a filtered page of groups, and the
 * matching total for the same filter map.
 */
package com.welrarix.sp.dao.cmms.usergroup;

import com.welrarix.sp.pojo.cmms.usergroup.UserGroupInfo;

import java.util.List;
import java.util.Map;

public interface SysQueryUserGroupDao {
	/**
	 * 根据用户组名得到对应的用户组信息
	 */
	public UserGroupInfo getUserGroupDetails(String userGroupName);

	/**
	 * 根据条件得到对应的用户组信息列表
	 */
	public List<UserGroupInfo> getUserGroupInfoLst(
			Map<String, String> userGroupInfo);

	/**
	 * 根据userGroupInfo得到对应的总数
	 */
	public int getUserGroupInfoCnts(Map<String, String> userGroupInfo);
}
