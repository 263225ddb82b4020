/*
 * Persistence contract for SysOrdinaryUserinfo, inheriting everything from IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysOrdinaryUserinfo;

public interface SysOrdinaryUserinfoDao extends IDao<SysOrdinaryUserinfo> {
}
