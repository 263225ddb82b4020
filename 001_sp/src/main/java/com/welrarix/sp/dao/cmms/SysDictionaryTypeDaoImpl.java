/*
 * Concrete SysDictionaryTypeDao that takes every operation from the generic Hibernate base DAO.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysDictionaryType;

public class SysDictionaryTypeDaoImpl extends HibernateBaseDao<SysDictionaryType> implements SysDictionaryTypeDao {

}
