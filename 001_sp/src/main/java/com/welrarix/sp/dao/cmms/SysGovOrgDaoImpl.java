/*
 * Binds the generic Hibernate base DAO to SysGovOrg, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysGovOrg;

public class SysGovOrgDaoImpl extends HibernateBaseDao<SysGovOrg> implements SysGovOrgDao {

}
