/*
 * SysModuleDao implementation that contributes no code beyond extending
 * HibernateBaseDao<SysModule>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysModule;

public class SysModuleDaoImpl extends HibernateBaseDao<SysModule> implements SysModuleDao {
}
