/*
 * Implements SysHosDeptDao purely through HibernateBaseDao typed to SysHosDept, with no overrides.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysHosDept;

public class SysHosDeptDaoImpl extends HibernateBaseDao<SysHosDept> implements SysHosDeptDao {

}
