/*
 * SysModule persistence contract; all of its members are inherited from IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysModule;

public interface SysModuleDao extends IDao<SysModule> {
}
