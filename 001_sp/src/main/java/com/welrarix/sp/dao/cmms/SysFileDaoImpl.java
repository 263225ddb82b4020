/*
 * Binds the generic Hibernate base DAO to SysFile, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysFile;

public class SysFileDaoImpl extends HibernateBaseDao<SysFile> implements SysFileDao {

}
