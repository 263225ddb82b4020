/*
 * Data access contract for SysHosDept, adding nothing beyond IDao's generic members.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysHosDept;

public interface SysHosDeptDao extends IDao<SysHosDept> {
}
