/*
 * Implements SysParameterDao only by extending HibernateBaseDao<SysParameter>, adding no code.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysParameter;

public class SysParameterDaoImpl extends HibernateBaseDao<SysParameter> implements SysParameterDao {
}
