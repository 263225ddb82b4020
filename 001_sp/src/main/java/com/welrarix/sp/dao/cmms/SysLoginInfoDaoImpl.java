/*
 * Implements SysLoginInfoDao solely by extending HibernateBaseDao<SysLoginInfo>, with an empty
 * body.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysLoginInfo;

public class SysLoginInfoDaoImpl extends HibernateBaseDao<SysLoginInfo> implements SysLoginInfoDao {
}
