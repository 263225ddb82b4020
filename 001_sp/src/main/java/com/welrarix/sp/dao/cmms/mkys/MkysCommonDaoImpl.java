/*
 * Data access for system modules and their page elements, built on a Hibernate session factory
 * inherited from HibernateBaseDao. Each public method opens its own session, builds a query
 * string, binds its parameters, runs the query and closes the session in a finally block, so no
 * state is shared between calls. Paired count and list methods apply the same optional filters,
 * letting a caller compute a page total and then fetch one page. Exceptions are printed and
 * swallowed, so callers get 0, false or null instead of an error.
 */
package com.welrarix.sp.dao.cmms.mkys;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.mkys.ElementInfo;
import com.welrarix.sp.pojo.cmms.mkys.SqlModuleInfo;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class MkysCommonDaoImpl extends HibernateBaseDao<Object> implements MkysCommonDao{

	/**
	 * 模块菜单计数
	 * @param conMap 查询参数对象
	 * @return
	 */
	@Override
	public int findModuleCountByCon(Map<String,Object> conMap) {
		
		// Stays 0 if the query throws, so a failed count reads the same as an empty result.
		int count = 0;
		// Filters are collected as name/value pairs and bound only after the full query string
		// exists, because the Query object can only be created from the finished string.
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		
		// HQL over the mapped entity SysModule with property names; the list method below uses
		// native SQL on sys_module, so a new filter must be added to both in their own syntax to
		// keep counts and pages consistent.
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder.append("select count(*) from SysModule module ");
		sqlbuilder.append("where module.delFlag=0 ");
		
		//一级菜单名称
		if(StringUtils.isNotBlank((String) conMap.get("firstLevelMenuName"))){
			sqlbuilder.append(" and module.firstLevelMenuName like :fname");
			// The value is wrapped for a substring match: an input of "sys" binds "%sys%".
			params.add(new Object[]{"fname","%"+conMap.get("firstLevelMenuName")+"%"});
		}
		//二级菜单名称
		if(StringUtils.isNotBlank((String) conMap.get("secondLevelMenuName"))){
			sqlbuilder.append(" and module.secondLevelMenuName like :sname");
			params.add(new Object[]{"sname","%"+conMap.get("secondLevelMenuName")+"%"});
		}
		//系统id
		if(StringUtils.toInteger(conMap.get("sysSystemId")) != 0){
			sqlbuilder.append(" and module.sysSystemId=:systemId");
			params.add(new Object[]{"systemId",conMap.get("sysSystemId")});
		}
		
		sqlbuilder.append(" order by module.sysSystemId,module.orderNo");
		
		try{
			// A fresh session per call, closed in the finally block below, so nothing leaks
			// between calls or stays open after an exception.
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createQuery(sqlbuilder.toString());
			
			for (Object[] arr: params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			
			count = StringUtils.toInteger(query.uniqueResult());
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (session != null) {
				session.close();
			}
		}
		return count;
	}

	/**
	 * 模块菜单列表
	 * @param conMap 查询参数对象
	 * @return
	 */
	@Override
	public List<SqlModuleInfo> findModuleListByCon(Map<String,Object> conMap) {
		
		// Stays null when the query throws, so callers must handle a null list as well as an empty
		// one.
		List<SqlModuleInfo> list = null;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		
		StringBuilder sqlbuilder = new StringBuilder();
		
		// Native SQL; aliasToBean maps each returned column name onto a SqlModuleInfo property of
		// that name, so renaming a column here requires a matching property.
		sqlbuilder.append(" select m.id,");
	  	sqlbuilder.append(" m.url,");
	  	sqlbuilder.append(" m.first_level_menu_name,");
	  	sqlbuilder.append(" m.first_level_menu_img, ");
	  	sqlbuilder.append(" m.second_level_menu_name,");
	  	sqlbuilder.append(" m.second_level_menu_img,");
	  	sqlbuilder.append(" m.sys_system_id,");
	  	sqlbuilder.append(" m.permission,");
	  	sqlbuilder.append(" m.parent_id,");
	  	sqlbuilder.append(" m.order_no,");
	  	sqlbuilder.append(" m.memo");
		sqlbuilder.append(" from sys_module m ");
		// Clauses are appended with a leading space so each filter joins safely onto the fixed
		// "del_flag=0" condition.
		sqlbuilder.append("where m.del_flag=0 ");
		
		//一级菜单名称
		if(StringUtils.isNotBlank((String) conMap.get("firstLevelMenuName"))){
			sqlbuilder.append(" and m.first_level_menu_name like :fname");
			params.add(new Object[]{"fname","%"+conMap.get("firstLevelMenuName")+"%"});
		}
		//二级菜单名称
		if(StringUtils.isNotBlank((String) conMap.get("secondLevelMenuName"))){
			sqlbuilder.append(" and m.second_level_menu_name like :sname");
			params.add(new Object[]{"sname","%"+conMap.get("secondLevelMenuName")+"%"});
		}
		//系统id
		if(StringUtils.toInteger(conMap.get("sysSystemId")) != 0){
			sqlbuilder.append(" and m.sys_system_id=:systemId");
			params.add(new Object[]{"systemId",conMap.get("sysSystemId")});
		}
		
		// Ordering by system then order number gives stable pages; without it the offset paging
		// below could skip or repeat rows.
		sqlbuilder.append(" order by m.sys_system_id,m.order_no");
		
		try{
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString()).setResultTransformer(Transformers.aliasToBean(SqlModuleInfo.class));
			 
			for (Object[] arr: params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			
			//分页
			int pageSize = StringUtils.toInteger(conMap.get("pageSize"));
			// A pageSize of -1 returns every match; otherwise startIndex is the zero-based offset,
			// so startIndex 20 with pageSize 10 returns the 21st to 30th rows.
			if(pageSize!=-1){
				query.setFirstResult(StringUtils.toInteger(conMap.get("startIndex")));
				query.setMaxResults(pageSize);
			}
			
			list = query.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (session != null) {
				session.close();
			}
		}
		return list;
	}

	/**
	 * 判断模块是否已存在(module表一级、二级菜单名称+系统id+url同时一样)
	 * @param conMap 查询参数对象
	 * @return
	 */
	@Override
	public boolean ifExistModule(Map<String,Object> conMap) {
		// All four values must match exactly (no LIKE) on a non-deleted row for the module to
		// count as existing.
		boolean ifExist = false;
		int count = 0;
		Session session = null;
		
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder.append("select count(*) from SysModule module ");
		sqlbuilder.append("where module.delFlag=0 ");
		sqlbuilder.append(" and module.firstLevelMenuName=:fname");
		sqlbuilder.append(" and module.secondLevelMenuName=:sname");
		sqlbuilder.append(" and module.sysSystemId=:systemId");
		sqlbuilder.append(" and module.url=:url");
		
		try{
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createQuery(sqlbuilder.toString());
			query.setString("fname", (String)conMap.get("firstLevelMenuName"));
			query.setString("sname", (String)conMap.get("secondLevelMenuName"));
			// The system id is converted to a number before binding, unlike the filter methods,
			// which bind the raw map value.
			query.setInteger("systemId", StringUtils.toInteger(conMap.get("sysSystemId")));
			query.setString("url", (String)conMap.get("url"));
			
			count = StringUtils.toInteger(query.uniqueResult());
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (session != null) {
				session.close();
			}
		}
		// Any count of one or more means a duplicate; a failed query leaves count at 0 and so
		// reports that no module exists.
		if(count >= 1){
			ifExist = true;
		}
		return ifExist;
	}
	
	/**
	 * 根据元素id获取详情
	 * @param id 
	 * @return
	 */
	@Override
	public ElementInfo getSysElementById(Integer id) {
		
		List<ElementInfo> list = null;
		Session session = null;
		
		StringBuilder sqlbuilder = new StringBuilder();
		sqlbuilder.append("SELECT el.id,el.element_code,el.element_name,el.permission,el.parent_id,el.sys_module_id,el.memo,");
		sqlbuilder.append("md.second_level_menu_name,md.sys_system_id,sys.system_name ");
		// The comma join keeps only elements whose module and that module's system both exist, so
		// an element with a dangling module or system id is not found here.
		sqlbuilder.append("FROM sys_module AS md ,sys_system AS sys ,sys_element AS el ");
		sqlbuilder.append("WHERE el.sys_module_id = md.id AND md.sys_system_id = sys.id ");
		sqlbuilder.append("and el.del_flag=0 ");
		
		// The id is appended to the SQL text rather than bound as a parameter.
		sqlbuilder.append("and el.id=").append(id);
		
		try{
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString()).setResultTransformer(Transformers.aliasToBean(ElementInfo.class));
			
			list = query.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (session != null) {
				session.close();
			}
		}
		// Returns the first matching row or null, both when nothing matches and when the query
		// failed.
		if(list != null && list.size()>0){
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * 元素计数
	 * @param conMap 查询参数对象
	 * @return
	 */
	@Override
	public int findElementCountByCon(Map<String, Object> conMap) {
		
		int count = 0;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		
		// Native SQL with the same joins and filters as findElementListByCon, so the count matches
		// the number of rows that list can page through; keep the two in step.
		StringBuilder sqlbuilder = new StringBuilder();
	  	sqlbuilder.append("SELECT count(*) ");
		sqlbuilder.append("FROM sys_module AS md ,sys_system AS sys ,sys_element AS el ");
		sqlbuilder.append("WHERE el.sys_module_id = md.id AND md.sys_system_id = sys.id ");
		sqlbuilder.append("and el.del_flag=0 ");
		
		//元素编码
		if(StringUtils.isNotBlank((String) conMap.get("elementCode"))){
			sqlbuilder.append(" and el.element_code like :code");
			params.add(new Object[]{"code","%"+conMap.get("elementCode")+"%"});
		}
		//元素名称
		if(StringUtils.isNotBlank((String) conMap.get("elementName"))){
			sqlbuilder.append(" and el.element_name like :name");
			params.add(new Object[]{"name","%"+conMap.get("elementName")+"%"});
		}
		//系统id
		if(StringUtils.toInteger(conMap.get("sysSystemId")) != 0){
			// Filters through the joined module's system id, since elements are tied to a system
			// only via their module.
			sqlbuilder.append(" and md.sys_system_id=:systemId");
			params.add(new Object[]{"systemId",conMap.get("sysSystemId")});
		}
		
		//所属模块
		if(StringUtils.toInteger(conMap.get("sysModuleId")) != 0){
			sqlbuilder.append(" and el.sys_module_id=:moduleId");
			params.add(new Object[]{"moduleId",conMap.get("sysModuleId")});
		}
		
		sqlbuilder.append(" order by el.sys_module_id");
		
		try{
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sqlbuilder.toString());
			
			for (Object[] arr: params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			
			// The native count comes back as a driver-specific numeric type, hence the conversion
			// through StringUtils.toInteger rather than a cast.
			count = StringUtils.toInteger(query.uniqueResult());
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (session != null) {
				session.close();
			}
		}
		return count;
	}

	/**
	 * 元素列表
	 * @param conMap 查询参数对象
	 * @return
	 */
	@Override
	public List<ElementInfo> findElementListByCon(Map<String,Object> conMap) {
		List<ElementInfo> list = null;
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		
		StringBuilder sqlbuilder = new StringBuilder();
	  	sqlbuilder.append("SELECT el.id,el.element_code,el.element_name,el.permission,el.parent_id,el.sys_module_id,el.memo,");
	  	sqlbuilder.append("md.second_level_menu_name,md.sys_system_id,sys.system_name ");
		sqlbuilder.append("FROM sys_module AS md ,sys_system AS sys ,sys_element AS el ");
		sqlbuilder.append("WHERE el.sys_module_id = md.id AND md.sys_system_id = sys.id ");
		sqlbuilder.append("and el.del_flag=0 ");
		
		//元素编码
		if(StringUtils.isNotBlank((String) conMap.get("elementCode"))){
			sqlbuilder.append(" and el.element_code like :code");
			params.add(new Object[]{"code","%"+conMap.get("elementCode")+"%"});
		}
		//元素名称
		if(StringUtils.isNotBlank((String) conMap.get("elementName"))){
			sqlbuilder.append(" and el.element_name like :name");
			params.add(new Object[]{"name","%"+conMap.get("elementName")+"%"});
		}
		//系统id
		if(StringUtils.toInteger(conMap.get("sysSystemId")) != 0){
			sqlbuilder.append(" and md.sys_system_id=:systemId");
			params.add(new Object[]{"systemId",conMap.get("sysSystemId")});
		}
		
		//所属模块
		if(StringUtils.toInteger(conMap.get("sysModuleId")) != 0){
			sqlbuilder.append(" and el.sys_module_id=:moduleId");
			params.add(new Object[]{"moduleId",conMap.get("sysModuleId")});
		}
		
		sqlbuilder.append(" order by el.sys_module_id");
		
		try{
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			// aliasToBean fills ElementInfo from the returned column names, including the joined
			// module name, system id and system name.
			Query query = session.createSQLQuery(sqlbuilder.toString()).setResultTransformer(Transformers.aliasToBean(ElementInfo.class));
			 
			for (Object[] arr: params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			
			//分页
			int pageSize = StringUtils.toInteger(conMap.get("pageSize"));
			// Same paging rule as the module list: -1 means all rows, otherwise startIndex is the
			// offset and pageSize the row limit.
			if(pageSize!=-1){
				query.setFirstResult(StringUtils.toInteger(conMap.get("startIndex")));
				query.setMaxResults(pageSize);
			}
			
			list = query.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (session != null) {
				session.close();
			}
		}
		return list;
	}

	/**
	 * 判断元素是否已存在 (element表模块Id+元素编码)
	 * @param conMap 查询参数对象
	 * @return
	 */
	@Override
	public boolean ifExistElement(Map<String, Object> conMap) {
		boolean ifExist = false;
		int count = 0;
		Session session = null;
		
		StringBuilder sqlbuilder = new StringBuilder();
		// HQL on the mapped SysElement entity; uniqueness is judged by element code within one
		// module, so the same code may exist in different modules.
		sqlbuilder.append("select count(*) from SysElement element ");
		sqlbuilder.append("where element.delFlag=0 ");
		sqlbuilder.append(" and element.elementCode=:code");
		sqlbuilder.append(" and element.sysModuleId=:moduleId");
		
		try{
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createQuery(sqlbuilder.toString());
			query.setString("code", (String)conMap.get("elementCode"));
			query.setInteger("moduleId", StringUtils.toInteger(conMap.get("sysModuleId")));
			
			count = StringUtils.toInteger(query.uniqueResult());
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (session != null) {
				session.close();
			}
		}
		// One or more non-deleted matches means the element exists; a query failure leaves count
		// at 0 and reports false.
		if(count >= 1){
			ifExist = true;
		}
		return ifExist;
	}
	
}
