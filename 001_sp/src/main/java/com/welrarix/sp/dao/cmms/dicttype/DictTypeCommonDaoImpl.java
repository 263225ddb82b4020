/*
 * Reads rows of sys_dictionary_type whose parent_id equals a given id, using native SQL in a
 * Hibernate session that each method opens and closes itself. Only rows with del_flag 0 or 1 are
 * returned. findChildren and findTheAllChildren return every matching row, findTheChildren returns
 * one page of them, and findTheTotalNum counts the same set so a caller can pair a page with its
 * total. Rows are Object[] in select order; findChildren's rows end at del_flag, while the other
 * two lists add memo as a ninth column.
 */
package com.welrarix.sp.dao.cmms.dicttype;

import com.welrarix.sp.dao.HibernateBaseDao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Extends HibernateBaseDao for its HibernateTemplate, whose SessionFactory supplies the sessions
 * opened below.
 */
public class DictTypeCommonDaoImpl extends HibernateBaseDao<Object> implements
		DictTypeCommonDao {
	/**
	 * 查询下一层节点
	 * 
	 * @param id
	 * @return
	 */
	@Override
	public List<Object[]> findChildren(Integer id) {
		// Stays null if the query throws, so on failure callers get null rather than an empty
		// list.
		List<Object[]> list = null;
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder
				.append("select id,dict_type_name,parent_id, ");
		sqlbuilder
				.append("insert_operator,insert_datetime,last_modify_operator,last_modify_datetime, ");
		sqlbuilder
				.append("del_flag from sys_dictionary_type as sdt ");
		sqlbuilder
				.append("where (sdt.del_flag=0 or sdt.del_flag=1)");
		sqlbuilder.append(" and sdt.parent_id=");
		// The id is appended as text; a null Integer appends the word null, giving parent_id=null,
		// which SQL never treats as true, so no rows match.
		sqlbuilder.append(id);

		try {
			// openSession gives a new session not bound to the template, which is why the finally
			// block has to close it.
			session = getHibernateTemplate().getSessionFactory().openSession();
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
	 * 根据id找到相应的子类
	 * 
	 * @param id
	 */
	@Override
	public List<Object[]> findTheChildren(Integer id, int pageSize, int startIndex) {
		List<Object[]> list = null;
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		
		sqlbuilder
				.append("select id,dict_type_name,parent_id, ");
		sqlbuilder
				.append("insert_operator,insert_datetime,last_modify_operator,last_modify_datetime, ");
		sqlbuilder
				.append("del_flag,memo from sys_dictionary_type as sdt ");
		sqlbuilder
				.append("where (sdt.del_flag=0 or sdt.del_flag=1)");
		sqlbuilder.append(" and sdt.parent_id=");
		sqlbuilder.append(id);

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			// Hibernate counts rows from zero, so pageSize 10 with startIndex 20 returns the 21st
			// to 30th matching rows.
			query.setMaxResults(pageSize);
			query.setFirstResult(startIndex);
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

	@Override
	public int findTheTotalNum(int id) {
		int totalNum = 0;
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder
				.append("select id,dict_type_name,parent_id, ");
		sqlbuilder
				.append("insert_operator,insert_datetime,last_modify_operator,last_modify_datetime, ");
		sqlbuilder
				.append("del_flag from sys_dictionary_type as sdt ");
		sqlbuilder
				.append("where (sdt.del_flag=0 or sdt.del_flag=1) ");
		sqlbuilder.append(" and sdt.parent_id=");
		sqlbuilder.append(id);

		// The child query becomes a derived table, so the count uses exactly the filter of the
		// listing methods, e.g. select count(*) from (select ... and sdt.parent_id=5) as total.
		String countSql = "select count(*) from (" + sqlbuilder + ") as total";
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(countSql);
			// The native count is converted through its string form, which works whatever numeric
			// type the driver returns; on an exception 0 is returned.
			totalNum = Integer.valueOf(query.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return totalNum;
	}

	/**
	 * 根据id找到相应所有子类
	 * 
	 * @param id
	 */
	@Override
	public List<Object[]> findTheAllChildren(int id) {
		List<Object[]> list = null;
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder
				.append("select id,dict_type_name,parent_id, ");
		sqlbuilder
				.append("insert_operator,insert_datetime,last_modify_operator,last_modify_datetime, ");
		sqlbuilder
				.append("del_flag,memo from sys_dictionary_type as sdt ");
		sqlbuilder
				.append("where (sdt.del_flag=0 or sdt.del_flag=1)");
		sqlbuilder.append(" and sdt.parent_id=");
		sqlbuilder.append(id);

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			// Same filter as findTheChildren but without paging, so every matching row comes back.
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

}
