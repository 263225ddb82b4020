/*
 * Typed DAO contract for SysBatchCron, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysBatchCron;

public interface SysBatchCronDao extends IDao<SysBatchCron> {

}
