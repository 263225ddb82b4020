/*
 * Typed DAO contract for SysDictionary, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysDictionary;

public interface SysDictionaryDao extends IDao<SysDictionary> {

}
