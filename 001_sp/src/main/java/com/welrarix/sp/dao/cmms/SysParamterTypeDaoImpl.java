/*
 * SysParamterTypeDao implementation; HibernateBaseDao<SysParamterType> supplies all behavior and
 * nothing is overridden.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysParamterType;

public class SysParamterTypeDaoImpl extends HibernateBaseDao<SysParamterType> implements SysParamterTypeDao {

}
