/*
 * Declares the data-access contract for SysUserPlatform entities by inheriting IDao unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysUserPlatform;

public interface SysUserPlatformDao extends IDao<SysUserPlatform> {
}
