/*
 * Runs native SQL against sys_base_org and sys_org_type, returning raw Object[] rows instead of
 * mapped entities. The listing and count methods build identical optional filters from one
 * parameter map, so a page of rows and its total describe the same set; only the listing also
 * reads the paging entries. Every method opens its own session from the template's session factory
 * rather than using a shared one. Failures are printed and swallowed, so callers get an empty
 * list, null or zero instead of an exception.
 */
package com.welrarix.sp.dao.cmms.baseorg;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class SysBaseOrgCommDaoImpl extends HibernateBaseDao<Object> implements SysBaseOrgCommDao {

    @Override
    public List<Object[]> queryBaseOrgDetails(Map<String, Object> paramsMap) {
        // Starts empty so a failed query yields an empty list rather than null.
        List<Object[]> queryList = new ArrayList<>();
        // Each entry pairs a placeholder name with its value, collected as the SQL grows so every
        // appended clause gets exactly one binding.
        List<Object[]> params = new ArrayList<>();
        Session session = null;
        StringBuffer sql = new StringBuffer();
        sql.append("             select id,           ");
        sql.append("             org_code,           ");
        sql.append("             name,           ");
        sql.append("             (select value from sys_org_type where id=a.type) typevalue,           ");
        // The parent name is null when pid matches no row or the parent row is marked deleted.
        sql.append("             (select name from sys_base_org where id=a.pid and del_flag=0) pidvalue,           ");
        sql.append("             area,           ");
        sql.append("             address,           ");
        sql.append("             tel,           ");
        sql.append("             person,           ");
        sql.append("             post,           ");
        sql.append("             last_modify_operator,           ");
        // Month is printed without a leading zero but day with one, so month 3 day 5 renders as
        // ...-3-05.
        sql.append("             date_format(last_modify_datetime,'%Y-%c-%d') modify_datetime,           ");
        sql.append("             memo,           ");
        sql.append("             type,           ");
        sql.append("             pid           ");
        sql.append("             from sys_base_org a           ");
        sql.append("             where del_flag='0'           ");

        // The entry must be a String or the cast throws; "0" is treated like an empty value and
        // adds no filter.
        if (StringUtils.isNotEmpty((String)paramsMap.get("orgCode")) && !"0".equals((String)paramsMap.get("orgCode"))) {
            sql.append(" and org_code = :orgCode");
            params.add(new Object[]{"orgCode", paramsMap.get("orgCode")});
        }
        if (StringUtils.isNotEmpty((String)paramsMap.get("area"))) {
            sql.append(" and area = :area");
            params.add(new Object[]{"area", paramsMap.get("area")});
        }
        // Zero as computed by StringUtils.toInteger means no filter; the raw map value, not the
        // converted integer, is what gets bound.
        if (StringUtils.toInteger(paramsMap.get("id")) != 0 && paramsMap.get("id") != null) {
            sql.append(" and id=:id");
            params.add(new Object[]{"id", paramsMap.get("id")});
        }
        if (StringUtils.toInteger(paramsMap.get("type")) != 0 && paramsMap.get("type") != null) {
            sql.append(" and type = :type");
            params.add(new Object[]{"type", paramsMap.get("type")});
        }

        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            SQLQuery query = session.createSQLQuery(sql.toString());
            // 设置参数
            for (Object[] arr : params)
                query.setParameter((String) arr[0], arr[1]);
            // Paging applies only when both entries are present, and both must be numeric strings;
            // pageSize "10" with startIndex "20" returns rows 21 to 30, while a non-numeric value
            // throws and the method returns an empty list.
            if (paramsMap.get("pageSize") != null && paramsMap.get("startIndex") != null) {
                query.setMaxResults(Integer.valueOf((String)paramsMap.get("pageSize")));
                query.setFirstResult(Integer.valueOf((String)paramsMap.get("startIndex")));
            }
            queryList = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        session.close();
        return queryList;
    }

    @Override
    public List<Object[]> getSelectOption() {
        List<Object[]> Orgs = null;
        Session session = null;
        StringBuffer sql = new StringBuffer();
        sql.append("            select org_code,name from sys_base_org where del_flag='0'             ");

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

    @Override
    public List<Object[]> getBaseOrgType() {
        List<Object[]> types = null;
        Session session = null;
        StringBuffer sql = new StringBuffer();
        sql.append("            select id,value from sys_org_type where class='01'             ");

        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
            types = sqlQuery.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        session.close();
        return types;
    }
    @Override
    public int queryCount(Map<String, Object> paramsMap) {
        int count = 0;
        Session session = null;
        List<Object[]> params = new ArrayList<>();
        StringBuffer sql = new StringBuffer();
        sql.append("   Select count(*) from sys_base_org Where del_flag='0'    ");
        if (StringUtils.isNotEmpty((String)paramsMap.get("orgCode")) && !"0".equals((String)paramsMap.get("orgCode"))) {
            sql.append(" and org_code = :orgCode");
            params.add(new Object[]{"orgCode", paramsMap.get("orgCode")});
        }
        if (StringUtils.isNotEmpty((String)paramsMap.get("area"))) {
            sql.append(" and area = :area");
            params.add(new Object[]{"area", paramsMap.get("area")});
        }
        if (StringUtils.toInteger(paramsMap.get("id")) != 0 && paramsMap.get("id") != null) {
            sql.append(" and id=:id");
            params.add(new Object[]{"id", paramsMap.get("id")});
        }
        if (StringUtils.toInteger(paramsMap.get("type")) != 0 && paramsMap.get("type") != null) {
            sql.append(" and type = :type");
            params.add(new Object[]{"type", paramsMap.get("type")});
        }

        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query sqlQuery = session.createSQLQuery(sql.toString());
            // 设置参数
            for (Object[] objarr : params)
                sqlQuery.setParameter((String) objarr[0], objarr[1]);

            // Going through toString lets the count parse whatever numeric type the driver returns
            // for count(*).
            count = Integer.parseInt(sqlQuery.uniqueResult().toString());

            // The finally block still runs after this return, so the session is closed on success
            // and on failure.
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        // Reached only after an exception, returning zero.
        return count;

    }

    @Override
    public List<Object[]> queryPid(int type) {
        StringBuffer sql = new StringBuffer();
        Session session = null;
        List<Object[]> list = new ArrayList<>();
        sql.append("      SELECT      ");
        sql.append("      id,      ");
        sql.append("      NAME      ");
        sql.append("      FROM      ");
        sql.append("      sys_base_org      ");
        sql.append("      WHERE      ");
        sql.append("      length(type) < length(?)      ");
        sql.append("      AND type = substr(?, 1,2)      ");
        sql.append("      AND del_flag = '0'      ");

        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
            // Positional indexes here start at zero, in the order the ? placeholders appear.
            sqlQuery.setInteger(0,type);
            sqlQuery.setInteger(1,type);
            list = sqlQuery.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        session.close();
        return list;
    }

}
