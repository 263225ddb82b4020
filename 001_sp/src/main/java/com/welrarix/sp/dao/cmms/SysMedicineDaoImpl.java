/*
 * SysMedicineDao implementation; all data access comes from HibernateBaseDao<SysMedicine>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysMedicine;

public class SysMedicineDaoImpl extends HibernateBaseDao<SysMedicine> implements SysMedicineDao {

}
