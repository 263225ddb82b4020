/*
 * Declares the data-access contract for SysUserGroup entities by inheriting IDao unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysUserGroup;

public interface SysUserGroupDao extends IDao<SysUserGroup> {
}
