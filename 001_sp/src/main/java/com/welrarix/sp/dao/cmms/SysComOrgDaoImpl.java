/*
 * Reads the rows of sys_com_org whose del_flag is not 1 through a native SQL query on a Hibernate
 * session it opens and closes itself. Paging is optional and comes from the map. Each row is
 * returned as an Object array in the select-list order.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysComOrg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class SysComOrgDaoImpl extends HibernateBaseDao<SysComOrg> implements SysComOrgDao {

	public List<Object[]> querySysComOrgs(Map<String, Object> map) {
		List<Object[]> list = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sqlBuffer = new StringBuffer(" select a.id,a.org_code,a.`name`,a.type,a.pid,a.area,a.address,");
		sqlBuffer.append(" a.tel,a.person,a.post,a.insert_operator,a.insert_datetime,");
		sqlBuffer.append(" a.last_modify_operator,a.last_modify_datetime,a.del_flag,a.memo from sys_com_org a");
		sqlBuffer.append(" where a.del_flag!=1");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			SQLQuery query = session.createSQLQuery(sqlBuffer.toString());
			// Paging applies only when both keys are present, and each must be a String holding an
			// integer. For example, pageSize "10" with startIndex "20" returns rows 21 to 30.
			if (map.get("pageSize") != null && map.get("startIndex") != null) {
				query.setMaxResults(Integer.valueOf((String) map.get("pageSize")));
				query.setFirstResult(Integer.valueOf((String) map.get("startIndex")));
			}
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return list;
	}



}
