package com.welrarix.sp.external.service;

import com.welrarix.sp.external.model.Staff;

import java.util.List;

/**
 * 描述：系统管理接口，接口人员
 */
public interface IStaffService {
	/**
	 * 描述：根据机构id和科室id查询接口人员,并以json格式返回出来
	 * @return String
	 */
	String getStaffJson(int orgId,int deptId);
	/**
	 * 描述：根据机构id和科室id查询接口人员
	 * @return List<Staff>
	 */
	List<Staff> getStaffByOrgIdAndDeptId(int orgId,int deptId);
}
