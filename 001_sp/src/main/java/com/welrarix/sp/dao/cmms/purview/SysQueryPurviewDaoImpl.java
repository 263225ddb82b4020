package com.welrarix.sp.dao.cmms.purview;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.privilege.ElementInfo;
import com.welrarix.sp.pojo.cmms.privilege.ModPriviRegInfo;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

/**
 * Purview lookups over groups, roles and the privileges they hold. A group holds system privileges
 * (sys_group_priv_relation), a role holds module and element privileges (sys_role_priv_relation);
 * both relations point at sys_privilege by priv_id = sp.id and priv_type = sp.type. Each method
 * opens and closes its own session; on any exception it prints the stack trace and returns null,
 * 0 or what it has so far. Lists are paged only when both pageSize and startIndex are given.
 */
public class SysQueryPurviewDaoImpl extends HibernateBaseDao<Object> implements
		SysQueryPurviewDao {

	/**
	 * 功能： 获取角色已有的目录或元素权限列表
	 * 
	 * @param criteria
	 *            isRole "false" lists element privileges, any other value module privileges;
	 *            roleId and systemId are optional filters
	 * @return rows of relation id, privilege id, module or element id, first-level menu name or
	 *         element code, second-level menu name or element name, url or module id, system id
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> getSystmPurviewListInfo(Map<String, String> criteria) {
		List<Object[]> rows = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT srpr.id AS rel_id, sp.id AS priv_id, ");
		appendPurviewFrom(querySql, criteria);
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			bindPurviewCriteria(sqlQuery, criteria);
			if (criteria.get("pageSize") != null && criteria.get("startIndex") != null) {
				sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
				sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
			}
			rows = sqlQuery.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return rows;
	}

	/**
	 * 功能： 获取角色已有的目录或元素权限的条目数量，条件同getSystmPurviewListInfo
	 */
	public int getPurviewCountByCritreid(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT count(*) AS cnts FROM (SELECT srpr.id AS rel_id, sp.id AS priv_id, ");
		appendPurviewFrom(querySql, criteria);
		querySql.append(") AS t");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			bindPurviewCriteria(sqlQuery, criteria);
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

	private void appendPurviewFrom(StringBuilder querySql, Map<String, String> criteria) {
		if ("false".equals(criteria.get("isRole"))) {
			querySql.append(" se.id, se.element_code, se.element_name, se.sys_module_id, sm.sys_system_id ");
			querySql.append(" FROM sys_role_priv_relation srpr ");
			querySql.append(" INNER JOIN sys_privilege sp ON sp.id = srpr.priv_id AND sp.type = srpr.priv_type AND sp.type = 2 ");
			querySql.append(" INNER JOIN sys_element se ON se.id = sp.sys_element_id ");
			querySql.append(" INNER JOIN sys_module sm ON sm.id = se.sys_module_id ");
			querySql.append(" WHERE srpr.del_flag = 0 AND sp.del_flag = 0 AND se.del_flag = 0 AND sm.del_flag = 0 ");
		} else {
			querySql.append(" sm.id, sm.first_level_menu_name, sm.second_level_menu_name, sm.url, sm.sys_system_id ");
			querySql.append(" FROM sys_role_priv_relation srpr ");
			querySql.append(" INNER JOIN sys_privilege sp ON sp.id = srpr.priv_id AND sp.type = srpr.priv_type AND sp.type = 1 ");
			querySql.append(" INNER JOIN sys_module sm ON sm.id = sp.sys_menu_id ");
			querySql.append(" WHERE srpr.del_flag = 0 AND sp.del_flag = 0 AND sm.del_flag = 0 ");
		}
		if (StringUtils.isNotEmpty(criteria.get("roleId"))) {
			querySql.append(" AND srpr.role_id = :roleId ");
		}
		if (StringUtils.isNotEmpty(criteria.get("systemId"))) {
			querySql.append(" AND sm.sys_system_id = :systemId ");
		}
	}

	private void bindPurviewCriteria(Query sqlQuery, Map<String, String> criteria) {
		if (StringUtils.isNotEmpty(criteria.get("roleId"))) {
			sqlQuery.setInteger("roleId", Integer.parseInt(criteria.get("roleId")));
		}
		if (StringUtils.isNotEmpty(criteria.get("systemId"))) {
			sqlQuery.setInteger("systemId", Integer.parseInt(criteria.get("systemId")));
		}
	}

	/**
	 * 功能： 获取用户组已有的系统权限列表
	 * 
	 * @param criteria
	 *            groupId is an optional filter
	 * @return rows of relation id, privilege id, group id, group name, system id, system name,
	 *         system short name, system url; "relation id,privilege id" is the key that
	 *         deleteGroupSystemPurview takes
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> searchGroupFloorSystemInfo(Map<String, String> criteria) {
		List<Object[]> rows = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT ");
		querySql.append(" sgpr.id AS rel_id, sp.id AS priv_id, sug.id AS group_id, sug.group_name, ");
		querySql.append(" ss.id AS system_id, ss.system_name, ss.system_short_name, ss.system_url ");
		appendGroupFloorFrom(querySql, criteria);
		querySql.append(" ORDER BY sug.id, ss.id ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			if (StringUtils.isNotEmpty(criteria.get("groupId"))) {
				sqlQuery.setInteger("groupId", Integer.parseInt(criteria.get("groupId")));
			}
			if (criteria.get("pageSize") != null && criteria.get("startIndex") != null) {
				sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
				sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
			}
			rows = sqlQuery.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return rows;
	}

	/**
	 * 功能： 获取用户组已有的系统权限的条目数量，条件同searchGroupFloorSystemInfo
	 */
	public int executeGroupFloorSystemInfoCount(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT count(sgpr.id) AS cnts ");
		appendGroupFloorFrom(querySql, criteria);
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			if (StringUtils.isNotEmpty(criteria.get("groupId"))) {
				sqlQuery.setInteger("groupId", Integer.parseInt(criteria.get("groupId")));
			}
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

	private void appendGroupFloorFrom(StringBuilder querySql, Map<String, String> criteria) {
		querySql.append(" FROM sys_group_priv_relation sgpr ");
		querySql.append(" INNER JOIN sys_user_group sug ON sug.id = sgpr.group_id ");
		querySql.append(" INNER JOIN sys_privilege sp ON sp.id = sgpr.priv_id AND sp.type = sgpr.priv_type AND sp.type = 0 ");
		querySql.append(" INNER JOIN sys_system ss ON ss.id = sp.sys_system_id ");
		querySql.append(" WHERE sgpr.del_flag = 0 AND sug.del_flag = 0 AND sp.del_flag = 0 AND ss.del_flag = 0 ");
		if (StringUtils.isNotEmpty(criteria.get("groupId"))) {
			querySql.append(" AND sgpr.group_id = :groupId ");
		}
	}

	/**
	 * 功能： 获取所有用户组
	 * 
	 * @return rows of group id, group name
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> searchAllGroupInfo() {
		List<Object[]> rows = null;
		Session session = null;
		String querySql = "SELECT sug.id, sug.group_name FROM sys_user_group sug WHERE sug.del_flag = 0 ORDER BY sug.id";
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			rows = session.createSQLQuery(querySql).list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return rows;
	}

	/**
	 * 功能： 获取所有已注册的系统权限及用户组groupId是否已绑定
	 * 
	 * @return rows of privilege id, system id, system name, system short name, system url, and the
	 *         group's relation id, null where the group does not hold the privilege
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> searchPurviewSystemByGroup(Map<String, String> criteria) {
		List<Object[]> rows = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT ");
		querySql.append(" sp.id AS priv_id, ss.id AS system_id, ss.system_name, ss.system_short_name, ss.system_url, sgpr.id AS rel_id ");
		querySql.append(" FROM sys_privilege sp ");
		querySql.append(" INNER JOIN sys_system ss ON ss.id = sp.sys_system_id ");
		querySql.append(" LEFT JOIN sys_group_priv_relation sgpr ON sgpr.priv_id = sp.id AND sgpr.priv_type = sp.type ");
		querySql.append(" AND sgpr.del_flag = 0 AND sgpr.group_id = :groupId ");
		querySql.append(" WHERE sp.type = 0 AND sp.del_flag = 0 AND ss.del_flag = 0 ORDER BY ss.id, sp.id ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			rows = session.createSQLQuery(querySql.toString())
					.setInteger("groupId", Integer.parseInt(criteria.get("groupId")))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return rows;
	}

	/**
	 * 功能： 获取角色所在用户组拥有权限的系统
	 * 
	 * @return rows of system id, system name, system short name, system url
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> searchHasPurviewSystemInfo(int roleId) {
		List<Object[]> rows = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT DISTINCT ");
		querySql.append(" ss.id, ss.system_name, ss.system_short_name, ss.system_url ");
		querySql.append(" FROM sys_role sr ");
		querySql.append(" INNER JOIN sys_group_priv_relation sgpr ON sgpr.group_id = sr.user_group_id ");
		querySql.append(" INNER JOIN sys_privilege sp ON sp.id = sgpr.priv_id AND sp.type = sgpr.priv_type AND sp.type = 0 ");
		querySql.append(" INNER JOIN sys_system ss ON ss.id = sp.sys_system_id ");
		querySql.append(" WHERE sr.id = ? AND sr.del_flag = 0 AND sgpr.del_flag = 0 AND sp.del_flag = 0 AND ss.del_flag = 0 ");
		querySql.append(" ORDER BY ss.id ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			rows = session.createSQLQuery(querySql.toString()).setInteger(0, roleId).list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return rows;
	}

	/**
	 * 功能： 获取系统systemId下已注册的模块权限及角色roleId是否已拥有
	 * 
	 * @return rows of privilege id, module id, first-level menu name, second-level menu name, url,
	 *         and the role's relation id, null where the role does not hold the privilege
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> searchPurviewSystemBySystemId(Map<String, String> criteria) {
		List<Object[]> rows = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT ");
		querySql.append(" sp.id AS priv_id, sm.id AS module_id, sm.first_level_menu_name, sm.second_level_menu_name, sm.url, srpr.id AS rel_id ");
		querySql.append(" FROM sys_privilege sp ");
		querySql.append(" INNER JOIN sys_module sm ON sm.id = sp.sys_menu_id ");
		querySql.append(" LEFT JOIN sys_role_priv_relation srpr ON srpr.priv_id = sp.id AND srpr.priv_type = sp.type ");
		querySql.append(" AND srpr.del_flag = 0 AND srpr.role_id = :roleId ");
		querySql.append(" WHERE sp.type = 1 AND sp.del_flag = 0 AND sm.del_flag = 0 AND sm.sys_system_id = :systemId ");
		querySql.append(" ORDER BY sm.order_no, sm.id ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			rows = session.createSQLQuery(querySql.toString())
					.setInteger("roleId", Integer.parseInt(criteria.get("roleId")))
					.setInteger("systemId", Integer.parseInt(criteria.get("systemId")))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return rows;
	}

	/**
	 * 根据模块查询权限信息: the element privileges of the modules in moudalId (comma-separated ids)
	 * and whether role roleId holds them.
	 * 
	 * @return rows of privilege id, element id, element code, element name, module id, and the
	 *         role's relation id, null where the role does not hold the privilege
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> searchPurviewSystemByModuleIds(Map<String, String> criteria) {
		List<Object[]> rows = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT ");
		querySql.append(" sp.id AS priv_id, se.id AS element_id, se.element_code, se.element_name, se.sys_module_id, srpr.id AS rel_id ");
		querySql.append(" FROM sys_privilege sp ");
		querySql.append(" INNER JOIN sys_element se ON se.id = sp.sys_element_id ");
		querySql.append(" LEFT JOIN sys_role_priv_relation srpr ON srpr.priv_id = sp.id AND srpr.priv_type = sp.type ");
		querySql.append(" AND srpr.del_flag = 0 AND srpr.role_id = :roleId ");
		querySql.append(" WHERE sp.type = 2 AND sp.del_flag = 0 AND se.del_flag = 0 AND se.sys_module_id IN (:moduleIds) ");
		querySql.append(" ORDER BY se.sys_module_id, se.id ");
		try {
			List<Integer> moduleIds = toIds(criteria.get("moudalId"));
			if (moduleIds.isEmpty()) {
				return new ArrayList<Object[]>();
			}
			session = getHibernateTemplate().getSessionFactory().openSession();
			rows = session.createSQLQuery(querySql.toString())
					.setInteger("roleId", Integer.parseInt(criteria.get("roleId")))
					.setParameterList("moduleIds", moduleIds)
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return rows;
	}

	/**
	 * 功能： 根据登录名获取用户id，没有时为0
	 */
	public int getUserIdByUserName(String userName) {
		int retInt = 0;
		Session session = null;
		String querySql = "SELECT su.id FROM sys_user su WHERE su.name = ? AND su.del_flag = 0 ORDER BY su.id";
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			List<?> ids = session.createSQLQuery(querySql).setString(0, userName).list();
			if (!ids.isEmpty()) {
				retInt = Integer.parseInt(ids.get(0).toString());
			}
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
	 * 根据登录名userName查询其角色在系统systemId中可用的模块
	 * 
	 * @return rows of module id, first-level menu name, second-level menu name, url, system id,
	 *         order number, in order number order
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> searchPurvireBationByLoginSystem(Map<String, String> criteria) {
		List<Object[]> rows = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT DISTINCT ");
		querySql.append(" sm.id, sm.first_level_menu_name, sm.second_level_menu_name, sm.url, sm.sys_system_id, sm.order_no ");
		querySql.append(" FROM sys_user su ");
		querySql.append(" INNER JOIN sys_user_role_relation surr ON surr.user_id = su.id ");
		appendRoleModuleJoins(querySql);
		querySql.append(" WHERE su.del_flag = 0 AND su.name = :userName AND sm.sys_system_id = :systemId ");
		querySql.append(" ORDER BY sm.order_no, sm.id ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			rows = session.createSQLQuery(querySql.toString())
					.setString("userName", criteria.get("userName"))
					.setInteger("systemId", Integer.parseInt(criteria.get("systemId")))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return rows;
	}

	/** Live role grants of surr.user_id reaching live modules sm through module privileges. */
	private void appendRoleModuleJoins(StringBuilder querySql) {
		querySql.append(" INNER JOIN sys_role sr ON sr.id = surr.role_id AND sr.del_flag = 0 AND surr.del_flag = 0 ");
		querySql.append(" INNER JOIN sys_role_priv_relation srpr ON srpr.role_id = surr.role_id AND srpr.del_flag = 0 ");
		querySql.append(" INNER JOIN sys_privilege sp ON sp.id = srpr.priv_id AND sp.type = srpr.priv_type AND sp.type = 1 AND sp.del_flag = 0 ");
		querySql.append(" INNER JOIN sys_module sm ON sm.id = sp.sys_menu_id AND sm.del_flag = 0 ");
	}

	/**
	 * 根据特权标示查询模块: the modules of system systemId that user userId reaches through
	 * the module privileges of its roles, each once, in order number order.
	 */
	@SuppressWarnings("unchecked")
	public List<ModPriviRegInfo> queryModuleJson(int userId, int systemId) {
		List<ModPriviRegInfo> modules = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT DISTINCT ");
		querySql.append(" sm.id, sm.url, sm.first_level_menu_name, sm.first_level_menu_img, sm.second_level_menu_name, ");
		querySql.append(" sm.second_level_menu_img, sm.sys_system_id, sm.memo, sm.order_no ");
		querySql.append(" FROM sys_user_role_relation surr ");
		appendRoleModuleJoins(querySql);
		querySql.append(" WHERE surr.user_id = ? AND sm.sys_system_id = ? ");
		querySql.append(" ORDER BY sm.order_no, sm.id ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			modules = session.createSQLQuery(querySql.toString())
					.setResultTransformer(Transformers.aliasToBean(ModPriviRegInfo.class))
					.setInteger(0, userId)
					.setInteger(1, systemId)
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return modules;
	}

	/**
	 * 查询元素: the elements of module moduleId, in system systemId, that user userId reaches
	 * through the element privileges of its roles, each once.
	 */
	@SuppressWarnings("unchecked")
	public List<ElementInfo> queryElementJson(int userId, int moduleId, int systemId) {
		List<ElementInfo> elements = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT DISTINCT ");
		querySql.append(" se.id, se.element_code, se.element_name, se.sys_module_id, se.memo ");
		querySql.append(" FROM sys_user_role_relation surr ");
		querySql.append(" INNER JOIN sys_role sr ON sr.id = surr.role_id AND sr.del_flag = 0 ");
		querySql.append(" INNER JOIN sys_role_priv_relation srpr ON srpr.role_id = surr.role_id AND srpr.del_flag = 0 ");
		querySql.append(" INNER JOIN sys_privilege sp ON sp.id = srpr.priv_id AND sp.type = srpr.priv_type AND sp.type = 2 AND sp.del_flag = 0 ");
		querySql.append(" INNER JOIN sys_element se ON se.id = sp.sys_element_id AND se.del_flag = 0 ");
		querySql.append(" INNER JOIN sys_module sm ON sm.id = se.sys_module_id AND sm.del_flag = 0 ");
		querySql.append(" WHERE surr.del_flag = 0 AND surr.user_id = ? AND se.sys_module_id = ? AND sm.sys_system_id = ? ");
		querySql.append(" ORDER BY se.id ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			elements = session.createSQLQuery(querySql.toString())
					.setResultTransformer(Transformers.aliasToBean(ElementInfo.class))
					.setInteger(0, userId)
					.setInteger(1, moduleId)
					.setInteger(2, systemId)
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return elements;
	}

	/**
	 * 查询一级菜单: the first-level menu names of the modules queryModuleJson returns, each once,
	 * ordered by the smallest order number under each.
	 */
	@SuppressWarnings("unchecked")
	public List<String> queryTopMenu(int userId, int systemId) {
		List<String> menus = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT ");
		querySql.append(" sm.first_level_menu_name ");
		querySql.append(" FROM sys_user_role_relation surr ");
		appendRoleModuleJoins(querySql);
		querySql.append(" WHERE surr.user_id = ? AND sm.sys_system_id = ? ");
		querySql.append(" GROUP BY sm.first_level_menu_name ORDER BY MIN(sm.order_no), MIN(sm.id) ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			menus = session.createSQLQuery(querySql.toString())
					.setInteger(0, userId)
					.setInteger(1, systemId)
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return menus;
	}

	/**
	 * Deletes the role's relations to the module privileges of system systemId and to the element
	 * privileges of its modules.
	 * 
	 * @return the number of relations deleted
	 */
	public int deleteAllPurviewBySystemId(String systemId, String roleId) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder("DELETE FROM sys_role_priv_relation WHERE role_id = :roleId AND (");
		querySql.append(" (priv_type = '1' AND priv_id IN (SELECT sp.id FROM sys_privilege sp ");
		querySql.append(" INNER JOIN sys_module sm ON sm.id = sp.sys_menu_id WHERE sp.type = 1 AND sm.sys_system_id = :systemId)) ");
		querySql.append(" OR (priv_type = '2' AND priv_id IN (SELECT sp.id FROM sys_privilege sp ");
		querySql.append(" INNER JOIN sys_element se ON se.id = sp.sys_element_id ");
		querySql.append(" INNER JOIN sys_module sm ON sm.id = se.sys_module_id WHERE sp.type = 2 AND sm.sys_system_id = :systemId)))");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			retInt = session.createSQLQuery(querySql.toString())
					.setInteger("roleId", Integer.parseInt(roleId))
					.setInteger("systemId", Integer.parseInt(systemId))
					.executeUpdate();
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
	 * 系统用户登录信息: live roles, filtered by the optional userId or userName (login name) of a
	 * user holding them and by userGroupId.
	 *
	 * @return maps with id, roleName, userGroupId, groupName and memo
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, String>> getRoleByParamers(Map<String, String> criteria) {
		List<Map<String, String>> roles = new ArrayList<Map<String, String>>();
		Session session = null;
		StringBuilder querySql = new StringBuilder("SELECT ");
		querySql.append(" sr.id, sr.role_name, sr.user_group_id, sug.group_name, sr.memo ");
		querySql.append(" FROM sys_role sr LEFT JOIN sys_user_group sug ON sug.id = sr.user_group_id ");
		querySql.append(" WHERE sr.del_flag = 0 ");
		boolean byUserId = StringUtils.isNotEmpty(criteria.get("userId"));
		boolean byUserName = StringUtils.isNotEmpty(criteria.get("userName"));
		boolean byGroup = StringUtils.isNotEmpty(criteria.get("userGroupId"));
		if (byUserId || byUserName) {
			querySql.append(" AND sr.id IN (SELECT surr.role_id FROM sys_user_role_relation surr ");
			querySql.append(" INNER JOIN sys_user su ON su.id = surr.user_id WHERE surr.del_flag = 0 AND su.del_flag = 0 ");
			querySql.append(byUserId ? " AND su.id = :userId " : "");
			querySql.append(byUserName ? " AND su.name = :userName " : "");
			querySql.append(") ");
		}
		if (byGroup) {
			querySql.append(" AND sr.user_group_id = :userGroupId ");
		}
		querySql.append(" ORDER BY sr.id ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			if (byUserId) {
				sqlQuery.setInteger("userId", Integer.parseInt(criteria.get("userId")));
			}
			if (byUserName) {
				sqlQuery.setString("userName", criteria.get("userName"));
			}
			if (byGroup) {
				sqlQuery.setInteger("userGroupId", Integer.parseInt(criteria.get("userGroupId")));
			}
			List<Object[]> rows = sqlQuery.list();
			for (Object[] row : rows) {
				Map<String, String> role = new HashMap<String, String>();
				role.put("id", toStr(row[0]));
				role.put("roleName", toStr(row[1]));
				role.put("userGroupId", toStr(row[2]));
				role.put("groupName", toStr(row[3]));
				role.put("memo", toStr(row[4]));
				roles.add(role);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return roles;
	}

	/**
	 * 查询用户使用的对象: the live module privileges of the modules in moudalId and the live element
	 * privileges of the elements in elementsId (both comma-separated ids, either may be empty).
	 *
	 * @return maps with the privilege "id" and its "type"
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, String>> getPrivType(Map<String, String> params) {
		List<Map<String, String>> privs = new ArrayList<Map<String, String>>();
		Session session = null;
		List<Integer> moduleIds = toIds(params.get("moudalId"));
		List<Integer> elementIds = toIds(params.get("elementsId"));
		if (moduleIds.isEmpty() && elementIds.isEmpty()) {
			return privs;
		}
		StringBuilder querySql = new StringBuilder("SELECT sp.id, sp.type FROM sys_privilege sp WHERE sp.del_flag = 0 AND (");
		querySql.append(moduleIds.isEmpty() ? "" : " (sp.type = 1 AND sp.sys_menu_id IN (:moduleIds)) ");
		querySql.append(moduleIds.isEmpty() || elementIds.isEmpty() ? "" : " OR ");
		querySql.append(elementIds.isEmpty() ? "" : " (sp.type = 2 AND sp.sys_element_id IN (:elementIds)) ");
		querySql.append(") ORDER BY sp.id");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			if (!moduleIds.isEmpty()) {
				sqlQuery.setParameterList("moduleIds", moduleIds);
			}
			if (!elementIds.isEmpty()) {
				sqlQuery.setParameterList("elementIds", elementIds);
			}
			List<Object[]> rows = sqlQuery.list();
			for (Object[] row : rows) {
				Map<String, String> priv = new HashMap<String, String>();
				priv.put("id", toStr(row[0]));
				priv.put("type", toStr(row[1]));
				privs.add(priv);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return privs;
	}

	/**
	 * Comma-separated ids to integers; blank parts are skipped, a part that is no number becomes 0,
	 * which no row has, and null gives an empty list.
	 */
	private static List<Integer> toIds(String ids) {
		List<Integer> list = new ArrayList<Integer>();
		if (ids != null) {
			for (String id : ids.split(",")) {
				if (StringUtils.isNotBlank(id)) {
					list.add(StringUtils.toInteger(id));
				}
			}
		}
		return list;
	}

	private static String toStr(Object value) {
		return value == null ? null : value.toString();
	}

}
