/*
 * Runs HQL queries against the SysGovDept entity. Departments form a tree, linked both by pid and
 * by leftNo/rightNo ranges. Each method opens its own session from the session factory, binds its
 * parameters, and closes the session in finally. Exceptions are printed, and the method then
 * returns its starting value: 0, null or false. findGovDeptCount and findGovDeptList build the
 * same filters from the same map keys, so a count matches the listing it pages.
 */
package com.welrarix.sp.dao.cmms.gov;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysGovDept;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GovCommonDaoImpl extends HibernateBaseDao<Object> implements GovCommonDao {

    /**
     * Only executeSql writes to this logger.
     */
    public static final Logger log = LoggerFactory.getLogger(GovCommonDaoImpl.class);

    @Override
    public int findGovDeptCount(Map<String, Object> conMap) {
        int count = 0;
        // Holds name/value pairs in step with the clauses appended. The binding loop below then
        // sets only the parameters that appear in the query text.
        List<Object[]> params = new ArrayList<Object[]>();
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        sqlbuilder.append("select count(*) from SysGovDept gov ");
        sqlbuilder.append("where gov.delFlag=0 ");
        // These casts run outside the try, so a non-String value throws ClassCastException to the
        // caller.
        if (StringUtils.isNotBlank((String) conMap.get("deptCode"))) {
            sqlbuilder.append(" and gov.deptCode like :code");
            // deptCode is a prefix match, so "0102" becomes "0102%". name is a substring match,
            // wrapped as "%name%".
            params.add(new Object[]{"code", (String)conMap.get("deptCode")+"%"});
        }
        if (StringUtils.isNotBlank((String) conMap.get("name"))) {
            sqlbuilder.append(" and gov.name like :name");
            params.add(new Object[]{"name", "%"+(String)conMap.get("name")+"%"});
        }
        // A pid that StringUtils.toInteger turns into 0 adds no parent filter. When the filter is
        // added, the raw map value is bound rather than the converted one, so its type must suit
        // the pid property.
        if(StringUtils.toInteger(conMap.get("pid"))!=0){
            sqlbuilder.append(" and gov.pid=:pid");
            params.add(new Object[]{"pid", conMap.get("pid")});
        }
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            for (Object[] arr : params) {
                query.setParameter((String) arr[0], arr[1]);
            }
            // If the query fails, count stays 0.
            count = StringUtils.toInteger(query.uniqueResult());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return count;
    }

    @Override
    public List<SysGovDept> findGovDeptList(Map<String, Object> conMap) {
        // Stays null if the query fails, so callers get null rather than an empty list.
        List<SysGovDept> list = null;
        List<Object[]> params = new ArrayList<Object[]>();
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        sqlbuilder.append("from SysGovDept gov ");
        sqlbuilder.append("where gov.delFlag=0 ");
        // These filters copy findGovDeptCount. Changing one without the other makes page totals
        // disagree with the rows listed.
        if (StringUtils.isNotBlank((String) conMap.get("deptCode"))) {
            sqlbuilder.append(" and gov.deptCode like :code");
            params.add(new Object[]{"code", (String)conMap.get("deptCode")+"%"});
        }
        if (StringUtils.isNotBlank((String) conMap.get("name"))) {
            sqlbuilder.append(" and gov.name like :name");
            params.add(new Object[]{"name", "%"+(String)conMap.get("name")+"%"});
        }
        if(StringUtils.toInteger(conMap.get("pid"))!=0){
            sqlbuilder.append(" and gov.pid=:pid");
            params.add(new Object[]{"pid", conMap.get("pid")});
        }
        // Sorting by pid and then id keeps siblings together and gives a fixed order, so
        // consecutive pages neither overlap nor skip rows.
        sqlbuilder.append(" order by gov.pid,gov.id");
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            for (Object[] arr : params) {
                query.setParameter((String) arr[0], arr[1]);
            }

            // A pageSize of -1 returns every matching row. Any other value starts paging at
            // startIndex.
            int pageSize = StringUtils.toInteger(conMap.get("pageSize"));
            if (pageSize != -1) {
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
        return list;
    }

    @Override
    public List<SysGovDept> findListByOrg(String orgId,String orgType) {
        List<SysGovDept> list = null;
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        // orgType "1", "2" and "3" choose which organisation entity is joined: SysGovOrg,
        // SysBaseOrg or SysComOrg. orgType is also bound against dept.orgType, so the department
        // must record the same type as the entity joined.
        if("1".equals(orgType)){
            sqlbuilder.append("select dept from SysGovDept dept,SysGovOrg org where dept.orgId=org.id ");
        } else if("2".equals(orgType)){
            sqlbuilder.append("select dept from SysGovDept dept,SysBaseOrg org where dept.orgId=org.id ");
        } else if("3".equals(orgType)){
            sqlbuilder.append("select dept from SysGovDept dept,SysComOrg org where dept.orgId=org.id ");
        }
        sqlbuilder.append("and dept.delFlag=0 and org.delFlag=0 ");
        // Positional parameters take indexes 0 and 1, in the order they appear in this text.
        sqlbuilder.append("and dept.orgId=? and dept.orgType=? ");
        sqlbuilder.append(" order by dept.pid,dept.id");
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            query.setInteger(0, StringUtils.toInteger(orgId));
            query.setString(1, orgType);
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
    public boolean ifExistGovDept(Map<String, Object> conMap) {
        // Only an exact match on code, name and pid counts. A failed query leaves count at 0, so
        // the method reports false.
        boolean ifExist = false;
        int count = 0;
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        sqlbuilder.append("select count(*) from SysGovDept gov ");
        sqlbuilder.append("where gov.delFlag=0 ");
        sqlbuilder.append(" and gov.deptCode=:code");
        sqlbuilder.append(" and gov.name=:name");
        sqlbuilder.append(" and gov.pid=:pid");
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            query.setString("code", (String)conMap.get("deptCode"));
            query.setString("name", (String)conMap.get("name"));
            query.setInteger("pid", StringUtils.toInteger(conMap.get("pid")));
            count = StringUtils.toInteger(query.uniqueResult());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        if(count>=1){
            ifExist = true;
        }
        return ifExist;
    }

    @Override
    public List<SysGovDept> findChildren(Integer id) {
        List<SysGovDept> list = null;
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        sqlbuilder.append("from SysGovDept gov ");
        sqlbuilder.append("where gov.delFlag=0 ");
        // Returns direct children only, one level below the given id.
        sqlbuilder.append(" and gov.pid=:pid");
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            query.setInteger("pid", id);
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
    public List<SysGovDept> findSelfAndChildren(Integer id) {
        List<SysGovDept> list = null;
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        sqlbuilder.append("from SysGovDept gov ");
        sqlbuilder.append("where gov.delFlag=0 ");
        // The same id is bound under both names, so the result holds the node itself plus its
        // direct children.
        sqlbuilder.append(" and (gov.id=:id or gov.pid=:pid)");
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            query.setInteger("id", id);
            query.setInteger("pid", id);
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
    public List<SysGovDept> findAllChildren(Map<String, Object> conMap) {
        List<SysGovDept> list = null;
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        sqlbuilder.append("from SysGovDept gov ");
        sqlbuilder.append("where gov.delFlag=0 ");
        // In left/right numbering, descendants fall strictly inside the parent's range. For a
        // parent numbered 2–9, the nodes 3–4, 5–8 and 6–7 match, the parent is excluded, and 10–11
        // does not match. Only the two numbers in conMap are read.
        sqlbuilder.append(" and gov.leftNo > :left");
        sqlbuilder.append(" and gov.rightNo < :right");
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            query.setInteger("left",StringUtils.toInteger(conMap.get("leftNo")));
            query.setInteger("right",StringUtils.toInteger(conMap.get("rightNo")));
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
    public List<SysGovDept> findSelfAndAllChildren(Map<String, Object> conMap) {
        List<SysGovDept> list = null;
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        sqlbuilder.append("from SysGovDept gov ");
        sqlbuilder.append("where gov.delFlag=0 ");
        // Inclusive bounds: for the range 2–9, the node numbered 2–9 itself is returned along with
        // its descendants.
        sqlbuilder.append(" and gov.leftNo >= :left");
        sqlbuilder.append(" and gov.rightNo <= :right");
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            query.setInteger("left",StringUtils.toInteger(conMap.get("leftNo")));
            query.setInteger("right",StringUtils.toInteger(conMap.get("rightNo")));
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
    public SysGovDept findParent(Map<String, Object> conMap) {
        SysGovDept govDept = null;
        List<SysGovDept> list = null;
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        sqlbuilder.append("from SysGovDept gov ");
        sqlbuilder.append("where gov.delFlag=0 ");
        sqlbuilder.append(" and gov.id=:id");
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            // The map describes a child, and its pid is looked up as an id. The first match is
            // returned, or null when none exists or the query fails.
            query.setInteger("id",StringUtils.toInteger(conMap.get("pid")));
            list = query.list();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        if (list != null && list.size() > 0) {
            govDept = list.get(0);
        }
        return govDept;
    }

    @Override
    public boolean executeSql(String sql) {boolean result = true;
        Session session = null;
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sql);
            query.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("GovCommonDaoImpl.executeSql failed!", e);
            result = false;
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return result;
    }

    @Override
    public int findMaxRightNo() {
        int MaxValue = 0;
        Session session = null;
        StringBuilder sqlbuilder = new StringBuilder();
        // No delFlag test is applied, so deleted rows also count toward the maximum. If the query
        // fails, 0 is returned.
        sqlbuilder.append("select max(gov.rightNo) from SysGovDept gov ");
        try {
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            Query query = session.createQuery(sqlbuilder.toString());
            MaxValue = StringUtils.toInteger(query.uniqueResult());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return MaxValue;
    }
}
