/*
 * SysHosDeptRelationDao implementation whose body is empty, so every operation comes from
 * HibernateBaseDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysHosDeptRelation;

public class SysHosDeptRelationDaoImpl extends HibernateBaseDao<SysHosDeptRelation> implements SysHosDeptRelationDao {

}
