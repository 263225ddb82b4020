/*
 * Declares the data-access contract for SysUserRoleRelation entities by inheriting IDao unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysUserRoleRelation;

public interface SysUserRoleRelationDao extends IDao<SysUserRoleRelation> {
}
