/*
 * Declares lookups on government departments kept as a tree, by parent id and by left/right
 * numbers. It also declares a filtered count and listing, a duplicate check, the largest right
 * number, and a method that runs an update statement. In the implementation, errors come back as
 * 0, null or false.
 */
package com.welrarix.sp.dao.cmms.gov;

import com.welrarix.sp.domain.cmms.SysGovDept;

import java.util.List;
import java.util.Map;

public abstract interface GovCommonDao {

	public abstract int findGovDeptCount(Map<String,Object> conMap);

	public abstract List<SysGovDept> findGovDeptList(Map<String,Object> conMap);
	
	public abstract List<SysGovDept> findListByOrg(String orgId,String orgType);
	
	public abstract boolean ifExistGovDept(Map<String,Object> conMap);
	
	public abstract List<SysGovDept> findChildren(Integer id);
	
	public abstract List<SysGovDept> findSelfAndChildren(Integer id);
	
	public abstract List<SysGovDept> findAllChildren(Map<String,Object> conMap);
	
	public abstract List<SysGovDept> findSelfAndAllChildren(Map<String,Object> conMap);
	
	public abstract SysGovDept findParent(Map<String,Object> conMap);
	
	public abstract boolean executeSql(String sql);
	
	public abstract int findMaxRightNo();
}
