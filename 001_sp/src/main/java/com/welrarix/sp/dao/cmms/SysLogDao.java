/*
 * Persistence contract for SysLog records; all members come from IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysLog;

public interface SysLogDao extends IDao<SysLog> {
}
