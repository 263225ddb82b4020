/*
 * Persistence contract for SysHosStaff entities, inheriting all members from IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysHosStaff;

public interface SysHosStaffDao extends IDao<SysHosStaff> {
}
