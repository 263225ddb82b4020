/*
 * Typed DAO contract for SysFile, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysFile;

public interface SysFileDao extends IDao<SysFile> {

}
