package com.welrarix.sp.external.interfaces.user;

import java.util.List;
import java.util.Map;

/**
 * 用户接口
 * 
 */
public interface ISysUserProcess {

	/**
	 * 新增系统用户
	 * 
	 * @param param
	 * @return
	 */
	public int addUser(Map<String, Object> param);

	/**
	 * 删除系统用户
	 * 
	 * @param id
	 * @return
	 */
	public int deleteUser(Integer id);

	/**
	 * 修改系统用户
	 * 
	 * @param param
	 * @return
	 */
	public int updateUser(Map<String, Object> param);
	
	/**
	 * 查询系统用户
	 * 
	 * @param userId
	 * @return
	 */
	public Map<String, Object> qryUserById(Integer userId);

	/**
	 * 查询系统用户
	 * 
	 * @param userName
	 * @return
	 */
	public Map<String, Object> qryUserByName(String userName);

	/**
	 * 新增从属信息
	 * 
	 * @param param
	 * @return
	 */
	public int addOrdInfo(Map<String, Object> param);

	/**
	 * 删除从属信息
	 * 
	 * @param userId
	 * @return
	 */
	public int deleteOrdInfoByUser(Integer userId);

	/**
	 * 修改从属信息
	 * 
	 * @param param
	 * @return
	 */
	public int updateOrdInfo(Map<String, Object> param);

	/**
	 * 查询用户详细信息
	 * 
	 * @param userId
	 * @return
	 */
	public Map<String, Object> qryUserDetailById(Integer userId);

	/**
	 * 查询用户
	 * 
	 * @param param
	 * @return
	 */
	public int qryCountByCon(Map<String, Object> param);

	/**
	 * 条件查询用户
	 * 
	 * @param param
	 * @return
	 */
	public List<Map<String, Object>> qryListByCon(Map<String, Object> param);

	/**
	 * searchUnResRoles
	 * @param param
	 * @return List
	 */
	public List<Map<String,String>> searchUnResRoles(Map<String, String> param);
	
	/**
	 * searchResRoles
	 * @param param
	 * @return List
	 */
	public List<Map<String,String>> searchResRoles(Map<String, String> param);
	
	/**
     * saveSurrInfo
     * @param param
     * @return
     */
    public int saveSurrInfo(Map<String, String> param);
    
    /**
     * 删除角色
     * @param id
     * @param user
     * @return
     */
    public int deleteSurrInfo(int id, String user);

    /**
     * searchRoleLst
     * @param userId
     * @return
     */
    public List<Map<String, String>> searchRoleLst(int userId);

    /**
     * searchSysPrivLst
     * @param userId
     * @return
     */
    public List<Map<String, String>> searchSysPrivLst(int userId);

    /**
     * searchMenuPrivLst
     * @param userId
     * @return
     */
    public List<Map<String, String>> searchMenuPrivLst(int userId);

    /**
     * searchElePrivLst
     * @param userId
     * @return
     */
    public List<Map<String, String>> searchElePrivLst(int userId);

    /**
     * searchOrgLst
     * @return
     */
    public List<Map<String, String>> searchOrgLst(int userId);

    /**
     * searchHosDept
     * @param userId
     * @return
     */
    public List<Map<String, String>> searchHosDept(int userId);

    /**
     * queryExistGroup
     * @param param
     * @return group list info
     */
	public List<Object[]> queryExistGroup(Map<String, String> param);

	/**
	 * @param param
	 * @return
	 */
	public int queryExistGroupCount(Map<String, String> param);

	/**
	 * @param delids
	 * @param userName
	 * @return
	 */
	public int deleteExistGroup(int[] delids, String userName);

	/**
	 * @param param
	 * @return group list info
	 */
	public List<Object[]> queryAssignGroup(Map<String, String> param);

	/**
	 * @param param
	 * @return
	 */
	public int queryAssignGroupCount(Map<String, String> param);

	/**
	 * @param groupIds
	 * @param userId
	 * @param userName
	 * @return
	 */
	public int saveAssignGroup(int[] groupIds, int userId,
			String userName);
	
	/**
	 * user add.
	 * @param userId
	 * @param staffId
	 * @param table
	 * @param userName
	 */
	public void addExistUser(int userId, int staffId, String table,
			String userName);

	/**
	 * @param staffName
	 * @param userName
	 * @return
	 */
	public String addDefaultUser(String staffName, String userName);
}
