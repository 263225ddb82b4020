/*
 * Persistence contract for SysNation, declaring nothing beyond IDao<SysNation>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysNation;

public interface SysNationDao extends IDao<SysNation> {
}
