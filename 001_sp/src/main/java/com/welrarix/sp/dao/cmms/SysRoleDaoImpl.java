/*
 * Role DAO built entirely on the generic Hibernate base DAO for SysRole, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysRole;

@SuppressWarnings("all")
public class SysRoleDaoImpl extends HibernateBaseDao<SysRole> implements SysRoleDao {
}
