/*
 * Typed DAO contract for SysHos, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysHos;

public interface SysHosDao extends IDao<SysHos> {

}
