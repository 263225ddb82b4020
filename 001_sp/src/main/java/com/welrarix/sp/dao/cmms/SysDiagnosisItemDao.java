/*
 * Typed DAO contract for SysDiagnosisItem, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysDiagnosisItem;

public interface SysDiagnosisItemDao extends IDao<SysDiagnosisItem> {

}
