/*
 * Reads file records for the cmms module and counts them, both through native SQL in their own
 * Hibernate sessions. qureyFileInfos builds a query joining each undeleted file with its type and
 * configuration, then with the configuration's module and that module's system. Optional filters
 * from the map and the fileIds array narrow the rows. A grouping or ordering clause is chosen by
 * which map keys are present, then the page is applied. Each result row becomes a map of strings.
 * getFileInfos counts undeleted files on its own and does not look at its map.
 */
package com.welrarix.sp.dao.cmms.fileInfo;

import com.welrarix.sp.dao.HibernateBaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * cmms模块/获取文件信息
 * <br/><br/>
 * ClassName: IFileInfoDaoImpl
 */
public class IFileInfoDaoImpl extends HibernateBaseDao<Object> implements IFileInfoDao {

	/**
	 * 获取文件信息
	 * @param map
	 * @param fileIds
	 * @return
	 */
	@Override
	public List<Map<String, String>> qureyFileInfos(Map<String, String> map, int[] fileIds) {
		// Declared outside the try so the catch block can close the same session.
		Session session = null;
		List<Object[]> list=new ArrayList<Object[]>();
		List<Map<String, String>> res =new ArrayList<Map<String, String>>();
		// Each alias here must match an addScalar name below, and the column order fixes the
		// o[0]..o[15] indexes used when rows are turned into maps.
		StringBuilder sql=new StringBuilder(" select ");
		sql.append(" a.id as id, a.file_cnname as afcn, a.file_name as afn, a.file_size as afs, a.file_url as afu, ");
		sql.append(" b.file_type_name as bftn, a.file_module_code as afmc, a.uploader as aupl, a.upload_time as auplt, a.memo as amemo, ");
		sql.append(" c.id as cid,c.file_module_code as cfcd, ");
		sql.append(" d.id as did, d.second_level_menu_name as dmenun, ");
		sql.append(" e.id as eid, e.system_name as esysn");
		sql.append(" FROM sys_file as a ,sys_file_type as b ,sys_file_configuration as c ");
		// The d and e tables are outer-joined, but the del_flag=0 tests on d and e compare NULL
		// for unmatched rows. Such rows fail the test, so only files whose configuration has both
		// a module and a system come back.
		sql.append(" LEFT JOIN sys_module as d on c.file_module_id = d.id  ");
		sql.append(" LEFT JOIN sys_system as e on d.sys_system_id = e.id ");
		sql.append(" WHERE a.file_type_id=b.id AND a.file_module_code=c.file_module_code ");
		// 未删除标志
		sql.append(" AND a.del_flag=0 ");
		sql.append(" and b.del_flag=0 ");
		sql.append(" and c.del_flag=0 ");
		sql.append(" and d.del_flag=0 ");
		sql.append(" and e.del_flag=0 ");
		// 根据模块id查找
		if(map.containsKey("fmid") && map.get("fmid") != null){
			sql.append("and d.id =:fmid ");
		}
		// 根据文件id查找
		if(map.containsKey("fid") && map.get("fid") != null){
			sql.append("and a.id =:fid ");
		}
		// A null or empty fileIds adds no filter. For {3,7,9} this appends " and a.id IN(
		// 3,7,9)". The last element closes the bracket instead of taking a comma.
		if (fileIds != null && fileIds.length != 0) {
			int leng=fileIds.length;
			sql.append(" and a.id IN( ");
			for (int i=0;i<leng-1;i++) {
				sql.append(new StringBuilder(String.valueOf(fileIds[i])).append(",").toString());
			}
			sql.append(new StringBuilder(String.valueOf(fileIds[leng-1])).append(")").toString());
		}
		// 按系统名称分组
		if(map.containsKey("id") && map.get("id") != null){
			sql.append(" GROUP BY e.system_name  ");
		}else if(map.containsKey("sysid") && map.get("sysid") != null ){
			// 根据系统id查找
			sql.append(" GROUP BY d.second_level_menu_name ");
		}else{
		//默认查找
			sql.append(" order by d.second_level_menu_name DESC ");
		}
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			// The addScalar calls declare each alias with its Hibernate type, so query.list()
			// yields Object[] rows in this order.
			Query query = session.createSQLQuery(sql.toString())
				.addScalar("id", Hibernate.INTEGER)
				.addScalar("afcn", Hibernate.STRING)
				.addScalar("afn", Hibernate.STRING)
				.addScalar("afs", Hibernate.INTEGER)
				.addScalar("afu", Hibernate.STRING)
				.addScalar("bftn", Hibernate.STRING)
				.addScalar("afmc", Hibernate.STRING)
				.addScalar("aupl", Hibernate.STRING)
				.addScalar("auplt", Hibernate.TIMESTAMP)
				.addScalar("amemo", Hibernate.STRING)
				.addScalar("cid", Hibernate.INTEGER)
				.addScalar("cfcd", Hibernate.STRING)
				.addScalar("did", Hibernate.INTEGER)
				.addScalar("dmenun", Hibernate.STRING)
				.addScalar("eid", Hibernate.INTEGER)
				.addScalar("esysn", Hibernate.STRING);
			// 根据模块id查找
			if(map.containsKey("fmid") && map.get("fmid") != null){
				// A value that is not a number throws NumberFormatException. The catch below takes
				// it before any row is mapped, so the method returns an empty list.
				query.setInteger("fmid", Integer.parseInt(map.get("fmid")));
			}
			// 根据文件id查找
			if(map.containsKey("fid") && map.get("fid") != null){
				query.setInteger("fid", Integer.parseInt(map.get("fid")));
			}
			
			// Paging is used only when both keys are present. For example, startIndex "20" with
			// pageSize "10" returns the 21st to 30th rows.
			if (map.get("startIndex") != null && map.get("pageSize") != null) {
				query.setMaxResults(Integer.parseInt(map.get("pageSize")));
				query.setFirstResult(Integer.parseInt(map.get("startIndex")));
			}
			list = query.list();
			// Closing here is possible because the rows hold plain scalar values and no entities
			// that need the session.
			session.close();
			for (Object[] o : list) {
				Map<String, String> conten=new HashMap<String, String>();
				// String.valueOf turns a null column into the text "null", and the upload
				// timestamp into its toString form.
				conten.put("fid", String.valueOf(o[0]));
				conten.put("filecnname", String.valueOf(o[1]));
				conten.put("filename", String.valueOf(o[2]));
				conten.put("filesize", String.valueOf(o[3]));
				conten.put("fileurl", String.valueOf(o[4]));
				conten.put("filetype", String.valueOf(o[5]));
				conten.put("filemodlecode", String.valueOf(o[6]));
				conten.put("fileuploader", String.valueOf(o[7]));
				conten.put("fileuploadertime", String.valueOf(o[8]));
				conten.put("filememo", String.valueOf(o[9]));
				conten.put("filecfgid", String.valueOf(o[10]));
				conten.put("filecfgcode", String.valueOf(o[11]));
				conten.put("sysmodleid", String.valueOf(o[12]));
				conten.put("sysmodlesecondname", String.valueOf(o[13]));
				conten.put("sysid", String.valueOf(o[14]));
				conten.put("sysname", String.valueOf(o[15]));
				res.add(conten);
			}
			// On an exception the error is only printed, and the caller gets whatever res holds at
			// that point.
			return res;
		} catch (Exception e) {
			session.close();
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 获取文件总数
	 * @param map
	 * @return
	 */
	@Override
	public int getFileInfos(Map<String, String> map) {
		int num=0;
		Session session = null;
		// Counts every undeleted sys_file row without the joins or filters of qureyFileInfos. The
		// total can therefore differ from the number of rows that method can return.
		String sql="select count(id) from sys_file where del_flag=0";
		try {
			session=this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sql);
			// The count's type depends on the driver, so it goes through toString and parseInt. If
			// this or the query fails, num stays 0.
			num=Integer.parseInt(query.uniqueResult().toString());
			session.close();
		} catch (Exception e) {
			e.printStackTrace();
			session.close();
		}
		return num;
	}

}
