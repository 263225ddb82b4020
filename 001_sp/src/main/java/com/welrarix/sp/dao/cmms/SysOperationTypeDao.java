/*
 * SysOperationType persistence contract; it declares no members beyond IDao's.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysOperationType;

public interface SysOperationTypeDao extends IDao<SysOperationType> {
}
