/*
 * Reads file-type rows from sys_file_type with native SQL, every query restricted to del_flag = 0.
 * queryFileTypes and getFileTypeCnts take the same params map, where an optional "id" narrows to
 * one row, so a page and its total agree; queryFileTypes also pages when both "pageSize" and
 * "startIndex" are present. getFiletypeInfo maps the row with a given name onto the SysFileType
 * entity, and getAllFileTypeName turns each row into a map of strings with formatted dates. Each
 * method opens its own session and closes it in finally.
 */
package com.welrarix.sp.dao.cmms.file;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysFileType;
import com.welrarix.sp.pojo.cmms.file.FileTypeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class FileTypeDaoImpl extends HibernateBaseDao<Object> implements FileTypeDao {
	
	
	
	/**
	 *获取文件分类
	 *
	 * */
	@Override
	public List<Object[]> queryFileTypes(Map<String,String> params){
		Session session = null;
		List<Object[]> list = null;
		// Callers index the returned Object[] by this order: 0 is id through 8 memo.
		StringBuilder sql = new StringBuilder("select ");
		sql.append("  id,");
		sql.append("  file_type_name,");
		sql.append("  parent_id,");
		sql.append("  insert_operator,");
		sql.append("  insert_datetime,");
		sql.append("  last_modify_operator,");
		sql.append("  last_modify_datetime,");
		sql.append("  del_flag,");
		sql.append("  memo");
		sql.append("  from sys_file_type where del_flag = 0 ");
		
		// This test is repeated when binding; the two must stay identical, or :id is added without
		// a value or a value is bound to a missing placeholder.
		if(params.containsKey("id") && params.get("id") != null){
			sql.append(" and id=:id ");
		}
		
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sql.toString());
			if(params.containsKey("id") && params.get("id") != null){
				// A non-numeric id makes parseInt throw; the catch prints it and the method
				// returns null.
				query.setInteger("id", Integer.parseInt( params.get("id")));
			}
			// Paging needs both keys; if either is missing every matching row is returned.
			if(params.get("pageSize") != null && params.get("startIndex") != null){
				query.setMaxResults(Integer.parseInt(params.get("pageSize")));
				query.setFirstResult(Integer.parseInt(params.get("startIndex")));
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
	
	
	/**
	 * 查询文件类型的个数 
	 * 
	 * */
	@Override
	public int getFileTypeCnts(Map<String, String> params){
		int count = 0;
		
		// Same del_flag and id filter as queryFileTypes but without paging, so it gives the full
		// total for a paged list.
		StringBuilder sql = new StringBuilder("select count(id)  from sys_file_type where del_flag = 0 ");
		

		
		if(params.containsKey("id") && params.get("id") != null){
			sql.append(" and id=:id ");
		}
		
		
		
			// There is no catch here, so parse and query errors reach the caller instead of
			// giving 0.
			Session session =  this.getHibernateTemplate().getSessionFactory().openSession();
			try {
			Query  query = session.createSQLQuery(sql.toString());
			if(params.containsKey("id") && params.get("id") != null){
				query.setInteger("id", Integer.parseInt( params.get("id")));
			}
			
			// Converting through the string form accepts whatever numeric type the count arrives
			// as.
			count = Integer.parseInt(query.uniqueResult().toString());
			} finally {
				if (session != null) {
					session.close();
				}
			}
			
		
		return  count;
	}

	
	
	
	
	
	
	@Override
	public SysFileType getFiletypeInfo(String fileTypeName) {

		SysFileType sysFileType = null;
		Session session = null;
		StringBuilder sql = new StringBuilder("select ");
		sql.append("  id,");
		sql.append("  file_type_name,");
		sql.append("  parent_id,");
		sql.append("  insert_operator,");
		sql.append("  insert_datetime,");
		sql.append("  last_modify_operator,");
		sql.append("  last_modify_datetime,");
		sql.append("  del_flag,");
		sql.append("  memo");
		sql.append("  from sys_file_type where del_flag = 0 ");
		// The name is bound as a parameter, so quotes in it cannot change the SQL text.
		sql.append("  and file_type_name = :fileTypeName ");

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			// addEntity builds SysFileType objects from the row through its Hibernate mapping, so
			// the select has to supply the columns that mapping reads.
			Query query = session.createSQLQuery(sql.toString()).addEntity(SysFileType.class).setString(
					"fileTypeName", fileTypeName);
			// uniqueResult gives null when no row has the name and throws when several do; that
			// exception is caught and null returned.
			sysFileType = (SysFileType) query.uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}

		return sysFileType;
	}

	
	
	@Override
	public List<Map<String, String>> getAllFileTypeName(){
		// Colons separate the date parts as well as the time parts, so a value reads
		// year:month:day hour:minute:second.
		SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
		List<Map<String, String>> fileTypes = new
				ArrayList<Map<String,String>>();
		Map<String, String> map = null;
		Session session = null;
		StringBuilder sql = new  StringBuilder("select ");
		sql.append("  id ,");
		sql.append("  file_type_name ,");
		sql.append("  parent_id ,");
		sql.append("  insert_operator ,");
		sql.append("  insert_datetime ,");
		sql.append("  last_modify_operator ,");
		sql.append("  last_modify_datetime ,");
		sql.append("  del_flag , ");
		sql.append("  memo ");
		sql.append("  from sys_file_type where del_flag = 0 ");

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query sqlQuery = session.createSQLQuery(sql.toString()).
					setResultTransformer(Transformers.aliasToBean(FileTypeInfo.class));
			@SuppressWarnings("unchecked")
			List<FileTypeInfo> list = sqlQuery.list();
			for (FileTypeInfo s : list) {
				// A fresh TreeMap per row, so each map's keys iterate in alphabetical order.
				map = new TreeMap<String, String>();
				map.put("id", String.valueOf(s.getId()));
				map.put("fileTypeName", s.getFile_type_name());
				map.put("parentId", String.valueOf(s.getParent_id()));
				map.put("insertOperator", s.getInsert_operator());
				// Null dates stay null instead of being passed to format, which would throw.
				map.put("insertDatetime", s.getInsert_datetime() == null ? null : format.format( s.getInsert_datetime()));
				map.put("lastModifyOperator",s.getLast_modify_operator());
				map.put("lastModifyDatetime", s.getLast_modify_datetime() == null ? null : format.format(s.getLast_modify_datetime()));
				// del_flag is selected but not copied; every row here has 0 anyway.
				map.put("memo", s.getMemo());
				fileTypes.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		// Never null: a failed query leaves the empty list, and a failure inside the loop keeps
		// the maps built so far.
		return fileTypes;
	}
	
	
	
	
}
