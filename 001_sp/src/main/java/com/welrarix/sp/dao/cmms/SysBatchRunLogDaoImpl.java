/*
 * Concrete SysBatchRunLogDao that takes every operation from the generic Hibernate base DAO.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysBatchRunLog;

public class SysBatchRunLogDaoImpl extends HibernateBaseDao<SysBatchRunLog> implements SysBatchRunLogDao {

}
