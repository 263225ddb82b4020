/*
 * Typed DAO contract for SysCity, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysCity;

public interface SysCityDao extends IDao<SysCity> {

}
