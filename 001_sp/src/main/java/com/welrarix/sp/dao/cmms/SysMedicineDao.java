/*
 * SysMedicine persistence contract inheriting every member from IDao<SysMedicine>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysMedicine;

public interface SysMedicineDao extends IDao<SysMedicine> {
}
