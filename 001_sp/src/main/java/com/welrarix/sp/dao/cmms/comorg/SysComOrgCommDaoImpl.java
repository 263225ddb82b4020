/*
 * Runs native SQL against sys_com_org and sys_org_type, and each method opens its own Hibernate
 * session from the template's session factory and closes it before returning. queryComOrgDetails
 * and queryCount start from the same del_flag='0' base and add the same optional filters from one
 * criteria map, so a page of details and the total count describe the same set of rows.
 * getSelectOption, getComOrgType and queryPid return lists of code-name or id-name pairs.
 * Exceptions thrown by a query are caught and printed, and the method then returns its starting
 * value: an empty list, null or 0.
 */
package com.welrarix.sp.dao.cmms.comorg;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class SysComOrgCommDaoImpl extends HibernateBaseDao<Object> implements SysComOrgCommDao
{
    /**
     * 查询所有信息
     */
    @Override
    public List<Object[]> queryComOrgDetails(Map<String, Object> map)
    {
        // Starts empty, so a failed query returns an empty list rather than null.
        List<Object[]> list = new ArrayList<Object[]>();
        // Each entry is a {name, value} pair added at the same time as its SQL clause and bound
        // once the query exists, which keeps the clause text and the bindings in step.
        List<Object[]> params = new ArrayList<Object[]>();
        Session session = null;
        StringBuffer sql = new StringBuffer();
        // Rows are Object[] read by position: id, org_code, name, typevalue, pidvalue, area,
        // address, tel, person, post, last_modify_operator, modify_datetime, memo, type, pid;
        // inserting or reordering a column shifts every later index.
        sql.append("             select id,           ");
        sql.append("             org_code,           ");
        sql.append("             name,           ");
        // typevalue is the value of the matching sys_org_type row, or null when none matches.
        sql.append("             (select value from sys_org_type where id=a.type) typevalue,           ");
        // The parent name comes from sys_com_org and only from a non-deleted row; otherwise
        // pidvalue is null.
        sql.append("             (select name from sys_com_org where id=a.pid and del_flag=0) pidvalue,           ");
        sql.append("             area,           ");
        sql.append("             address,           ");
        sql.append("             tel,           ");
        sql.append("             person,           ");
        sql.append("             post,           ");
        sql.append("             last_modify_operator,           ");
        // %c gives the month without a leading zero while %d pads the day, so month 3 and day 5
        // come out as ...-3-05.
        sql.append("             date_format(last_modify_datetime,'%Y-%c-%d') modify_datetime,           ");
        sql.append("             memo,           ");
        sql.append("             type,           ");
        sql.append("             pid           ");
        sql.append("             from sys_com_org a           ");
        sql.append("             where del_flag='0'           ");
        
        //orgCode
        if (StringUtils.isNotEmpty((String) map.get("orgCode")) && !"0".equals((String) map.get("orgCode")))
        {
            sql.append(" and org_code = :orgCode");
            params.add(new Object[] { "orgCode", map.get("orgCode") });
        }
        
        //area
        if (StringUtils.isNotEmpty((String) map.get("area")))
        {
            sql.append(" and area = :area");
            params.add(new Object[] { "area", map.get("area") });
        }
        
        //id
        if (StringUtils.toInteger(map.get("id")) != 0 && map.get("id") != null)
        {
            sql.append(" and id=:id");
            params.add(new Object[] { "id", map.get("id") });
        }
      //type
        if (StringUtils.toInteger(map.get("type")) != 0&& map.get("type") != null)
        {
            sql.append(" and type = :type");
            params.add(new Object[] { "type", map.get("type") });
        }
        try
        {
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
            for (Object[] arr : params)
                sqlQuery.setParameter((String) arr[0], arr[1]);
            // Paging applies only when both keys are present; they are cast to String and parsed,
            // so any other value type fails inside the try and is caught. Example: pageSize "10"
            // and startIndex "20" return rows 21 to 30.
            if (map.get("pageSize") != null && map.get("startIndex") != null)
            {
                sqlQuery.setMaxResults(Integer.valueOf((String) map.get("pageSize")));
                sqlQuery.setFirstResult(Integer.valueOf((String) map.get("startIndex")));
            }
            list = sqlQuery.list();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        session.close();
        return list;
    }

    /**
     * 查询机构编号供机构编号下拉框使用
     */
    @Override
    public List<Object[]> getSelectOption()
    {
        // Stays null if the query fails, unlike queryComOrgDetails, which returns an empty list.
        List<Object[]> Orgs = null;//存放下拉数据
        Session session = null;
        StringBuffer sql = new StringBuffer();
        // Each row is {org_code, name}, and only non-deleted organizations are listed.
        sql.append("            select org_code,name from sys_com_org where del_flag='0'             ");
        try
        {
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
            Orgs = sqlQuery.list();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        session.close();
        return Orgs;
    }
    
    /**
     * 查询机构类型供查询组织机构使用
     */
    @Override
    public List<Object[]> getComOrgType()
    {
        List<Object[]> types = null;//存放下拉数据
        Session session = null;
        StringBuffer sql = new StringBuffer();
        // Each row is {id, value}, limited to sys_org_type rows whose class is '02'.
        sql.append("            select id,value from sys_org_type where class='02'             ");
        try
        {
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
            types = sqlQuery.list();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        session.close();
        return types;
    }

    /**
     * 查询符合条件的数据条数
     */
    @Override
    public int queryCount(Map<String, Object> map)
    {
        // These filters must stay identical to those in queryComOrgDetails; if one method gains a
        // condition the other lacks, the count stops matching the paged rows.
        int count = 0;
        Session session = null;
        List<Object[]> params = new ArrayList<Object[]>();
        StringBuffer sql = new StringBuffer();
        sql.append("   Select count(*) from sys_com_org Where del_flag='0'    ");
        if (StringUtils.isNotEmpty((String) map.get("orgCode")) && !"0".equals((String) map.get("orgCode")))
        {
            sql.append(" and org_code = :orgCode");
            params.add(new Object[] { "orgCode", map.get("orgCode") });
        }
        
        //area
        if (StringUtils.isNotEmpty((String) map.get("area")))
        {
            sql.append(" and area = :area");
            params.add(new Object[] { "area", map.get("area") });
        }
        
        //id
        if (StringUtils.toInteger(map.get("id")) != 0 && map.get("id") != null)
        {
            sql.append(" and id=:id");
            params.add(new Object[] { "id", map.get("id") });
        }
        
        //type
        if (StringUtils.toInteger(map.get("type")) != 0 && map.get("type") != null)
        {
            sql.append(" and type = :type");
            params.add(new Object[] { "type", map.get("type") });
        }
        
        try
        {
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            Query sqlQuery = session.createSQLQuery(sql.toString());
            for (Object[] objarr : params)
                sqlQuery.setParameter((String) objarr[0], objarr[1]);
            // The type of the count(*) result depends on the driver, so it is converted through
            // its string form.
            count = Integer.parseInt(sqlQuery.uniqueResult().toString());
            return count;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        // Reached only after an exception, so it returns 0.
        return count;
    }
    
    /**
     * 根据机构类型查询该类型的机构并返回需要的上级机构ID、名称
     */
    @Override
    public List<Object[]> queryPid(int type)
    {
        // Both placeholders get the same type. A row passes when its type text is shorter than the
        // given type and equals that type's first two characters. For type 101, a row with type 10
        // passes (length 2 < 3, equal to "10"), while type 101 (not shorter) and type 1 (not equal
        // to "10") do not.
        StringBuffer sql = new StringBuffer();
        Session session = null;
        List<Object[]> list = new ArrayList<Object[]>();
        sql.append("      SELECT      ");
        sql.append("      id,      ");
        sql.append("      NAME      ");
        sql.append("      FROM      ");
        sql.append("      sys_com_org      ");
        sql.append("      WHERE      ");
        sql.append("      length(type) < length(?)      ");
        sql.append("      AND type = substr(?, 1,2)      ");
        sql.append("      AND del_flag = '0'      ");
        try
        {
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
            // Hibernate's positional indexes start at 0, so index 0 fills length(?) and index 1
            // fills substr(?, 1,2).
            sqlQuery.setInteger(0, type);
            sqlQuery.setInteger(1, type);
            list = sqlQuery.list();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        session.close();
        return list;
    }
    
}
