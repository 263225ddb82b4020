/*
 * Queries batch job definitions, their parameters and their run logs for paged listing.
 * qryParamsByJob uses HQL over the mapped SysBatchParam entity with a positional parameter. The
 * other four build native SQL and bind the named parameters collected while the text is built.
 * Each count method shares its WHERE clause with the matching list method, so the total matches
 * the pages, and only the list methods apply startIndex and pageSize. Every method opens its own
 * session and closes it in finally, printing and swallowing exceptions inside the try, so callers
 * get null or 0.
 */
package com.welrarix.sp.dao.cmms.scriptexecute;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysBatchParam;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * 执行结果DAO
 */
@SuppressWarnings("unchecked")
public class ScriptExeCommonDaoImpl extends HibernateBaseDao<Object> implements ScriptExeCommonDao {

	@Override
	public List<SysBatchParam> qryParamsByJob(Integer jobId) {
		List<SysBatchParam> list = null;
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder.append("from SysBatchParam param ");
		sqlbuilder.append("where param.sysBatchId=? ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			// The ? is positional index 0. A null jobId fails when unboxed for setInteger, and the
			// catch then leaves the list null.
			Query query = session.createQuery(sqlbuilder.toString()).setInteger(0, jobId);
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();// 释放连接
			}
		}
		return list;
	}

	@Override
	public int qryJobCountByCon(Map<String, Object> conMap){
		int count = 0;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder.append("select count(*) ");
		sqlbuilder.append("FROM sys_batch b ");
		// "1=1" lets every optional filter be appended with a leading "and", whichever filters are
		// present.
		sqlbuilder.append("where 1=1 ");
		// Each condition value must be a String or absent. The cast runs before the try, so
		// another type throws ClassCastException to the caller instead of giving 0.
		if (StringUtils.isNotBlank((String)conMap.get("batchName"))) {
			sqlbuilder.append(" and b.batch_name like :batchName");
			// batchName is bound as given, with no % added, so it matches a whole name unless the
			// caller puts wildcards in it. orgName below is wrapped in % and matches any
			// substring.
			params.add(new Object[] { "batchName",conMap.get("batchName")});
		}
		if (StringUtils.isNotBlank((String)conMap.get("orgName"))) {
			sqlbuilder.append(" and b.org_name like :orgName");
			params.add(new Object[] { "orgName", "%"+conMap.get("orgName")+"%" });
		}
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			// The count object is converted with StringUtils.toInteger rather than cast, since its
			// numeric type depends on the driver.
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
	public List<Object[]> qryJobListByCon(Map<String, Object> conMap){
		List<Object[]> list = null;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		// Each row is [id, name, description, class name, path, org id, org name, insert time,
		// last modify time].
		sqlbuilder.append("select b.id,b.batch_name,b.batch_description,b.batch_class_name,b.batch_path,b.org_id,b.org_name,b.insert_datetime,b.last_modify_datetime ");
		sqlbuilder.append("FROM sys_batch b ");
		sqlbuilder.append("where 1=1 ");
		if (StringUtils.isNotBlank((String)conMap.get("batchName"))) {
			sqlbuilder.append(" and b.batch_name like :batchName");
			params.add(new Object[] { "batchName",conMap.get("batchName")});
		}
		if (StringUtils.isNotBlank((String)conMap.get("orgName"))) {
			sqlbuilder.append(" and b.org_name like :orgName");
			params.add(new Object[] { "orgName", "%"+conMap.get("orgName")+"%" });
		}
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}

			// Paging is skipped only when pageSize converts to -1. Any other value also applies
			// startIndex as the offset, so pageSize 10 with startIndex 30 returns rows 31 to 40.
			int pageSize = StringUtils.toInteger(conMap.get("pageSize"));// 页面大小
			if (pageSize != -1) {
				query.setFirstResult(StringUtils.toInteger(conMap.get("startIndex")))// 开始行数
						.setMaxResults(pageSize);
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
	public int qryLogCountByCon(Map<String, Object> conMap){
		
		int count = 0;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder.append("select count(*) ");
		sqlbuilder.append("from sys_batch b,sys_batch_run_log l ");
		// Inner join, so only jobs with at least one run log are counted, once per log row.
		sqlbuilder.append("where b.id=l.sys_batch_id ");
		if (StringUtils.isNotBlank((String)conMap.get("batchName"))) {
			sqlbuilder.append(" and b.batch_name like :batchName");
			params.add(new Object[] { "batchName", conMap.get("batchName")});
		}
		if (StringUtils.isNotBlank((String)conMap.get("orgName"))) {
			sqlbuilder.append(" and b.org_name like :orgName");
			params.add(new Object[] { "orgName", "%"+conMap.get("orgName")+"%" });
		}
		// The batchId filter is added only when the value converts to a non-zero number. The raw
		// map value, not the converted one, is what gets bound.
		if (StringUtils.toInteger(conMap.get("batchId"))!=0) {
			sqlbuilder.append(" and b.id=:batchId");
			params.add(new Object[] { "batchId", conMap.get("batchId")});
		}
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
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
	public List<Object[]> qryLogListByCon(Map<String, Object> conMap){
		
		List<Object[]> list = null;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		// Each row is [batch name, description, org name, start time, end time, record count,
		// result, status].
		sqlbuilder.append("select b.batch_name,b.batch_description,b.org_name,");
		sqlbuilder.append("l.batch_start_datetime,l.batch_end_datetime,l.record_nums,l.result,l.status ");
		sqlbuilder.append("from sys_batch b,sys_batch_run_log l ");
		sqlbuilder.append("where b.id=l.sys_batch_id ");
		if (StringUtils.isNotBlank((String)conMap.get("batchName"))) {
			sqlbuilder.append(" and b.batch_name like :batchName");
			params.add(new Object[] { "batchName",conMap.get("batchName")});
		}
		if (StringUtils.isNotBlank((String)conMap.get("orgName"))) {
			sqlbuilder.append(" and b.org_name like :orgName");
			params.add(new Object[] { "orgName", "%"+conMap.get("orgName")+"%" });
		}
		if (StringUtils.toInteger(conMap.get("batchId"))!=0) {
			sqlbuilder.append(" and b.id=:batchId ");
			params.add(new Object[] { "batchId", conMap.get("batchId") });
		}
		// The ordering is appended after all filters, so it always ends the WHERE clause. The
		// highest log id comes first, which keeps page boundaries stable between requests.
		sqlbuilder.append(" order by l.id desc ");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}

			// Same paging rule as qryJobListByCon: -1 turns paging off, and any other value pages
			// from startIndex.
			int pageSize = StringUtils.toInteger(conMap.get("pageSize"));// 页面大小
			if (pageSize != -1) {
				query.setFirstResult(StringUtils.toInteger(conMap.get("startIndex")))// 开始行数
						.setMaxResults(pageSize);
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



}
