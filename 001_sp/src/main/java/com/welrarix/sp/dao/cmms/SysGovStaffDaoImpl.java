/*
 * Binds the generic Hibernate base DAO to SysGovStaff, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysGovStaff;

public class SysGovStaffDaoImpl extends HibernateBaseDao<SysGovStaff> implements SysGovStaffDao {

}
