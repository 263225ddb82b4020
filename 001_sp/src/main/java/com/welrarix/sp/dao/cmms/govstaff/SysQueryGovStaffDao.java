package com.welrarix.sp.dao.cmms.govstaff;

import com.welrarix.sp.pojo.cmms.govstaff.GovStaffInfo;

import java.util.List;
import java.util.Map;

/**
 * 人员信息查询
 *
 */
public interface SysQueryGovStaffDao {
	
	/**
	 * 根据人员编码查询人员
	 * @param staffCode 人员编码
	 * @return 人员信息
	 */
	public GovStaffInfo getGovStaffDetails(String staffCode);
	/**
	 * 查询人员信息
	 * @param criteria 查询条件
	 * @return 查询后的人员信息列表
	 */
	public List<GovStaffInfo> getGovStaffInfoLst(Map<String, String> criteria);
	/**
	 * 查询人员信息总数
	 * @param criteria 查询条件
	 * @return int 查询后的总数
	 */
	public int getGovStaffInfoCnts(Map<String, String> criteria);
}
