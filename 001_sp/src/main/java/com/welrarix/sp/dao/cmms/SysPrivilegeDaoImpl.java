/*
 * Implements SysPrivilegeDao entirely through HibernateBaseDao<SysPrivilege>, with no methods or
 * overrides of its own.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysPrivilege;

public class SysPrivilegeDaoImpl extends HibernateBaseDao<SysPrivilege> implements SysPrivilegeDao {
}
