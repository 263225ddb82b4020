/*
 * Binds the generic Hibernate base DAO to SysGovDept, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysGovDept;

public class SysGovDeptDaoImpl extends HibernateBaseDao<SysGovDept> implements SysGovDeptDao {

}
