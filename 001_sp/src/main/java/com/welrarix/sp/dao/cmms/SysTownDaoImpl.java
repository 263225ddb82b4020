/*
 * Implements SysTown data access through inherited HibernateBaseDao operations, adding no members.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysTown;

public class SysTownDaoImpl extends HibernateBaseDao<SysTown> implements SysTownDao {
}
