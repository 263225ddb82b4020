/*
 * Reads platform rows from sys_platform with native SQL, and every query leaves out rows whose
 * del_flag is not 0. Each method opens its own Hibernate session from the session factory and maps
 * columns onto PlatformInfo through aliasToBean. It closes that session in finally whether the
 * query succeeds or throws. getPlatformInfoLst and getPlatformInfoCnts apply the same optional
 * name-prefix filter, so a caller can show one page along with the total the pages are counted
 * against. An exception is printed and becomes a null result or a count of 0 rather than
 * propagating.
 */
package com.welrarix.sp.dao.cmms.platform;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.platform.PlatformInfo;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class SysQueryPlatformDaoImpl extends HibernateBaseDao<Object> implements SysQueryPlatformDao{

	/**
	 * 功能：根据平台名字获取平台信息
	 *@param platformName 平台名字
	 *@return PlatformInfo 平台基本信息
	 */
	public PlatformInfo getPlatformDetails(String platformName) {
		PlatformInfo platformInfo = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql .append("      sp.id,");
		querySql .append("      sp.platform_name,");
		querySql .append("      sp.insert_operator,");
		querySql .append("      sp.insert_datetime,");
		querySql .append("      sp.last_modify_operator,");
		querySql .append("      sp.last_modify_datetime,");
		querySql .append("      sp.del_flag,");
		querySql .append("      sp.memo ");
		querySql .append("    from sys_platform as sp where sp.platform_name = ? and sp.del_flag=0");
		try{
			session = getHibernateTemplate().getSessionFactory().openSession();
			// The name is bound as positional parameter 0. uniqueResult gives null when no live
			// row has that name and throws when several do; the catch turns that throw into a null
			// return.
			platformInfo = (PlatformInfo) session.createSQLQuery(querySql.toString())
			.setResultTransformer(Transformers.aliasToBean(PlatformInfo.class))
			.setString(0, platformName).uniqueResult();
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return platformInfo;
	}

	/**
	 * 功能：根据条件获取平台列表(分页)
	 *@param criteria 筛选条件
	 *@return List<PlatformInfo> 平台列表（分页）
	 */
	public List<PlatformInfo> getPlatformInfoLst(
			Map<String, String> criteria) {
		List<PlatformInfo> platformInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql .append("      sp.id,");
		querySql .append("      sp.platform_name,");
		querySql .append("      sp.insert_operator,");
		querySql .append("      sp.insert_datetime,");
		querySql .append("      sp.last_modify_operator,");
		querySql .append("      sp.last_modify_datetime,");
		querySql .append("      sp.del_flag,");
		querySql .append("      sp.memo ");
		querySql .append("    from sys_platform as sp where sp.del_flag=0");
		
		List<Object[]> params = new ArrayList<Object[]>();
		try{
			// The filter is a prefix match: a platformName of "abc" binds "abc%", so "abcd"
			// matches but "xabc" does not. The pair is collected here and bound after the query is
			// created, because the SQL text must be complete before createSQLQuery.
			if (StringUtils.isNotEmpty(criteria.get("platformName"))){
				querySql.append("  and sp.platform_name like :platformName");
				params.add(new Object[]{"platformName", criteria.get("platformName")+"%"});
			}
			session = getHibernateTemplate().getSessionFactory().openSession();	
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setResultTransformer(Transformers.aliasToBean(PlatformInfo.class));
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}
			// A pageSize of -1 returns every matching row. Otherwise startIndex is zero-based, so
			// pageSize 10 with startIndex 20 gives rows 21 to 30. A missing or non-numeric
			// startIndex throws inside the try, and the method then returns null.
			int pageSize = StringUtils.toInteger(criteria.get("pageSize"));
			if (pageSize!=-1){
				sqlQuery.setMaxResults(pageSize);
				sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
			}
			platformInfos = sqlQuery.list();
			return platformInfos;
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		// This return is reached only after an exception, while the list is still null. The
		// finally block closes the session on this path and on the return inside try.
		return platformInfos;
	}
	/**
	 * 功能：根据条件获取平台数量
	 *@param criteria 筛选条件
	 *@return int 平台数量
	 */
	public int getPlatformInfoCnts(
			Map<String, String> criteria) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql .append("      count(sp.id) as cnts");
		querySql .append("    from sys_platform as sp where sp.del_flag = 0 ");
		
		List<Object[]> params = new ArrayList<Object[]>();

		try{
			if (StringUtils.isNotEmpty(criteria.get("platformName"))){
				querySql.append("  and sp.platform_name like :platformName");
				params.add(new Object[]{"platformName", criteria.get("platformName")+"%"});
			}
			session = getHibernateTemplate().getSessionFactory().openSession();	
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}
			// COUNT arrives as whatever numeric class the driver chooses, so it is read through
			// toString and parseInt. When no row matches, the count is 0.
			retInt=Integer.parseInt(sqlQuery.uniqueResult().toString());
			return retInt;
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return retInt;
	}

	/**
	 * 功能：获取所有的平台集合
	 *@return List<PlatformInfo> 平台列表
	 */

	public List<PlatformInfo> getAllPlatformLst() {
		List<PlatformInfo> platformInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql .append("      sp.id,");
		querySql .append("      sp.platform_name,");
		querySql .append("      sp.insert_operator,");
		querySql .append("      sp.insert_datetime,");
		querySql .append("      sp.last_modify_operator,");
		querySql .append("      sp.last_modify_datetime,");
		querySql .append("      sp.del_flag,");
		querySql .append("      sp.memo ");
		querySql .append("    from sys_platform as sp where sp.del_flag=0");
		
		try{
			// No filter or paging is applied here, so every live platform is loaded in one query.
			session = getHibernateTemplate().getSessionFactory().openSession();	
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setResultTransformer(Transformers.aliasToBean(PlatformInfo.class));
			platformInfos = sqlQuery.list();
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return platformInfos;
	}	
}
