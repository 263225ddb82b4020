/*
 * Persistence contract for SysParameter; all of its members come from IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysParameter;

public interface SysParameterDao extends IDao<SysParameter> {
}
