/*
 * Binds the generic Hibernate base DAO to SysBaseOrg, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysBaseOrg;

public class SysBaseOrgDaoImpl extends HibernateBaseDao<SysBaseOrg> implements SysBaseOrgDao {

}
