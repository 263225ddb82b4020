/*
 * SysNoticeDao implementation with no members of its own; its behavior comes from
 * HibernateBaseDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysNotice;

public class SysNoticeDaoImpl  extends HibernateBaseDao<SysNotice> implements SysNoticeDao {
}
