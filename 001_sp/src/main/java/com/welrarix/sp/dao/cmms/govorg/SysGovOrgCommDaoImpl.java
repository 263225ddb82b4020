/*
 * Reads sys_gov_org rows with native SQL and leaves out rows whose del_flag is not '0'.
 * queryGovOrgDetails and queryCount build the same WHERE clause from the same map keys, so a page
 * of rows and its total are filtered the same way, and a filter added to one must be added to the
 * other. Each method opens its own Session from the inherited template's factory and closes it
 * before returning, so calls share no state. Rows come back as Object[] in SELECT column order,
 * and callers read them by position.
 */
package com.welrarix.sp.dao.cmms.govorg;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class SysGovOrgCommDaoImpl extends HibernateBaseDao<Object> implements SysGovOrgCommDao {
	

	@SuppressWarnings("unchecked")
	public List<Object[]> queryGovOrgDetails(Map<String, Object> map) {

		// Starts empty, so if the query throws, the caller gets an empty list rather than null.
		List<Object[]> list = new ArrayList<Object[]>();
		// Holds a name/value pair for each filter appended; they are bound only after the query is
		// created, because the SQL text must be complete first.
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sql = new StringBuffer();

		sql.append("             select id,           ");
		sql.append("             org_code,           ");
		sql.append("             name,           ");
		sql.append("             (select name from sys_gov_org where id=a.pid) pidvalue,           ");// 查询出上级机构的名称
		sql.append("             level,           ");
		sql.append("             area,           ");
		sql.append("             address,           ");
		sql.append("             tel,           ");
		sql.append("             person,           ");
		sql.append("             post,           ");
		sql.append("             last_modify_operator,           ");
		// MySQL date_format with %c gives the month without a leading zero, while %d pads the day
		// to two digits.
		sql.append("             date_format(last_modify_datetime,'%Y-%c-%d') modify_datetime,           ");
		sql.append("             memo,           ");
		// pid is selected as well as the parent name from the subquery, so each row carries both
		// the parent's id and its label.
		sql.append("             pid           ");
		sql.append("             from sys_gov_org a           ");
		sql.append("             where del_flag='0'           ");

		// An orgCode of "0" is treated like an empty one and adds no filter.
		if (StringUtils.isNotEmpty((String) map.get("orgCode")) && !("0".equals((String) map.get("orgCode")))) {
			sql.append(" and org_code = :orgCode");
			params.add(new Object[] { "orgCode", map.get("orgCode") });
		}

		if (StringUtils.isNotEmpty((String) map.get("area"))) {
			sql.append(" and area = :area");
			params.add(new Object[] { "area", map.get("area") });
		}

		// id, and level below, filter only when present and converted to a non-zero integer, so 0
		// adds no condition.
		if (StringUtils.toInteger(map.get("id")).intValue() != 0 && map.get("id") != null) {
			sql.append(" and id=:id");
			params.add(new Object[] { "id", map.get("id") });
		}

		if (StringUtils.isNotEmpty((String) map.get("name"))) {
			sql.append(" and name=:name");
			params.add(new Object[] { "name", map.get("name") });
		}

		if (StringUtils.toInteger(map.get("level")).intValue() != 0 && map.get("level") != null) {
			sql.append(" and level = :level");
			params.add(new Object[] { "level", map.get("level") });
		}
		try {
			/**
			 * 多表查询参数用原生sql
			 */
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());

			// 循环设置入参
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}

            //分页用
            if (map.get("pageSize") != null && map.get("startIndex") != null) {
            	query.setMaxResults(Integer.valueOf((String)map.get("pageSize")));
            	query.setFirstResult(Integer.valueOf((String)map.get("startIndex")));
            } 
			// Each element is an Object[] in SELECT order: index 3 is the parent name from the
			// subquery, 11 is the formatted date and 13 is the raw pid.
			list = query.list();

		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();

		return list;
	}

	@SuppressWarnings("unchecked")
	public List<Object[]> getSelectOption() {
		// Unlike queryGovOrgDetails, this starts as null, so a failed query yields null rather
		// than an empty list.
		List<Object[]> Orgs = null;
		Session session = null;
		StringBuffer sql = new StringBuffer();

		// Each row is [org_code, name] with no ordering or paging.
		sql.append( "            select org_code,name from sys_gov_org where del_flag='0'             ");

		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
			Orgs = sqlQuery.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();

		return Orgs;
	}
	
	public int queryCount(Map<String, Object> map) {
		int count = 0;
		Session session = null;
		List<Object[]> params = new ArrayList<Object[]>();
		StringBuffer sql = new StringBuffer();
		
		// Uses the same conditions as queryGovOrgDetails but no paging, so it gives the total
		// across all pages.
		sql.append(
				"   Select count(*) from sys_gov_org Where del_flag='0'    ");
		
		if (StringUtils.isNotEmpty((String) map.get("orgCode")) && !("0".equals((String) map.get("orgCode")))) {
			sql.append(" and org_code = :orgCode");
			params.add(new Object[] { "orgCode", map.get("orgCode") });
		}

		if (StringUtils.isNotEmpty((String) map.get("area"))) {
			sql.append(" and area = :area");
			params.add(new Object[] { "area", map.get("area") });
		}

		if (StringUtils.toInteger(map.get("id")).intValue() != 0 && map.get("id") != null) {
			sql.append(" and id=:id");
			params.add(new Object[] { "id", map.get("id") });
		}

		if (StringUtils.isNotEmpty((String) map.get("name"))) {
			sql.append(" and name=:name");
			params.add(new Object[] { "name", map.get("name") });
		}

		if (StringUtils.toInteger(map.get("level")).intValue() != 0 && map.get("level") != null) {
			sql.append(" and level = :level");
			params.add(new Object[] { "level", map.get("level") });
		}

		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(sql.toString());
			
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}			 
			// The driver's numeric result is turned into a String and parsed, so no cast to a
			// particular Number subclass is needed.
			count = Integer.parseInt(sqlQuery.uniqueResult().toString());

			// Returning here still runs the finally block; after an exception, execution falls
			// through and the method returns 0.
			return count;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}

		return count;
	}

	@SuppressWarnings("unchecked")
	public List<Object[]> queryPid(int level) {
		StringBuffer sql = new StringBuffer();
		Session session = null;
		List<Object[]> list = new ArrayList<Object[]>();
		
		sql.append( 
				"      SELECT      ");             
		sql.append("      id,      ");    
		sql.append("      NAME      ");
		sql.append("      FROM      ");
		sql.append("      sys_gov_org      "); 
		// The single positional parameter is bound by index 0 below.
		sql.append("      WHERE level = ?      ");                    
		sql.append("      AND del_flag = '0'      ");
		
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
			// Binds level-1, so for level 3 the rows are the level-2 organisations, the candidate
			// parents for an entry at the given level.
			sqlQuery.setInteger(0, level-1);
			// Each row is [id, NAME].
			list = sqlQuery.list();
		} catch (Exception e )  {
			e.printStackTrace();
		}
		session.close();
		return list;
	}
}
