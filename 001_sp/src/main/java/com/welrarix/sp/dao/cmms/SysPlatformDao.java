/*
 * Persistence contract for SysPlatform, inheriting every member from IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysPlatform;

public interface SysPlatformDao extends IDao<SysPlatform> {
}
