/*
 * Declares the data-access contract for SysUser entities by inheriting IDao unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysUser;

public interface SysUserDao extends IDao<SysUser> {
}
