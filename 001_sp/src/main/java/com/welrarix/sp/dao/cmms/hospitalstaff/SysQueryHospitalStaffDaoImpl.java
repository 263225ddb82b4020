/*
 * Reads and writes rows of sys_hos_staff with native SQL. Each method opens its own session from
 * the Hibernate template's session factory and closes it in a finally block. Lookups map result
 * columns onto HospitalStaffInfo by column label, so every label in a SELECT must match a bean
 * property. The paged list and the count apply the same optional filters, so a caller pages by
 * pairing getHospitalStaffList with getHospitalStaffNum. Insert and update turn a hospital id and
 * a department id into a relation id with a subquery, and run in their own transaction, which is
 * rolled back on a runtime exception.
 */
package com.welrarix.sp.dao.cmms.hospitalstaff;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysHosStaff;
import com.welrarix.sp.pojo.cmms.hospitalstaff.HospitalStaffInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.transform.Transformers;

/**
 * 查询医院员工Dao实现类
 */
public class SysQueryHospitalStaffDaoImpl extends HibernateBaseDao<Object> implements SysQueryHospitalStaffDao {
	
	/**
	 * 根据工号和科室关系ID查询员工详情
	 */
	@Override
	public HospitalStaffInfo getHospitalStaffDetailsByStuffCode(String staff_code, int sys_hos_dept_relation_id) {
		// Stays null when no non-deleted row matches; uniqueResult throws if more than one row
		// matches the staff code within the same department relation.
		HospitalStaffInfo info = null;
		Session session =null;
		StringBuilder querySql = new StringBuilder("SELECT");
			querySql.append("  hs.id,");
			querySql.append("  hs.sys_user_id,");
			querySql.append("  hs.name,");
			querySql.append("  hs.sys_hos_dept_relation_id,");
			querySql.append("  hs.type,");
			querySql.append("  hs.staff_code,");
			querySql.append("  hs.position,");
			querySql.append("  hs.idnum,");
			querySql.append("  hs.birthday,");
			querySql.append("  hs.raddress,");
			querySql.append("  hs.photo,");
			querySql.append("  hs.mstatus,");
			querySql.append("  hs.sex,");
			querySql.append("  hs.tel,");
			querySql.append("  hs.email,");
			querySql.append("  hs.address,");
			querySql.append("  hs.memo");
			// Only rows with del_flag=0 are visible; the two positional placeholders are bound
			// below as index 0 (staff code, string) and index 1 (relation id, integer).
			querySql.append("  FROM sys_hos_staff AS hs WHERE hs.del_flag=0 AND hs.staff_code=? AND hs.sys_hos_dept_relation_id=?");
		try {
		// The session is opened directly, not taken from a current context, so this read does not
		// join any caller transaction and must be closed here.
		session = getHibernateTemplate().getSessionFactory().openSession();
		info = (HospitalStaffInfo) session.createSQLQuery(querySql.toString()).setResultTransformer(Transformers.aliasToBean(HospitalStaffInfo.class)).setString(0, staff_code).setInteger(1, sys_hos_dept_relation_id).uniqueResult();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return info;
	}

	/**
	 * 根据身份证号码查询员工详情
	 */
	@Override
	public HospitalStaffInfo getHospitalStaffDetailsByIdnum(String idnum) {
		HospitalStaffInfo info = null;
		Session session =null;
		StringBuilder querySql = new StringBuilder("SELECT");
			querySql.append("  hs.id,");
			querySql.append("  hs.sys_user_id,");
			querySql.append("  hs.name,");
			querySql.append("  hs.sys_hos_dept_relation_id,");
			querySql.append("  hs.type,");
			querySql.append("  hs.staff_code,");
			querySql.append("  hs.position,");
			querySql.append("  hs.idnum,");
			querySql.append("  hs.birthday,");
			querySql.append("  hs.raddress,");
			querySql.append("  hs.photo,");
			querySql.append("  hs.mstatus,");
			querySql.append("  hs.sex,");
			querySql.append("  hs.tel,");
			querySql.append("  hs.email,");
			querySql.append("  hs.address,");
			querySql.append("  hs.memo");
			// Matches on the id number alone across all hospitals and departments, so two live
			// rows with the same idnum make uniqueResult throw.
			querySql.append("  FROM sys_hos_staff AS hs WHERE hs.del_flag=0 AND hs.idnum=?");
		try {
		session = getHibernateTemplate().getSessionFactory().openSession();
		info = (HospitalStaffInfo) session.createSQLQuery(querySql.toString()).setResultTransformer(Transformers.aliasToBean(HospitalStaffInfo.class)).setString(0, idnum).uniqueResult();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return info;
	}

	@Override
	public List<HospitalStaffInfo> getHospitalStaffList(Map<String,String> criteria) {
		List<HospitalStaffInfo> info = null;
		Session session =null;
		StringBuilder querySql = new StringBuilder("SELECT");
			querySql.append("  hs.id,");
			querySql.append("  hs.sys_user_id,");
			querySql.append("  hs.name,");
			querySql.append("  hs.sys_hos_dept_relation_id,");
			querySql.append("  hs.type,");
			// Each scalar subquery adds one display column per row; because the relation is LEFT
			// JOINed, a staff row whose relation id finds no relation row is still returned with
			// hospitalName and deptName null.
			querySql.append("  (SELECT h.`name` FROM sys_hos h WHERE h.id=r.sys_hos_id) hospitalName,");
			querySql.append("  (SELECT d.name FROM sys_hos_dept d WHERE d.id=r.sys_hos_dept_id) deptName,");
			// type, position, mstatus and sex hold sys_dictionary ids, and each matching label is
			// fetched as the CN column beside the raw id.
			querySql.append("  (SELECT type.label FROM sys_dictionary type WHERE type.id=hs.type) typeCN,");
			querySql.append("  hs.staff_code,");
			querySql.append("  hs.position,");
			querySql.append("  (SELECT po.label FROM sys_dictionary po WHERE po.id=hs.position) positionCN,");
			querySql.append("  hs.idnum,");
			querySql.append("  hs.birthday,");
			querySql.append("  hs.raddress,");
			querySql.append("  hs.photo,");
			querySql.append("  hs.mstatus,");
			querySql.append("  (SELECT ms.label FROM sys_dictionary ms WHERE ms.id=hs.mstatus) mstatusCN,");
			querySql.append("  hs.sex,");
			querySql.append("  (SELECT sex.label FROM sys_dictionary sex WHERE sex.id=hs.sex) sexCN,");
			querySql.append("  hs.tel,");
			querySql.append("  hs.email,");
			querySql.append("  hs.address,");
			querySql.append("  hs.memo");
			// Filters below are appended after this base WHERE, so each must start with " and".
			querySql.append("  FROM sys_hos_staff AS hs LEFT JOIN sys_hos_dept_relation r on hs.sys_hos_dept_relation_id=r.id WHERE hs.del_flag=0");
			
			// 查询条件集合
			List<Object[]> params = new ArrayList<Object[]>();

			// A missing or empty key skips the filter; the appended "%" makes a prefix match, e.g.
			// "Li" becomes LIKE 'Li%'.
			if (StringUtils.isNotEmpty(criteria.get("name"))) {
				querySql.append(" and hs.name like :name");
				params.add(new Object[] { "name", criteria.get("name") + "%" });
			}
			if (StringUtils.isNotEmpty(criteria.get("staffCode"))) {
				querySql.append(" and hs.staff_code = :staffCode");
				params.add(new Object[] { "staffCode", criteria.get("staffCode") });
			}
			if (StringUtils.isNotEmpty(criteria.get("idnum"))) {
				querySql.append(" and hs.idnum = :idnum");
				params.add(new Object[] { "idnum", criteria.get("idnum")});
			}
				
			
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString()).setResultTransformer(
					Transformers.aliasToBean(HospitalStaffInfo.class));
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);
			}
			// pageSize and startIndex must both be present and numeric, or parseInt throws before
			// the query runs; startIndex 20 with pageSize 10 returns the 21st to 30th rows.
			sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
			sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
			// list() returns an empty list, not null, when nothing matches.
			info = sqlQuery.list();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return info;
	}

	@Override
	public int getHospitalStaffNum(Map<String, String> criteria) {
		int num = 0;
		Session session =null;
		// Counts without the relation join; the filter blocks below repeat the list method's, and
		// both must change together or the total will not match the pages.
		StringBuilder querySql = new StringBuilder("SELECT ");
			querySql.append("  COUNT(hs.id) AS num");
			querySql.append("  FROM sys_hos_staff AS hs WHERE hs.del_flag=0");
			
			// 查询条件集合
			List<Object[]> params = new ArrayList<Object[]>();

			if (StringUtils.isNotEmpty(criteria.get("name"))) {
				querySql.append(" and hs.name like :name");
				params.add(new Object[] { "name", criteria.get("name") + "%" });
			}
			if (StringUtils.isNotEmpty(criteria.get("staffCode"))) {
				querySql.append(" and hs.staff_code = :staffCode");
				params.add(new Object[] { "staffCode", criteria.get("staffCode") });
			}
			if (StringUtils.isNotEmpty(criteria.get("idnum"))) {
				querySql.append(" and hs.idnum = :idnum");
				params.add(new Object[] { "idnum", criteria.get("idnum")});
			}
		try {
		session = getHibernateTemplate().getSessionFactory().openSession();
		Query sqlQuery = session.createSQLQuery(querySql.toString());
		for (Object[] objarr : params) {
			sqlQuery.setParameter((String) objarr[0], objarr[1]);
		}
		// The numeric type of COUNT depends on the driver, so the value goes through toString and
		// parseInt to get an int.
		num = Integer.parseInt(sqlQuery.uniqueResult().toString());
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return num;
	}

	@Override
	public HospitalStaffInfo getHospitalStaffDetails(int id) {
		HospitalStaffInfo info = null;
		Session session =null;
		// Looks up one staff row by primary key and adds hospitalId and deptId, the pair that save
		// and update accept in place of a relation id.
		StringBuilder querySql = new StringBuilder("SELECT ");
			querySql.append("  hs.id,");
			querySql.append("  hs.sys_user_id,");
			querySql.append("  hs.name,");
			querySql.append("  (SELECT h.`name` FROM sys_hos h WHERE h.id=r.sys_hos_id) hospitalName,");
			querySql.append("  (SELECT d.name FROM sys_hos_dept d WHERE d.id=r.sys_hos_dept_id) deptName,");
			// Returns the relation's hospital id only when that hospital row exists, otherwise
			// null.
			querySql.append("  (SELECT h.id FROM sys_hos h WHERE h.id=r.sys_hos_id) hospitalId,");
			querySql.append("  (SELECT d.id FROM sys_hos_dept d WHERE d.id=r.sys_hos_dept_id) deptId,");
			querySql.append("  hs.type,");
			querySql.append("  (SELECT type.label FROM sys_dictionary type WHERE type.id=hs.type) typeCN,");
			querySql.append("  hs.staff_code,");
			querySql.append("  hs.position,");
			querySql.append("  (SELECT po.label FROM sys_dictionary po WHERE po.id=hs.position) positionCN,");
			querySql.append("  hs.idnum,");
			querySql.append("  hs.birthday,");
			querySql.append("  hs.raddress,");
			querySql.append("  hs.photo,");
			querySql.append("  hs.mstatus,");
			querySql.append("  (SELECT ms.label FROM sys_dictionary ms WHERE ms.id=hs.mstatus) mstatusCN,");
			querySql.append("  hs.sex,");
			querySql.append("  (SELECT sex.label FROM sys_dictionary sex WHERE sex.id=hs.sex) sexCN,");
			querySql.append("  hs.tel,");
			querySql.append("  hs.email,");
			querySql.append("  hs.address,");
			querySql.append("  hs.memo");
			querySql.append("  FROM sys_hos_staff AS hs LEFT JOIN sys_hos_dept_relation r on hs.sys_hos_dept_relation_id=r.id ");
			// The single placeholder is the primary key, bound as an integer at index 0.
			querySql.append("  WHERE hs.del_flag=0 AND hs.id=? ");
		try {
		session = getHibernateTemplate().getSessionFactory().openSession();
		info = (HospitalStaffInfo) session.createSQLQuery(querySql.toString()).setResultTransformer(Transformers.aliasToBean(HospitalStaffInfo.class)).setInteger(0, id).uniqueResult();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return info;
	}

	@Override
	public int save(SysHosStaff sysHosStaff) {
		int num = 0;
		Session session = null;
		// The INSERT names 21 columns, but the VALUES list has 22 placeholders because the
		// relation column is filled by a subquery taking two of them.
		StringBuilder sql = new StringBuilder(
				"INSERT INTO sys_hos_staff("
				+ " sys_user_id,"
				+ " name,"
				+ " sys_hos_dept_relation_id,"
				+ " type,"
				+ " staff_code,"
				+ " position,"
				+ " idnum,"
				+ " birthday,"
				+ " raddress,"
				+ " photo,"
				+ " mstatus,"
				+ " sex,"
				+ " tel,"
				+ " email,"
				+ " address,"
				+ " insert_operator,"
				+ " insert_datetime,"
				+ " last_modify_operator,"
				+ " last_modify_datetime,"
				+ " del_flag,"
				+ " memo"
				+ ") ");
		// The subquery finds the relation for the given hospital and department and LIMIT 0,1
		// keeps the first match; with no match it yields NULL, which is what the insert writes.
		sql.append("VALUES(?,?,(SELECT r.id FROM sys_hos_dept_relation r WHERE r.sys_hos_id=? AND r.sys_hos_dept_id=? LIMIT 0,1),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		Transaction tr = null;
		try {
		session = getHibernateTemplate().getSessionFactory().openSession();
		tr = session.beginTransaction();
		tr.begin();
		// Indices 2 and 3 feed the relation subquery, so every later index is one past its
		// column's position in the INSERT list.
		Query query=session.createSQLQuery(sql.toString());
		query.setInteger(0, sysHosStaff.getSysUserId()); 
		query.setString(1, sysHosStaff.getName()); 
		query.setInteger(2, sysHosStaff.getHospitalId()); 
		query.setInteger(3, sysHosStaff.getDeptId()); 
		query.setString(4, sysHosStaff.getType()); 
		query.setString(5, sysHosStaff.getStaffCode()); 
		query.setString(6, sysHosStaff.getPosition()); 
		query.setString(7, sysHosStaff.getIdnum()); 
		// setDate binds a SQL DATE, so any time of day in the birthday is not passed to the
		// database.
		query.setDate(8, sysHosStaff.getBirthday()); 
		query.setString(9, sysHosStaff.getRaddress()); 
		query.setString(10, sysHosStaff.getPhoto()); 
		query.setString(11, sysHosStaff.getMstatus()); 
		query.setString(12, sysHosStaff.getSex()); 
		query.setString(13, sysHosStaff.getTel()); 
		query.setString(14, sysHosStaff.getEmail()); 
		query.setString(15, sysHosStaff.getAddress()); 
		query.setString(16, sysHosStaff.getInsertOperator()); 
		query.setTimestamp(17, sysHosStaff.getInsertDatetime()); 
		query.setString(18, sysHosStaff.getLastModifyOperator()); 
		query.setTimestamp(19, sysHosStaff.getLastModifyDatetime()); 
		query.setInteger(20, sysHosStaff.getDelFlag()); 
		query.setString(21, sysHosStaff.getMemo());
		// executeUpdate returns the affected row count, which is returned to the caller.
		num = query.executeUpdate();
		tr.commit();
		} catch (RuntimeException e) {
			// Rolls back only a transaction that is still active, then rethrows so the caller sees
			// the failure; the finally block still closes the session.
			if (tr != null && tr.isActive()) {
				tr.rollback();
			}
			throw e;
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return num;
	}

	@Override
	public int update(SysHosStaff sysHosStaff) {
		int num = 0;
		Session session = null;
		// Every column is overwritten, including insert_operator, insert_datetime and del_flag, so
		// the caller must carry over the original insert values or they are replaced, and setting
		// del_flag here is how a row can be soft-deleted.
		StringBuilder sql = new StringBuilder(
				"UPDATE sys_hos_staff SET "
				+ " sys_user_id=?,"
				+ " name=?,"
				+ " sys_hos_dept_relation_id=(SELECT r.id FROM sys_hos_dept_relation r WHERE r.sys_hos_id=? AND r.sys_hos_dept_id=? LIMIT 0,1),"
				+ " type=?,"
				+ " staff_code=?,"
				+ " position=?,"
				+ " idnum=?,"
				+ " birthday=?,"
				+ " raddress=?,"
				+ " photo=?,"
				+ " mstatus=?,"
				+ " sex=?,"
				+ " tel=?,"
				+ " email=?,"
				+ " address=?,"
				+ " insert_operator=?,"
				+ " insert_datetime=?,"
				+ " last_modify_operator=?,"
				+ " last_modify_datetime=?,"
				+ " del_flag=?,"
				+ " memo=? "
				+ "WHERE id=?"
				);
		// Transaction handling mirrors save: commit after the update, roll back and rethrow on a
		// runtime exception.
		Transaction tr = null;
		try {
		session = getHibernateTemplate().getSessionFactory().openSession();
		tr = session.beginTransaction();
		tr.begin(); 
		Query query=session.createSQLQuery(sql.toString());
		query.setInteger(0, sysHosStaff.getSysUserId()); 
		query.setString(1, sysHosStaff.getName()); 
		query.setInteger(2, sysHosStaff.getHospitalId()); 
		query.setInteger(3, sysHosStaff.getDeptId()); 
		query.setString(4, sysHosStaff.getType()); 
		query.setString(5, sysHosStaff.getStaffCode()); 
		query.setString(6, sysHosStaff.getPosition()); 
		query.setString(7, sysHosStaff.getIdnum()); 
		query.setDate(8, sysHosStaff.getBirthday()); 
		query.setString(9, sysHosStaff.getRaddress()); 
		query.setString(10, sysHosStaff.getPhoto()); 
		query.setString(11, sysHosStaff.getMstatus()); 
		query.setString(12, sysHosStaff.getSex()); 
		query.setString(13, sysHosStaff.getTel()); 
		query.setString(14, sysHosStaff.getEmail()); 
		query.setString(15, sysHosStaff.getAddress()); 
		query.setString(16, sysHosStaff.getInsertOperator()); 
		query.setTimestamp(17, sysHosStaff.getInsertDatetime()); 
		query.setString(18, sysHosStaff.getLastModifyOperator()); 
		query.setTimestamp(19, sysHosStaff.getLastModifyDatetime()); 
		query.setInteger(20, sysHosStaff.getDelFlag()); 
		query.setString(21, sysHosStaff.getMemo());
		// Index 22 binds the WHERE id; the WHERE does not check del_flag, so rows already
		// soft-deleted are updated too, and a missing id makes the method return 0.
		query.setInteger(22, sysHosStaff.getId()); 
		num=query.executeUpdate();
		tr.commit();
		} catch (RuntimeException e) {
			if (tr != null && tr.isActive()) {
				tr.rollback();
			}
			throw e;
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return num;
	}
}
