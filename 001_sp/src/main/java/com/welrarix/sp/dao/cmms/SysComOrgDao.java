/*
 * DAO contract for SysComOrg that adds one native-SQL list query returning raw column arrays.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysComOrg;

import java.util.List;
import java.util.Map;

public interface SysComOrgDao extends IDao<SysComOrg> {
	public List<Object[]> querySysComOrgs(Map<String, Object> map);
}
