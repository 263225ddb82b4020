/*
 * Reads file configuration data with native SQL and returns it as string maps with camelCase keys.
 * qureyFileCfgats lists sys_file_configuration rows, one by "id" and a page when "pageSize" and
 * "startIndex" are both given, while getFileCfgatsCnts counts all undeleted rows. getMolduleInfo
 * joins modules to their systems and derives the URL, code and name shown for each module, and
 * getFileTypeIdAndModuleCode resolves a file type name and a module id into stored values. Each
 * method opens its own session and closes it after its query; errors are printed and whatever was
 * built so far is returned.
 */
package com.welrarix.sp.dao.cmms.fileCfg;

import com.welrarix.sp.dao.HibernateBaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class FileConfigruationDaoImpl extends HibernateBaseDao<Object> implements FileConfigruationDao{
	
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, String>> qureyFileCfgats(Map<String, String> params) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Map<String, String> map = null;
		Session session = null;
		StringBuilder sql = new StringBuilder("select ");
		sql.append(" id, file_module_id, allow_file_type, file_module_code, file_module_name, max_size, ");
		sql.append(" file_module_url, insert_operator, insert_datetime, last_modify_operator, last_modify_datetime, memo");
		sql.append(" from sys_file_configuration where del_flag=0 ");

		// Only the key is checked, so an "id" present with a null value reaches parseInt, which
		// throws; the catch then leaves the list empty.
		if (params != null && params.containsKey("id")) {
			sql.append(" and id=:id ");
		}
		
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createSQLQuery(sql.toString());
			
			if (params != null && params.containsKey("id")) {
				query.setInteger("id", Integer.parseInt(params.get("id")));
			}
			
			if(params.get("pageSize") != null && params.get("startIndex") != null){
				query.setMaxResults(Integer.parseInt(params.get("pageSize")));
				query.setFirstResult(Integer.parseInt(params.get("startIndex")));
			}
			
			List<Object[]>sfcs = query.list();
			
			// The rows are already in memory, so the session can close before they are turned into
			// maps.
			session.close();
			// Indices follow the select order, 0 id to 11 memo; String.valueOf turns SQL NULL into
			// the text "null" and dates into their toString form, not a set pattern.
			for (Object[] s : sfcs) {
				map = new HashMap<String, String>();
				map.put("id", String.valueOf(s[0]));
				map.put("fileModuleId",String.valueOf(s[1]));
				map.put("allowFileType",String.valueOf(s[2]));
				map.put("fileModuleCode", String.valueOf(s[3]));
				map.put("fileModuleName", String.valueOf(s[4]));
				map.put("maxSize", String.valueOf(s[5]));
				map.put("fileModuleUrl", String.valueOf(s[6]));
				map.put("insertOperator", String.valueOf(s[7]));
				map.put("insertDatetime", String.valueOf(s[8]));
				map.put("lastModifyOperator", String.valueOf(s[9]));
				map.put("lastModifyDatetime", String.valueOf(s[10]));
				map.put("memo", String.valueOf(s[11]));
				list.add(map);
			}
		} catch (Exception e) {
			session.close();
			e.printStackTrace();
		}
		
		
		return list;
	}

	
	/**
	 * 查询系统配置管理中文档配置信息的个数
	 * 
	 * * */
	@Override
	public int getFileCfgatsCnts(Map<String, String> params) {
		int num = 0;
		Session session = null;

		// params is not used, so this is the total of all undeleted rows even when qureyFileCfgats
		// was narrowed by id.
		String sql = "select count(id) from sys_file_configuration where del_flag=0";
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createSQLQuery(sql);
			// The count is converted through its string form, whatever numeric type it comes back
			// as.
			num = Integer.parseInt(query.uniqueResult().toString());
			session.close();
		} catch (Exception e) {
			e.printStackTrace();
			session.close();
		}

		return num;
	}

	
	
	/**
	 * 查询所有的模块信息
	 * */
	@Override
	public List<Map<String, String>> getMolduleInfo(Map<String,String> params){
		
		List<Object[]> list = new ArrayList<Object[]>();
		List<Map<String, String>> rest = new ArrayList<Map<String,String>>();
		Map<String, String> map = null;
		
		
		Session session = null;
		StringBuilder sql = new StringBuilder(" select ");
		
		sql.append(" a.id, a.url , a.second_level_menu_name,a.sys_system_id , b.system_name,b.system_url");
		// Inner join: a module whose sys_system_id matches no sys_system row is left out.
		sql.append(" from sys_module as a , sys_system as b where a.del_flag=0 and a.sys_system_id=b.id");
		
		// The filter key is "mid" while the bound parameter is named :id.
		if(params != null && params.containsKey("mid")){
			sql.append(" and a.id=:id ");
		}
		
		
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sql.toString());
			if(params != null && params.containsKey("mid")){
				query.setInteger("id", Integer.parseInt(params.get("mid")));
			}
			list = query.list();
			session.close();
			
		} catch (Exception e) {
			session.close();
			e.printStackTrace();
		}
		
		// Runs after the session is closed; if the query failed, list is still the empty list
		// created above and rest comes back empty.
		for(Object[] s : list){
			map = new HashMap<String, String>();
			map.put("fileModuleId", String.valueOf(s[0]));
			String url = String.valueOf(s[1]);
			// Drops the extension from the last dot, e.g. "doc/list.html" becomes "doc/list"; a
			// URL with no dot makes substring throw, and nothing in this method catches it.
			map.put("fileModuleUrl", url.substring(0, url.lastIndexOf(".")));
			// System id and module id joined by a slash, e.g. system 3 and module 17 give "3/17".
			map.put("fileModuleCode", String.valueOf(s[3])+"/"+String.valueOf(s[0]));
			String fmn = String.valueOf(s[4]);
			// fmn comes from String.valueOf and is never null, so a NULL system_name becomes
			// "null" and still takes this branch; only an empty name skips the "system/module"
			// form, e.g. "Admin/Users".
			if(fmn != null && ! fmn.equals("")){
				map.put("fileModuleName", String.valueOf(fmn)+"/"+String.valueOf(s[2]));
			}else{
				map.put("fileModuleName", fmn);
			}
			rest.add(map);
		}
		
		
		return rest;
	}
	
	
	/**
	 * 查询文件类型id及模块编码
	 * */
	@Override
	@SuppressWarnings("unchecked")
	public Map<String, String> getFileTypeIdAndModuleCode(Map<String, String> map) {
		Session session = null;
		Map<String, String> res = new HashMap<String, String>();
		// Reused by both lookups below; each assigns a fresh result list to it.
		List<Object> list = new ArrayList<Object>();

		// Each lookup runs only when its key holds a non-null value; with neither, an empty map is
		// returned.
		if (map.containsKey("fileType") && map.get("fileType") != null) {
			
			StringBuilder sql = new StringBuilder("select ");
			sql.append("  id  from sys_file_type   ");
			sql.append(" where del_flag=0 AND file_type_name=:name ");
			try {
				session = this.getHibernateTemplate().getSessionFactory()
						.openSession();
				SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
				sqlQuery.setString("name", map.get("fileType"));
				list = sqlQuery.list();
				// get(0) throws when no undeleted type has this name; the catch prints it and
				// fileTypeId is left out of the result.
				res.put("fileTypeId", String.valueOf(list.get(0)));
				session.close();
			} catch (Exception e) {
				session.close();
				e.printStackTrace();
			}
		}

		// Callers must use this exact key spelling, "filemodleid".
		if (map.containsKey("filemodleid") && map.get("filemodleid") != null) {
			StringBuilder sql = new StringBuilder("select ");
			sql.append("file_module_code from sys_file_configuration ");
			sql.append(" where del_flag=0 and file_module_id=:filemodleid");

			try {
				session = this.getHibernateTemplate().getSessionFactory()
						.openSession();
				SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
				sqlQuery.setInteger("filemodleid",
						Integer.parseInt(map.get("filemodleid")));
				list = sqlQuery.list();

				// When no configuration has the module, filemodulecode is "0" rather than absent,
				// unlike fileTypeId above.
				if (list.size() > 0) {
					res.put("filemodulecode", String.valueOf(list.get(0)));
				} else {
					res.put("filemodulecode", String.valueOf(0));
				}

				session.close();
			} catch (Exception e) {
				session.close();
				e.printStackTrace();
			}
		}

		
		
		return res;
	}
	
	
	
}
