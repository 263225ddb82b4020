/*
 * Builds native SQL over sys_base_staff and sys_base_org and runs it through a Hibernate session
 * opened from the inherited template's session factory, returning raw Object[] rows. The list,
 * count and single-record queries share one filter scheme: staffCode, name and sysBaseOrgId each
 * add a condition only when non-empty and not "0", and id adds one only when it converts to a
 * nonzero integer. Each filter is recorded as a name/value pair while the SQL grows and is bound
 * once the query exists. queryCount applies the same joins and filters, so its total matches what
 * queryBaseStaffDetails pages through. Exceptions inside the query block are printed, leaving the
 * result at its starting value: an empty list, null or 0.
 */
package com.welrarix.sp.dao.cmms.basestaff;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * 员工查询DAO类.
 */
public class SysQueryBaseStaffDaoImpl extends HibernateBaseDao<Object>
		implements SysQueryBaseStaffDao {

	/**
	 * 查询多个员工数据
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public List<Object[]> queryBaseStaffDetails(Map<String, String> map) {
		// Starts as an empty list, so a failed query returns an empty list rather than null.
		List<Object[]> list = new ArrayList<Object[]>();
		// Each entry is {placeholderName, value}, added in step with the SQL so that every named
		// placeholder appended below gets a binding.
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sql = new StringBuffer();

		// Coded columns (position, mstatus, sex, nation) are replaced by their sys_dictionary
		// labels through correlated subqueries. The left join keeps staff with no matching org,
		// whose orgname and orgid come back null. Only rows with del_flag 0 are listed.
		sql
				.append("             select s.id,           s.sys_user_id,"
						+ "\t\t\t\ts.name,"
						+ "\t\t\t\ts.sys_base_org_id,"
						+ "\t\t\t\ts.staff_code,"
						+ "\t\t\t\t(SELECT po.label FROM sys_dictionary po WHERE po.id=s.position) positionCN,"
						+ "\t\t\t\ts.idnum,"
						+ "\t\t\t\ts.birthday,"
						+ "\t\t\t\ts.raddress,"
						+ "\t\t\t\t(SELECT mstatus.label FROM sys_dictionary mstatus WHERE mstatus.id=s.mstatus) mstatusCN,"
						+ "\t\t\t\ts.photo,"
						+ "\t\t\t\t(SELECT sex.label FROM sys_dictionary sex WHERE sex.id=s.sex) sexCN,"
						+ "\t\t\t\ts.tel,"
						+ "\t\t\t\ts.email,"
						+ "\t\t\t\ts.address,"
						+ "\t\t\t\ts.insert_operator,"
						+ "\t\t\t\ts.insert_datetime,"
						+ "\t\t\t\ts.last_modify_operator,"
						+ "\t\t\t\ts.last_modify_datetime,"
						+ "              (SELECT nation.label FROM sys_dictionary nation WHERE nation.id=s.nation) nationCN,"
						+ "\t\t\t\ts.memo, "
						+ "\t\t\t\to.name AS orgname, "
						+ "\t\t\t\to.id AS orgid"
						+ "\t\t\tFROM"
						+ "\t\t\t\tsys_base_staff AS s "
						+ " LEFT JOIN sys_base_org As o ON s.sys_base_org_id=o.id"
						+ "\twhere s.del_flag=0 ");

		// "0" counts as no filter, like empty. The trailing % makes a prefix match: "A1" matches
		// "A100" but not "BA1".
		if (StringUtils.isNotEmpty(map.get("staffCode"))
				&& !"0".equals(map.get("staffCode"))) {
			sql.append(" and staff_code like :staffCode");
			params.add(new Object[] { "staffCode",
					map.get("staffCode") + "%" });
		}
		if (StringUtils.isNotEmpty(map.get("name"))
				&& !"0".equals(map.get("name"))) {
			sql.append(" and s.name like :name");
			params.add(new Object[] { "name", map.get("name") + "%" });
		}
		// The org is matched exactly, with no wildcard.
		if (StringUtils.isNotEmpty(map.get("sysBaseOrgId"))
				&& !"0".equals(map.get("sysBaseOrgId"))) {
			sql.append(" and sys_base_org_id = :sysBaseOrgId");
			params.add(new Object[] { "sysBaseOrgId",
					map.get("sysBaseOrgId") });
		}
		// An id condition is added only when the value converts to a nonzero integer, so "0" means
		// all staff. The original string is bound, not the converted number.
		if (StringUtils.toInteger(map.get("id")) != 0 && map.get("id") != null) {

			sql.append(" and s.id=:id");
			params.add(new Object[] { "id", map.get("id") });

		}

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			// addScalar fixes which columns come back and in what order: each row holds 23 values,
			// from id at index 0 to orgid at index 22, so inserting or removing a column shifts
			// every later index.
			SQLQuery query = session.createSQLQuery(sql.toString()).addScalar(
					"id").addScalar("sys_user_id").addScalar("name").addScalar(
					"sys_base_org_id").addScalar("staff_code").addScalar(
					"positionCN").addScalar("idnum").addScalar("birthday")
					.addScalar("raddress").addScalar("mstatusCN").addScalar(
							"photo").addScalar("sexCN").addScalar("tel")
					.addScalar("email").addScalar("address").addScalar(
							"insert_operator").addScalar("insert_datetime")
					.addScalar("last_modify_operator").addScalar(
							"last_modify_datetime").addScalar("nationCN")
					.addScalar("memo").addScalar("orgname").addScalar("orgid");
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			// Paging applies only when both keys are present. For example, pageSize "10" with
			// startIndex "20" returns rows 21 to 30. A non-numeric value throws
			// NumberFormatException, which the catch below prints.
			if (map.get("pageSize") != null && map.get("startIndex") != null) {
				query.setMaxResults(Integer.valueOf(map.get("pageSize")));
				query.setFirstResult(Integer.valueOf(map.get("startIndex")));
			}
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}

		session.close();
		return list;
	}

	/**
	 * 查询多个班组数据 .
	 * 
	 * @return
	 */
	@Override
	public List<Object[]> getBaseOrg() {
		// Stays null if the query fails, unlike the staff list.
		List<Object[]> orgs = null;
		Session session = null;
		StringBuffer sql = new StringBuffer();
		// Returns every non-deleted org as an [id, name] row, with no filter or paging.
		sql
				.append("            select id,name from sys_base_org where del_flag=0             ");

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			SQLQuery sqlQuery = session.createSQLQuery(sql.toString());
			orgs = sqlQuery.list();

		} catch (Exception e) {
			e.printStackTrace();
		}
		session.close();
		return orgs;
	}
	/**
	 * 获取记录数.
	 * 
	 * @return
	 */

	@Override
	public int queryCount(Map<String, String> map) {
		// Left at 0 when the query fails.
		int count = 0;
		Session session = null;
		List<Object[]> params = new ArrayList<Object[]>();
		StringBuffer sql = new StringBuffer();
		// Uses the same join and del_flag filter as queryBaseStaffDetails so that the count agrees
		// with the listed rows.
		sql
				.append("   Select count(s.id) from sys_base_staff  AS s  LEFT JOIN sys_base_org As o ON s.sys_base_org_id=o.id Where s.del_flag='0'    ");
		if (StringUtils.isNotEmpty(map.get("staffCode"))
				&& !"0".equals(map.get("staffCode"))) {
			sql.append(" and s.staff_code like :staffCode");
			params.add(new Object[] { "staffCode",
					map.get("staffCode") + "%" });
		}
		if (StringUtils.isNotEmpty(map.get("name"))
				&& !"0".equals(map.get("name"))) {
			sql.append(" and s.name like :name");
			params.add(new Object[] { "name", map.get("name") + "%" });
		}
		if (StringUtils.isNotEmpty(map.get("sysBaseOrgId"))
				&& !"0".equals(map.get("sysBaseOrgId"))) {
			sql.append(" and sys_base_org_id = :sysBaseOrgId");
			params.add(new Object[] { "sysBaseOrgId", map.get("sysBaseOrgId") });
		}
		// Same id rule as the list query: a nonzero id narrows the count to that one record.
		if (StringUtils.toInteger(map.get("id")) != 0 && map.get("id") != null) {
			sql.append(" and s.id=:id");
			params.add(new Object[] { "id", map.get("id") });

		}

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query sqlQuery = session.createSQLQuery(sql.toString());
			for (Object[] objarr : params) {
				sqlQuery.setParameter((String) objarr[0], objarr[1]);

			}
			// uniqueResult holds the single count value. Converting it through its string form
			// accepts whichever numeric type the driver returns.
			count = Integer.parseInt(sqlQuery.uniqueResult().toString());
			return count;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success, on the early return and on failure, so the session is closed on
			// every path through this block.
			if (session != null) {
				session.close();
			}
		}
		return count;
	}

	
	
	/**
	 * 查询单个职员数据
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public List<Object[]> queryBaseStaffDetail(Map<String, String> map) {
		// Empty if the query fails.
		List<Object[]> list = new ArrayList<Object[]>();
		List<Object[]> params = new ArrayList<Object[]>();
		Session session = null;
		StringBuffer sql = new StringBuffer();

		// Unlike queryBaseStaffDetails, position, mstatus, sex and nation are returned as their
		// stored codes rather than dictionary labels, and their columns carry no CN suffix.
		sql
				.append("             select s.id,           s.sys_user_id,"
						+ "\t\t\t\ts.name,"
						+ "\t\t\t\ts.sys_base_org_id,"
						+ "\t\t\t\ts.staff_code,"
						+ "\t\t\t\ts.position,"
						+ "\t\t\t\ts.idnum,"
						+ "\t\t\t\ts.birthday,"
						+ "\t\t\t\ts.raddress,"
						+ "\t\t\t\ts.mstatus,"
						+ "\t\t\t\ts.photo,"
						+ "\t\t\t\ts.sex,"
						+ "\t\t\t\ts.tel,"
						+ "\t\t\t\ts.email,"
						+ "\t\t\t\ts.address,"
						+ "\t\t\t\ts.insert_operator,"
						+ "\t\t\t\ts.insert_datetime,"
						+ "\t\t\t\ts.last_modify_operator,"
						+ "\t\t\t\ts.last_modify_datetime,"
						+ "             s.nation,"
						+ "\t\t\t\ts.memo, "
						+ "\t\t\t\to.name AS orgname, "
						+ "\t\t\t\to.id AS orgid"
						+ "\t\t\tFROM"
						+ "\t\t\t\tsys_base_staff AS s "
						+ " LEFT JOIN sys_base_org As o ON s.sys_base_org_id=o.id"
						+ "\twhere s.del_flag=0 ");

		if (StringUtils.isNotEmpty(map.get("staffCode"))
				&& !"0".equals(map.get("staffCode"))) {
			sql.append(" and staff_code like :staffCode");
			params.add(new Object[] { "staffCode",
					map.get("staffCode") + "%" });
		}
		if (StringUtils.isNotEmpty(map.get("name"))
				&& !"0".equals(map.get("name"))) {
			sql.append(" and s.name like :name");
			params.add(new Object[] { "name", map.get("name") + "%" });
		}
		if (StringUtils.isNotEmpty(map.get("sysBaseOrgId"))
				&& !"0".equals(map.get("sysBaseOrgId"))) {
			sql.append(" and sys_base_org_id = :sysBaseOrgId");
			params.add(new Object[] { "sysBaseOrgId",
					map.get("sysBaseOrgId") });
		}
		// With a nonzero id this narrows the result to one staff member; without one, every row
		// matching the other filters is returned.
		if (StringUtils.toInteger(map.get("id")) != 0 && map.get("id") != null) {

			sql.append(" and s.id=:id");
			params.add(new Object[] { "id", map.get("id") });

		}

		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			// Same 23-column layout as the list query, with the raw codes at index 5 (position), 9
			// (mstatus), 11 (sex) and 19 (nation).
			SQLQuery query = session.createSQLQuery(sql.toString()).addScalar(
					"id").addScalar("sys_user_id").addScalar("name").addScalar(
					"sys_base_org_id").addScalar("staff_code").addScalar(
					"position").addScalar("idnum").addScalar("birthday")
					.addScalar("raddress").addScalar("mstatus").addScalar(
							"photo").addScalar("sex").addScalar("tel")
					.addScalar("email").addScalar("address").addScalar(
							"insert_operator").addScalar("insert_datetime")
					.addScalar("last_modify_operator").addScalar(
							"last_modify_datetime").addScalar("nation")
					.addScalar("memo").addScalar("orgname").addScalar("orgid");
			for (Object[] arr : params) {
				query.setParameter((String) arr[0], arr[1]);
			}
			// Paging is honoured here as well, under the same both-keys rule.
			if (map.get("pageSize") != null && map.get("startIndex") != null) {
				query.setMaxResults(Integer.valueOf(map.get("pageSize")));
				query.setFirstResult(Integer.valueOf(map.get("startIndex")));
			}
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
		}

		session.close();
		return list;
	}
}
