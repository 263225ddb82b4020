/*
 * Declares the data-access contract for SysUserGroupRelation entities by inheriting IDao
 * unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysUserGroupRelation;

public interface SysUserGroupRelationDao extends IDao<SysUserGroupRelation> {
}
