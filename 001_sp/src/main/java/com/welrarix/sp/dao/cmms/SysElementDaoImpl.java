/*
 * Binds the generic Hibernate base DAO to SysElement, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysElement;

public class SysElementDaoImpl extends HibernateBaseDao<SysElement> implements SysElementDao {

}
