/*
 * Typed DAO contract for SysDiseaseType, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysDiseaseType;

public interface SysDiseaseTypeDao extends IDao<SysDiseaseType> {

}
