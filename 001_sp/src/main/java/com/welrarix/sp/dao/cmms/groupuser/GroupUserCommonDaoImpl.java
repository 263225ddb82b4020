/*
 * Reads group-user membership with Hibernate: it counts and pages the active users linked to a
 * group, checks whether one user-group link exists, and counts and pages the active users with no
 * active link to a group. Each method builds its query text from the condition map, binds named
 * parameters, opens its own Session from the template's factory and closes it in finally. Each
 * count method applies the same filters as its list partner, so the two can drive paging together.
 * Exceptions are printed and swallowed, so callers get 0, false or null instead.
 */
package com.welrarix.sp.dao.cmms.groupuser;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * 用户组-用户dao实现
 * 
 */
public class GroupUserCommonDaoImpl extends HibernateBaseDao<Object> implements GroupUserCommonDao{

	/**
	 * 根据用户组Id查询当前用户组下用户的总数
	 * @param conMap
	 * @return
	 */
	public int qryUserCount(Map<String, Object> conMap) {
		int count = 0;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder.append("select count(*) ");
		sqlbuilder.append("from sys_user_group_relation ug,sys_user u ");
		sqlbuilder.append("where ug.user_id=u.id ");
		sqlbuilder.append("and ug.del_flag=0 and u.del_flag=0 ");
		// The group filter is required: when groupId converts to 0, no query runs and the method
		// returns 0. The optional name filter is an exact match and is only added inside this
		// branch.
		if (StringUtils.toInteger(conMap.get("groupId")) != 0) {
			sqlbuilder.append("and ug.group_id=:groupId");
			params.add(new Object[] { "groupId",	conMap.get("groupId") });
			// The name value must be a String or null; this cast sits outside the try, so any
			// other type throws to the caller.
			if(StringUtils.isNotBlank((String) conMap.get("name"))){
				sqlbuilder.append(" and u.name=:name");
				params.add(new Object[] { "name",	conMap.get("name") });
			}
			try {
				session = getHibernateTemplate().getSessionFactory().openSession();
				Query query = session.createSQLQuery(sqlbuilder.toString());
				for (Object[] arr : params) {
					// The name is stringified for setParameter, while the value is bound exactly
					// as it came from the map.
					query.setParameter(arr[0] + "", arr[1]);
				}
				
				// StringUtils.toInteger converts whatever numeric object the native count(*)
				// returns into an int.
				count =  StringUtils.toInteger(query.uniqueResult());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (session != null) {
					session.close();
				}
			}
		}
		return count;
	}
	
	/**
	 * 根据用户组Id查询当前用户组下用户集合
	 * @param conMap
	 * @return
	 */
	public List<Object[]> qryUserList(Map<String, Object> conMap){
		List<Object[]> list = null;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder
				.append("select ug.id,ug.user_id,ug.group_id,ug.memo,u.name ");
		sqlbuilder.append("from sys_user_group_relation ug,sys_user u ");
		sqlbuilder.append("where ug.user_id=u.id ");
		sqlbuilder.append("and ug.del_flag=0 and u.del_flag=0 ");
		if (StringUtils.toInteger(conMap.get("groupId")) != 0) {
			sqlbuilder.append("and ug.group_id=:groupId");
			params.add(new Object[] { "groupId",	conMap.get("groupId") });
			if(StringUtils.isNotBlank((String) conMap.get("name"))){
				sqlbuilder.append(" and u.name=:name");
				params.add(new Object[] { "name",	conMap.get("name") });
			}
			// The ordering is appended after the optional name filter so that the where clause
			// stays valid SQL.
			sqlbuilder.append(" order by u.name");
			try {
				session = getHibernateTemplate().getSessionFactory().openSession();
				Query query = session.createSQLQuery(sqlbuilder.toString());
				for (Object[] arr : params) {
					query.setParameter(arr[0] + "", arr[1]);
				}
				// A pageSize of -1 returns every row; any other value pages from startIndex, for
				// example startIndex 20 with pageSize 10 gives rows 21 to 30.
				int pageSize = StringUtils.toInteger(conMap.get("pageSize"));
				if(pageSize != -1){
					query.setFirstResult(StringUtils.toInteger(conMap.get("startIndex")));
					query.setMaxResults(pageSize); 
				}
				// Each row is an Object[] in select order: relation id, user_id, group_id, memo
				// and user name.
				list = query.list();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (session != null) {
					session.close();
				}
			}
		}
		return list;
	}
	
	/**
	 * 检测用户组-用户关系是否存在
	 * @param conMap
	 * @return
	 */
	public boolean ifExistGroupUser(Map<String, Object> conMap){
		boolean ifExist = false;
		int count = 0;
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder
				.append("select count(*) from SysUserGroupRelation ug ");
		sqlbuilder.append("where ug.delFlag=0 ");
		sqlbuilder.append(" and ug.userId=:userId");
		sqlbuilder.append(" and ug.groupId=:groupId");
		
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createQuery(sqlbuilder.toString());
			// There is no zero guard here; both ids are always bound after conversion through
			// StringUtils.toInteger.
			query.setInteger("userId",	StringUtils.toInteger(conMap.get("userId")));
			query.setInteger("groupId",	StringUtils.toInteger(conMap.get("groupId")));
			count =  StringUtils.toInteger(query.uniqueResult());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		
		// One or more matching rows, including duplicate links, give true. A failed query leaves
		// count at 0 and so gives false.
		if(count >= 1){
			ifExist = true;
		}
		
		return ifExist;
	}
	
	/**
	 * 根据用户组Id查询不在此用户组下的用户的总数
	 * @param conMap
	 * @return
	 */
	public int qryUnAssignUserCount(Map<String, Object> conMap) {
		int count = 0;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder.append("select count(*) ");
		sqlbuilder.append("from sys_user u where u.del_flag=0 ");
		sqlbuilder.append("and not EXISTS (");
		sqlbuilder.append("select * from sys_user_group_relation ug where ug.del_flag=0 and ug.user_id=u.id ");
		if (StringUtils.toInteger(conMap.get("groupId")) != 0) {
			// The closing parenthesis of NOT EXISTS is only added in this branch. Any name filter
			// that follows applies to the outer user, not to the relation subquery.
			sqlbuilder.append("and ug.group_id=:groupId) ");
			params.add(new Object[] { "groupId",	conMap.get("groupId") });
			if(StringUtils.isNotBlank((String) conMap.get("name"))){
				sqlbuilder.append(" and u.name=:name");
				params.add(new Object[] { "name",	conMap.get("name") });
			}
			try {
				session = getHibernateTemplate().getSessionFactory().openSession();
				Query query = session.createSQLQuery(sqlbuilder.toString());
				for (Object[] arr : params) {
					query.setParameter(arr[0] + "", arr[1]);
				}
				
				count =  StringUtils.toInteger(query.uniqueResult());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (session != null) {
					session.close();
				}
			}
		}
		return count;
	}
	
	/**
	 * 根据用户组Id查询不在此用户组下的用户集合
	 * @param conMap
	 * @return
	 */
	public List<Object[]> qryUnAssignUserList(Map<String, Object> conMap){
		List<Object[]> list = null;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		// Each row holds only the user id and name, because these users have no relation row in
		// the group.
		sqlbuilder.append("select u.id,u.name ");
		sqlbuilder.append("from sys_user u where u.del_flag=0 ");
		sqlbuilder.append("and not EXISTS (");
		sqlbuilder.append("select * from sys_user_group_relation ug where ug.del_flag=0 and ug.user_id=u.id ");
		if (StringUtils.toInteger(conMap.get("groupId")) != 0) {
			sqlbuilder.append("and ug.group_id=:groupId) ");
			params.add(new Object[] { "groupId",	conMap.get("groupId") });
			if(StringUtils.isNotBlank((String) conMap.get("name"))){
				sqlbuilder.append(" and u.name=:name");
				params.add(new Object[] { "name",	conMap.get("name") });
			}
			sqlbuilder.append(" order by u.name");
			try {
				session = getHibernateTemplate().getSessionFactory().openSession();
				Query query = session.createSQLQuery(sqlbuilder.toString());
				for (Object[] arr : params) {
					query.setParameter(arr[0] + "", arr[1]);
				}
				// Paging works the same way as in qryUserList: a pageSize of -1 means all rows,
				// and any other value is offset by startIndex.
				int pageSize = StringUtils.toInteger(conMap.get("pageSize"));
				if(pageSize != -1){
					query.setFirstResult(StringUtils.toInteger(conMap.get("startIndex")));
					query.setMaxResults(pageSize); 
				}
				list = query.list();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (session != null) {
					session.close();
				}
			}
		}
		return list;
	}

}
