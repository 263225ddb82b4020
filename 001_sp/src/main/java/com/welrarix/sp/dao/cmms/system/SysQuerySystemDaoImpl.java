/*
 * Runs read-only queries for systems in sys_system, some joined to sys_platform to add the
 * platform name. Each method opens its own Hibernate session from the template's session factory,
 * builds native SQL or HQL, binds its parameters, and closes the session in finally. Each query
 * keeps only rows whose del_flag is 0. Exceptions are printed and the method returns its starting
 * value, null or 0. The list and count methods read the same filter keys from the map, so a caller
 * can pair them to page results.
 */
package com.welrarix.sp.dao.cmms.system;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysSystem;
import com.welrarix.sp.pojo.cmms.system.SystemInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class SysQuerySystemDaoImpl extends HibernateBaseDao implements
		SysQuerySystemDao {

	@Override
	public SystemInfo getSystemDetails(String systemName, int sysPlatId) {
		SystemInfo sysInfo = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      ss.id,");
		querySql.append("      ss.system_name,");
		querySql.append("      ss.system_short_name,");
		querySql.append("      ss.system_url,");
		querySql.append("      ss.sys_platform_id,");
		querySql.append("      ss.memo");
		// Both positional parameters must be set, so a system is found only by its exact name
		// within the given platform.
		querySql.append("   from sys_system AS ss where ss.del_flag=0 and ss.system_name=? and ss.sys_platform_id =?");

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			// aliasToBean copies each selected column onto the SystemInfo property of the same
			// alias, so adding or renaming a column here needs a matching property.
			sysInfo = (SystemInfo) session.createSQLQuery(querySql.toString())
					.setResultTransformer(Transformers.aliasToBean(SystemInfo.class))
					.setString(0, systemName)
					.setInteger(1, sysPlatId)
					.uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return sysInfo;
	}

	@Override
	public List<SystemInfo> getSystemInfoLst(Map<String, String> conMap) {
		List<SystemInfo> sysInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      ss.id,");
		querySql.append("      ss.system_name,");
		querySql.append("      ss.system_short_name,");
		querySql.append("      ss.system_url,");
		querySql.append("      ss.permission,");
		querySql.append("      ss.parent_id,");
		querySql.append("      ss.sys_platform_id,");
		querySql.append("      ss.memo,");
		querySql.append("      sp.platform_name");
		querySql.append("   from sys_system AS ss INNER JOIN sys_platform AS sp on ss.sys_platform_id=sp.id ");
		querySql.append("    WHERE sp.del_flag=0 AND ss.del_flag=0");
		List<Object[]> params = new ArrayList<Object[]>();

		try {
			// Each filter is added only when its map value is non-empty, so an empty map lists
			// every live system on a live platform.
			if(StringUtils.isNotEmpty(conMap.get("systemName"))){
				querySql.append(" and ss.system_name like :systemName");
				// The value gets a trailing wildcard, making this a prefix match: "ab" becomes
				// "ab%" and matches names starting with ab.
				params.add(new Object[]{"systemName",conMap.get("systemName")+"%"});
			}
			if(StringUtils.isNotEmpty(conMap.get("systemShortName"))){
				querySql.append(" and ss.system_short_name like :systemShortName");
				params.add(new Object[]{"systemShortName",conMap.get("systemShortName")+"%"});
			}
			if(StringUtils.isNotEmpty(conMap.get("systemPlatformId"))){
				querySql.append(" and ss.sys_platform_id = :systemPlatformId");
				params.add(new Object[]{"systemPlatformId",conMap.get("systemPlatformId")});
			}
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			// Parameters are bound by name after the SQL is final, since the clauses above decide
			// which placeholders exist.
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setResultTransformer(Transformers.aliasToBean(SystemInfo.class));
			for(Object[] objarr:params){
				sqlQuery.setParameter((String)objarr[0], objarr[1]);
			}
			
			// A pageSize that converts to -1 returns the whole result. Otherwise startIndex is the
			// zero-based row offset; for example startIndex "20" and pageSize "10" return rows 21
			// to 30. In that case startIndex must hold a parseable integer, or the parse throws
			// and the method returns null.
			int pageSize=com.welrarix.sp.util.StringUtils.toInteger(conMap.get("pageSize"));
			if(pageSize!=-1){
				sqlQuery.setFirstResult(Integer.parseInt(conMap.get("startIndex")));
				sqlQuery.setMaxResults(pageSize);
			}
			sysInfos = sqlQuery.list();
			return sysInfos;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return sysInfos;
	}

	@Override
	public int getSystemInfoCnts(Map<String, String> conMap) {
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      count(ss.id) as cnts");
		// Counts rows from sys_system alone, without the platform join that the list query uses,
		// but applies the same three optional filters.
		querySql.append("    from sys_system ss where ss.del_flag = 0 ");
		List<Object[]> params = new ArrayList<Object[]>();

		try {
			if(StringUtils.isNotEmpty(conMap.get("systemName"))){
				querySql.append(" and ss.system_name like :systemName");
				params.add(new Object[]{"systemName",conMap.get("systemName")+"%"});
			}
			if(StringUtils.isNotEmpty(conMap.get("systemShortName"))){
				querySql.append(" and ss.system_short_name like :systemShortName");
				params.add(new Object[]{"systemShortName",conMap.get("systemShortName")+"%"});
			}
			if(StringUtils.isNotEmpty(conMap.get("systemPlatformId"))){
				querySql.append(" and ss.sys_platform_id = :systemPlatformId");
				params.add(new Object[]{"systemPlatformId",conMap.get("systemPlatformId")});
			}
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			for(Object[] objarr:params){
				sqlQuery.setParameter((String)objarr[0], objarr[1]);
			}
			
			// The count comes back as whatever numeric type the driver returns, so it is read
			// through its string form before parsing to int.
			retInt = Integer.parseInt(sqlQuery.uniqueResult().toString());
			return retInt;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		// Reached only after an exception, so a failed count reads as 0.
		return retInt;
	}

	/**
	 * Returns only id and system_name for each live system, leaving the other SystemInfo
	 * properties unset.
	 */
	@Override
	public List<SystemInfo> getAllSystemLst() {
		List<SystemInfo> systemInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      ss.id,");
		querySql.append("      ss.system_name");
		querySql.append("    from sys_system as ss where ss.del_flag=0");
		
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setResultTransformer(Transformers.aliasToBean(SystemInfo.class));
			systemInfos = sqlQuery.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return systemInfos;
	}

	@Override
	public SystemInfo getSysPlatDetails(int sysId, int sysPlatId) {
		SystemInfo sysInfo = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      ss.id,");
		querySql.append("      ss.system_name,");
		querySql.append("      ss.system_short_name,");
		querySql.append("      ss.system_url,");
		querySql.append("      ss.permission,");
		querySql.append("      ss.parent_id,");
		querySql.append("      ss.sys_platform_id,");
		querySql.append("      ss.memo,");
		querySql.append("      sp.platform_name");
		querySql.append("      from sys_system AS ss INNER JOIN sys_platform as sp ON ss.sys_platform_id=sp.id");
		// Both IDs must match, and the system and its platform must both be undeleted, or the
		// result is null.
		querySql.append("      where ss.del_flag=0 and sp.del_flag=0 and ss.id=? and ss.sys_platform_id =?");

		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			// Positional parameters are zero-based here: 0 is the system ID and 1 is the platform
			// ID.
			sysInfo = (SystemInfo) session.createSQLQuery(querySql.toString())
					.setResultTransformer(Transformers.aliasToBean(SystemInfo.class))
					.setInteger(0, sysId)
					.setInteger(1, sysPlatId)
					.uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return sysInfo;
	}

	/**
	 * Returns live SysSystem entities through HQL, filtered by the platform ID in the map; the
	 * result is not paged.
	 */
	@Override
	public List<SysSystem> findSysListByCon(Map<String, Object> conMap) {
		List<SysSystem> list=null;
		List<Object[]> params=new ArrayList<Object[]>();
		Session session=null;
		StringBuilder hqlbuilder=new StringBuilder();
		hqlbuilder.append("from SysSystem sys ");
		hqlbuilder.append("where sys.delFlag=0 ");
		//系统平台ID
		hqlbuilder.append(" and sys.sysPlatformId=?");
		try {
			session=this.getHibernateTemplate().getSessionFactory().openSession();
			Query query=session.createQuery(hqlbuilder.toString());
			// The map entry is cast to Integer and unboxed. A missing entry or a value of another
			// type throws, and the method then returns null.
			query.setInteger(0, (int)conMap.get("systemPlatformId"));
			for(Object[] arr:params){
				query.setParameter((String)arr[0], arr[1]);
			}
			list=query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(session!=null){
				session.close();
			}
		}
		return list;
	}

	@Override
	public SystemInfo getSysPlatDetails(int sysId) {
		SystemInfo sysInfo = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append("      ss.id,");
		querySql.append("      ss.system_name,");
		querySql.append("      ss.system_short_name,");
		querySql.append("      ss.system_url,");
		querySql.append("      ss.permission,");
		querySql.append("      ss.parent_id,");
		querySql.append("      ss.sys_platform_id,");
		querySql.append("      ss.memo,");
		querySql.append("      sp.platform_name");
		querySql.append("      from sys_system AS ss INNER JOIN sys_platform as sp ON ss.sys_platform_id=sp.id");
		// Like the two-argument lookup but matched by system ID alone, still requiring an
		// undeleted platform through the inner join.
		querySql.append("      where ss.del_flag=0 and sp.del_flag=0 and ss.id=?");

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			sysInfo = (SystemInfo) session.createSQLQuery(querySql.toString())
					.setResultTransformer(
							Transformers.aliasToBean(SystemInfo.class))
					.setInteger(0, sysId).uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return sysInfo;
	}


}
