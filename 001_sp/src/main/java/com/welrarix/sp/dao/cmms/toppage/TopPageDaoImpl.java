/*
 * Reads, with native SQL, which platforms a user reaches and which systems on one platform the
 * user may open, following user to group membership to group privileges to the privileged system.
 * Each method builds its SQL and collects named parameters as name/value pairs. It then opens its
 * own Hibernate session from the session factory, binds the pairs, and copies each result row into
 * a new entity by column position. Sessions are opened and closed inside each call, so no state is
 * shared between calls.
 */
package com.welrarix.sp.dao.cmms.toppage;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysPlatform;
import com.welrarix.sp.domain.cmms.SysSystem;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * 应用门户Dao实现
 */
public class TopPageDaoImpl extends HibernateBaseDao<Object> implements TopPageDao {

	/**
	 * 根据用户查询用户拥有的平台
	 * 
	 * @param userId
	 *            用户id
	 * @return 返回用户拥有的平台
	 */
	public List<SysPlatform> findPlatformByUserId(int userId) {
		// The join walks sys_user, its group relations, the group privilege relations, privileges,
		// systems and platforms. GROUP BY on the system's platform id makes each platform appear
		// once even when several privileged systems sit on it. Platforms with del_flag other than
		// 0 are left out.
		StringBuilder sql = new StringBuilder();
		sql.append("   SELECT p.id,p.platform_name from  ")
				.append("  sys_user u,sys_user_group_relation ug,sys_group_priv_relation gp,")
				.append("  sys_privilege sp,sys_system s,sys_platform p")
				.append("  WHERE u.id=:userId AND ug.user_id=u.id AND gp.group_id=ug.group_id ")
				.append("  AND gp.priv_id=sp.id AND sp.sys_system_id=s.id AND s.sys_platform_id=p.id and p.del_flag=0")
				.append("  GROUP BY s.sys_platform_id");
		// Each entry is a {name, value} pair, bound in the loop below to the matching :name
		// placeholder.
		List<Object[]> params = new ArrayList<Object[]>();
		params.add(new Object[] { "userId",userId });
		List<SysPlatform> platformList = new ArrayList<SysPlatform>();
		Session session = null;
		try {
			// The session comes straight from the session factory rather than being managed by the
			// template, so the finally block must close it.
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sql.toString());
			for (Object[] obj : params) {
				query.setParameter((String) obj[0], obj[1]);
			}
			List<Object[]> objectList = query.list();
			for (Object[] obj : objectList) {
				SysPlatform plat = new SysPlatform();
				// Column positions follow the SELECT list: index 0 is p.id and index 1 is
				// p.platform_name.
				plat.setId((Integer) obj[0]);
				plat.setPlatformName((String) obj[1]);
				platformList.add(plat);
			}
			return platformList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		// Reached only after an exception. The stack trace has been printed, and the list holds
		// whatever rows were converted before the failure, or is empty if the query itself failed.
		return platformList;
	}

	/**
	 * 根据用户id和平台id查询系统信息
	 * 
	 * @param userId
	 *            用户id
	 * @param platformId
	 *            平台id
	 * @return 返回系统信息
	 */
	public List<SysSystem> findSystemByUserIdAndPlatformId(int userId,int platformId) {
		StringBuilder sql = new StringBuilder();
		// DISTINCT removes duplicates when several group privileges lead to the same system. Rows
		// are kept only when the system, the user-group relation and the group-privilege relation
		// all have del_flag 0.
		sql.append("   select DISTINCT s.id,s.system_name,s.system_url,s.sys_platform_id from ")
				.append("  sys_user_group_relation ug,sys_user u,")
				.append("  sys_group_priv_relation gp,sys_privilege sp,sys_system s")
				.append("  where u.id=:userId and ug.user_id=u.id and gp.group_id=ug.group_id")
				.append("  and gp.priv_id=sp.id and sp.sys_system_id=s.id ")
				.append("  and sys_platform_id=:platformId and s.del_flag=0 ")
				.append("  and ug.del_flag=0 and gp.del_flag=0  ");
		List<Object[]> params = new ArrayList<Object[]>();
		params.add(new Object[]{"userId",userId});
		params.add(new Object[]{"platformId",platformId});
		List<SysSystem> systemList = new ArrayList<SysSystem>();
		Session session = null;
		try {
			session =  this.getHibernateTemplate().getSessionFactory().openSession();
			Query query = session.createSQLQuery(sql.toString());
			for (Object[] obj : params) {
				query.setParameter((String) obj[0], obj[1]);
			}
			List<Object[]> objList = query.list();
			for (Object[] obj : objList) {
				SysSystem system = new SysSystem();
				// Indexes 0 to 3 follow the SELECT order: id, system_name, system_url,
				// sys_platform_id.
				system.setId((Integer) obj[0]);
				system.setSystemName((String) obj[1]);
				system.setSystemUrl((String) obj[2]);
				system.setSysPlatformId((Integer) obj[3]);
				systemList.add(system);
			}
			return systemList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		// As in findPlatformByUserId, an exception leaves the rows converted so far, possibly
		// none.
		return systemList;
	}
}
