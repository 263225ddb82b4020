/*
 * SysOrgType persistence contract with no members beyond IDao<SysOrgType>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysOrgType;

public interface SysOrgTypeDao extends IDao<SysOrgType> {
}
