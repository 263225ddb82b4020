/*
 * Hospital DAO with an empty body; HibernateBaseDao<SysHos> supplies all its behavior.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysHos;

public class SysHosDaoImpl extends HibernateBaseDao<SysHos> implements SysHosDao {

}
