/*
 * Reads user groups from sys_user_group with native SQL, considering only rows whose del_flag is
 * 0. One method finds a group by exact name, and one returns a page of groups whose name starts
 * with a given prefix. A third counts the groups for that same prefix, so a caller can pair page
 * and total. Each call opens and closes its own session, and on an exception prints it and returns
 * null or 0.
 */
package com.welrarix.sp.dao.cmms.usergroup;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.usergroup.UserGroupInfo;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class SysQueryUserGroupDaoImpl extends HibernateBaseDao<Object> implements
		SysQueryUserGroupDao {
	/**
	 * 根据用户组名得到对应的用户组信息
	 */
	public UserGroupInfo getUserGroupDetails(String userGroupName) {

		UserGroupInfo userGroupInfo = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      sug.id,");
		querySql.append("      sug.group_name,");
		querySql.append("      sug.insert_operator,");
		querySql.append("      sug.insert_datetime,");
		querySql.append("      sug.last_modify_operator,");
		querySql.append("      sug.last_modify_datetime,");
		querySql.append("      sug.del_flag,");
		querySql.append("      sug.memo ");
		// The single ? placeholder is bound by position through setString(0, ...) below.
		querySql.append("    from sys_user_group as sug where sug.group_name = ? and del_flag=0");

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			// aliasToBean sets a UserGroupInfo property for each result column name. uniqueResult
			// gives null when nothing matches and throws when more than one row matches, which the
			// catch turns into a null return.
			userGroupInfo = (UserGroupInfo) session
					.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(UserGroupInfo.class))
					.setString(0, userGroupName).uniqueResult();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}

		return userGroupInfo;
	}

	/**
	 * 根据条件得到对应的用户组信息列表
	 */
	@SuppressWarnings("unchecked")
	public List<UserGroupInfo> getUserGroupInfoLst(
			Map<String, String> criteria) {

		List<UserGroupInfo> userGroupInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      sug.id,");
		querySql.append("      sug.group_name,");
		querySql.append("      sug.insert_operator,");
		querySql.append("      sug.insert_datetime,");
		querySql.append("      sug.last_modify_operator,");
		querySql.append("      sug.last_modify_datetime,");
		querySql.append("      sug.del_flag,");
		querySql.append("      sug.memo ");
		querySql.append("    from sys_user_group as sug where sug.del_flag=0");
		List<Object[]> params = new ArrayList<Object[]>();

		try {

			// The name filter is a prefix match: the criterion "adm" is bound as "adm%", matching
			// "admin" but not "sysadm".
			if (StringUtils.isNotEmpty(criteria.get("userGroupName"))) {
				querySql.append("  and sug.group_name like :userGroupName");
				params.add(new Object[] { "userGroupName",
						criteria.get("userGroupName") + "%" });
			}

			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(UserGroupInfo.class));
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}

			// A pageSize of -1 means no paging and returns every matching row. Otherwise
			// startIndex must be present and numeric, or Integer.parseInt throws and the method
			// returns null. Example: pageSize 10 with startIndex 20 returns rows 21 to 30.
			int pageSize = StringUtils.toInteger(criteria.get("pageSize"));
			if (pageSize != -1) {
				sqlQuery.setFirstResult(Integer.parseInt(criteria
						.get("startIndex")));
				sqlQuery.setMaxResults(pageSize);
			}
			userGroupInfos = sqlQuery.list();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}

		// Null, not an empty list, when any step failed.
		return userGroupInfos;
	}

	/**
	 * 根据userGroupInfo得到对应的总数
	 */
	public int getUserGroupInfoCnts(Map<String, String> criteria) {

		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      count(sug.id) as cnts");
		querySql.append("    from sys_user_group as sug where sug.del_flag = 0 ");
		List<Object[]> params = new ArrayList<Object[]>();

		try {

			// Must stay the same filter as in getUserGroupInfoLst, so the count matches the rows
			// being paged.
			if (StringUtils.isNotEmpty(criteria.get("userGroupName"))) {
				querySql.append("  and sug.group_name like :userGroupName");
				params.add(new Object[] { "userGroupName",
						criteria.get("userGroupName") + "%" });
			}

			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}
			// The count arrives as whatever numeric type the driver returns, and going through
			// toString lets parseInt read it either way. Any failure leaves retInt at 0.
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
