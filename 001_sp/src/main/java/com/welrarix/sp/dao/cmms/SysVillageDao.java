/*
 * Declares the data-access contract for SysVillage entities by inheriting IDao unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysVillage;

public interface SysVillageDao extends IDao<SysVillage> {
}
