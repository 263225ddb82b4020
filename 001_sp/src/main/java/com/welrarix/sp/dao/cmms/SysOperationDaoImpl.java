/*
 * Implements SysOperationDao by extending HibernateBaseDao<SysOperation>; the class body is empty.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysOperation;

public class SysOperationDaoImpl extends HibernateBaseDao<SysOperation> implements SysOperationDao {

}
