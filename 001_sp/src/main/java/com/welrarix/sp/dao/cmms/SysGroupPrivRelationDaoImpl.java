/*
 * Concrete SysGroupPrivRelationDao whose operations all come from the generic Hibernate base DAO
 * class.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysGroupPrivRelation;

public class SysGroupPrivRelationDaoImpl extends HibernateBaseDao<SysGroupPrivRelation> implements SysGroupPrivRelationDao {

}
