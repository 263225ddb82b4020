/*
 * Persistence contract for SysMedicineType, adding nothing beyond IDao's generic members.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysMedicineType;

public interface SysMedicineTypeDao extends IDao<SysMedicineType> {
}
