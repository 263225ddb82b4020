/*
 * Reads user-to-role assignments with native SQL through Hibernate, each method opening its own
 * session from the template's session factory and closing it in a finally block.
 * getRoleUserInfoLst and getRoleUserCountByCritreid build the same join of sys_user, sys_role and
 * sys_user_role_relation, keep only rows whose del_flag is 0 in all three tables, and append the
 * same optional name and roleId filters, so a page and its total agree. Filter values are gathered
 * as name/value pairs while the SQL text grows and are bound once the query exists. Exceptions are
 * printed and swallowed, so callers get a null list or a count of 0.
 */
package com.welrarix.sp.dao.cmms.roleuser;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Inherits getHibernateTemplate from HibernateBaseDao, used here only to reach the session
 * factory.
 */
public class SysQueryRoleUserDaoImpl extends HibernateBaseDao<Object> implements SysQueryRoleUserDao {

    /**
     * 根据条件查询对用户角色信息
     *
     * @param criteria 查询的条件
     * @return 查询的结果信息
     */
    @Override
    public List<Object[]> getRoleUserInfoLst(Map<String, String> criteria) {
        // Stays null when building or running the query throws.
        List<Object[]> roleUserInfos = null;//查询的用户信息
        Session session = null;
        // Each result row is [relation id, user name, password, problem, answer, insert operator,
        // last modify operator, memo, role name], so callers index the Object[] in this order.
        StringBuilder querySql = new StringBuilder("select c.id, a.name,a. password, a.problem,  ");
        querySql.append("      a.answer, a.insert_operator, a.last_modify_operator, ");
        querySql.append("      a.memo, b.role_name from sys_user a, sys_role b, ");
        querySql.append("     sys_user_role_relation c where a.id = c.user_id ");
        querySql.append("     and b.id = c.role_id and a.del_flag = 0 and");
        querySql.append("       b.del_flag = 0 and c.del_flag = 0");
        // Holds {parameter name, value} pairs, because the Query they bind to cannot be created
        // until the SQL text is finished.
        List<Object[]> params = new ArrayList<Object[]>();
        try {
            // The name is wrapped in % on both sides, so "li" matches any user name containing
            // "li".
            if (StringUtils.isNotEmpty(criteria.get("name"))) {
                querySql.append("  and a.name like :name");
                params.add(new Object[]{"name", new StringBuilder("%").append(criteria.get("name")).append("%").toString()});
            }
            if (StringUtils.isNotEmpty(criteria.get("roleId"))) {
                querySql.append("  and b.id= :roleId");
                // roleId is bound as the string from the map, not converted to a number.
                params.add(new Object[]{"roleId", criteria.get("roleId")});
            }
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query sqlQuery = session.createSQLQuery(querySql.toString());
            for (Object[] objarr : params) {
                sqlQuery.setParameter((String) objarr[0], objarr[1]);
            }
            // Paging is on only when pageSize is present, and then startIndex must also be a
            // numeric string; otherwise parseInt throws and the result stays null. For example
            // pageSize "10" and startIndex "20" return the 21st to 30th rows.
            if (criteria.get("pageSize") != null) { //启用分页
                sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize"))); //设置页大小
                sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex"))); //设置页开始
            }
            roleUserInfos = (List<Object[]>) sqlQuery.list();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The session is still null if opening it threw, so only an opened session is closed.
            if (session != null) {
                session.close();
            }
        }
        return roleUserInfos;
    }

    /**
     * 根据条件查询对用户信息的数量
     *
     * @param criteria 查询的条件
     * @return 符合条件的数量
     */
    @Override
    public int getRoleUserCountByCritreid(Map<String, String> criteria) {
        // Stays 0 when the count query fails.
        int retInt = 0;
        Session session = null;
        // Counts rows of the same three-table join, del_flag filters and criteria as the list.
        StringBuilder querySql = new StringBuilder("select ");
        querySql.append("      count(*) as cnts from sys_user a, sys_role b, ");
        querySql.append("     sys_user_role_relation c where a.id = c.user_id ");
        querySql.append("     and b.id = c.role_id and a.del_flag = 0 and");
        querySql.append("       b.del_flag = 0 and c.del_flag = 0");
        List<Object[]> params = new ArrayList<Object[]>();
        try {
            if (StringUtils.isNotEmpty(criteria.get("name"))) {
                querySql.append("  and a.name like :name");
                params.add(new Object[]{"name", new StringBuilder("%").append(criteria.get("name")).append("%").toString()});
            }
            if (StringUtils.isNotEmpty(criteria.get("roleId"))) {
                querySql.append("  and b.id= :roleId");
                params.add(new Object[]{"roleId", criteria.get("roleId")});
            }
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query sqlQuery = session.createSQLQuery(querySql.toString());
            for (Object[] objarr : params) {
                sqlQuery.setParameter((String) objarr[0], objarr[1]);
            }
            // The count comes back as whatever numeric type the driver uses, so it is turned into
            // a string and parsed rather than cast.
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
     * 查询所有存在的角色
     */
    @Override
    public List<Object[]> getAllRoles() {
        List<Object[]> roleInfos = null;//查询的角色信息
        Session session = null;
        StringBuilder querySql = new StringBuilder("select ");
        querySql.append("      sr.id,");
        querySql.append("      sr.role_name");
        // Lists every role whose del_flag is 0; each row is [role id, role name].
        querySql.append("      from sys_role as sr where sr.del_flag=0");
        List<Object[]> params = new ArrayList<Object[]>();
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query sqlQuery = session.createSQLQuery(querySql.toString());
            for (Object[] objarr : params) {
                sqlQuery.setParameter((String) objarr[0], objarr[1]);
            }
            roleInfos = sqlQuery.list();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return roleInfos;
    }

	/**
	 * Lists every non-deleted user, whether or not they hold a role. Each row is [related user id,
	 * role id, user name, user id]. A user with no live assignment still appears once, with the
	 * first two columns null. A user with several roles appears once per distinct role.
	 */
	@Override
	public List<Object[]> searhRoleContainUserInfo() {
		List<Object[]> userInfos = null;//查询的用户信息
        Session session = null;
        StringBuilder querySql = new StringBuilder("select h.user_id, h.checkid, a. name , a.id  from  ");
        // The distinct subquery keeps one row per user and role pair, even if several live
        // relation rows link them.
        querySql.append("       sys_user a left join ( select distinct a.user_id, b.id  as checkid from ");
        querySql.append("      sys_user_role_relation a, sys_role b  where a.role_id = b.id   and  a.del_flag = 0  and  b.del_flag = 0) ");
        querySql.append("     h on a.id = h.user_id where a.del_flag = 0 ");
        List<Object[]> params = new ArrayList<Object[]>();
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query sqlQuery = session.createSQLQuery(querySql.toString());
            for (Object[] objarr : params) {
                sqlQuery.setParameter((String) objarr[0], objarr[1]);
            }
            userInfos = sqlQuery.list();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return userInfos;
	}
}
