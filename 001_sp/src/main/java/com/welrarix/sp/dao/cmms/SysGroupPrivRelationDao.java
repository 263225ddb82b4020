/*
 * Typed DAO contract for SysGroupPrivRelation, adding nothing beyond the generic IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysGroupPrivRelation;

public interface SysGroupPrivRelationDao extends IDao<SysGroupPrivRelation> {

}
