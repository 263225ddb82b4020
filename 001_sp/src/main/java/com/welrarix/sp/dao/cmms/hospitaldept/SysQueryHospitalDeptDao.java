/*
 * Declares the hospital department read operations: lookup by code, filtered page and count, next
 * department code, and listing by property and level.
 */
package com.welrarix.sp.dao.cmms.hospitaldept;

import java.util.List;
import java.util.Map;

public interface SysQueryHospitalDeptDao {
    public Object[] getHospitalDeptDetails(String hospitalDeptCode);
	
	public List<Object[]> getHospitalDeptInfoLst(Map<String,String> params);
	
	public int getHospitalDeptInfoCnts(Map<String,String> params);
	
	public String getNewHosDeptCode(String property , int parentHosDeptId , int level);
	
	public List<Object[]> getParentHosDeptInfos(String property , int level);
}
