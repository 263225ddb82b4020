/*
 * SysOperationTypeDao implementation whose entire behavior is inherited from
 * HibernateBaseDao<SysOperationType>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysOperationType;

public class SysOperationTypeDaoImpl extends HibernateBaseDao<SysOperationType> implements SysOperationTypeDao {

}
