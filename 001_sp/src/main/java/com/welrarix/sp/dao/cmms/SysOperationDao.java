/*
 * Persistence contract for SysOperation, adding nothing to IDao<SysOperation>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysOperation;

public interface SysOperationDao extends IDao<SysOperation> {
}
