/*
 * SysProvinceDao implementation; all of its behavior is inherited from
 * HibernateBaseDao<SysProvince>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysProvince;

public class SysProvinceDaoImpl extends HibernateBaseDao<SysProvince> implements SysProvinceDao {}
