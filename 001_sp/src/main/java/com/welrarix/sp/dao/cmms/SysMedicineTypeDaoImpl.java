/*
 * Empty-bodied SysMedicineTypeDao implementation; HibernateBaseDao<SysMedicineType> supplies every
 * operation.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysMedicineType;

public class SysMedicineTypeDaoImpl extends HibernateBaseDao<SysMedicineType> implements SysMedicineTypeDao {}
