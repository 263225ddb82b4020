/*
 * Runs native SQL against sys_com_staff on sessions it opens and closes itself.
 * querySysComStaffDetails and getSysComStaffCount build the same optional filters from the
 * caller's map, so a paged list and its total agree. getComStaffDetail fetches the rows for one
 * idnum. The detail queries join the org, user and dictionary tables so that names and labels come
 * back beside the raw ids. Each row is an Object array ordered by the outer select list.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysComStaff;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class SysComStaffDaoImpl extends HibernateBaseDao<SysComStaff> implements SysComStaffDao {

	public List<Object[]> querySysComStaffDetails(Map<String, Object> map) {
		List<Object[]> list = new ArrayList<Object[]>();
		Session session = null;
		// values bound to the named parameters appended below
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuffer sql = new StringBuffer();
		// The outer select fixes the index order callers read: 0 is id, 1 is name, 2 is
		// sys_com_org_id, and 24 is nationName. Position, mstatus and sex hold dictionary labels,
		// while nation stays the raw id.
		sql.append(" select a.id,a.`name`,a.sys_com_org_id,a.orgName,a.sys_user_id,a.sysUserName,a.staff_code,a.position,");
		sql.append(" a.idnum,a.birthday,a.raddress,a.nation,a.mstatus,a.photo,a.sex,a.tel,");
		sql.append(" a.email,a.address,a.insert_operator,a.insertName,a.insert_datetime,a.last_modify_operator,a.lastModifyName,a.memo,a.nationName from (");
		sql.append(" select a.id,a.sys_com_org_id,b.`name` orgName,a.sys_user_id,c.`name` sysUserName,a.`name`,a.staff_code,");
		sql.append(" e.label position,a.idnum,a.birthday,a.raddress, a.nation,g.label mstatus,a.photo,f.label sex,");
		sql.append(" a.tel,a.email,a.address,a.insert_operator,h.`name` insertName,a.insert_datetime,a.last_modify_operator,");
		sql.append(" i.`name` lastModifyName,a.memo,d.label nationName");
		// Left joins keep staff rows whose org, user or dictionary reference is missing; the
		// looked-up name or label is then null.
		sql.append(" from sys_com_staff a left join sys_com_org b on a.sys_com_org_id=b.id");
		sql.append(" left join sys_user c on a.sys_user_id=c.id left join sys_user h on a.insert_operator=h.id left join sys_user i on a.last_modify_operator=i.id");
		sql.append(" left join sys_dictionary d on a.nation=d.id");
		sql.append(" left join sys_dictionary e on a.position=e.id");
		sql.append(" left join sys_dictionary f on a.sex=f.id");
		sql.append(" left join sys_dictionary g on a.mstatus=g.id");
		sql.append(" where a.del_flag='0'");
		// The org filter is skipped when the value is empty or its string form is "0", so both "0"
		// and Integer 0 mean all orgs.
		if (StringUtils.isNotEmpty(map.get("sysComOrgId")) && !"0".equals(String.valueOf(map.get("sysComOrgId")))) {
			sql.append(" and sys_com_org_id = :sysComOrgId");
			params.put("sysComOrgId", map.get("sysComOrgId"));
		}
		// Name and staffCode are cast to String and matched as substrings, so "li" binds as
		// "%li%".
		if (StringUtils.isNotEmpty((String) map.get("name"))) {
			sql.append(" and a.`name` like :name");
			params.put("name", "%" + map.get("name") + "%");
		}
		if (StringUtils.isNotEmpty((String) map.get("staffCode"))) {
			sql.append(" and a.staff_code like :staffCode");
			params.put("staffCode", "%" + map.get("staffCode") + "%");
		}
		// Closing the derived table gives it the alias a that the outer select reads from.
		sql.append(" )a");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			SQLQuery query = session.createSQLQuery(sql.toString());
			for (Map.Entry<String, Object> param : params.entrySet()) {
				query.setParameter(param.getKey(), param.getValue());
			}
			// Paging needs both keys as integer Strings; startIndex "0" with pageSize "15" returns
			// the first 15 rows.
			if (map.get("pageSize") != null && map.get("startIndex") != null) {
				query.setMaxResults(Integer.valueOf((String) map.get("pageSize")));
				query.setFirstResult(Integer.valueOf((String) map.get("startIndex")));
			}
			// If anything in the try block throws, the trace is printed and the empty list created
			// at the start is returned.
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return list;
	}

	/**
	 * Counts non-deleted staff with the same three filters as querySysComStaffDetails, so a change
	 * to one filter set must be copied to the other for page totals to match.
	 */
	public int getSysComStaffCount(Map<String, Object> map) {
		Session session = null;
		// values bound to the named parameters appended below
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuffer sqlBuffer = new StringBuffer(" select count(id) from sys_com_staff");
		sqlBuffer.append(" where del_flag = 0");
		if (StringUtils.isNotEmpty(map.get("sysComOrgId")) && !"0".equals(String.valueOf(map.get("sysComOrgId")))) {
			sqlBuffer.append(" and sys_com_org_id = :sysComOrgId");
			params.put("sysComOrgId", map.get("sysComOrgId"));
		}
		if (StringUtils.isNotEmpty((String) map.get("name"))) {
			sqlBuffer.append(" and `name` like :name");
			params.put("name", "%" + map.get("name") + "%");
		}
		if (StringUtils.isNotEmpty((String) map.get("staffCode"))) {
			sqlBuffer.append(" and staff_code like :staffCode");
			params.put("staffCode", "%" + map.get("staffCode") + "%");
		}
		session = this.getHibernateTemplate().getSessionFactory().openSession();
		Query sqlQuery = session.createSQLQuery(sqlBuffer.toString());
		for (Map.Entry<String, Object> param : params.entrySet()) {
			sqlQuery.setParameter(param.getKey(), param.getValue());
		}
		// The count comes back in whatever numeric type the driver chooses, so it is read through
		// its string form.
		int retInt = Integer.parseInt(sqlQuery.uniqueResult().toString());
		session.close();
		return retInt;

	}

	/**
	 * Returns every non-deleted staff row whose idnum equals the argument exactly, or an empty
	 * list, with no paging applied.
	 */
	public List<Object[]> getComStaffDetail(String idnum) {
		Session session = null;
		StringBuffer sqlBuffer = new StringBuffer();
		// This select list differs from the one in querySysComStaffDetails. insert_datetime sits
		// at index 4 and again at 21, which shifts the later columns, so rows from the two methods
		// cannot share index mappings.
		sqlBuffer.append(" select a.id,a.`name`,a.sys_com_org_id,a.orgName,a.insert_datetime,a.sys_user_id,a.sysUserName,a.staff_code,a.position,");
		sqlBuffer.append(" a.idnum,a.birthday,a.raddress,a.nation,a.mstatus,a.photo,a.sex,a.tel,");
		sqlBuffer.append(" a.email,a.address,a.insert_operator,a.insertName,a.insert_datetime,a.last_modify_operator,a.lastModifyName,a.memo,a.nationName from (");
		sqlBuffer.append(" select a.id,a.sys_com_org_id,b.`name` orgName,a.sys_user_id,c.`name` sysUserName,a.`name`,a.staff_code,");
		sqlBuffer.append(" e.label position,a.idnum,a.birthday,a.raddress,a.nation,g.label mstatus,a.photo,f.label sex,");
		sqlBuffer.append(" a.tel,a.email,a.address,a.insert_operator,h.`name` insertName,a.insert_datetime,a.last_modify_operator,");
		sqlBuffer.append(" i.`name` lastModifyName,a.memo,d.label nationName");
		sqlBuffer.append(" from sys_com_staff a left join sys_com_org b on a.sys_com_org_id=b.id");
		sqlBuffer.append(" left join sys_user c on a.sys_user_id=c.id left join sys_user h on a.insert_operator=h.id left join sys_user i on a.last_modify_operator=i.id");
		sqlBuffer.append(" left join sys_dictionary d on a.nation=d.id");
		sqlBuffer.append(" left join sys_dictionary e on a.position=e.id");
		sqlBuffer.append(" left join sys_dictionary f on a.sex=f.id");
		sqlBuffer.append(" left join sys_dictionary g on a.mstatus=g.id");
		sqlBuffer.append(" where a.del_flag='0' and a.idnum=:idnum )a");
		session = this.getHibernateTemplate().getSessionFactory().openSession();
		Query sqlQuery = session.createSQLQuery(sqlBuffer.toString());
		sqlQuery.setParameter("idnum", idnum);
		List<Object[]> list = sqlQuery.list();
		session.close();
		return list;
	}

}
