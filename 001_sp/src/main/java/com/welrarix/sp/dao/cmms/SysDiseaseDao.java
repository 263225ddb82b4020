/*
 * Typed DAO contract for SysDisease, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysDisease;

public interface SysDiseaseDao extends IDao<SysDisease> {

}
