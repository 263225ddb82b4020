package com.welrarix.sp.dao.cmms.groupuser;

import java.util.List;
import java.util.Map;

/**
 * 用户组-用户dao
 * 
 */
public interface GroupUserCommonDao {
	
	/**
	 * 根据用户组Id查询当前用户组下用户的总数
	 * @param conMap
	 * @return
	 */
	public int qryUserCount(Map<String, Object> conMap);
	
	/**
	 * 根据用户组Id查询当前用户组下用户集合
	 * @param conMap
	 * @return
	 */
	public List<Object[]> qryUserList(Map<String, Object> conMap);
	
	/**
	 * 检测用户组-用户关系是否存在
	 * @param conMap
	 * @return
	 */
	public boolean ifExistGroupUser(Map<String, Object> conMap);
	
	/**
	 * 根据用户组Id查询不在此用户组下的用户的总数
	 * @param conMap
	 * @return
	 */
	public int qryUnAssignUserCount(Map<String, Object> conMap);
	
	/**
	 * 根据用户组Id查询不在此用户组下的用户集合
	 * @param conMap
	 * @return
	 */
	public List<Object[]> qryUnAssignUserList(Map<String, Object> conMap);

}
