/*
 * Contract for SysHosDeptRelation persistence, declaring nothing beyond what IDao provides.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysHosDeptRelation;

public interface SysHosDeptRelationDao extends  IDao<SysHosDeptRelation>{
}
