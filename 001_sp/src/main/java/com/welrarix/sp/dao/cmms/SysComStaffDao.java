/*
 * Staff DAO contract adding native-SQL reads: a filtered, paged detail list, its matching count,
 * and a lookup by idnum.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysComStaff;

import java.util.List;
import java.util.Map;

public interface SysComStaffDao extends IDao<SysComStaff> {

	public List<Object[]> querySysComStaffDetails(Map<String, Object> map);

	int getSysComStaffCount(Map<String, Object> map);

	public List<Object[]> getComStaffDetail(String idnum);

}
