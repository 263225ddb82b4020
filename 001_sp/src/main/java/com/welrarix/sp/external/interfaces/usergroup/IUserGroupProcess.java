package com.welrarix.sp.external.interfaces.usergroup;

import java.util.List;
import java.util.Map;

/**
 * 后台系统人员分组接口
 * 
 */
public interface IUserGroupProcess {

	/**
	 * 新增人员组
	 * 
	 * @param param
	 * @return
	 */
	public int saveUserGroupInfo(Map<String, String> param);

	/**
	 * 查询单个人员组信息
	 * 
	 * @param id
	 * @return
	 */
	public Map<String, String> queryUserGroupDetails(int id);

	/**
	 * 查询人员组列表
	 * 
	 * @param param
	 * @return
	 */
	public List<Map<String, String>> searchUserGroups(Map<String, String> param);

	/**
	 * 查询人员组总数
	 * 
	 * @param param
	 * @return
	 */
	public int searchUserGroupCnts(Map<String, String> param);

	/**
	 * 判断待新增的人员组是否已经存在
	 * 
	 * @param name
	 * @return
	 */
	public boolean hasExistsUserGroup(String name);

	/**
	 * 修改人员组
	 * 
	 * @param param
	 * @return
	 */
	public int updateUserGroupInfo(Map<String, String> param);

	/**
	 * 删除人员组和人员组相关信息
	 * 
	 * @param ids
	 * @return true or false
	 */
	public boolean deleteUserGroupInfos(int[] ids, String userName);

	/**
	 * 删除单个人员组
	 * @param param
	 * @return
	 */
	public int deleteUserGroupInfo(Map<String, String> param);

}
