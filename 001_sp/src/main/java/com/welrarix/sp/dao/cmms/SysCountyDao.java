/*
 * Typed DAO contract for SysCounty, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysCounty;

public interface SysCountyDao extends IDao<SysCounty> {

}
