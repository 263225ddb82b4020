/*
 * Typed DAO contract for SysFileConfiguration, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysFileConfiguration;

public interface SysFileConfigurationDao extends IDao<SysFileConfiguration> {

}
