/*
 * Reads hospitals and hospital-department links from the database with native SQL run through
 * short-lived Hibernate sessions. Each method assembles its SQL text, opens its own session from
 * the template's session factory, binds positional or named parameters, runs the query and closes
 * the session afterwards, so calls share no state and may come in any order. Hospital queries map
 * rows onto HospitalInfo beans by column alias, while most department queries return raw Object[]
 * rows. Paired list and count methods build the same optional filters, so a caller can page
 * through results and show a total.
 */
package com.welrarix.sp.dao.cmms.hospital;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.hospital.HospitalInfo;
import com.welrarix.sp.pojo.cmms.hospitaldept.HospitalDeptInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

/**
 * Extends HibernateBaseDao only to reach getHibernateTemplate(); every method opens a fresh
 * session from its session factory instead of using the template's own operations.
 */
public class SysQueryHospitalDaoImpl extends HibernateBaseDao<Object> implements SysQueryHospitalDao {

	/**
	 * Looks up one live hospital by code, including contact fields, with the level's display text
	 * taken from the dictionary row of type 1 whose value equals the hospital's level. Returns
	 * null when no row matches, and also when the query fails, because the exception is only
	 * printed; more than one matching row makes uniqueResult throw, which ends the same way.
	 */
	@Override
	public HospitalInfo getHospitalDetails(String hospitalCode) {
		HospitalInfo hosInfo = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder(
				"select ");
		querySql.append("      t1.id,");
		querySql.append("      t1.hos_code,");
		querySql.append("      t1.name,");
		querySql.append("      t1.shorthand,");
		querySql.append("      t1.license,");
		querySql.append("      t1.level,");
		querySql.append("      t2.label,");
		querySql.append("      t1.area,");
		querySql.append("      t1.address,");
		querySql.append("      t1.tel,");
		querySql.append("      t1.person,");
		querySql.append("      t1.post,");
		querySql.append("      t1.memo,");
		querySql.append("      t1.pid");
		// The single ? is bound by index 0 below. The comma join with the dictionary is an inner
		// join, so a hospital whose level has no live type-1 dictionary row is not found.
		querySql.append("    from sys_hos t1, sys_dictionary t2 where t1.del_flag = 0 and t1.hos_code = ?");
		querySql.append("      and t2.dict_type_id = 1 and t2.del_flag = 0 and t2.value = t1.level");
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			// aliasToBean sets each selected column onto the HospitalInfo property with the same
			// label, so every column named here needs a matching property or the transformer
			// throws.
			hosInfo = (HospitalInfo) session
					.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(HospitalInfo.class))
					.setString(0, hospitalCode).uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				// Closing in finally releases the session whether the query succeeded or threw.
				session.close();
			}
		}
		return hosInfo;
	}

	/**
	 * Lists live hospitals with their level label, narrowed by whichever of area, level and
	 * hospitalName are non-empty in criteria, and optionally paged. Returns null if anything
	 * fails, including a null criteria map or a non-numeric page value, because the exception is
	 * caught and printed.
	 */
	@Override
	public List<HospitalInfo> getHospitalInfoLst(Map<String, String> criteria) {
		List<HospitalInfo> hosInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder(
				"select ");
		querySql.append("      t1.id,");
		querySql.append("      t1.hos_code,");
		querySql.append("      t1.name,");
		querySql.append("      t1.shorthand,");
		querySql.append("      t1.license,");
		querySql.append("      t1.level,");
		querySql.append("      t2.label,");
		querySql.append("      t1.area");
		querySql.append("    from sys_hos t1, sys_dictionary t2 where t1.del_flag = 0 ");
		querySql.append("      and t2.dict_type_id = 1 and t2.del_flag = 0 and t2.value = t1.level");
		// Each entry pairs a named placeholder with its value. The placeholder is appended to the
		// SQL in the same branch, which keeps the text and the bindings in step.
		List<Object[]> params = new ArrayList<Object[]>();
		try {
			if(StringUtils.isNotEmpty(criteria.get("area"))){
				querySql.append(" and t1.area = :area");
				params.add(new Object[]{"area",criteria.get("area")});
			}
			
			if(StringUtils.isNotEmpty(criteria.get("level"))){
				querySql.append(" and t1.level = :level");
				params.add(new Object[]{"level",criteria.get("level")});
			}

			if(StringUtils.isNotEmpty(criteria.get("hospitalName"))){
				querySql.append(" and t1.name like :hospitalName");
				// hospitalName is a prefix match: "Ci" becomes the pattern "Ci%", which matches
				// names that start with Ci.
				params.add(new Object[]{"hospitalName",criteria.get("hospitalName") + "%"});
			}
			
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query sqlQuery= session
			.createSQLQuery(querySql.toString())
			.setResultTransformer(
					Transformers.aliasToBean(HospitalInfo.class));
			// Binding happens after createSQLQuery because the SQL text is only complete once all
			// filters have been appended.
			for(Object[] objarr:params){
				sqlQuery.setParameter((String)objarr[0], objarr[1]);
			}
			
			// Paging applies only when both keys are present. With pageSize "10" and startIndex
			// "20", the query skips 20 rows and returns at most 10, that is rows 21 to 30.
			if(criteria.get("pageSize") != null && criteria.get("startIndex") != null) {
				sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
				sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
			}
			
			hosInfos = sqlQuery.list();			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return hosInfos;
	}

	/**
	 * Counts live hospitals under the same three optional filters as getHospitalInfoLst, without
	 * paging, and returns 0 on any failure.
	 */
	@Override
	public int getHospitalInfoCnts(Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder(
				"select ");
		querySql.append("      count(t1.id) as cnts");
		querySql.append("    from sys_hos t1 where t1.del_flag = 0 ");
		List<Object[]> params = new ArrayList<Object[]>();
		try {
			if(StringUtils.isNotEmpty(criteria.get("area"))){
				querySql.append(" and t1.area = :area");
				params.add(new Object[]{"area",criteria.get("area")});
			}
			
			if(StringUtils.isNotEmpty(criteria.get("level"))){
				querySql.append(" and t1.level = :level");
				params.add(new Object[]{"level",criteria.get("level")});
			}

			if(StringUtils.isNotEmpty(criteria.get("hospitalName"))){
				querySql.append(" and t1.name like :hospitalName");
				params.add(new Object[]{"hospitalName",criteria.get("hospitalName") + "%"});
			}
			
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query sqlQuery= session
			.createSQLQuery(querySql.toString());
			for(Object[] objarr:params){
				sqlQuery.setParameter((String)objarr[0], objarr[1]);
			}
			
			// The count arrives as a driver-specific number object, so it is turned into text and
			// parsed; a count of 42 becomes "42" and then 42.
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
	 * Returns id, name, level, pid and property rows for departments that match property, level
	 * and pid exactly and have a live relation to hospital hosid. All four map values are bound as
	 * strings at indexes 0 to 3, in the order their ? marks appear; a failed query leaves the
	 * empty list.
	 */
	@Override
	public List<Object[]> queryDeptNode(Map<String, String> map) {
		List<Object[]> list = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sql = new StringBuffer();
		sql.append("      SELECT        ");
		sql.append("      id,name,level,pid,property        ");
		sql.append("      FROM        "); 
		sql.append("      sys_hos_dept a        ");   
		sql.append("      WHERE        ");  
		sql.append("      property = ?        ");
		sql.append("      AND LEVEL = ?        ");  
		sql.append("      AND pid = ?        ");  
		sql.append("      AND EXISTS (        ");  
		sql.append("      SELECT        ");  
		sql.append("      1        ");  
		sql.append("      FROM        ");  
		sql.append("      sys_hos_dept_relation        ");  
		sql.append("      WHERE        ");  
		sql.append("      sys_hos_dept_id = a.id        ");  
		sql.append("      AND del_flag = '0'       ");  
		sql.append("      AND sys_hos_id = ?)        ");  
		
		try {
			session = this.getHibernateTemplate().getSessionFactory()
			.openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());
			query.setString(0, map.get("property"));
			query.setString(1, map.get("level"));
			query.setString(2, map.get("pid"));
			query.setString(3, map.get("hosid"));
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return list;
	}
	
	/**
	 * Lists departments linked to hospital hosid through a live relation row, one row per
	 * relation, ordered by department level and optionally paged. The LEVEL and property columns
	 * are replaced by their dictionary labels (types 3 and 2) and pid by the parent department's
	 * name, while lev keeps the raw level and rid is the relation id.
	 */
	@Override
	public List<Object[]> queryDeptInfo(Map<String, String> map) {
		List<Object[]> list = new ArrayList<Object[]>();
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sql = new StringBuffer();
		sql.append("        SELECT        ");
		sql.append("        a.id,        ");
		sql.append("        dept_code,        ");  
		sql.append("        NAME,        ");  
		sql.append("        py,        ");  
		sql.append("        (select label from sys_dictionary where dict_type_id='3' and value=a.level) LEVEL,        ");
		sql.append("        (select name from sys_hos_dept where id=a.pid) pid,        ");  
		sql.append("        (select label from sys_dictionary where dict_type_id='2' and value=a.property) property,        ");  
		sql.append("        b.id rid,level lev        ");  
		sql.append("        FROM       ");   
		sql.append("        sys_hos_dept a,sys_hos_dept_relation b       ");   
		sql.append("        WHERE       ");   
		sql.append("        b.sys_hos_dept_id = a.id       ");  
		sql.append("        AND b.del_flag = '0'       ");  
		// This positional marker is bound by index 0 to hosid. The optional filters below use
		// named markers, so both styles share one query.
		sql.append("        AND b.sys_hos_id = ?       ");
		if(StringUtils.isNotEmpty(map.get("property"))){
			sql.append(" and property = :property");
			params.add(new Object[]{"property",map.get("property")});
		}
		if(StringUtils.isNotEmpty(map.get("level"))){
			sql.append(" and level = :level");
			params.add(new Object[]{"level",map.get("level")});
		}
		if(StringUtils.isNotEmpty(map.get("pid"))){
			sql.append(" and pid=:pid");
			params.add(new Object[]{"pid",map.get("pid")});
		}
		// ORDER BY has to follow every filter, so it is appended last.
		sql.append("  ORDER BY a.level");
		
		try {
			session = this.getHibernateTemplate().getSessionFactory()
			.openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());
			query.setString(0, map.get("hosid"));
			for(Object[] arr:params){
				query.setParameter((String)arr[0], arr[1]);
			}
			
			if(map.get("pageSize") != null && map.get("startIndex") != null) {
				query.setMaxResults(Integer.valueOf(map.get("pageSize")));
				query.setFirstResult(Integer.valueOf(map.get("startIndex")));
			}
		
			// addScalar fixes both the returned columns and their Java types. Each Object[]
			// therefore holds, in order, Integer id, then the Strings dept_code, name, py, level
			// label, parent name and property label, then Integer rid and Integer lev.
			list = query.addScalar("id", Hibernate.INTEGER).addScalar("dept_code", Hibernate.STRING).addScalar("name", Hibernate.STRING).
			addScalar("py", Hibernate.STRING).addScalar("level", Hibernate.STRING).addScalar("pid", Hibernate.STRING).
			addScalar("property", Hibernate.STRING).addScalar("rid", Hibernate.INTEGER).addScalar("lev", Hibernate.INTEGER).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return list;
	}
	
	/**
	 * Counts departments linked to hospital hosid by a live relation, under the same optional
	 * property, level and pid filters as queryDeptInfo, and returns 0 on failure. The filters are
	 * appended after the closing parenthesis of EXISTS, so they apply to the department table a.
	 */
	@Override
	public int queryDeptCount(Map<String, String> map) {
		int count = 0;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sql = new StringBuffer();
		sql.append("        SELECT count(*) from         ");
		sql.append("        sys_hos_dept a       ");
		sql.append("        WHERE       ");
		sql.append("        EXISTS (       ");
		sql.append("        SELECT       ");
		sql.append("        1       ");
		sql.append("        FROM       ");
		sql.append("        sys_hos_dept_relation       ");
		sql.append("        WHERE       ");
		sql.append("        sys_hos_dept_id = a.id       ");
		sql.append("        AND del_flag = '0'       ");
		sql.append("        AND sys_hos_id = ?)       ");

		if(StringUtils.isNotEmpty(map.get("property"))){
			sql.append(" and property = :property");
			params.add(new Object[]{"property",map.get("property")});
		}
		if(StringUtils.isNotEmpty(map.get("level"))){
			sql.append(" and level = :level");
			params.add(new Object[]{"level",map.get("level")});
		}
		if(StringUtils.isNotEmpty(map.get("pid"))){
			sql.append(" and pid=:pid");
			params.add(new Object[]{"pid",map.get("pid")});
		}
		try {
			session = this.getHibernateTemplate().getSessionFactory()
			.openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());
			query.setString(0, map.get("hosid"));
			for(Object[] arr:params){
				query.setParameter((String)arr[0], arr[1]);
			}
			count = Integer.parseInt(query.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return count;
	}

	/**
	 * Returns relation id and department id pairs for hospital hosid whose department has parent
	 * pid and level lev. The trailing del_flag test applies to the relation row, so only live
	 * relations are returned; the binding order hosid, pid, lev matches the order of the ? marks.
	 */
	@Override
	public List<Object[]> queryChildRid(int pid, int hosid, int lev) {
		List<Object[]> list = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sql = new StringBuffer();
		sql.append("     SELECT     ");
		sql.append("     id,sys_hos_dept_id     ");
		sql.append("     FROM     ");
		sql.append("     sys_hos_dept_relation a     ");
		sql.append("     WHERE     ");
		sql.append("     sys_hos_id = ?     ");
		sql.append("     AND EXISTS (     ");
		sql.append("     SELECT     ");
		sql.append("     1     ");
		sql.append("     FROM     ");
		sql.append("     sys_hos_dept     ");
		sql.append("     WHERE     ");
		sql.append("     pid = ?     ");
		sql.append("     AND id = a.sys_hos_dept_id     ");
		sql.append("     and LEVEL=?)     ");
		sql.append("     and del_flag='0'     ");
		
		try {
			session = this.getHibernateTemplate().getSessionFactory()
			.openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());
			query.setInteger(0, hosid);
			query.setInteger(1, pid);
			query.setInteger(2, lev);
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return list;
	}

	/**
	 * Lists the departments that have no live relation to hospital hosid, with the same label
	 * substitutions and optional filters as queryDeptInfo, ordered by level and optionally paged.
	 * Rows are untyped Object[] in select order because no scalars are declared.
	 */
	@Override
	public List<Object[]> queryAllDept(Map<String, String> map) {
		List<Object[]> list = new ArrayList<Object[]>();
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sql = new StringBuffer();
		sql.append("        SELECT id,        ");
		sql.append("        dept_code,        ");  
		sql.append("        NAME,        ");  
		sql.append("        py,         ");  
		sql.append("        (select label from sys_dictionary where dict_type_id='3' and value=a.level) LEVEL,        ");
		sql.append("        (select name from sys_hos_dept where id=a.pid) pid,        ");  
		sql.append("        (select label from sys_dictionary where dict_type_id='2' and value=a.property) property        ");  
		sql.append("        FROM sys_hos_dept a         ");  
		sql.append("        WHERE not Exists        ");   
		sql.append("        (select 1 from sys_hos_dept_relation         ");  
		sql.append("        where sys_hos_dept_id=a.id         ");  
		sql.append("        and del_flag='0'         ");  
		sql.append("        and sys_hos_id=?)        ");  

		if(StringUtils.isNotEmpty(map.get("property"))){
			sql.append(" and property = :property ");
			params.add(new Object[]{"property",map.get("property")});
		}
		if(StringUtils.isNotEmpty(map.get("level"))){
			sql.append(" and level = :level ");
			params.add(new Object[]{"level",map.get("level")});
		}
		if(StringUtils.isNotEmpty(map.get("pid"))){
			sql.append(" and pid=:pid ");
			params.add(new Object[]{"pid",map.get("pid")});
		}
		sql.append("  ORDER BY a.level");
		
		try {
			session = this.getHibernateTemplate().getSessionFactory()
			.openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());
			query.setString(0, map.get("hosid"));
			for(Object[] arr:params){
				query.setParameter((String)arr[0], arr[1]);
			}
			
			if(map.get("pageSize") != null && map.get("startIndex") != null) {
				query.setMaxResults(Integer.valueOf(map.get("pageSize")));
				query.setFirstResult(Integer.valueOf(map.get("startIndex")));
			}
		
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return list;
	}

	/**
	 * Counts the same unlinked departments as queryAllDept under the same filters, giving its page
	 * total; returns 0 on failure.
	 */
	@Override
	public int queryCount(Map<String, String> map) {
		int count = 0;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sql = new StringBuffer();
		sql.append("        SELECT count(*)        ");
		sql.append("        FROM sys_hos_dept a         ");  
		sql.append("        WHERE not Exists        ");   
		sql.append("        (select 1 from sys_hos_dept_relation         ");  
		sql.append("        where sys_hos_dept_id=a.id         ");  
		sql.append("        and del_flag='0'         ");  
		sql.append("        and sys_hos_id=?)        ");  

		if(StringUtils.isNotEmpty(map.get("property"))){
			sql.append(" and property = :property");
			params.add(new Object[]{"property",map.get("property")});
		}
		if(StringUtils.isNotEmpty(map.get("level"))){
			sql.append(" and level = :level");
			params.add(new Object[]{"level",map.get("level")});
		}
		if(StringUtils.isNotEmpty(map.get("pid"))){
			sql.append(" and pid=:pid");
			params.add(new Object[]{"pid",map.get("pid")});
		}
		try {
			session = this.getHibernateTemplate().getSessionFactory()
			.openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());
			query.setString(0, map.get("hosid"));
			for(Object[] arr:params){
				query.setParameter((String)arr[0], arr[1]);
			}
			count = Integer.parseInt(query.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return count;
	}

	/**
	 * Lists every live hospital without joining the dictionary, so level stays the raw value and
	 * no label is filled. The session is closed on both the success path and the exception path,
	 * and on failure the result is null.
	 */
	@Override
	public List<HospitalInfo> queryAllHospitialInfo() {
		List<HospitalInfo> hosInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder(
				"select ");
		querySql.append("      t1.id,");
		querySql.append("      t1.hos_code,");
		querySql.append("      t1.name,");
		querySql.append("      t1.shorthand,");
		querySql.append("      t1.license,");
		querySql.append("      t1.level,");
		querySql.append("      t1.area");
		querySql.append("    from sys_hos t1 where t1.del_flag = 0 ");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setResultTransformer(Transformers.aliasToBean(HospitalInfo.class));
			hosInfos = sqlQuery.list();			
			session.close();
		} catch (Exception e) {
			session.close();
			e.printStackTrace();
		}
		return hosInfos;
	}
	/**
	 * Lists live relation rows for one hospital with the hospital and department names attached.
	 * The left joins keep a relation even when its hospital or department row is missing, leaving
	 * that name null.
	 */
	@Override
	public List<HospitalDeptInfo> queryAllHosDeptRelations(int hospitaiId) {
		List<HospitalDeptInfo> infos = null;
		Session session = null;
		// The inner select renames columns to camelCase aliases such as sysHosId, which
		// aliasToBean matches to HospitalDeptInfo properties; the outer select only repeats those
		// aliases.
		StringBuffer sql = new StringBuffer(" select a.id,a.sysHosId,a.sysHosName,a.sysHosDeptId,a.sysHosDeptName from (");
		sql.append(" select a.id,a.sys_hos_id sysHosId,b.`name` sysHosName,a.sys_hos_dept_id sysHosDeptId,c.`name` sysHosDeptName");
		sql.append(" from sys_hos_dept_relation a left join sys_hos b on a.sys_hos_id=b.id");
		sql.append(" left join sys_hos_dept c on a.sys_hos_dept_id=c.id");
		// hospitaiId is an int, so it is written into the SQL text as digits rather than bound as
		// a parameter.
		sql.append(" where a.del_flag=0 and a.sys_hos_id="+hospitaiId+")a");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(sql.toString()).setResultTransformer(Transformers.aliasToBean(HospitalDeptInfo.class));
			infos = sqlQuery.list();			
			session.close();
		} catch (Exception e) {
			session.close();
			e.printStackTrace();
		}
		return infos;
	}
}
