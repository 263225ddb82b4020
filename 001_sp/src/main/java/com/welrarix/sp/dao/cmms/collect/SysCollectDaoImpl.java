/*
 * Reads script records from sys_batch, and their parameters from sys_batch_param, with native SQL.
 * Each call opens its own Hibernate session and closes it in a finally block. findTheScript and
 * findTheTotalNum build the same filtered select: one returns a page of rows and the other counts
 * that select wrapped as a subquery, so pages and totals agree. The two check methods look rows up
 * by exact class name or batch name, where an empty result means no such script exists. Query
 * failures are printed and give null, or 0 for the count.
 */
package com.welrarix.sp.dao.cmms.collect;

import com.welrarix.sp.dao.HibernateBaseDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * 脚本管理DAO类.
 */
public class SysCollectDaoImpl extends HibernateBaseDao<Object> implements
		SysCollectDao {

	/**
	 * 显示脚本文件
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public List<Object[]> findTheScript(Map<String, Object> map) {
		// Stays null if the query fails.
		List<Object[]> list = null;
		Session session = null;
		List<Object[]> params = new ArrayList<Object[]>();

		StringBuilder sqlbuilder = new StringBuilder();
		// Each row holds nine columns, with id first and batch_path last.
		sqlbuilder.append("select id,batch_name,batch_description, ");
		sqlbuilder.append("org_id,org_name,insert_datetime,last_modify_datetime, ");
		sqlbuilder.append("batch_class_name,batch_path from sys_batch as sb ");
		// "where 1=1" lets every optional filter be appended in the same " and ..." form.
		sqlbuilder.append(" where 1=1 ");

		// Null or empty values skip the filter, and both values are cast to String. The batch name
		// is a substring match, with % on both sides, so "sync" matches "daily_sync_job". The org
		// name is matched exactly.
		if (StringUtils.isNotEmpty((String) map.get("batch_name"))
				&& !((String) map.get("batch_name")).equals("")) {
			sqlbuilder.append(" and sb.batch_name like :batchName ");
			params.add(new Object[] { "batchName",
					"%" + map.get("batch_name") + "%" });
		}
		if (StringUtils.isNotEmpty((String) map.get("org_name"))
				&& !((String) map.get("org_name")).equals("")) {
			sqlbuilder.append(" and sb.org_name = :orgName ");
			params.add(new Object[] { "orgName", map.get("org_name") });
		}
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			// Paging is mandatory here: both values are unboxed to int, so if either is missing
			// the exception is caught and the method returns null.
			query.setMaxResults((Integer) map.get("pageSize"));
			query.setFirstResult((Integer) map.get("startIndex"));
			list = query.list();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return list;
	}

	/**
	 * 获得脚本的总数
	 * 
	 * @return .
	 */
	@Override
	public int findTheTotalNum(Map<String, Object> map) {
		Session session = null;
		List<Object[]> params = new ArrayList<Object[]>();
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder.append("select id,batch_name,batch_description, ");
		sqlbuilder.append("org_id,org_name,insert_datetime,last_modify_datetime, ");
		sqlbuilder.append("batch_class_name,batch_path from sys_batch as sb ");
		sqlbuilder.append(" where 1=1 ");

		if (StringUtils.isNotEmpty((String) map.get("batch_name"))
				&& !((String) map.get("batch_name")).equals("")) {
			sqlbuilder.append(" and sb.batch_name like :batchName ");
			params.add(new Object[] { "batchName",
					"%" + map.get("batch_name") + "%" });
		}
		if (StringUtils.isNotEmpty((String) map.get("org_name"))
				&& !((String) map.get("org_name")).equals("")) {
			sqlbuilder.append(" and sb.org_name = :orgName ");
			params.add(new Object[] { "orgName", map.get("org_name") });
		}
		// Wrapping the same filtered select in count(*) keeps the total in step with
		// findTheScript. For example, if two scripts match "%sync%", the total is 2 whatever page
		// is requested.
		String countSql = "select count(*) from ("+sqlbuilder+") as total";
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createSQLQuery(countSql);
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			// Returns from inside the try block, yet the finally block still closes the session.
			return Integer.valueOf(query.uniqueResult().toString());
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		// Reached only when the count query fails.
		return 0;

	}
	
	/**
	 * 脚本的具体参数
	 * @return
	 */
	@Override
	public List<Object[]> findTheParam(int sys_batch_id) {
		List<Object[]> list = null;
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		// Returns each parameter of one script as [id, param_name, param_value, sys_batch_id,
		// insert_datetime, last_modify_datetime].
		sqlbuilder.append("select id,param_name,param_value,sys_batch_id,insert_datetime,last_modify_datetime");
		sqlbuilder.append(" from sys_batch_param as sbp ");
		sqlbuilder.append(" where sbp.sys_batch_id= ");
		// The int id is written straight into the SQL text rather than bound. A script with no
		// parameters gives an empty list.
		sqlbuilder.append(sys_batch_id);

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return list;
	}
	/**
	 * 确认脚本全路径是否存在
	 */
@Override
@SuppressWarnings("unchecked")
public List<Object[]> checkScriptClassName(String batch_class_name) {
	List<Object[]> list = null;
	Session session = null;
	StringBuilder sqlbuilder = new StringBuilder();
	sqlbuilder.append("select id,batch_name,batch_description,org_id,org_name,insert_datetime,last_modify_datetime,batch_class_name,batch_path");
	sqlbuilder.append(" from sys_batch as sb ");
	sqlbuilder.append(" where sb.batch_class_name = :batchClassName");
	try {
		session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Query query = session.createSQLQuery(sqlbuilder.toString());
		// String.valueOf turns a null argument into the text "null", so a null name searches for
		// that literal value.
		query.setParameter("batchClassName", String.valueOf(batch_class_name));
		list = query.list();
	} catch (Exception e) {
		e.printStackTrace();
	} finally {
		if (session != null) {
			session.close();
		}
	}
	// An empty list means no script uses this class name; null means the lookup failed.
	return list;
}
@Override
public List<Object[]> checkBatchName(String batch_name) {
	 List<Object[]> list = null;
	Session session =null;
	StringBuilder sqlbuilder = new StringBuilder();
	sqlbuilder.append("select id,batch_name,batch_description,org_id,org_name,insert_datetime,last_modify_datetime,batch_class_name,batch_path");
	sqlbuilder.append(" from sys_batch as sb ");
	sqlbuilder.append(" where sb.batch_name = :batchName");
	try {
		session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Query query = session.createSQLQuery(sqlbuilder.toString());
		// String.valueOf turns a null name into the text "null"; the match is exact, not a like
		// pattern.
		query.setParameter("batchName", String.valueOf(batch_name));
		list = query.list();
	} catch (Exception e) {
		e.printStackTrace();
	} finally {
		if (session != null) {
			session.close();
		}
	}
	// An empty list means the batch name is free; null means the lookup failed.
	return list;
}
}
