/*
 * Binds SysHosStaffDao to HibernateBaseDao<SysHosStaff>; the class adds no code itself.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysHosStaff;

public class SysHosStaffDaoImpl extends HibernateBaseDao<SysHosStaff> implements SysHosStaffDao {

}
