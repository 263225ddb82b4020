/*
 * Typed DAO contract for SysElement, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysElement;

public interface SysElementDao extends IDao<SysElement> {

}
