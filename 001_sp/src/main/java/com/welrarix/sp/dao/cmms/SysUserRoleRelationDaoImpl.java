/*
 * Implements SysUserRoleRelation data access entirely through inherited HibernateBaseDao
 * operations, adding no members of its own.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysUserRoleRelation;

public class SysUserRoleRelationDaoImpl extends HibernateBaseDao<SysUserRoleRelation> implements SysUserRoleRelationDao {
}
