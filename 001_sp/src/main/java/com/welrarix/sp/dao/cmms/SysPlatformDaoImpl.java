/*
 * SysPlatformDao implementation with an empty body over HibernateBaseDao<SysPlatform>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysPlatform;

public class SysPlatformDaoImpl extends HibernateBaseDao<SysPlatform> implements SysPlatformDao {
}
