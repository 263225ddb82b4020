/*
 * SysNotice persistence contract inheriting all members from IDao<SysNotice>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysNotice;

public interface SysNoticeDao extends IDao<SysNotice> {
}
