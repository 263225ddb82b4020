/*
 * SysLoginInfo persistence contract; it declares no methods beyond the generic IDao ones.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysLoginInfo;

public interface SysLoginInfoDao extends IDao<SysLoginInfo> {
}
