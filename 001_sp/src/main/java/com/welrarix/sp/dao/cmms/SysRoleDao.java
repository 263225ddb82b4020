/*
 * Role DAO contract that adds nothing beyond the generic IDao operations for SysRole.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysRole;

public interface SysRoleDao extends IDao<SysRole> {

}
