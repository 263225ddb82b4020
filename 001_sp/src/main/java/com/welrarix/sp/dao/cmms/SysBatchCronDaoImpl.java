/*
 * Concrete SysBatchCronDao whose operations all come from the generic Hibernate base DAO.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysBatchCron;

public class SysBatchCronDaoImpl extends HibernateBaseDao<SysBatchCron> implements SysBatchCronDao {

}
