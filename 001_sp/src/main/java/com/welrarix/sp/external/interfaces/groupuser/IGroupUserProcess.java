package com.welrarix.sp.external.interfaces.groupuser;

import java.util.List;
import java.util.Map;

/**
 * Each listing has its own count: qryCountByCon goes with qryListByCon, and qryUnAssignUserCount
 * goes with qryUnAssignUserList. deleteGroupUser removes one user by Integer id, not by an array.
 */
public interface IGroupUserProcess {

  /**
   * 增加用户
   * @param para
   * @return
   */
  public int addGroupUser(Map<String, Object> para);
  
  /**
   * 删除用户
   * @param id
   * @return
   */
  public int deleteGroupUser(Integer id);
  
  /**
   * 更新用户信息
   * @param para
   * @return
   */
  public int updateGroupUser(Map<String, Object> para);
  
  /**
   * 根据条件查询用户记录数
   * @param map
   * @return
   */
  public int qryCountByCon(Map<String, Object> map);
  /**
   * 根据条件查询用户
   * @param map
   * @return
   */
  public List<Map<String, Object>> qryListByCon(Map<String, Object> map);

  /**
   * 根据条件查询未分配用户记录数
   * @param para
   * @return
   */
  public int qryUnAssignUserCount(Map <String,Object> para);
  /**
   * 根据条件查询未分配用户
   * @param para
   * @return
   */
  public List<Map<String, Object>> qryUnAssignUserList(Map <String,Object> para);
  

}
