/*
 * Typed DAO contract for SysFileType, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysFileType;

public interface SysFileTypeDao extends IDao<SysFileType> {

}
