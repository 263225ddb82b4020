/*
 * Binds the generic Hibernate base DAO to SysBatch, adding no methods.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysBatch;

public class SysBatchDaoImpl extends HibernateBaseDao<SysBatch> implements SysBatchDao {

}
