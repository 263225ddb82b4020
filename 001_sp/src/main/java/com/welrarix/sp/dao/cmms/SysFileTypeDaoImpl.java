/*
 * Binds the generic Hibernate base DAO to SysFileType, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysFileType;

public class SysFileTypeDaoImpl extends HibernateBaseDao<SysFileType> implements SysFileTypeDao {

}
