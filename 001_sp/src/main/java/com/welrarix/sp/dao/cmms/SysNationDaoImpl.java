/*
 * SysNationDao implementation; HibernateBaseDao<SysNation> supplies all of its behavior.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysNation;

public class SysNationDaoImpl extends HibernateBaseDao<SysNation> implements SysNationDao {}
