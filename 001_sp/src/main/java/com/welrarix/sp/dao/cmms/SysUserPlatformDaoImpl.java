/*
 * Implements SysUserPlatform data access through inherited HibernateBaseDao operations, adding no
 * members of its own.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysUserPlatform;

public class SysUserPlatformDaoImpl extends HibernateBaseDao<SysUserPlatform> implements SysUserPlatformDao {
}
