/*
 * Region DAO built entirely on the generic Hibernate base DAO for SysRegion, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysRegion;

@SuppressWarnings("all")
public class SysRegionDaoImpl extends HibernateBaseDao<SysRegion> implements SysRegionDao  {
}
