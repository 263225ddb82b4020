/*
 * Typed DAO contract for SysDictionaryType, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysDictionaryType;

public interface SysDictionaryTypeDao extends IDao<SysDictionaryType> {

}
