/*
 * SysOrdinaryUserinfoDao implementation with an empty body, so
 * HibernateBaseDao<SysOrdinaryUserinfo> provides every data operation.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysOrdinaryUserinfo;

public class SysOrdinaryUserinfoDaoImpl extends HibernateBaseDao<SysOrdinaryUserinfo>  implements SysOrdinaryUserinfoDao{

}
