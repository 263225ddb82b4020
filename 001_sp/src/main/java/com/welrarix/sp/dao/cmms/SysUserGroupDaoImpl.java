/*
 * Implements SysUserGroup data access through inherited HibernateBaseDao operations, adding no
 * members.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysUserGroup;

public class SysUserGroupDaoImpl extends HibernateBaseDao<SysUserGroup> implements SysUserGroupDao{
}
