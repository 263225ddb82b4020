/*
 * SysOrgTypeDao implementation relying wholly on HibernateBaseDao<SysOrgType>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysOrgType;

public class SysOrgTypeDaoImpl extends HibernateBaseDao<SysOrgType> implements SysOrgTypeDao {

}
