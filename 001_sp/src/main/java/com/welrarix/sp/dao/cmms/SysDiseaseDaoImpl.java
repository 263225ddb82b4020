/*
 * Binds the generic Hibernate base DAO to SysDisease, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysDisease;

public class SysDiseaseDaoImpl extends HibernateBaseDao<SysDisease> implements SysDiseaseDao {

}
