/*
 * SysLogDao implementation relying entirely on HibernateBaseDao typed to SysLog.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysLog;

public class SysLogDaoImpl extends HibernateBaseDao<SysLog> implements SysLogDao {

}
