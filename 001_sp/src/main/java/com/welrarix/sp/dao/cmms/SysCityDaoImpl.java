/*
 * Binds the generic Hibernate base DAO to SysCity, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysCity;

public class SysCityDaoImpl extends HibernateBaseDao<SysCity> implements SysCityDao {

}
