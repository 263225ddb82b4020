/*
 * Reads roles with native SQL and turns each row into a RoleInfo through Hibernate's aliasToBean
 * transformer, so the selected column labels must correspond to RoleInfo properties.
 * getRoleInfoLst and getRoleInfoCnts apply the same roleName prefix and userGroupId filters, so a
 * page and its total agree. Each call opens and closes its own Session. Exceptions are printed and
 * swallowed, leaving null for beans and lists and 0 for the count.
 */
package com.welrarix.sp.dao.cmms.role;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.role.RoleInfo;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class SysQueryRoleDaoImpl extends HibernateBaseDao<Object> implements
		SysQueryRoleDao {

	@Override
	public RoleInfo getRoleDetails(String roleName) {

		RoleInfo roleInfo = null;

		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      sr.id,");
		querySql.append("      sr.role_name,");
		querySql.append("      sr.insert_operator,");
		querySql.append("      sr.insert_datetime,");
		querySql.append("      sr.last_modify_operator,");
		querySql.append("      sr.last_modify_datetime,");
		querySql.append("      sr.del_flag,");
		querySql.append("      sr.memo ");
		// If more than one non-deleted role has this name, uniqueResult throws and the method
		// returns null; no match also gives null.
		querySql.append("    from sys_role as sr where sr.role_name = ? and del_flag=0");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			roleInfo = (RoleInfo) session.createSQLQuery(querySql.toString())
					.setResultTransformer(Transformers.aliasToBean(RoleInfo.class))
					.setString(0, roleName)
					.uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return roleInfo;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<RoleInfo> getRoleInfoLst(Map<String, String> criteria) {
		List<RoleInfo> roleInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      sr.id,");
		querySql.append("      sug.group_name,");
		querySql.append("      sr.role_name,");
		querySql.append("      sr.insert_operator,");
		querySql.append("      sr.insert_datetime,");
		querySql.append("      sr.last_modify_operator,");
		querySql.append("      sr.last_modify_datetime,");
		querySql.append("      sr.del_flag,");
		querySql.append("      sr.memo ");
		// Because the WHERE clause also requires sug.del_flag=0, a role with no matching group is
		// dropped: its group columns are null after the LEFT JOIN.
		querySql.append(" FROM sys_role AS sr LEFT JOIN sys_user_group as sug on sr.user_group_id=sug.id");
		querySql.append("  WHERE sr.del_flag = 0 and sug.del_flag=0");

		List<Object[]> params = new ArrayList<>();

		try {
			if (StringUtils.isNotEmpty(criteria.get("roleName"))) {
				querySql.append("  and sr.role_name like :roleName");
				// Prefix match only: "adm" matches "admin" but not "sysadmin".
				params.add(new Object[] { "roleName", criteria.get("roleName") + "%"});
			}

			// An empty or missing userGroupId applies no group filter. The value is bound as the
			// raw String from the map.
			if (criteria.get("userGroupId") != null && !"".equals(criteria.get("userGroupId"))) {
				querySql.append("  and sr.user_group_id = :userGroupId");
				params.add(new Object[] { "userGroupId",
						criteria.get("userGroupId") });
			}

			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString())
					.setResultTransformer(Transformers.aliasToBean(RoleInfo.class));
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}

			// When StringUtils.toInteger yields -1, paging is skipped and every match is returned.
			// Otherwise startIndex must parse, or the call fails and returns null.
			int pageSize = StringUtils.toInteger(criteria.get("pageSize"));
			if( pageSize != -1){
				sqlQuery.setMaxResults(pageSize);
				sqlQuery.setFirstResult(Integer
						.parseInt(criteria.get("startIndex")));
			}

			roleInfos = (List<RoleInfo>) sqlQuery.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return roleInfos;
	}

	@Override
	public int getRoleInfoCnts(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      count(sr.id) as cnts");
		// Uses the same join and del_flag conditions as getRoleInfoLst, so roles without a live
		// group are also left out of the total.
		querySql.append("    from sys_role as sr LEFT JOIN sys_user_group as sug on sr.user_group_id=sug.id where sr.del_flag = 0 and sug.del_flag=0 ");

		List<Object[]> params = new ArrayList<>();

		try {

			if (StringUtils.isNotEmpty(criteria.get("roleName"))) {
				querySql.append("  and sr.role_name like :roleName");
				params.add(new Object[] { "roleName",
						criteria.get("roleName") + "%" });
			}

			// As in getRoleInfoLst, an absent or empty userGroupId applies no group filter.
			if (criteria.get("userGroupId") != null && !"".equals(criteria.get("userGroupId"))) {
				querySql.append("  and sr.user_group_id = :userGroupId");
				params.add(new Object[] { "userGroupId",
						criteria.get("userGroupId") });
			}

			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}

			// The count value is converted through its string form into an int; with no session
			// result this path throws and 0 is returned.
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

	@Override
	public RoleInfo getRoleDetails(int roleId) {
		RoleInfo ret = null;
		Session session = null;

		// Selects only id, user_group_id, group_name, role_name and memo, so the audit fields of
		// the returned RoleInfo keep their defaults.
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql.append(" sr.id, ");
		querySql.append(" sr.user_group_id, ");
		querySql.append(" sug.group_name, ");
		querySql.append(" sr.role_name, ");
		querySql.append(" sr.memo ");
		querySql.append(" FROM sys_role sr LEFT JOIN sys_user_group sug on sr.user_group_id=sug.id ");
		// The role must have a non-deleted group, as in the list query, or nothing is found.
		querySql.append(" WHERE sr.del_flag=0 AND sug.del_flag=0 AND sr.id=?");

		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			// No matching row gives a null RoleInfo.
			ret = (RoleInfo) session.createSQLQuery(querySql.toString())
						.setResultTransformer(Transformers.aliasToBean(RoleInfo.class))
						.setInteger(0, roleId)
						.uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return ret;
	}

}
