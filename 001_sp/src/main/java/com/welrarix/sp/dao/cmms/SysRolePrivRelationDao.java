/*
 * Declares the data-access contract for SysRolePrivRelation entities by inheriting IDao unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysRolePrivRelation;

public interface SysRolePrivRelationDao extends IDao<SysRolePrivRelation> {
}
