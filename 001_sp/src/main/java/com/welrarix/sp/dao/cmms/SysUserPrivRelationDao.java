/*
 * Declares the data-access contract for SysUserPrivRelation entities by inheriting IDao unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysUserPrivRelation;

public interface SysUserPrivRelationDao extends IDao<SysUserPrivRelation> {
}
