/*
 * Reads users, their detail records, role links, group links, privileges and organisation
 * memberships from the database through Hibernate, using HQL for a few lookups and native SQL for
 * the rest. Every method opens its own session from the session factory, builds the query text,
 * binds parameters, runs it and closes the session, so no session or state is shared between calls
 * and they can be made in any order. Failures are caught, printed and turned into a default result
 * such as false, 0, null or an empty list, so an error looks to the caller like an empty match.
 * Three list methods have a count companion built from the same filters (qryUserList,
 * queryExistGroup, queryAssignGroup), so a caller can show a total and page through the rows with
 * startIndex and pageSize.
 */
package com.welrarix.sp.dao.cmms.user;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysOrdinaryUserinfo;
import com.welrarix.sp.domain.cmms.SysUser;
import com.welrarix.sp.pojo.cmms.user.ElePrivInfo;
import com.welrarix.sp.pojo.cmms.user.HosDeptInfo;
import com.welrarix.sp.pojo.cmms.user.MenuPrivInfo;
import com.welrarix.sp.pojo.cmms.user.OrgInfo;
import com.welrarix.sp.pojo.cmms.user.RoleInfos;
import com.welrarix.sp.pojo.cmms.user.SysPrivInfo;
import com.welrarix.sp.pojo.cmms.user.UserRoleRelationInfo;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

/**
 * Uses getHibernateTemplate() from the base class only to reach the session factory and opens
 * sessions straight from it, so each method is responsible for closing what it opens.
 */
public class UserCommonDaoImpl extends HibernateBaseDao<Object> implements UserCommonDao {
	/**
	 * Counts SysUser entities with delFlag 0 whose name equals the map's loginName; any count of
	 * one or more yields true. A failed query leaves count at 0, so the answer is then false.
	 */
	@Override
	public boolean ifExistUser(Map<String, Object> conMap) {
		boolean ifExist = false;
		int count = 0;
		// 数据库连接
		Session session = null;
			StringBuilder sqlbuilder = new StringBuilder();
			sqlbuilder.append("select count(*) from SysUser user ");
			sqlbuilder.append("where user.delFlag=0 ");
			sqlbuilder.append(" and user.name=:name");
		try {
			// A fresh session per call rather than one bound to a transaction context, which is
			// why every path has to reach session.close().
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createQuery(sqlbuilder.toString());
			// The loginName value is cast inside the try, so a non-String value ends up as a
			// printed exception and a false result.
			query.setString("name", (String)conMap.get("loginName"));
			count = StringUtils.toInteger(query.uniqueResult());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		if(count >= 1){
			ifExist = true;
		}
		return ifExist;
	}

	   /**
     * 根据条件获取分页用户列表的总条数
     * @param conMap 传入的条件
     * @return
     */
	@Override
	public int qryUserCount(Map<String, Object> conMap) {
		int count = 0;
		// Name/value pairs collected beside each optional clause and bound in one loop later;
		// every :placeholder appended must get its entry here, or the query fails on an unbound
		// parameter.
		List<Object[]> params = new ArrayList<Object[]>();
		// 数据库连接
		Session session = null;
			// sql语句
			StringBuilder sqlbuilder = new StringBuilder();
			sqlbuilder.append("select count(*) ");
			// Joins and filters must stay identical to qryUserList so this total matches the rows
			// that method pages through.
			sqlbuilder.append("FROM sys_user u LEFT JOIN sys_ordinary_userinfo i ");
			sqlbuilder.append("ON u.id=i.sys_user_id ");
			sqlbuilder.append("where u.del_flag=0 ");
			// The SQL is assembled before the try, so a non-String loginName or name value throws
			// ClassCastException out to the caller instead of being caught.
			if (StringUtils.isNotBlank((String) conMap.get("loginName"))) {
				sqlbuilder.append(" and u.name=:loginName");
				params.add(new Object[] { "loginName", conMap.get("loginName") });
			}
			if (StringUtils.isNotBlank((String) conMap.get("name"))) {
				sqlbuilder.append(" and i.name like :name");
				// Wrapped in % for a substring match: name "Li" binds "%Li%" and matches both "Li"
				// and "Ali"; any % or _ inside the value also acts as a wildcard.
				params.add(new Object[] { "name", "%" + conMap.get("name") + "%" });
			}
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			count = StringUtils.toInteger(query.uniqueResult());
			return count;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		// Reached only after an exception, since the success path returns inside the try.
		return count;
	}

    /**
     * 根据条件获取分页用户列表
     * @param conMap 传入的条件
     * @return
     */
	@Override
	public List<Object[]>  qryUserList(Map<String, Object> conMap) {
		// Stays null if the query fails, so callers get null rather than an empty list on error.
		List<Object[]> list = null;
		List<Object[]> params = new ArrayList<Object[]>();
		// 数据库连接
		Session session = null;
			// sql语句
			StringBuilder sqlbuilder = new StringBuilder();
			// {u.*} and {i.*} are expanded by Hibernate to the columns of the entities registered
			// under those aliases by addEntity, so each result row is an Object[] holding a
			// SysUser and a SysOrdinaryUserinfo.
			sqlbuilder.append("select {u.*},{i.*} ");
			sqlbuilder.append("FROM sys_user u LEFT JOIN sys_ordinary_userinfo i ");
			// Unlike qryUserDetailById, the ON clause puts no del_flag condition on i, so an info
			// row is joined whatever its del_flag.
			sqlbuilder.append("ON u.id=i.sys_user_id ");
			sqlbuilder.append("where u.del_flag=0 ");
			if (StringUtils.isNotBlank((String) conMap.get("loginName"))) {
				sqlbuilder.append(" and u.name=:loginName");
				params.add(new Object[] { "loginName", conMap.get("loginName") });
			}
			if (StringUtils.isNotBlank((String) conMap.get("name"))) {
				sqlbuilder.append(" and i.name like :name");
				params.add(new Object[] { "name", "%" + conMap.get("name") + "%" });
			}
			// Pages taken with startIndex are slices of this login-name order.
			sqlbuilder.append(" order by u.name");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString()).addEntity("u",SysUser.class).addEntity("i",SysOrdinaryUserinfo.class);
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			// A pageSize of -1 returns every matching row; otherwise startIndex is the zero-based
			// offset, so startIndex 20 with pageSize 10 returns the 21st to 30th users.
			int pageSize = StringUtils.toInteger(conMap.get("pageSize"));
			if(pageSize != -1){
				query.setFirstResult(StringUtils.toInteger(conMap.get("startIndex")));
				query.setMaxResults(pageSize);
			}
			list = query.list();
			return list;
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
     * 根据name查询SysUser用户
     * @param name 
     * @return
     */
	@Override
	public SysUser qryUserByName(String name) {
		SysUser sysUser = null;
		List<SysUser>  list = null;
		// 数据库连接
		Session session = null;
			StringBuilder sqlbuilder = new StringBuilder();
			// HQL against the SysUser entity, so delFlag and name are mapped property names, not
			// column names.
			sqlbuilder.append("from SysUser user ");
			sqlbuilder.append("where user.delFlag=0 ");
			sqlbuilder.append(" and user.name=:name");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			list = session.createQuery(sqlbuilder.toString())
					.setString("name", name).list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		// When several users with delFlag 0 share the name, the first row is used, and the HQL has
		// no ordering to fix which one that is; an empty or failed query gives null.
		if(list != null && list.size() > 0){
			sysUser = list.get(0);
		}
		return sysUser;
	}

	   /**
     * 根据UserId获取用户及其普通用户信息
     * @param id 用户ID
     * @return
     */
	@Override
	public Object[]  qryUserDetailById(Integer id) {
		Object[] obj = null;
		// 数据库连接
		Session session = null;
			// sql语句
			StringBuilder sqlbuilder = new StringBuilder();
			sqlbuilder.append("select {u.*},{i.*} ");
			sqlbuilder.append("FROM sys_user u LEFT JOIN sys_ordinary_userinfo i ");
			// i.del_flag=0 sits in the ON clause rather than WHERE, so the user row is still
			// returned when its info row is missing or has another del_flag.
			sqlbuilder.append("ON u.id=i.sys_user_id and i.del_flag=0 ");
			sqlbuilder.append("where u.del_flag=0 ");
			sqlbuilder.append(" and u.id=?");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString()).addEntity("u",SysUser.class).addEntity("i",SysOrdinaryUserinfo.class);
			// A null id fails on unboxing here, inside the try, and the method then returns null.
			query.setInteger(0, id);
			// uniqueResult yields one user/info pair or null when nothing matches; more than one
			// joined row makes it throw, and the catch then returns null.
			obj = (Object[])query.uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
			// Returning from the catch still runs finally, so the session is closed on this path
			// too.
			return obj;
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return obj;
	}

	/**
	 * Loads the info record for a user id via HQL, returning the first one with delFlag 0, or null
	 * when none matches or the query fails.
	 */
	@Override
	public SysOrdinaryUserinfo qryOrdInfoByUserId(Integer userId) {
		List<SysOrdinaryUserinfo> list = null;
		// 数据库连接
		Session session = null;
			StringBuilder sqlbuilder = new StringBuilder();
			sqlbuilder.append("FROM SysOrdinaryUserinfo info ");
			sqlbuilder.append("where info.delFlag=0 ");
			// HQL with a JDBC-style positional ?, bound by index 0 below.
			sqlbuilder.append(" and info.sysUserId=?");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createQuery(sqlbuilder.toString());
			query.setInteger(0, userId);
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		if(list != null && list.size() > 0){
			return list.get(0);
		}else{
			return null;
		}
	}

	/**
	 * 获取某个用户未关联的角色信息列表
	 * 
	 * @param criteria 传入参数
	 * @return
	 */
	@Override
	public List<UserRoleRelationInfo> getUnSysUserRoleReaInfoLst(Map<String, String> criteria) {
		List<UserRoleRelationInfo> userRoleRelationInfos = null;
		Session session = null;
		// 查询的sql语句
		StringBuilder querySql = new StringBuilder(" SELECT DISTINCT ");
		// Columns carry no aliases, so aliasToBean sets UserRoleRelationInfo properties named
		// after the returned column labels; renaming a column here means renaming the bean
		// property too.
		querySql.append(" sr.id, ");
		querySql.append(" sr.user_group_id, ");
		querySql.append(" sug.group_name,");
		querySql.append(" sr.role_name, ");
		querySql.append(" sr.memo ");
		querySql.append(" FROM sys_role sr ");
		querySql.append(" INNER JOIN sys_user_group sug on sr.user_group_id=sug.id ");
		// NOT EXISTS keeps only roles with no del_flag 0 relation row for this user, so a role
		// whose only link has another del_flag value is listed again.
		querySql.append(" WHERE NOT EXISTS ( SELECT 1 FROM sys_user_role_relation WHERE sr.id = role_id AND del_flag = 0 AND user_id = ?) ");
		querySql.append(" AND sr.del_flag = 0 AND sug.del_flag = 0");
		try{
			session = getHibernateTemplate().getSessionFactory().openSession();
			// userId is parsed inside the try, so a missing or non-numeric value raises an
			// exception that is caught, and the method returns null.
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setInteger(0, Integer.parseInt(criteria.get("userId"))).setResultTransformer(Transformers.aliasToBean(UserRoleRelationInfo.class));
			// pageSize -1 turns paging off; any other value needs startIndex to parse as an
			// integer, or the whole call returns null.
			int pageSize = StringUtils.toInteger(criteria.get("pageSize"));
			if(pageSize != -1){
				sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
				sqlQuery.setMaxResults(pageSize);
			}
			userRoleRelationInfos = sqlQuery.list();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return userRoleRelationInfos;
	}

	/**
	 * 获取某个用户关联的角色信息列表
	 * 
	 * @param criteria 传入参数
	 * @return
	 */
	@Override
	public List<UserRoleRelationInfo> getSysUserRoleReaInfoLst(Map<String, String> criteria) {
		List<UserRoleRelationInfo> userRoleRelationInfos = null;
		Session session = null;
		// 查询的sql语句
		StringBuilder querySql = new StringBuilder("SELECT ");
		// Each alias is a UserRoleRelationInfo property name that aliasToBean fills, and each is
		// declared with addScalar below so its Java type is fixed as Integer or String.
		querySql.append(" surr.id AS surrid, ");
		querySql.append(" surr.user_id as uid,");
		querySql.append(" sr.id AS rid, ");
		querySql.append(" sr.role_name as rname, ");
		querySql.append(" sr.user_group_id AS ugid, ");
		querySql.append(" sug.group_name as ugname, ");
		querySql.append(" sr.memo as rmemo ");
		querySql.append(" FROM sys_user_role_relation surr INNER JOIN sys_role sr on sr.id=surr.role_id ");
		querySql.append(" INNER JOIN sys_user_group sug ON sr.user_group_id = sug.id ");
		// Relations and roles must have del_flag 0; the group join carries no del_flag condition.
		querySql.append(" WHERE sr.del_flag = 0 AND surr.del_flag = 0 AND surr.user_id = ? ");
		try{
			session = getHibernateTemplate().getSessionFactory().openSession();
			// Every selected alias has to be listed in addScalar, since once scalars are declared
			// Hibernate returns only those columns to the transformer.
			Query sqlQuery = session.createSQLQuery(querySql.toString()).addScalar("surrid",Hibernate.INTEGER).addScalar("uid",Hibernate.INTEGER).addScalar("rid",Hibernate.INTEGER)
					.addScalar("rname",Hibernate.STRING).addScalar("ugid",Hibernate.INTEGER).addScalar("ugname",Hibernate.STRING).addScalar("rmemo",Hibernate.STRING)
			.setInteger(0, Integer.parseInt(criteria.get("userId"))).setResultTransformer(Transformers.aliasToBean(UserRoleRelationInfo.class));
			// Same paging rule as getUnSysUserRoleReaInfoLst: -1 means all rows, anything else
			// needs a numeric startIndex.
			int pageSize = StringUtils.toInteger(criteria.get("pageSize"));
			if(pageSize != -1){
				sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
				sqlQuery.setMaxResults(pageSize);
			}
			userRoleRelationInfos = sqlQuery.list();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return userRoleRelationInfos;
	}

	/**
	 * 获取用户关联的相关角色信息
	 * 
	 * @param userId
	 * @return
	 */
	@Override
	public List<RoleInfos> getRoleInfosByUserId(final int userId) {
		List<RoleInfos> roleInfos = null;
		Session session = null;
		// sql语句
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append(" sr.id, ");
		querySql.append(" sr.role_name, ");
		querySql.append(" sr.user_group_id, ");
		querySql.append(" sug.group_name, ");
		querySql.append(" sr.memo ");
		querySql.append(" FROM sys_user_role_relation surr ");
		// Although the joins are LEFT, the WHERE conditions on sr.del_flag and sug.del_flag reject
		// the nulls a missing role or group would produce, so only fully matched rows come back.
		querySql.append(" LEFT JOIN sys_role sr ON surr.role_id = sr.id ");
		querySql.append(" LEFT JOIN sys_user_group sug ON sr.user_group_id = sug.id ");
		querySql.append(" WHERE surr.del_flag = 0 AND sr.del_flag = 0 AND sug.del_flag = 0 ");
		querySql.append("  AND surr.user_id = ?");
		try{
			session = getHibernateTemplate().getSessionFactory().openSession();
			// Without addScalar, RoleInfos needs properties named after the raw labels id,
			// role_name, user_group_id, group_name and memo, and their Java types follow what the
			// JDBC driver returns.
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setInteger(0, userId).setResultTransformer(Transformers.aliasToBean(RoleInfos.class));
			roleInfos = sqlQuery.list();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return roleInfos;
	}

	/**
	 * 获取用户相关的所有系统权限信息
	 * 
	 * @param userId
	 * @return
	 */
	@Override
	public List<SysPrivInfo> getSysPrivInfoByUserId(final int userId) {
		List<SysPrivInfo> sysPrivInfos = null;
		Session session = null;
		// sql语句
		StringBuilder querySql = new StringBuilder();
		// Path: the user's group links, each group's privilege links, the privilege with matching
		// id and type, its system and that system's platform; every table on the path must have
		// del_flag 0.
		querySql.append(" SELECT ss.id,ss.system_name,ss.system_url,ss.sys_platform_id,spl.platform_name");
		querySql.append(" FROM sys_user_group_relation sugr");
		querySql.append(" LEFT JOIN sys_group_priv_relation sgpr ON sgpr.group_id = sugr.group_id");
		querySql.append(" LEFT JOIN sys_privilege sp ON sp.id = sgpr.priv_id");
		// Matching on type as well as id means a group-privilege link only counts when its
		// priv_type equals the privilege's type.
		querySql.append(" AND sp.type = sgpr.priv_type ");
		querySql.append(" LEFT JOIN sys_system ss ON sp.sys_system_id = ss.id");
		querySql.append(" LEFT JOIN sys_platform spl ON spl.id=ss.sys_platform_id");
		querySql.append(" WHERE sugr.del_flag = 0 AND sgpr.del_flag = 0");
		querySql.append(" AND sp.del_flag = 0 AND ss.del_flag = 0 AND spl.del_flag=0 AND sugr.user_id = ?");
		try{
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setInteger(0, userId).setResultTransformer(Transformers.aliasToBean(SysPrivInfo.class));
			// There is no DISTINCT, so a system reached through several groups or privileges
			// appears once per route.
			sysPrivInfos = sqlQuery.list();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return sysPrivInfos;
	}

	/**
	 * 获取用户相关的所有菜单权限信息
	 * 
	 * @param userId
	 * @return
	 */
	@Override
	public List<MenuPrivInfo> getMenuPrivInfoByUserId(int userId) {
		List<MenuPrivInfo> menuPrivInfos = null;
		Session session = null;
		// sql语句
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append(" sm.id,sm.first_level_menu_img,");
		querySql.append(" sm.first_level_menu_name,sm.second_level_menu_img, ");
		querySql.append(" sm.second_level_menu_name,sm.order_no, ");
		querySql.append("\tsm.url,sm.sys_system_id ");
		querySql.append(" FROM sys_user_role_relation surr ");
		// Goes from the user's role links through role-privilege links to privileges of type 1 and
		// their sys_module rows, each needing del_flag 0; a module reachable through several roles
		// is returned once per route.
		querySql.append(" LEFT JOIN sys_role_priv_relation srpr ON surr.role_id = srpr.role_id");
		querySql.append(" LEFT JOIN sys_privilege sp ON sp.id = srpr.priv_id AND srpr.priv_type = sp.type ");
		querySql.append(" LEFT JOIN sys_module sm ON sp.sys_menu_id = sm.id ");
		querySql.append(" WHERE surr.del_flag = 0 AND srpr.del_flag = 0 ");
		querySql.append(" AND sp.del_flag = 0 AND sm.del_flag = 0 ");
		querySql.append(" AND surr.user_id = ? AND sp.type=1 ORDER BY order_no ");
		try{
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setInteger(0, userId).setResultTransformer(Transformers.aliasToBean(MenuPrivInfo.class));
			menuPrivInfos = sqlQuery.list();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return menuPrivInfos;
	}

	/**
	 * 获取用户相关的所有页面元素权限
	 * 
	 * @param userId
	 * @return
	 */
	@Override
	public List<ElePrivInfo> getElePrivInfoByUserId(int userId) {
		List<ElePrivInfo> elePrivInfos = null;
		Session session = null;
		// sql语句
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append(" se.id,se.element_code,");
		querySql.append(" se.element_name,se.sys_module_id, ");
		querySql.append(" se.memo ");
		querySql.append(" FROM sys_user_role_relation surr ");
		// Same role-based path as the menu query, but limited to privilege type 2 and joined to
		// sys_element through sys_element_id; no ordering is applied.
		querySql.append(" LEFT JOIN sys_role_priv_relation srpr ON surr.role_id = srpr.role_id ");
		querySql.append(" LEFT JOIN sys_privilege sp ON sp.id = srpr.priv_id AND srpr.priv_type = sp.type ");
		querySql.append(" LEFT JOIN sys_element se ON sp.sys_element_id = se.id ");
		querySql.append(" WHERE surr.del_flag = 0 AND srpr.del_flag = 0");
		querySql.append(" AND sp.del_flag = 0 AND se.del_flag = 0");
		querySql.append(" AND surr.user_id = ? AND sp.type = 2 ");
		try{
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setInteger(0, userId).setResultTransformer(Transformers.aliasToBean(ElePrivInfo.class));
			elePrivInfos = sqlQuery.list();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return elePrivInfos;
	}

	/**
	 * 获取用户相关的组织信息
	 * 
	 * @param userId
	 * @return
	 */
	@Override
	public List<OrgInfo> getOrgInfoByUserId(int userId) {
		List<OrgInfo> orgInfos = null;
		Session session = null;
		// sql语句
		StringBuilder querySql = new StringBuilder(" SELECT ");
		// Three UNION ALL branches cover base, com and gov staff records; each selects the same
		// aliases in the same order, which the union needs and which addScalar and aliasToBean map
		// onto OrgInfo.
		querySql.append(" sbs.sys_user_id userId,sbs.`name` AS staffName, ");
		querySql.append(" sbo.id AS orgId,sbo.org_code AS orgCode, ");
		querySql.append(" sbo.`name` AS orgName,sbo.pid AS orgPid,");
		querySql.append(" sbo.area AS orgArea,sbo.address AS orgAddress,");
		querySql.append(" sbo.tel AS orgTel,sbo.person AS orgPerson,");
		querySql.append(" sbo.post AS orgPost ");
		querySql.append(" FROM sys_user su1 ");
		querySql.append(" INNER JOIN sys_base_staff sbs ON sbs.sys_user_id = su1.id ");
		querySql.append(" INNER JOIN sys_base_org sbo ON sbo.id = sbs.sys_base_org_id ");
		querySql.append(" WHERE su1.del_flag = 0 AND sbs.del_flag = 0 ");
		// Each branch has its own ? for the user id, so the same id is bound three times, at
		// indexes 0, 1 and 2.
		querySql.append(" AND sbo.del_flag = 0 AND su1.id = ? ");
		querySql.append(" UNION ALL SELECT ");
		querySql.append(" scs.sys_user_id AS userId,scs.`name` AS staffName,");
		querySql.append(" sco.id AS orgId,sco.org_code AS orgCode,");
		querySql.append(" sco.`name` AS orgName,sco.pid AS orgPid,");
		querySql.append(" sco.area AS orgArea,sco.address AS orgAddress,");
		querySql.append(" sco.tel AS orgTel,sco.person AS orgPerson,");
		querySql.append(" sco.post AS orgPost ");
		querySql.append(" FROM sys_user su2 ");
		querySql.append(" INNER JOIN sys_com_staff scs ON scs.sys_user_id = su2.id ");
		querySql.append(" INNER JOIN sys_com_org sco ON sco.id = scs.sys_com_org_id ");
		querySql.append(" WHERE su2.del_flag = 0 AND scs.del_flag = 0 ");
		querySql.append(" AND sco.del_flag = 0 AND su2.id = ? ");
		querySql.append(" UNION ALL SELECT ");
		querySql.append(" sgs.sys_user_id AS userId,sgs.`name` AS staffName,");
		querySql.append(" sgo.id AS orgId,sgo.org_code AS orgCode,");
		querySql.append(" sgo.`name` AS orgName,sgo.pid AS orgPid,");
		querySql.append(" sgo.area AS orgArea,sgo.address AS orgAddress,");
		querySql.append(" sgo.tel AS orgTel,sgo.person AS orgPerson,");
		querySql.append(" sgo.post AS orgPost ");
		querySql.append(" FROM sys_user su3");
		querySql.append(" INNER JOIN sys_gov_staff sgs ON sgs.sys_user_id = su3.id");
		// The gov branch reaches its organisation through the staff member's department rather
		// than through an org id on the staff row.
		querySql.append(" INNER JOIN sys_gov_dept sgd ON sgd.id = sgs.sys_gov_dept_id");
		querySql.append(" INNER JOIN sys_gov_org sgo ON sgo.id = sgd.org_id");
		querySql.append(" WHERE su3.del_flag = 0 AND sgs.del_flag = 0");
		querySql.append(" AND sgo.del_flag = 0 AND su3.id = ?");
		try{
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString())
					.addScalar("userId",Hibernate.INTEGER).addScalar("staffName",Hibernate.STRING).addScalar("orgId",Hibernate.INTEGER)
					.addScalar("orgCode",Hibernate.STRING).addScalar("orgName",Hibernate.STRING).addScalar("orgPid",Hibernate.INTEGER)
					.addScalar("orgArea",Hibernate.STRING).addScalar("orgAddress",Hibernate.STRING).addScalar("orgTel",Hibernate.STRING)
					.addScalar("orgPerson",Hibernate.STRING).addScalar("orgPost",Hibernate.STRING)
					.setInteger(0, userId).setInteger(1, userId).setInteger(2, userId)
					.setResultTransformer(Transformers.aliasToBean(OrgInfo.class));
			// A user with staff records in two branches, or two records in one branch, gets one
			// OrgInfo per record; an empty list means no branch matched.
			orgInfos = sqlQuery.list();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return orgInfos;
	}

	/**
	 * 获取医院相关信息
	 * 
	 * @param userId
	 * @return
	 */
	@Override
	public List<HosDeptInfo> getHospitalInfoByUserId(int userId) {
		List<HosDeptInfo> hospitalInfos = null;
		Session session = null;
		// sql语句
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append(" shs.sys_user_id AS userId,");
		querySql.append(" shs.`name` AS staffName,");
		// The hospital's id and name are aliased to orgId and orgName, next to hosCode and the
		// department fields, to fill HosDeptInfo.
		querySql.append(" sh.id AS orgId,");
		querySql.append(" sh.hos_code AS hosCode,");
		querySql.append(" sh.`name` AS orgName,");
		querySql.append(" shd.id AS deptId,");
		querySql.append(" shd.dept_code AS deptCode,");
		querySql.append(" shd.`name` AS deptName");
		querySql.append(" FROM sys_user su4");
		querySql.append(" INNER JOIN sys_hos_staff shs ON shs.sys_user_id = su4.id");
		// Each staff row points at a hospital-department relation row, which names both the
		// hospital and the department, so one row results per staff record.
		querySql.append(" INNER JOIN sys_hos_dept_relation shdr ON shdr.id = shs.sys_hos_dept_relation_id");
		querySql.append(" INNER JOIN sys_hos sh ON sh.id = shdr.sys_hos_id");
		querySql.append(" INNER JOIN sys_hos_dept shd ON shd.id = shdr.sys_hos_dept_id");
		querySql.append(" WHERE su4.del_flag = 0 AND shs.del_flag = 0 AND shdr.del_flag = 0");
		// del_flag 0 is required of the user, staff, relation and hospital rows; the department
		// row is not filtered on it.
		querySql.append(" AND sh.del_flag = 0 AND su4.id = ?");
		try{
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString())
					.addScalar("userId",Hibernate.INTEGER).addScalar("staffName",Hibernate.STRING).addScalar("orgId",Hibernate.INTEGER)
					.addScalar("hosCode",Hibernate.STRING).addScalar("orgName",Hibernate.STRING).addScalar("deptId",Hibernate.INTEGER)
					.addScalar("deptCode",Hibernate.STRING).addScalar("deptName",Hibernate.STRING).setInteger(0, userId)
					.setResultTransformer(Transformers.aliasToBean(HosDeptInfo.class));
			hospitalInfos = sqlQuery.list();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return hospitalInfos;
	}

	/**
	 * Lists the groups a user is linked to as raw rows of relation id, user_id, group_id, memo and
	 * group_name, optionally narrowed to one exact group name and sorted by group name.
	 */
	@Override
	public List<Object[]> queryExistGroup(Map<String, String> map) {
		// Starts as an empty list, which is what callers get when the query fails.
		List<Object[]> groups = new ArrayList<Object[]>();
		List<Object[]> params = new ArrayList<Object[]>();
		// 数据库连接
		Session session = null;
			StringBuffer sql = new StringBuffer();
			sql.append("    SELECT         ");
			sql.append("    a.id,         ");
			sql.append("    a.user_id,         ");
			sql.append("    a.group_id,         ");
			sql.append("    a.memo,            ");
			sql.append("    b.group_name          ");
			sql.append("    FROM          ");
			// The comma join with a.group_id=b.id in WHERE acts as an inner join, and both sides
			// need del_flag 0.
			sql.append("    sys_user_group_relation a,           ");
			sql.append("    sys_user_group b           ");
			sql.append("    WHERE                  ");
			sql.append("    a.group_id=b.id           ");
			sql.append("    AND a.del_flag = 0         ");
			sql.append("    AND b.del_flag = 0         ");
			sql.append("    AND a.user_id =:userId       ");
			params.add(new Object[] { "userId",map.get("userId") });
			if (StringUtils.isNotEmpty(map.get("groupName"))) {
				sql.append(" and b.group_name = :groupName");
				params.add(new Object[] { "groupName", map.get("groupName") });
			}
			sql.append("    ORDER BY         ");
			sql.append("    b.group_name         ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			// Paging applies only when both pageSize and startIndex are present; a non-numeric
			// value throws inside the try and the call returns the empty list.
			if (!(map.get("pageSize")==null) && !(map.get("startIndex")==null)) {
				query.setMaxResults(Integer.valueOf(map.get("pageSize")));
				query.setFirstResult(Integer.valueOf(map.get("startIndex")));
			}
			groups = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Closed after the try instead of in finally; it runs on both the success path and the
		// caught-exception path.
		session.close();
		return groups;
	}

	/**
	 * Counts the rows queryExistGroup lists, with the same user and optional group-name filters,
	 * so the total matches that method's pages.
	 */
	@Override
	public int queryExistGroupCount(Map<String, String> map) {
		int count = 0;
		// 数据库连接
		Session session = null;
			List<Object[]> params = new ArrayList<Object[]>();
			StringBuffer sql = new StringBuffer();
			sql.append("    SELECT count(*)         ");
			sql.append("    FROM          ");
			sql.append("    sys_user_group_relation a,           ");
			sql.append("    sys_user_group b           ");
			sql.append("    WHERE                  ");
			sql.append("    a.group_id=b.id           ");
			sql.append("    AND a.del_flag = 0         ");
			sql.append("    AND b.del_flag = 0         ");
			sql.append("    AND a.user_id =:userId       ");
			params.add(new Object[] { "userId",map.get("userId") });
			if (StringUtils.isNotEmpty(map.get("groupName"))) {
				sql.append(" and b.group_name = :groupName");
				params.add(new Object[] { "groupName", map.get("groupName") });
			}
			sql.append("    ORDER BY         ");
			sql.append("    b.group_name         ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(sql.toString());
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}
			// A native count(*) comes back as a driver-dependent number type; going through
			// toString and parseInt accepts any of them. A failure leaves the count at 0.
			count = Integer.parseInt(sqlQuery.uniqueResult().toString());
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

	/**
	 * Lists groups the user has no del_flag 0 relation row with, as rows of id, memo and
	 * group_name ordered by id, with the same optional exact group-name filter.
	 */
	@Override
	public List<Object[]> queryAssignGroup(Map<String, String> map) {
		List<Object[]> groups = new ArrayList<Object[]>();
		List<Object[]> params = new ArrayList<Object[]>();
		// 数据库连接
		Session session = null;
			StringBuffer sql = new StringBuffer();
			sql.append("    SELECT         ");
			sql.append("    a.id,        ");
			sql.append("    a.memo,        ");
			sql.append("    a.group_name        ");
			sql.append("    FROM        ");
			sql.append("    sys_user_group a        ");
			sql.append("    WHERE        ");
			// The correlated NOT EXISTS checks sys_user_group_relation for each group; a relation
			// whose del_flag is not 0 does not count as a link.
			sql.append("    NOT EXISTS (        ");
			sql.append("    SELECT        ");
			sql.append("    1        ");
			sql.append("    FROM        ");
			sql.append("    sys_user_group_relation        ");
			sql.append("    WHERE        ");
			sql.append("    group_id = a.id        ");
			sql.append("    AND user_id =:userId        ");
			sql.append("    AND del_flag = 0        ");
			sql.append("    )        ");
			sql.append("    AND a.del_flag = 0        ");
			params.add(new Object[] { "userId", map.get("userId") });
			if (StringUtils.isNotEmpty(map.get("groupName"))) {
				sql.append(" and a.group_name = :groupName");
				params.add(new Object[] { "groupName", map.get("groupName") });
			}
			sql.append("    ORDER BY        ");
			sql.append("    a.id        ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			// Same paging rule as queryExistGroup: both keys present or no paging at all.
			if (!(map.get("pageSize")==null) && !(map.get("startIndex")==null)) {
				query.setMaxResults(Integer.valueOf(map.get("pageSize")));
				query.setFirstResult(Integer.valueOf(map.get("startIndex")));
			}
			groups = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return groups;
	}

	/**
	 * Total for queryAssignGroup built from identical filters; keep the two WHERE clauses in step
	 * whenever either changes.
	 */
	@Override
	public int queryAssignGroupCount(Map<String, String> map) {
		int count = 0;
		// 数据库连接
		Session session = null;
			List<Object[]> params = new ArrayList<Object[]>();
			StringBuffer sql = new StringBuffer();
			sql.append("    SELECT count(*)         ");
			sql.append("    FROM        ");
			sql.append("    sys_user_group a        ");
			sql.append("    WHERE        ");
			sql.append("    NOT EXISTS (        ");
			sql.append("    SELECT        ");
			sql.append("    1        ");
			sql.append("    FROM        ");
			sql.append("    sys_user_group_relation        ");
			sql.append("    WHERE        ");
			sql.append("    group_id = a.id        ");
			sql.append("    AND user_id =:userId       ");
			sql.append("    AND del_flag = 0        ");
			sql.append("    )        ");
			sql.append("    AND a.del_flag = 0        ");
			params.add(new Object[] { "userId", map.get("userId") });
			if (StringUtils.isNotEmpty(map.get("groupName"))) {
				sql.append(" and a.group_name = :groupName");
				params.add(new Object[] { "groupName", map.get("groupName") });
			}
			sql.append("    ORDER BY        ");
			sql.append("    a.id        ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(sql.toString());
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}
			count = Integer.parseInt(sqlQuery.uniqueResult().toString());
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

	/**
	 * Returns the matching login names, not a count. The caller sizes the list.
	 */
	@Override
	public List<String> querySamenameList(String staffName) {
		// 数据库连接
		Session session = null;
			StringBuffer sql = new StringBuffer();
			List<String> list = new ArrayList<String>();
			// Prefix match on login name: staffName "wang" binds "wang%" and matches "wang",
			// "wang2" and "wangwei"; a null staffName becomes the literal pattern "null%".
			sql.append("    select name from sys_user where name like ? and del_flag=0         ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
			sqlQuery.setString(0, staffName+"%");
			// On failure the empty list created above is returned, so the caller sees no matches.
			list = sqlQuery.list();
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
