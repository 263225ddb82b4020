/*
 * Implements SysUserGroupRelation data access entirely through inherited HibernateBaseDao
 * operations, adding no members of its own.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysUserGroupRelation;

public class SysUserGroupRelationDaoImpl extends HibernateBaseDao<SysUserGroupRelation> implements SysUserGroupRelationDao {
}
