/*
 * Answers which systems, modules and elements have a live sys_privilege row and which have none,
 * reading only rows whose del_flag is 0. The privilege type picks the level: 0 links a system by
 * sys_system_id, 1 a module by sys_menu_id, and 2 an element by sys_element_id. Each list method
 * pairs with a count method built on the same FROM and WHERE, so a caller pages with one and sizes
 * the pager with the other. Module queries are scoped by criteria key sysSysId and element queries
 * by sysModId. Each call opens and closes its own session, and any exception is printed and yields
 * null or 0.
 */
package com.welrarix.sp.dao.cmms.privilege;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.privilege.ElePriviRegInfo;
import com.welrarix.sp.pojo.cmms.privilege.ModPriviRegInfo;
import com.welrarix.sp.pojo.cmms.privilege.SysPriviRegInfo;

import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class SysQueryPrivilegeDaoImpl extends HibernateBaseDao<Object> implements
		SysQueryPrivilegeDao {
	/**
	 * 功能： 获取系统权限列表
	 * 
	 * @param criteria
	 *            查询条件
	 * @return List<SysPriviRegInfo> 系统权限信息列表
	 */
	public List<SysPriviRegInfo> getSysPriviRegInfoLst(
			Map<String, String> criteria) {
		List<SysPriviRegInfo> sysPriviRegInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT ");
		querySql .append(" ss.id, ");
		querySql .append(" sp.sys_system_id, ");
		querySql .append(" ss.system_name, ");
		querySql .append(" ss.system_short_name, ");
		querySql .append(" ss.system_url, ");
		querySql .append(" ss.memo ");
		// The inner join yields one row per live type-0 privilege, so a system with two such rows
		// appears twice. On every row, sp.sys_system_id equals ss.id.
		querySql .append(" from sys_system as ss INNER JOIN sys_privilege as sp on ss.id=sp.sys_system_id ");
		querySql .append(" WHERE ss.del_flag=0 AND sp.del_flag=0  AND sp.type=0");
		
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(SysPriviRegInfo.class));
			// Paging is always applied, with no -1 escape as in the platform lookup: pageSize 10
			// with startIndex 0 returns the first ten rows. A missing or non-numeric value throws
			// NumberFormatException, which is caught below, and the method returns null.
			sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
			sqlQuery.setFirstResult(Integer
					.parseInt(criteria.get("startIndex")));
			sysPriviRegInfos = sqlQuery.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// If openSession itself failed, session is still null, hence the check. Otherwise the
			// session is closed here even when list throws.
			if (session != null) {
				session.close();
			}
		}
		return sysPriviRegInfos;
	}

	/**
	 * 功能： 获取未使用的系统列表
	 * 
	 * @param criteria
	 *            查询条件
	 * @return List<SysPriviRegInfo> 系统权限信息列表
	 */

	public List<SysPriviRegInfo> getUnSysPriviRegInfoLst(
			Map<String, String> criteria) {
		List<SysPriviRegInfo> sysPriviRegInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT ");
		// No privilege column is selected, since on every returned row the joined privilege
		// columns are null.
		querySql .append(" ss.id,");
		querySql .append(" ss.system_name, ");
		querySql .append(" ss.system_short_name, ");
		querySql .append(" ss.system_url, ");
		querySql .append(" ss.memo  ");
		// type=0 and del_flag=0 sit in the ON clause, not WHERE, so systems without a live match
		// survive the left join with null privilege columns. A system whose only type-0 row is
		// marked deleted is listed here.
		querySql .append("  from sys_system ss LEFT JOIN sys_privilege sp on ss.id=sp.sys_system_id and sp.type=0 and sp.del_flag=0 ");
		querySql .append("  WHERE ss.del_flag=0 AND sp.sys_system_id is NULL and sp.type is null");

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(SysPriviRegInfo.class));
			sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
			sqlQuery.setFirstResult(Integer
					.parseInt(criteria.get("startIndex")));
			sysPriviRegInfos = sqlQuery.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return sysPriviRegInfos;
	}

	/**
	 * 功能： 获取系统列表的条目数量
	 *@param criteria  查询条件
	*@return int  总条目数
	 */
	public int getSysPriviRegInfoCnts(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT ");
		// This counts rows of the same inner join as getSysPriviRegInfoLst, so each duplicate live
		// privilege row adds one. The total therefore matches the rows that list pages through.
		querySql .append(" count(ss.id) as cnts ");
		querySql .append(" FROM sys_system AS ss ");
		querySql .append(" INNER JOIN sys_privilege AS sp ON ss.id = sp.sys_system_id ");
		querySql .append(" WHERE ss.del_flag = 0 AND sp.del_flag = 0 and sp.type=0 ");

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			// A bare COUNT always yields one row. Its value is read via toString, so the numeric
			// class the driver picks does not matter.
			retInt = Integer.parseInt(sqlQuery.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return retInt;
	}

	/**
	 * 功能： 获取未使用的系统列表的条目数量
	 *@param criteria  查询条件
	*@return int  总条目数
	 */
	public int getUnSysPriviRegInfoCnts(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql .append(" count(ss.id) as cnts ");
		querySql .append(" from sys_system ss ");
		querySql .append(" LEFT JOIN sys_privilege sp ON ss.id = sp.sys_system_id and sp.type=0 and sp.del_flag=0 ");
		// This mirrors the left join of getUnSysPriviRegInfoLst, including type=0 and del_flag=0 in
		// the ON clause.
		querySql .append(" WHERE ss.del_flag = 0 AND sp.sys_system_id IS NULL and sp.type is null");

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			// Every system counted here has no live type-0 privilege and is counted once. Added to
			// getSysPriviRegInfoCnts, this gives the number of live systems plus one for each
			// extra live type-0 row beyond a system's first.
			retInt = Integer.parseInt(sqlQuery.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return retInt;
	}

	/**
	 * 功能： 获取系统下模块的权限列表
	 * 
	 * @param criteria
	 *            查询条件
	 * @return List<ModPriviRegInfo> 模块权限信息列表
	 */
	public List<ModPriviRegInfo> getModPriviRegInfoLst(
			Map<String, String> criteria) {
		List<ModPriviRegInfo> modPriviInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql .append(" sm.id, ");
		querySql .append(" sm.url, ");
		querySql .append(" sm.first_level_menu_name,");
		querySql .append(" sm.second_level_menu_name, ");
		querySql .append(" sm.sys_system_id, ");
		querySql .append(" sm.memo ");
		// Modules reach privileges through sp.sys_menu_id, and only type-1 rows qualify, so a
		// module whose only live privilege has another type is left out here.
		querySql .append(" FROM sys_module sm INNER JOIN sys_privilege sp ON sm.id = sp.sys_menu_id ");
		querySql .append(" WHERE sm.sys_system_id = ? AND sm.del_flag = 0 AND sp.del_flag = 0 AND sp.type=1");

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(ModPriviRegInfo.class));
			// The paging limits are set before the parameter is bound; all of them take effect
			// when list runs. sysSysId fills the single placeholder on sm.sys_system_id.
			sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
			sqlQuery.setFirstResult(Integer
					.parseInt(criteria.get("startIndex")));
			modPriviInfos = sqlQuery
					.setInteger(0, Integer.parseInt(criteria.get("sysSysId")))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return modPriviInfos;
	}

	/**
	 * 功能： 获取系统下未使用的模块列表 @param criteria 查询条件 @return List<ModPriviRegInfo> 未使用的模块列表
	 */

	public List<ModPriviRegInfo> getUnModPriviRegInfoLst(
			Map<String, String> criteria) {
		List<ModPriviRegInfo> modPriviInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql .append(" sm.id, ");
		querySql .append(" sm.url, ");
		querySql .append(" sm.first_level_menu_name, ");
		querySql .append(" sm.second_level_menu_name, ");
		querySql .append(" sm.sys_system_id, ");
		querySql .append(" sm.memo ");
		querySql .append(" from sys_module as sm left join sys_privilege AS sp ON sm.id = sp.sys_menu_id and sp.del_flag = 0 ");
		// The join has no type condition. Any live privilege row whose sys_menu_id is this module's
		// id keeps the module out of the list; a row marked deleted does not.
		querySql .append(" where sm.sys_system_id =? and sm.del_flag = 0 and sp.sys_menu_id is null and sp.type is NULL");

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(ModPriviRegInfo.class));
			sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
			sqlQuery.setFirstResult(Integer
					.parseInt(criteria.get("startIndex")));
			// With sysSysId 5, the result holds live modules of system 5 that no live privilege
			// row points at. A module whose only live privilege row is not type 1 appears in
			// neither this list nor getModPriviRegInfoLst.
			modPriviInfos = sqlQuery
					.setInteger(0, Integer.parseInt(criteria.get("sysSysId")))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return modPriviInfos;
	}

	/**
	 * 功能： 获取系统下模块权限列表的条目数量 @param criteria 查询条件 @return int 总条目数
	 */
	public int getModPriviRegInfoCnts(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql .append(" COUNT(sm.id) as cnts ");
		querySql .append(" FROM sys_module sm ");
		// This uses the same join and filters as getModPriviRegInfoLst, so for a given sysSysId
		// the count equals the rows that list can page through.
		querySql .append(" INNER JOIN sys_privilege sp ON sm.id = sp.sys_menu_id ");
		querySql .append(" WHERE sm.sys_system_id = ? ");
		querySql .append(" AND sm.del_flag = 0 AND sp.del_flag = 0 AND sp.type = 1");

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString()).setInteger(0,
							Integer.parseInt(criteria.get("sysSysId")));
			retInt = Integer.parseInt(sqlQuery.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return retInt;
	}

	/**
	 * 功能： 获取系统下未使用的模块列表的条目数量 @param criteria 查询条件 @return int 总条目数
	 */

	public int getUnModPriviRegInfoCnts(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql .append(" count(sm.id) as cnts ");
		// This uses the same type-free left join as getUnModPriviRegInfoLst, so the two agree on
		// which modules have no live privilege.
		querySql .append(" from sys_module as sm left join sys_privilege AS sp ON sm.id = sp.sys_menu_id and sp.del_flag = 0 ");
		querySql .append(" where sm.sys_system_id =? and sm.del_flag = 0 and sp.sys_menu_id is null and sp.type is NULL");

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString()).setInteger(0,
							Integer.parseInt(criteria.get("sysSysId")));
			retInt = Integer.parseInt(sqlQuery.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return retInt;
	}

	/**
	 * 功能： 获取元素的权限列表 @param criteria 查询条件 @return List<ElePriviRegInfo>
	 * 元素权限信息列表
	 */

	public List<ElePriviRegInfo> getElePriviRegInfoLst(
			Map<String, String> criteria) {
		List<ElePriviRegInfo> elePriviInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql .append(" se.id, ");
		querySql .append(" se.element_code, ");
		querySql .append(" se.element_name, ");
		querySql .append(" se.memo, ");
		querySql .append(" se.sys_module_id, ");
		// Through the join, sp.sys_element_id always equals se.id. aliasToBean needs an
		// ElePriviRegInfo property for each selected column, including this one.
		querySql .append(" sp.sys_element_id ");
		querySql .append(" FROM sys_element se ");
		querySql .append(" INNER JOIN sys_privilege sp ON se.id = sp.sys_element_id ");
		// Elements are scoped by se.sys_module_id, bound from sysModId, and only type-2 privilege
		// rows qualify. An element with several live type-2 rows is repeated once per row.
		querySql .append(" WHERE se.del_flag = 0 AND sp.del_flag = 0 AND sp.type=2 AND se.sys_module_id=? ");

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(ElePriviRegInfo.class));
			sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
			sqlQuery.setFirstResult(Integer
					.parseInt(criteria.get("startIndex")));
			elePriviInfos = sqlQuery
					.setInteger(0, Integer.parseInt(criteria.get("sysModId")))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return elePriviInfos;
	}

	/**
	 * 功能： 获取模块下元素权限列表的条目数量 @param criteria 查询条件 @return int 总条目数
	 */
	public int getElePriviRegInfoCnts(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql .append(" count(se.id) as cnts ");
		querySql .append(" FROM sys_element se ");
		querySql .append(" INNER JOIN sys_privilege sp ON se.id = sp.sys_element_id ");
		// These are the same filters as getElePriviRegInfoLst, so for a given sysModId this total
		// matches the rows that list pages over.
		querySql .append(" WHERE se.del_flag = 0 AND sp.del_flag = 0 AND sp.type=2 AND se.sys_module_id=? ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString()).setInteger(0,
							Integer.parseInt(criteria.get("sysModId")));
			retInt = Integer.parseInt(sqlQuery.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return retInt;
	}

	/**
	 * 功能： 获取模块下未使用的元素列表 @param criteria 查询条件 @return 未使用的元素列表
	 */

	public List<ElePriviRegInfo> getUnElePriviRegInfoLst(
			Map<String, String> criteria) {
		List<ElePriviRegInfo> elePriviInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql .append(" se.id, ");
		querySql .append(" se.element_code, ");
		querySql .append(" se.element_name, ");
		querySql .append(" se.memo, ");
		querySql .append(" se.sys_module_id ");
		querySql .append(" FROM sys_element se ");
		querySql .append(" LEFT JOIN sys_privilege sp ON se.id = sp.sys_element_id AND sp.del_flag = 0 ");
		// As with modules, any live privilege row for this element, of any type, keeps it out of
		// the list.
		querySql .append(" WHERE se.del_flag = 0 AND sp.type IS NULL AND sp.sys_element_id IS NULL AND se.sys_module_id=? ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(ElePriviRegInfo.class));
			sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
			sqlQuery.setFirstResult(Integer
					.parseInt(criteria.get("startIndex")));
			// With sysModId 7, pageSize 20 and startIndex 40, this returns the third page of
			// twenty live elements in module 7 that no live privilege row references.
			elePriviInfos = sqlQuery
					.setInteger(0, Integer.parseInt(criteria.get("sysModId")))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return elePriviInfos;
	}

	/**
	 * 功能： 获取未使用的元素列表的条目数量 @param criteria 查询条件 @return int 总条目数
	 */
	public int getUnElePriviRegInfoCnts(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql .append(" count(se.id) as cnts ");
		querySql .append(" FROM sys_element se ");
		querySql .append(" LEFT JOIN sys_privilege sp ON se.id = sp.sys_element_id AND sp.del_flag = 0 ");
		// This counts the same left join as getUnElePriviRegInfoLst, giving the total its pages
		// are drawn from.
		querySql .append(" WHERE se.del_flag = 0 AND sp.type IS NULL AND sp.sys_element_id IS NULL AND se.sys_module_id=? ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session
					.createSQLQuery(querySql.toString()).setInteger(0,
							Integer.parseInt(criteria.get("sysModId")));
			// A non-numeric sysModId throws before the query runs, and the method returns 0, the
			// same value a module with no unused elements gives.
			retInt = Integer.parseInt(sqlQuery.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return retInt;
	}



}
