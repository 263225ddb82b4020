/*
 * Serves the script scheduling page with two native SQL queries, each run on a Hibernate session
 * opened directly from the template's session factory. getScriptSchedulerInfo builds a MySQL query
 * that yields one row per batch, holding its latest cron expression and all its parameters folded
 * into one string, optionally narrowed by name and organisation prefixes. queryAllNonrepeatCron
 * lists each distinct stored cron expression. When a query fails, the method logs the stack trace
 * and returns null.
 */
package com.welrarix.sp.dao.cmms.scriptscheduler;

import com.welrarix.sp.dao.HibernateBaseDao;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * 头脚本调度页面查询
 */
public class ScriptSchedulerQueryDaoImpl extends HibernateBaseDao<Object> implements ScriptSchedulerQueryDao {

	private static final Log log = LogFactory.getLog(ScriptSchedulerQueryDaoImpl.class);
    
	/**
	 * 获取头脚本调度信息
	 */
	@Override
	public List<Object[]> getScriptSchedulerInfo(String batchName, String orgName)
	{
		List<Object[]> scriptLst = null;
		Session session = null;
		
		// Named parameters are collected as name/value pairs while the SQL is built, and are bound
		// only once the query object exists.
		List<Object[]> params = new ArrayList<Object[]>();
		
		StringBuilder querySql = new StringBuilder("SELECT ");
        querySql.append("  tmp_tbl.id as batch_id,");
        querySql.append("  tmp_tbl.batch_name,");
        querySql.append("  tmp_tbl.org_name,");
        querySql.append("  tmp_tbl.batch_description,");
        querySql.append("  tmp_tbl.batch_path,");
        querySql.append("  tmp_tbl.batch_class_name,");
        querySql.append("  tmp_tbl.cron,");
        // Grouping folds the one-row-per-parameter output of the inner join into one row per
        // batch; params a=1 and b=2 give "a:1,b:2", using GROUP_CONCAT's default comma separator.
        querySql.append("  GROUP_CONCAT(tmp_tbl.params) as params");
        querySql.append(" FROM");
        querySql.append("  (SELECT");
        querySql.append("    t1.id,");
        querySql.append("    t1.batch_name,");
        querySql.append("    t1.org_name,");
        querySql.append("    t1.batch_description,");
        querySql.append("    t1.batch_path,");
        querySql.append("    t1.batch_class_name,");
        // Both joins are outer, so batches without a cron row or without parameters still appear,
        // with '' in cron or params in place of null.
        querySql.append("    ifnull(t2.cron_value, '') as cron,");
        querySql.append("    IFNULL(CONCAT(t3.param_name, ':', t3.param_value),'') as params");
        querySql.append("   FROM");
        querySql.append("    sys_batch t1");
        // latest cron row per batch
        querySql.append("   LEFT OUTER JOIN");
		querySql.append("           (SELECT");
		querySql.append("              sbc3.id,");
		querySql.append("              sbc3.cron_value,");
		querySql.append("              sbc3.sys_batch_id");
		querySql.append("            FROM");
		// Keeping only the highest id per batch leaves at most one cron row per batch, so older
		// cron rows cannot duplicate the parameter rows in the concatenated string.
		querySql.append("              (SELECT");
		querySql.append("                 sbc.sys_batch_id,");
		querySql.append("                 max(sbc.id) as id");
		querySql.append("               FROM");
		querySql.append("                 sys_batch_cron sbc");
		querySql.append("               WHERE 1 = 1");
		querySql.append("                GROUP BY sbc.sys_batch_id) sbc2");
		querySql.append("               INNER JOIN sys_batch_cron sbc3  ON ");
		querySql.append("                 sbc3.sys_batch_id = sbc2.sys_batch_id");
		querySql.append("                 and sbc3.id = sbc2.id");
		querySql.append("    ) t2");
        querySql.append("   ON t2.sys_batch_id = t1.id");
        querySql.append("   LEFT OUTER JOIN");
        querySql.append("    sys_batch_param t3");
        querySql.append("   ON t3.sys_batch_id = t1.id ");
        // The constant true condition lets each optional filter begin with AND.
        querySql.append("   WHERE 1 = 1");
        
        // Filters must be appended here, inside the derived table before it is closed, and a null
        // or empty argument adds none. Each is a prefix match: "Test" becomes "Test%" and matches
        // Test and Test1.
        if (StringUtils.isNotEmpty(batchName)) {
            querySql.append(" AND t1.batch_name like :batchName");
            params.add(new Object[]{"batchName", batchName + "%"});
        }
        if (StringUtils.isNotEmpty(orgName)) {
            querySql.append(" AND t1.org_name like :orgName");
            params.add(new Object[]{"orgName", orgName + "%"});
        }
        
        querySql.append(" ) tmp_tbl");
        querySql.append(" where 1 = 1 ");
        querySql.append(" GROUP BY");
        querySql.append("  tmp_tbl.id,");
        querySql.append("  tmp_tbl.batch_name,");
        querySql.append("  tmp_tbl.org_name,");
        querySql.append("  tmp_tbl.batch_description,");
        querySql.append("  tmp_tbl.batch_path,");
        querySql.append("  tmp_tbl.batch_class_name,");
        querySql.append("  tmp_tbl.cron");
		
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			SQLQuery sqlQuery = session.createSQLQuery(querySql.toString());
			
			// Each alias must match a select alias, and this order sets the Object[] layout: index
			// 0 is the Integer id and index 7 the params string.
			sqlQuery.addScalar("batch_id", Hibernate.INTEGER);
			sqlQuery.addScalar("batch_name", Hibernate.STRING);
			sqlQuery.addScalar("org_name", Hibernate.STRING);
			sqlQuery.addScalar("batch_description", Hibernate.STRING);
			sqlQuery.addScalar("batch_path", Hibernate.STRING);
			sqlQuery.addScalar("batch_class_name", Hibernate.STRING);
			sqlQuery.addScalar("cron", Hibernate.STRING);
			sqlQuery.addScalar("params", Hibernate.STRING);
			
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}

			scriptLst = sqlQuery.list();
			
			session.close();
			
		} catch (Exception e) {
			// The stack trace is rendered into a string so that all of it goes through the class
			// logger.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			session.close();
		}
		
		return scriptLst;
	}
	
	/**
	 * 获取多任务计划执行时间
	 */
	@Override
	public List<String> queryAllNonrepeatCron() 
	{
		Session session = null;
		List<String> result = null;
        StringBuilder sql = new StringBuilder("SELECT");
        // Every cron row is read, not only the latest per batch, so values on a batch's older rows
        // are included too.
        sql.append("   DISTINCT cron_value");
        sql.append("   FROM sys_batch_cron");

        try {
            session = getHibernateTemplate().getSessionFactory().openSession();
            SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
            // A single-column native query lists bare column values rather than arrays, so each
            // element is a cron value itself.
            result = (List<String>)sqlQuery.list();
            session.close();
        } catch (Exception e) {
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			session.close();
        }
        
        return result;
	}

}
