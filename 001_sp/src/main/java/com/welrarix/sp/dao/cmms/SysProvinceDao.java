/*
 * Persistence contract for SysProvince, adding nothing to IDao<SysProvince>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysProvince;

public interface SysProvinceDao extends IDao<SysProvince> {
}
