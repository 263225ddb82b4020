/*
 * Typed DAO contract for SysGovOrg, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysGovOrg;

public interface SysGovOrgDao extends IDao<SysGovOrg> {

}
