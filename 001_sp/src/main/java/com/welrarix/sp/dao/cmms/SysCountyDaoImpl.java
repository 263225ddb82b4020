/*
 * Binds the generic Hibernate base DAO to SysCounty, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysCounty;

public class SysCountyDaoImpl extends HibernateBaseDao<SysCounty> implements SysCountyDao {

}
