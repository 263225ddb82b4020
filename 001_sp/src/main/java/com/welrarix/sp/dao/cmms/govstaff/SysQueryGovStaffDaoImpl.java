/*
 * Reads sys_gov_staff rows through native SQL, leaving out rows whose del_flag is not 0, and maps
 * them onto GovStaffInfo beans by column name. getGovStaffInfoLst and getGovStaffInfoCnts build
 * identical WHERE clauses from the criteria keys name, position and govdeptId, so a list page and
 * its total are filtered the same way and must be changed together. Each method opens a Session
 * from the inherited template's factory and closes it in finally. Failures are printed and come
 * back as a null bean, a null list or a count of 0.
 */
package com.welrarix.sp.dao.cmms.govstaff;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.govstaff.GovStaffInfo;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class SysQueryGovStaffDaoImpl extends HibernateBaseDao<Object> implements SysQueryGovStaffDao {
	
	/**
	 * 根据人员编码查询人员
	 * @param staffCode 人员编码
	 * @return 人员信息
	 */
	public GovStaffInfo getGovStaffDetails(String staffCode){
		// Stays null when no row matches or the query throws.
		GovStaffInfo govStaffInfo = null;
		Session session = null;
		// The selected columns double as bean property names for the result transformer, so
		// renaming one here needs a matching property on GovStaffInfo.
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql.append(" id,");
		querySql.append(" sys_user_id,");
		querySql.append(" sys_gov_dept_id,");
		querySql.append(" staff_code,");
		querySql.append(" position,");
		querySql.append(" name,");
		querySql.append(" idnum,");
		querySql.append(" birthday,");
		querySql.append(" raddress,");
		querySql.append(" photo,");
		querySql.append(" mstatus,");
		querySql.append(" sex,");
		querySql.append(" tel,");
		querySql.append(" email,");
		querySql.append(" address,");
		querySql.append(" memo ");
		// One positional parameter, bound to staffCode by index 0 below.
		querySql.append(" FROM sys_gov_staff WHERE staff_code =? ");
		querySql.append(" AND del_flag=0");
		
		try {				
			session = this.getHibernateTemplate().getSessionFactory().openSession();						
			// aliasToBean sets each GovStaffInfo property named like a returned column;
			// uniqueResult gives null for no match and throws for several matches, and the catch
			// turns that into a null return.
			govStaffInfo = (GovStaffInfo)session.createSQLQuery(querySql.toString()).
					setResultTransformer(Transformers.aliasToBean(GovStaffInfo.class)).setString(0,staffCode).uniqueResult();
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return govStaffInfo;
	}
	/**
	 * 查询人员信息
	 * @param criteria 查询条件
	 * @return 查询后的人员信息列表
	 */
	@SuppressWarnings("unchecked")
	public List<GovStaffInfo> getGovStaffInfoLst(Map<String, String> criteria){
		// Left null if anything throws, so callers can get null instead of an empty list.
		List<GovStaffInfo> govStaffInfos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder(" SELECT ");
		querySql.append(" id,");
		querySql.append(" sys_user_id,");
		querySql.append(" sys_gov_dept_id,");
		querySql.append(" staff_code,");
		querySql.append(" position,");
		querySql.append(" name,");
		querySql.append(" idnum,");
		querySql.append(" birthday,");
		querySql.append(" raddress,");
		querySql.append(" photo,");
		querySql.append(" mstatus,");
		querySql.append(" sex,");
		querySql.append(" tel,");
		querySql.append(" email,");
		querySql.append(" address,");
		querySql.append(" memo ");
		querySql.append(" FROM sys_gov_staff WHERE del_flag=0 ");
		List<Object[]> params = new ArrayList<Object[]>();
		
		try {
			// name is a prefix match: the input "ab" becomes the pattern "ab%".
			if (StringUtils.isNotEmpty(criteria.get("name"))) {
				querySql.append("  and name like :name");
				params.add(new Object[]{"name", criteria.get("name")+"%"});
			}	
			// position and govdeptId are exact matches, and both null and the empty string add no
			// condition.
			if (criteria.get("position") != null && !"".equals(criteria.get("position"))) {
				querySql.append("  and position = :position");
				params.add(new Object[]{"position", criteria.get("position")});
			}
			if (criteria.get("govdeptId") != null && !"".equals(criteria.get("govdeptId"))) {
				querySql.append("  and sys_gov_dept_id= :govdeptId");
				params.add(new Object[]{"govdeptId", criteria.get("govdeptId")});
			}
			// The session is opened only after the SQL text is final; if building it throws,
			// session is still null and finally skips the close.
			session = this.getHibernateTemplate().getSessionFactory().openSession();			
			
			Query sqlQuery = session.createSQLQuery(querySql.toString()).
					setResultTransformer(Transformers.aliasToBean(GovStaffInfo.class));
			
			for(Object[] objarr : params){
				sqlQuery.setParameter((String)objarr[0], objarr[1]);
			}
			// A pageSize of -1 turns paging off and returns every matching row; any other value
			// also needs startIndex to parse as an int, or the NumberFormatException is caught and
			// null is returned.
			int pageSize = StringUtils.toInteger(criteria.get("pageSize"));
			if (pageSize != -1) {
				
				sqlQuery.setMaxResults(pageSize);
				sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
			}
			govStaffInfos = sqlQuery.list();		 
			return govStaffInfos;
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return govStaffInfos;
	}
	/**
	 * 查询人员信息总数
	 * @param criteria 查询条件
	 * @return int 查询后的总数
	 */
	public int getGovStaffInfoCnts(Map<String, String> criteria){
		int retInt = 0;
		Session session = null;
		StringBuilder querySql = new StringBuilder(" SELECT ");
		// Counts with the same filters as getGovStaffInfoLst and no paging, giving the total
		// across all pages.
		querySql.append(" count(id) ");
		querySql.append(" FROM sys_gov_staff WHERE del_flag=0 ");
		List<Object[]> params = new ArrayList<Object[]>();

		try {
			if (StringUtils.isNotEmpty(criteria.get("name"))) {
				querySql.append("  and name like :name");
				params.add(new Object[]{"name", criteria.get("name")+"%"});
			}	
			if (criteria.get("position") != null && !"".equals(criteria.get("position"))) {
				querySql.append("  and position = :position");
				params.add(new Object[]{"position", criteria.get("position")});
			}
			if (criteria.get("govdeptId") != null && !"".equals(criteria.get("govdeptId"))) {
				querySql.append("  and sys_gov_dept_id= :govdeptId");
				params.add(new Object[]{"govdeptId", criteria.get("govdeptId")});
			}
			session = this.getHibernateTemplate().getSessionFactory().openSession();											
			Query sqlQuery = session.createSQLQuery(querySql.toString());
			
			for(Object[] objarr : params){
				sqlQuery.setParameter((String)objarr[0], objarr[1]);
			}
			// The count result is turned into a String and parsed, so no particular Number
			// subclass is assumed.
			retInt = Integer.parseInt(sqlQuery.uniqueResult().toString());
			
			// finally still closes the session after this return; on an exception the method
			// returns 0.
			return retInt;
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return retInt;
	}

}
