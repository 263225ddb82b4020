package com.welrarix.sp.external.interfaces.basestaff;

import java.util.List;
import java.util.Map;

/**
 * Base staff are addressed by an int staff id. searchBaseStaff and queryCount both take a
 * String-to-String criteria map, so one map can drive a page and its total.
 */
public interface IBaseStaffProcess {

	/**
	 * 职工检索
	 * @param map
	 * @return
	 */
	List<Object[]> searchBaseStaff(Map<String, String> map);
	
	/**
	 * 职工修改
	 * @param staffId
	 * @param map
	 * @return
	 */
	int updateBaseStaffInfo(int staffId,Map<String, String> map);
	
	/**
	 * 职工新增
	 * @param map
	 * @return
	 */
	int saveBaseStaffInfo(Map<String, String> map);
	
	/**
	 * 查询职工编修信息
	 * @param staffId
	 * @return
	 */
	List<Object[]> queryModifyInfo(Integer staffId);
	
	/**
     * 删除职工信息
     * @param ids
     * @return
     */
    int deleteBaseStaffInfo(int[] ids);
    
	/**
	 * 组织选项查询
	 * @return
	 */
	List<Object[]> queryBaseOrg();
	
	/**
	 * 根据条件获取职工总记录数
	 * @param map
	 * @return
	 */
	int queryCount(Map<String, String> map);
}
