/*
 * Region DAO contract that adds nothing beyond the generic IDao operations for SysRegion.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysRegion;

public interface SysRegionDao extends IDao<SysRegion> {

}
