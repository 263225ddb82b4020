/*
 * Declares staff data access: lookups by stuffCode within a department relation, by idnum or by
 * id, a list and a count that both take a string parameter map, and int-returning save and update
 * of SysHosStaff.
 */
package com.welrarix.sp.dao.cmms.hospitalstaff;

import com.welrarix.sp.domain.cmms.SysHosStaff;
import com.welrarix.sp.pojo.cmms.hospitalstaff.HospitalStaffInfo;

import java.util.List;
import java.util.Map;

public interface SysQueryHospitalStaffDao {
	 /**
	  * Looks up a staff member by stuffCode within the given hospital department relation only.
	  */
	 public HospitalStaffInfo getHospitalStaffDetailsByStuffCode(String stuffCode, int sysHosDeptRelationId);
	 public HospitalStaffInfo getHospitalStaffDetailsByIdnum(String idnum);
	 public List<HospitalStaffInfo> getHospitalStaffList(Map<String,String> params);
	 public int getHospitalStaffNum(Map<String,String> params);
	 public HospitalStaffInfo getHospitalStaffDetails(int hospitalStaffId);
	 public int save(SysHosStaff staff);
	 public int update(SysHosStaff staff);
}
