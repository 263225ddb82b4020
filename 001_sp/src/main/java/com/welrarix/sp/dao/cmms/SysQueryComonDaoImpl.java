/*
 * Runs hand-written native SQL lookups against the user, staff, organization, role, privilege and
 * region tables and returns the raw rows. Each method builds its SQL text, opens a new session
 * from the inherited template's session factory, binds each positional parameter in order, fetches
 * the rows, and closes the session in finally. The methods share no fields, so they can be called
 * in any order. Rows are filtered on del_flag = 0. Any exception is printed and swallowed, so the
 * caller gets the method's starting value: null for most methods, and an empty list for the staff
 * and hospital lookups.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.demo.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

/**
 * Typed on Object because no method here loads mapped entities; results come back as Object
 * arrays, or as a UserInfo bean filled from column aliases.
 */
public class SysQueryComonDaoImpl extends HibernateBaseDao<Object> implements SysQueryComonDao{

	//根据用户名获取用户信息
	@Override
	public UserInfo getUserDetails(String name) {
		// Returns the live user whose name equals the argument as a UserInfo with only name,
		// password, problem and answer filled, or null when no row matches or the query fails.
		Session session = null;
		UserInfo userInfo = null;
		
		try {
			// A fresh session is opened instead of a current one being reused, so this method owns
			// it and must close it in finally; every method below repeats this.
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			// aliasToBean sets UserInfo properties by column alias, so each alias must match a
			// property name. uniqueResult throws when more than one live row has the name, and the
			// catch below turns that into a null return.
			userInfo = (UserInfo)session.createSQLQuery("select usr.name as name, usr.password as password, usr.problem as problem, usr.answer as answer from sys_user usr where usr.del_flag=0 and usr.name=?")
					.setResultTransformer(Transformers.aliasToBean(UserInfo.class)).setString(0, name).uniqueResult();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return userInfo;
	}

	//根据用户Id获取人员及所属组织信息
	@SuppressWarnings("unchecked")
	@Override
	public List<Object[]> getStaffInfoByUserId(int userId) {
		// Returns one row per staff record tied to the user across the four staff tables. Each row
		// has 16 columns in the same order, with the owning organization's name in the fourth slot
		// as oname. The list starts empty, so a failure returns an empty list rather than null.
		List<Object[]> staffPos = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		// The four SELECTs joined by UNION ALL must keep the same column count and order. UNION
		// ALL keeps duplicates, so a user with records in both the base and the hospital staff
		// tables gets two rows.
		querySql.append(" SELECT sbs.id,sbs.sys_user_id,sbs.`name`,sbo.`name` AS  oname,");
		querySql.append(" sbs.staff_code,sbs.position,sbs.idnum,sbs.birthday,sbs.raddress,");
		querySql.append(" sbs.mstatus,sbs.photo,sbs.sex,sbs.tel,sbs.email,");
		querySql.append(" sbs.address,sbs.memo FROM sys_base_staff sbs");
		querySql.append(" INNER JOIN sys_base_org sbo ON sbs.sys_base_org_id=sbo.id ");
		querySql.append(" WHERE sbs.del_flag = 0 AND sbo.del_flag=0 AND sbs.sys_user_id=?");
		querySql.append(" UNION ALL SELECT scs.id,scs.sys_user_id,scs.`name`,sco.`name` AS oname,");
		querySql.append(" scs.staff_code,scs.position,scs.idnum,scs.birthday,scs.raddress,scs.mstatus,");
		querySql.append(" scs.photo,scs.sex,scs.tel,scs.email,scs.address,scs.memo ");
		querySql.append(" FROM sys_com_staff scs INNER JOIN sys_com_org sco ON scs.sys_com_org_id = sco.id");
		querySql.append(" WHERE scs.del_flag = 0 AND sco.del_flag = 0 AND scs.sys_user_id = ? ");
		// Government staff reach their organization through the department table, and the staff,
		// department and organization rows must all be live.
		querySql.append(" UNION ALL SELECT sgs.id,sgs.sys_user_id,sgs.`name`,sgo. NAME AS oname,");
		querySql.append(" sgs.staff_code,sgs.position,sgs.idnum,sgs.birthday,sgs.raddress,");
		querySql.append(" sgs.mstatus,sgs.photo,sgs.sex,sgs.tel,sgs.email,sgs.address,sgs.memo");
		querySql.append(" FROM sys_gov_staff sgs INNER JOIN sys_gov_dept sgd ON sgd.id = sgs.sys_gov_dept_id ");
		querySql.append(" INNER JOIN sys_gov_org sgo ON sgo.id = sgd.org_id WHERE sgs.del_flag = 0");
		querySql.append(" AND sgd.del_flag = 0 AND sgo.del_flag = 0 AND sgs.sys_user_id = ?");
		// Hospital staff reach the hospital through the department relation table, and the staff,
		// relation and hospital rows must all be live.
		querySql.append(" UNION ALL SELECT shs.id,shs.sys_user_id,shs.`name`,sh.`name` AS oname,");
		querySql.append(" shs.staff_code,shs.position,shs.idnum,shs.birthday,shs.raddress,shs.mstatus,");
		querySql.append(" shs.photo,shs.sex,shs.tel,shs.email,shs.address,shs.memo FROM sys_hos_staff shs");
		querySql.append(" INNER JOIN sys_hos_dept_relation shdr ON shs.sys_hos_dept_relation_id=shdr.id");
		querySql.append(" INNER JOIN sys_hos sh ON sh.id=shdr.sys_hos_id WHERE shs.del_flag = 0");
		querySql.append(" AND shdr.del_flag=0 AND sh.del_flag=0 AND shs.sys_user_id = ?");
		try {
			session=this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = null;
			// The query has four placeholders, one per branch, all bound to userId at indexes 0 to
			// 3; a new branch needs a matching bind here.
			sqlQuery = session.createSQLQuery(querySql.toString())
						.setInteger(0, userId).setInteger(1, userId).setInteger(2, userId)
						.setInteger(3, userId);
			staffPos = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return staffPos;
	}

	//根据用户Id获取医院信息
	@Override
	public List<Object[]> getHosInfoByUserId(int userId) {
		// Returns 11 columns for each hospital the user works in: id, code, name, shorthand,
		// license, the level label from the dictionary, area, address, tel, person and post.
		// Returns an empty list on failure.
		List<Object[]> hosPos = new ArrayList<Object[]>();
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		querySql.append(" SELECT ");
		querySql.append("\t sh.id, ");
		querySql.append("\t\t sh.hos_code, ");
		querySql.append("\t\t sh.`name`, ");
		querySql.append("\t\t sh.shorthand, ");
		querySql.append("\t\t sh.license, ");
		querySql.append("\t\t sd.label, ");
		querySql.append("\t sh.area, ");
		querySql.append("\t sh.address, ");
		querySql.append("\t sh.tel, ");
		querySql.append("\t sh.person, ");
		querySql.append("\t sh.post ");
		querySql.append(" FROM ");
		querySql.append("\tsys_hos_staff shs ");
		// Although these are LEFT JOINs, the WHERE tests on shdr, sh and sd reject the NULLs an
		// unmatched join would produce. A row appears only when the relation, the hospital and a
		// dictionary entry with dict_type_id = 1 all exist.
		querySql.append(" LEFT JOIN sys_hos_dept_relation shdr ON shdr.id = shs.sys_hos_dept_relation_id ");
		querySql.append(" LEFT JOIN sys_hos sh ON sh.id = shdr.sys_hos_id ");
		querySql.append(" LEFT JOIN sys_dictionary sd  ON sd.`value`=sh.`level` ");
		querySql.append(" WHERE  ");
		querySql.append("\tshs.del_flag = 0 ");
		querySql.append(" AND shdr.del_flag = 0 ");
		querySql.append(" AND sh.del_flag = 0 ");
		querySql.append(" AND shs.sys_user_id =?  ");
		querySql.append(" AND sd.dict_type_id=1 ");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = null;
			sqlQuery = session.createSQLQuery(querySql.toString())
						.setInteger(0, userId);
			hosPos = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return hosPos;
	}

	//根据用户Id获取政府信息
	@SuppressWarnings("unchecked")
	@Override
	public List<Object[]> getGovInfoByUserId(int userId) {
		// Returns one row per live child of the government organization the user belongs to, with
		// 12 columns: the organization's id, code, name, parent name, level, area, address, tel,
		// person and post, then the child's name and code.
		List<Object[]> govPos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		querySql.append(" SELECT sgo.id,sgo.org_code,sgo.`name`,");
		// The correlated subquery gives the parent's name when that parent is live and NULL
		// otherwise, so a missing parent does not drop the row.
		querySql.append(" (SELECT `name` FROM sys_gov_org WHERE id=sgo.pid AND del_flag=0) AS pname, ");
		querySql.append(" sgo.`level`,sgo.area,sgo.address,sgo.tel,sgo.person,sgo.post, ");
		querySql.append(" sgo1.`name` AS lname,sgo1.org_code AS lcode FROM sys_gov_staff sgs ");
		querySql.append(" INNER JOIN sys_gov_dept sgd ON sgd.id = sgs.sys_gov_dept_id ");
		querySql.append(" INNER JOIN sys_gov_org sgo ON sgo.id = sgd.org_id ");
		// sgo1 is the child organization. Joining on sgo.id = sgo1.pid repeats the user's
		// organization once per live child, and an organization with no live child yields no row
		// at all.
		querySql.append(" INNER JOIN sys_gov_org sgo1 ON sgo.id=sgo1.pid");
		querySql.append(" WHERE sgs.del_flag = 0 AND sgd.del_flag = 0 ");
		querySql.append(" AND sgo1.del_flag=0 AND sgo.del_flag = 0 ");
		querySql.append(" AND sgs.sys_user_id = ? ");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = null;
			sqlQuery = session.createSQLQuery(querySql.toString())
						.setInteger(0, userId);
			govPos = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return govPos;
	}
		
	//根据用户Id获取受监单位信息
	@Override
	public List<Object[]> getBaseComInfoByUserId(int userId) {
		// Returns the user's organizations from the base and com org tables, with 10 columns each:
		// id, code, name, type value as otype, parent name, area, address, tel, person and post.
		List<Object[]> baseComPos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		querySql.append(" SELECT sbo.id, sbo.org_code,sbo.`name`,sot.`value` as otype, ");
		querySql.append(" (SELECT `name` FROM sys_base_org WHERE id=sbo.pid AND del_flag=0) AS pname,");
		querySql.append(" sbo.area,sbo.address,sbo.tel,sbo.person,sbo.post");
		querySql.append(" FROM sys_user su1 INNER JOIN sys_base_staff sbs ON sbs.sys_user_id = su1.id");
		// The type column is resolved to a value in sys_org_type, and the inner join drops an
		// organization whose type has no match there.
		querySql.append(" INNER JOIN sys_base_org sbo ON sbo.id = sbs.sys_base_org_id INNER JOIN sys_org_type sot ON sot.id=sbo.type ");
		querySql.append(" WHERE su1.del_flag = 0 AND sbs.del_flag = 0 AND sbo.del_flag = 0 AND su1.id = ?");
		querySql.append(" UNION ALL SELECT sco.id, sco.org_code, sco.`name`,sot.`value` as otype,");
		querySql.append(" (SELECT `name` FROM sys_com_org WHERE id=sco.pid and del_flag=0) AS pname,");
		querySql.append(" sco.area,sco.address,sco.tel,sco.person,sco.post");
		querySql.append(" FROM sys_user su2 INNER JOIN sys_com_staff scs ON scs.sys_user_id = su2.id");
		querySql.append(" INNER JOIN sys_com_org sco ON sco.id = scs.sys_com_org_id");
		querySql.append(" INNER JOIN sys_org_type sot ON sot.id=sco.type  ");
		querySql.append(" WHERE su2.del_flag = 0 AND scs.del_flag = 0 AND sco.del_flag = 0 AND su2.id = ?");

		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = null;
			sqlQuery = session.createSQLQuery(querySql.toString())
						.setInteger(0, userId).setInteger(1, userId);
			baseComPos = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return baseComPos;
	}
	
	//根据用户Id获取角色信息
	@Override
	public List<Object[]> getRoleInfoByUserId(int userId) {
		// Returns the user's live roles with 5 columns: role id, name, user group id, group name
		// and memo.
		List<Object[]> rolePos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		querySql.append(" SELECT sr.id,sr.role_name,sr.user_group_id,sug.group_name,sr.memo");
		querySql.append(" FROM sys_user_role_relation surr LEFT JOIN sys_role sr ON surr.role_id = sr.id");
		querySql.append(" LEFT JOIN sys_user_group sug ON sr.user_group_id = sug.id");
		// The del_flag tests on sr and sug turn the LEFT JOINs into required matches, so a role
		// without a live user group is left out.
		querySql.append(" WHERE surr.del_flag = 0 AND sr.del_flag = 0");
		querySql.append(" AND sug.del_flag = 0 AND surr.user_id = ? ");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = null;
			sqlQuery = session.createSQLQuery(querySql.toString())
						.setInteger(0, userId);
			rolePos = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return rolePos;
	}

	//根据用户Id获取系统权限信息
	@Override
	public List<Object[]> getSysPrivInfoByUserId(int userId) {
		// Returns the systems the user can reach through user group privileges, with 5 columns:
		// system id, name, url, platform id and platform name. No DISTINCT is applied, so a system
		// granted by several privileges or groups appears once per grant.
		List<Object[]> sysPos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		querySql.append(" SELECT ss.id,ss.system_name,ss.system_url,ss.sys_platform_id,spl.platform_name");
		querySql.append(" FROM sys_user_group_relation sugr");
		querySql.append(" LEFT JOIN sys_group_priv_relation sgpr ON sgpr.group_id = sugr.group_id");
		querySql.append(" LEFT JOIN sys_privilege sp ON sp.id = sgpr.priv_id");
		// A privilege matches only when both its id and its type equal the relation's priv_id and
		// priv_type.
		querySql.append(" AND sp.type = sgpr.priv_type ");
		querySql.append(" LEFT JOIN sys_system ss ON sp.sys_system_id = ss.id");
		querySql.append(" LEFT JOIN sys_platform spl ON spl.id=ss.sys_platform_id");
		querySql.append(" WHERE sugr.del_flag = 0 AND sgpr.del_flag = 0");
		querySql.append(" AND sp.del_flag = 0 AND ss.del_flag = 0 AND spl.del_flag=0 AND sugr.user_id = ?");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = null;
			sqlQuery = session.createSQLQuery(querySql.toString())
						.setInteger(0, userId);
			sysPos = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return sysPos;
	}

	//根据用户Id获取系统菜单信息
	@Override
	public List<Object[]> getMenuInfoByUserId(int userId, int sysId) {
		// Returns the menu modules that the user's roles grant within one system, with 7 columns:
		// id, first and second level image and name, url and system id. This lookup goes through
		// roles, not user groups, and keeps duplicates when several roles grant the same module.
		List<Object[]> menuPos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder("select ");
		querySql.append(" sm.id,");
		querySql.append(" sm.first_level_menu_img,");
		querySql.append(" sm.first_level_menu_name,");
		querySql.append(" sm.second_level_menu_img,");
		querySql.append(" sm.second_level_menu_name,");
		querySql.append(" sm.url,");
		querySql.append(" sm.sys_system_id");
		querySql.append(" FROM sys_user_role_relation surr");
		querySql.append(" LEFT JOIN sys_role_priv_relation srpr ON surr.role_id = srpr.role_id");
		querySql.append(" LEFT JOIN sys_privilege sp ON sp.id = srpr.priv_id");
		querySql.append(" AND srpr.priv_type = sp.type");
		querySql.append(" LEFT JOIN sys_module sm ON sp.sys_menu_id = sm.id");
		querySql.append(" WHERE surr.del_flag = 0 AND srpr.del_flag = 0 ");
		querySql.append(" AND sp.del_flag = 0 AND sm.del_flag = 0 ");
		querySql.append(" AND surr.user_id = ? AND sm.sys_system_id = ? ");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = null;
			sqlQuery = session.createSQLQuery(querySql.toString())
						.setInteger(0, userId).setInteger(1, sysId);
			menuPos = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return menuPos;
	}

	//根据用户Id和菜单Id获取页面元素信息
	@Override
	public List<Object[]> getEleInfoByUserId(int userId, int menuId) {
		// Returns the page elements that the user's roles grant under one module, with 5 columns:
		// id, code, name, module id and memo. Rows repeat when several roles grant the same
		// element.
		List<Object[]> elePos = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		querySql.append(" SELECT se.id,se.element_code,se.element_name,se.sys_module_id,se.memo FROM sys_user_role_relation surr");
		querySql.append(" LEFT JOIN sys_role_priv_relation srpr ON surr.role_id=srpr.role_id");
		querySql.append(" LEFT JOIN sys_privilege sp ON sp.id=srpr.priv_id AND srpr.priv_type=sp.type");
		querySql.append(" LEFT JOIN sys_element se ON sp.sys_element_id=se.id WHERE  surr.del_flag=0 AND srpr.del_flag=0");
		querySql.append(" AND sp.del_flag=0 AND se.del_flag=0 AND surr.user_id=? AND sys_module_id=? ");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString())
						.setInteger(0, userId).setInteger(1, menuId);
			elePos = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return elePos;
	}

	//根据用户名获取用户信息
	@Override
	public List<Object[]> getUserInfoByUserName(String userName) {
		// Returns live users with this name as raw rows of 6 columns: id, name, password, problem,
		// answer and memo. Unlike getUserDetails, it includes id and memo, and it lists every
		// match instead of failing on duplicate names.
		List<Object[]> userLst = null;
		Session session = null;
		String querySql = " SELECT id,`name`,`password`,problem,answer,memo from sys_user WHERE del_flag=0 AND `name`=?";
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql)
						.setString(0, userName);
			userLst = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		
		return userLst;
	}

	//由政府组织代码获取同一区域的组织（包括：政府、受监、医院）
	@Override
	public List<Object[]> getTopOrgByGovOrgCode(String govCode) {
		// Returns code, name and area for each live hospital, government, com and base
		// organization whose area equals the area of the government organization with the given
		// code, in that branch order.
		List<Object[]> topOrgInfoLst = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		querySql.append(" SELECT sh.hos_code,sh.`name`,sh.area from sys_hos sh ");
		querySql.append(" WHERE sh.del_flag=0 AND ");
		// Each branch repeats the same scalar subquery. If no live government organization has the
		// code, area = NULL matches nothing and the list is empty. If two share the code, the
		// database rejects the subquery and the method returns null.
		querySql.append(" sh.area=( SELECT area FROM sys_gov_org WHERE org_code=? AND del_flag=0)");
		querySql.append(" UNION ALL SELECT sgo.org_code,sgo.`name`,sgo.area from sys_gov_org sgo ");
		querySql.append(" WHERE sgo.del_flag=0 AND sgo.area=(SELECT area FROM sys_gov_org WHERE org_code=? AND del_flag=0) ");
		querySql.append(" UNION ALL SELECT sco.org_code,sco.`name`,sco.area from sys_com_org sco WHERE sco.del_flag=0 ");
		querySql.append(" AND sco.area=(SELECT area FROM sys_gov_org WHERE org_code=? AND del_flag=0)");
		querySql.append(" UNION ALL SELECT sbo.org_code,sbo.`name`,sbo.area  from sys_base_org sbo");
		querySql.append(" WHERE sbo.del_flag=0 and sbo.area=(SELECT area FROM sys_gov_org WHERE org_code=? AND del_flag=0)");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString())
					.setString(0, govCode).setString(1, govCode).setString(2, govCode)
					.setString(3, govCode);
			topOrgInfoLst = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return topOrgInfoLst;
	}

	//由政府组织代码获取下级区域的组织（包括：政府、受监、医院）
	@Override
	public List<Object[]> getLowOrgByGovOrgCode(String govCode) {
		// Returns the code and name of live base, com, government and hospital organizations
		// located in the regions directly below the given government organization's area.
		List<Object[]> lowOrgInfoLst = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		querySql.append(" SELECT sbo.org_code,sbo.`name` from sys_base_org sbo  WHERE sbo.del_flag=0");
		// The ANY subquery finds the region whose name equals the government organization's area
		// and lists its children's names, so org areas are compared with region names here. For
		// example, area A with child regions B and C selects organizations whose area is B or C. A
		// region with no children yields a NULL name, which matches nothing.
		querySql.append(" AND sbo.area=any(SELECT sr2.`name` from sys_region sr1 LEFT JOIN sys_region sr2 on sr1.id=sr2.parent_id ");
		querySql.append(" LEFT JOIN sys_gov_org sgo on sgo.area =sr1.`name` where sr1.del_flag=0 AND sr2.del_flag=0 ");
		querySql.append(" and sgo.del_flag=0 AND sgo.org_code=?) UNION ALL");
		querySql.append(" SELECT sco.org_code,sco.name  from sys_com_org sco where sco.del_flag=0 ");
		querySql.append(" AND sco.area=any(SELECT sr2.`name` from sys_region sr1 LEFT JOIN sys_region sr2 on sr1.id=sr2.parent_id ");
		querySql.append(" LEFT JOIN sys_gov_org sgo on sgo.area =sr1.`name` where sr1.del_flag=0 AND sr2.del_flag=0 ");
		querySql.append(" and sgo.del_flag=0 AND sgo.org_code=?) UNION ALL");
		querySql.append(" select sgo.org_code,sgo.`name` FROM sys_gov_org sgo where sgo.del_flag=0");
		querySql.append(" AND sgo.area=any(SELECT sr2.`name` from sys_region sr1");
		querySql.append(" LEFT JOIN sys_region sr2 on sr1.id=sr2.parent_id  ");
		querySql.append(" LEFT JOIN sys_gov_org sgo on sgo.area =sr1.`name` ");
		querySql.append(" where sr1.del_flag=0 AND sr2.del_flag=0 and sgo.del_flag=0 AND sgo.org_code=?)");
		querySql.append(" UNION ALL SELECT sh.hos_code,sh.`name`  from  sys_hos sh WHERE sh.del_flag=0");
		querySql.append(" AND sh.area=any(SELECT sr2.`name` from sys_region sr1 LEFT JOIN sys_region sr2 on sr1.id=sr2.parent_id ");
		querySql.append(" LEFT JOIN sys_gov_org sgo on sgo.area =sr1.`name`");
		querySql.append(" where sr1.del_flag=0 AND sr2.del_flag=0 and sgo.del_flag=0 AND sgo.org_code=?)");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			// Four placeholders, one per branch, all bound to govCode.
			Query sqlQuery = session.createSQLQuery(querySql.toString())
					.setString(0, govCode).setString(1, govCode).setString(2, govCode)
					.setString(3, govCode);
			lowOrgInfoLst = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return lowOrgInfoLst;
	}

	//由行政区划代码获取下级行政区划代码
	@Override
	public List<Object[]> getLowRegionByRegionCode(String regionCode) {
		// Returns the code and name of the live regions whose parent has the given code. An
		// unknown code gives an empty list, and a code held by more than one region makes the
		// scalar subquery fail, so the method returns null.
		List<Object[]> lowRegionInfoLst = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		querySql.append("SELECT code,name FROM sys_region WHERE del_flag=0  and parent_id = (select id from sys_region where code=?)");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString())
					.setString(0, regionCode);
			lowRegionInfoLst = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return lowRegionInfoLst;
	}

	//由用户名称获取所在组织的行政区划信息
	@Override
	public List<Object[]> getTopRegionByUserName(String userName) {
		// Returns at most one row for the named user: the region id, the organization's area and
		// the region name.
		List<Object[]> topRegionInfoLst = null;
		Session session = null;
		StringBuilder querySql = new StringBuilder();
		// The derived table a collects the user name and organization area from the hospital,
		// government, base and com staff tables. The RIGHT JOINs from sys_user act as inner joins
		// because the WHERE clause tests a.del_flag.
		querySql.append(" select b.id,a.area,b.`name` from (");
		querySql.append(" select a.name,d.area from sys_user a right join sys_hos_staff b on a.id=b.sys_user_id");
		querySql.append(" left join sys_hos_dept_relation c on b.sys_hos_dept_relation_id=c.id left join sys_hos d on c.sys_hos_id=d.id");
		querySql.append(" where c.del_flag=0 and a.del_flag=0");
		querySql.append(" union all select a.name,d.area");
		querySql.append(" from sys_user a right join sys_gov_staff b on a.id=b.sys_user_id left join sys_gov_dept c on");
		querySql.append(" b.sys_gov_dept_id=c.id left join sys_gov_org d on c.org_id=d.id where a.del_flag=0");
		querySql.append(" union all select a.`name`,c.area ");
		querySql.append(" from sys_user a right join sys_base_staff b on a.id=b.sys_user_id left join sys_base_org c  ");
		querySql.append(" on b.sys_base_org_id=c.id where a.del_flag=0 ");
		querySql.append(" union all select a.`name`,c.area  ");
		querySql.append(" from sys_user a right join sys_com_staff b on a.id=b.sys_user_id left join sys_com_org c  ");
		// Here the area is matched against the region code. LIMIT 1 keeps a single row without any
		// ORDER BY, so which staff record wins is not fixed when the user appears in several
		// tables. An area with no matching region gives a NULL id and name.
		querySql.append(" on b.sys_com_org_id=c.id where a.del_flag=0)a left join sys_region b on a.area=b.`code` where a.`name`=? limit 1  ");
		try {
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query sqlQuery = session.createSQLQuery(querySql.toString())
					.setString(0, userName);
			topRegionInfoLst = sqlQuery.list();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return topRegionInfoLst;
	}
}
