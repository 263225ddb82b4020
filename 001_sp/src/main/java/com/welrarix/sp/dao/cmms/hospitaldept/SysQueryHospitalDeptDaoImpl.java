/*
 * Reads hospital departments from sys_hos_dept with native SQL. Coded property and level values
 * become labels through sys_dictionary rows of dict_type_id 2 and 3. getHospitalDeptInfoLst and
 * getHospitalDeptInfoCnts build the same optional property and level filters: the first returns
 * one page and the second a count. getNewHosDeptCode derives the next code from the highest
 * existing sibling code. Each method opens its own Session and closes it in finally; on any
 * exception it logs the stack trace and returns its initial value instead of throwing.
 */
package com.welrarix.sp.dao.cmms.hospitaldept;

import com.welrarix.sp.dao.HibernateBaseDao;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class SysQueryHospitalDeptDaoImpl extends
		HibernateBaseDao<Object> implements SysQueryHospitalDeptDao {
	private static final Log log = LogFactory.getLog(SysQueryHospitalDeptDaoImpl.class);
	/**
	 * Returns one row as an Object array in addScalar order: id, code, name, level, level label,
	 * py, property, property label, realbed. The dictionary rows are inner-joined, so a department
	 * with no dictionary entry for its property or level gives null. More than one match makes
	 * uniqueResult throw, which is logged and also gives null.
	 */
	public Object[] getHospitalDeptDetails(String hospitalDeptCode) {
		Object[] hosDeptInfo = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select t1.id, t1.dept_code, t1.name, t1.level, t3.label as levelName, t1.py, t1.property, t2.label as propertyName, t1.realbed ");
		            querySql.append(" from sys_hos_dept t1, sys_dictionary t2, sys_dictionary t3 where ");
					querySql.append(" t1.dept_code = ? and t2.dict_type_id = 2 and t1.property = t2.value"); 
					querySql.append(" and t3.dict_type_id = 3 and t3.value = t1.level");
		try {
			// The Session is opened straight from the factory rather than through the template, so
			// nothing else closes it and the finally block must.
			session = getHibernateTemplate()
			.getSessionFactory().openSession();
			hosDeptInfo = (Object[])session.createSQLQuery(querySql.toString())
					.addScalar("id" , Hibernate.INTEGER)
					.addScalar("dept_code" , Hibernate.STRING)
					.addScalar("name" , Hibernate.STRING)
					.addScalar("level" , Hibernate.INTEGER)
					.addScalar("levelName" , Hibernate.STRING)
					.addScalar("py" , Hibernate.STRING)
					.addScalar("property" , Hibernate.STRING)
					.addScalar("propertyName" , Hibernate.STRING)
					.addScalar("realbed" , Hibernate.INTEGER)
					.setString(0 , hospitalDeptCode).uniqueResult();
		} catch (Exception e) {
			// The stack trace is printed into an in-memory buffer so the whole trace reaches the
			// log as one error message.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error( baos.toString());
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return hosDeptInfo;
	}


	/**
	 * The optional property and level criteria add filters only when they are non-null and
	 * non-empty; pageSize and startIndex are required. A missing or non-numeric paging value
	 * throws NumberFormatException, which is caught, so the method returns null.
	 */
	public List<Object[]> getHospitalDeptInfoLst(Map<String,String> criteria) {
		List<Object[]> hosDeptLst = null;
		Session session = null;

		StringBuilder querySql = new StringBuilder("select t1.id,");   
		querySql.append("    t1.dept_code,");
		querySql.append("    t1.name,");
		querySql.append("    t1.py,"); 
		querySql.append("    t2.label as deptLevelName,");
		querySql.append("    t3.label as propertyName");
		querySql.append("  from sys_hos_dept t1, sys_dictionary t2, sys_dictionary t3");    
		querySql.append("    where 1 = 1");
		querySql.append("      and t2.dict_type_id = 3 and t2.del_flag = 0 and t2.value = t1.level");    
		querySql.append("      and t3.dict_type_id = 2 and t3.del_flag = 0 and t3.value = t1.property");


		// Each entry pairs a named-parameter name with its value, because binding has to wait
		// until the query object exists.
		List<Object[]> params = new ArrayList<Object[]>();
		try {
			if(StringUtils.isNotEmpty(criteria.get("property"))){
				querySql.append(" and t1.property = :property");
				params.add(new Object[]{"property" ,criteria.get("property")});
			}
			if(StringUtils.isNotEmpty(criteria.get("level"))){
				querySql.append(" and t1.level = :level");
				params.add(new Object[]{"level" ,criteria.get("level")});
			}
			
			session = getHibernateTemplate()
					.getSessionFactory().openSession();
			SQLQuery sqlQuery = session.createSQLQuery(querySql.toString());	
			sqlQuery.addScalar("id" , Hibernate.INTEGER);
			sqlQuery.addScalar("dept_code" , Hibernate.STRING);
			sqlQuery.addScalar("name" , Hibernate.STRING);
			sqlQuery.addScalar("py" , Hibernate.STRING);
			sqlQuery.addScalar("deptLevelName" , Hibernate.STRING);
			sqlQuery.addScalar("propertyName" , Hibernate.STRING);
			
			for(Object[] param:params){
				sqlQuery.setParameter((String)param[0] , param[1]);
			}
			// For example, pageSize 10 and startIndex 20 return at most the 21st to 30th matching
			// rows.
			sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
			sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
			hosDeptLst = sqlQuery.list();

		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error( baos.toString());
		} finally {
			if (session != null) {
				session.close();
			}
		}

		return hosDeptLst;
	}


	/**
	 * Counts sys_hos_dept alone, without the dictionary joins and del_flag checks of the list
	 * query. Departments with no live dictionary match are therefore counted here but not listed.
	 */
	public int getHospitalDeptInfoCnts(Map<String,String> criteria) {
		int retInt = 0;
		Session session = null;
		try{
			StringBuilder querySql = new StringBuilder("select ");   
			querySql.append("      count(t1.id) as cnts");
			querySql.append("    from sys_hos_dept t1 where 1 = 1 ");
		
			List<Object[]> params = new ArrayList<Object[]>();
			if(StringUtils.isNotEmpty(criteria.get("property"))){
				querySql.append(" and t1.property = :property");
				params.add(new Object[]{"property" ,criteria.get("property")});
			}
			if(StringUtils.isNotEmpty(criteria.get("level"))){
				querySql.append(" and t1.level = :level");
				params.add(new Object[]{"level" ,criteria.get("level")});
			}
			session = getHibernateTemplate()
					.getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
	
			for(Object[] param:params){
				sqlQuery.setParameter((String)param[0] , param[1]);
			}
			
			// Goes through the string form so any numeric type the driver returns parses into an
			// int.
			retInt = Integer.parseInt(sqlQuery.uniqueResult().toString()); 	
			
		}catch(Exception e){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    PrintStream ps = new PrintStream(baos);
		    e.printStackTrace(ps);
		    log.error( baos.toString());			
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return retInt;
	}


	/**
	 * For level 1 the result is one above the largest dept_code, compared as a number, among level
	 * 1 rows with this property and pid; if there are none it is '2' + property + '01', so
	 * property "5" gives "2501". For other levels the parent row is found by id and its level 2 or
	 * 3 children with this property are checked. Children up to "250103" give 250104; no children
	 * give the parent code plus "01", such as "250101".
	 */
	public String getNewHosDeptCode(String property, int parentHosDeptId,
			int level) {
		String newHosDeptCode = "";
		Session session = null;
		StringBuilder querySql = new StringBuilder("select");
		if(level == 1){
			querySql.append("  case when ifnull(max(t1.dept_code),0) = 0 THEN");
			querySql.append("  CONCAT('2',?,'01')");  
			querySql.append("  ELSE cast(max(t1.dept_code) as DECIMAL) + 1 "); 
			querySql.append("  end AS maxHosDeptCode");
			querySql.append("  from sys_hos_dept t1 where t1.property = ? and t1.pid = ? and t1.level = 1");
	
		}else{
			querySql.append("  case when ifnull(max(t1.dept_code),0) = 0 THEN");
			querySql.append("        CONCAT(t2.dept_code,'01')");
			querySql.append("       ELSE cast(max(t1.dept_code) as DECIMAL) + 1");
			querySql.append("       end AS maxHosDeptCode");
			querySql.append("    from sys_hos_dept t2 left join sys_hos_dept t1 on t1.pid = t2.id and t1.property = ? and t1.level in (2,3)");
			// The int argument is bound to t2.id, the parent row; its children join as t1.
			querySql.append("       where t2.id = ?");
			
		}
		try {
			session = getHibernateTemplate()
					.getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			int paramIndex = 0;
			// level 1 binds the property once more for the default code prefix
			if(level == 1){
				sqlQuery.setString(paramIndex++ , property);
			}
			sqlQuery.setString(paramIndex++ , property)
					.setInteger(paramIndex , parentHosDeptId);
			// The lock covers only the query run, and only among callers of this instance. A null
			// result makes toString throw, which is caught and leaves the empty string.
			synchronized(this) {
				newHosDeptCode = sqlQuery.uniqueResult().toString();
			}
			
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error( baos.toString());
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return newHosDeptCode;
	}
	
	/**
	 * Returns id, dept_code, name and py for every department with the given property and level,
	 * without paging. With no addScalar calls, the column types are whatever the driver maps.
	 */
	public List<Object[]> getParentHosDeptInfos(String property , int level){
		List<Object[]> objlst = null;
		Session session = null;
		
		StringBuilder querySql = new StringBuilder("select t1.id,");   
		querySql.append("    t1.dept_code,");
		querySql.append("    t1.name,");
		querySql.append("    t1.py");
		querySql.append("  from sys_hos_dept t1");    
		querySql.append("    where t1.property = ? and t1.level = ?");
		
		try {
			session = getHibernateTemplate()
					.getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString())
					.setString(0, property)
					.setInteger(1 , level);
			objlst = sqlQuery.list();
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error( baos.toString());
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return objlst;
		
	}
	
	
}
