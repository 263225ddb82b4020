package com.welrarix.sp.external.interfaces.govstaff;

import java.util.List;
import java.util.Map;

/**
 * Staff are saved and checked by staff code, read by an int idx, and deleted in bulk with the
 * login name. Delete returns a boolean while save and update return an int.
 */
public interface IGovStaffProcess {
	
	/**
	 * 保存职工信息
	 * @param map
	 * @return
	 */
	public   int  saveGovStaffInfo(Map<String,String>  map);
	
	
	/**
	 * 判断职工编码是否存在
	 * @param staffCode
	 * @return
	 */
	public boolean hasExistsGovStaff(String staffCode);
	
	/**
	 * 修改职工信息
	 * @param map
	 * @return
	 */
	public  int updateGovStaffInfo(Map<String,String>  map);
	
	/**
	 * 查询职工一条记录
	 * @param idx
	 * @return
	 */
	public Map<String,String> queryGovStaffDetails(int idx);
	
	/**
	 * 删除职工记录
	 * @param idxes
	 * @param loginnm
	 * @return
	 */
	public boolean  deleteGovStaffInfo(int[] idxes,String loginnm);
	
	/**
	 * 根据条件查询多条记录
	 * @param map
	 * @return
	 */
	public List<Map<String,String>> searchGovStaffs(Map<String,String> map);
	
	/**
	 * 根据条件去查询记录总数
	 * @param map
	 * @return
	 */
	public int searchGovStaffCnts(Map<String,String> map);
}
