/*
 * Typed DAO contract for SysDiagnosisItemType, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysDiagnosisItemType;

public interface SysDiagnosisItemTypeDao extends IDao<SysDiagnosisItemType> {

}
