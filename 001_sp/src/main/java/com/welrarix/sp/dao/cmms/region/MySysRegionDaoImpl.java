/*
 * Implements MySysRegionDao with Hibernate, opening a new Session from the template's
 * SessionFactory on each call and closing it in finally. Regions form a nested-set tree: a node's
 * descendants have lft and rgt strictly inside its own bounds. Subtree queries therefore compare
 * bounds, while the child queries match parentId only. Filtering queries build HQL piece by piece
 * and keep name/value pairs to bind once the Query exists. Exceptions inside the try block are
 * printed and swallowed, so a list method then returns null and a count method returns 0.
 */
package com.welrarix.sp.dao.cmms.region;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysRegion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * 区域管理和区域设置所需的相关方法实现
 * 
 */
public class MySysRegionDaoImpl extends HibernateBaseDao<Object> implements
		MySysRegionDao {
	/**
	 * 分页查询所有区域---区域管理
	 */
	@Override
	public List<SysRegion> pageFindRegion(Map<String, String> criteria) {
		// Each criterion whose value is not null appends one "and" clause and records its bind
		// pair. A key that is missing, or mapped to null, adds no filter.
		StringBuilder hql = new StringBuilder(
				"From SysRegion Where delFlag=0 ");
		// Holds {parameterName, value} pairs, because parameters can only be bound after the
		// finished HQL text has been turned into a Query.
		List<Object[]> params = new ArrayList<>();
		List<SysRegion> regionList = null;

		Session session = null;
		try {
			if (criteria.get("pid") != null) {
				// The single :pid binding matches regions whose parentId or otherParentId equals
				// it, so a region with a second parent appears under both. A non-numeric pid makes
				// parseInt throw, and the method returns null.
				hql.append("  and (parentId =:pid or otherParentId =:pid)");
				params.add(new Object[] { "pid",
						Integer.parseInt(criteria.get("pid")) });
			}

			if (criteria.get("code") != null) {
				hql.append("  and code = :code");
				params.add(new Object[] { "code", criteria.get("code") });
			}
			if (criteria.get("level") != null) {
				hql.append("  and level = :level");
				params.add(new Object[] { "level", criteria.get("level") });
			}
			if (criteria.get("name") != null) {

				hql.append("  and name LIKE :name");
				// Wraps the name in % for a substring match: "east" also matches "Northeast".
				params.add(new Object[] { "name",
						"%" + criteria.get("name") + "%" });
			}

			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createQuery(hql.toString());
			Iterator<Object[]> iter = params.iterator();
			Object[] obj;
			while (iter.hasNext()) {
				obj = iter.next();
				query.setParameter((String) obj[0], obj[1]);
			}
			// pageSize and startIndex must both be present and numeric, otherwise parseInt fails
			// and null is returned. For example, pageSize 10 with startIndex 20 returns at most 10
			// rows, starting at the 21st match.
			query.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
			query.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
			regionList = (List<SysRegion>) query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return regionList;
	}

	/**
	 * 分页查询所有区域总数---区域管理
	 */
	@Override
	public int pageFindRegionCount(Map<String, String> criteria) {
		// Builds exactly the same clauses as pageFindRegion so that the total agrees with the
		// paged list. A filter changed in one method must be changed in the other.
		StringBuilder hql = new StringBuilder(
				"From SysRegion Where delFlag=0 ");
		List<Object[]> params = new ArrayList<>();
		int count = 0;

		Session session = null;
		try {
			if (criteria.get("pid") != null) {
				hql.append("  and (parentId =:pid or otherParentId =:pid)");
				params.add(new Object[] { "pid",
						Integer.parseInt(criteria.get("pid")) });
			}

			if (criteria.get("code") != null) {
				hql.append("  and code = :code");
				params.add(new Object[] { "code", criteria.get("code") });
			}
			if (criteria.get("level") != null) {
				hql.append("  and level = :level");
				params.add(new Object[] { "level", criteria.get("level") });
			}
			if (criteria.get("name") != null) {
				hql.append("  and name LIKE :name");
				params.add(new Object[] { "name",
						"%" + criteria.get("name") + "%" });
			}

			// HQL allows a query without a select clause, so prefixing COUNT(*) to the same "From
			// ..." text counts the filtered rows.
			String totalHqlStr = "SELECT COUNT(*) " + hql.toString();
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query totalQuery = session.createQuery(totalHqlStr);
			Iterator<Object[]> iter = params.iterator();
			Object[] obj;
			while (iter.hasNext()) {
				obj = iter.next();
				totalQuery.setParameter((String) obj[0], obj[1]);
			}
			// The count comes back as a number object and is converted through its string form
			// into an int.
			count = Integer.parseInt(totalQuery.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return count;
	}

	@Override
	public List<SysRegion> findAllOtherRegion() {
		// Unpaged; returns every non-deleted row whose level equals the string '7'.
		StringBuilder hql = new StringBuilder(
				"From SysRegion Where delFlag=0 and level='7'");
		List<SysRegion> regionList = null;

		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createQuery(hql.toString());
			regionList = (List<SysRegion>) query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return regionList;
	}

	@Override
	public List<SysRegion> findOtherRegion(SysRegion parent) {
		StringBuilder hql = new StringBuilder(
				"From SysRegion Where delFlag=0 and level='7'");
		List<Object[]> params = new ArrayList<>();
		List<SysRegion> regionList = null;

		Session session = null;
		try {
			// With a null parent this returns the same set as findAllOtherRegion. Otherwise it
			// keeps only descendants at any depth; for example, a parent with bounds (2,9) admits
			// nodes whose lft is above 2 and whose rgt is below 9.
			if (parent != null) {
				hql.append(" and lft>:lft and rgt<:rgt");
				params.add(new Object[] { "lft", parent.getLft() });
				params.add(new Object[] { "rgt", parent.getRgt() });
			}

			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createQuery(hql.toString());
			Iterator<Object[]> iter = params.iterator();
			Object[] obj;
			while (iter.hasNext()) {
				obj = iter.next();
				query.setParameter((String) obj[0], obj[1]);
			}
			regionList = (List<SysRegion>) query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return regionList;
	}

	@Override
	public int getMaxRgt() {
		// Native SQL over sys_region with no delFlag filter, so deleted rows also count toward the
		// maximum.
		StringBuilder sql = new StringBuilder(
				"SELECT max(rgt) from sys_region");
		Integer matRgt = 0;

		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createSQLQuery(sql.toString());
			matRgt = (Integer) query.uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		// On an empty table max(rgt) is null, and the method reports 0 instead.
		return matRgt == null ? 0 : matRgt;
	}

	@Override
	public void updateLftRgt(int parentRgt, int direction) {
		String sqlLft = null;
		String sqlRgt = null;
		// Direction 1 shifts every lft above parentRgt, and every rgt at or above it, by 2. This
		// frees the slots parentRgt and parentRgt+1 for a new last child. Example: parent (1,4)
		// with child (2,3), call with 4: the parent becomes (1,6), slots 4 and 5 are free, and a
		// sibling node (5,6) becomes (7,8).
		if (direction == 0) {
			sqlLft = "update sys_region set lft=lft-2 where lft>?";
			sqlRgt = "update sys_region set rgt=rgt-2 where rgt>=?";
		} else if (direction == 1) {
			sqlLft = "update sys_region set lft=lft+2 where lft>?";
			sqlRgt = "update sys_region set rgt=rgt+2 where rgt>=?";
		}

		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query1 = session.createSQLQuery(sqlLft);
			Query query2 = session.createSQLQuery(sqlRgt);
			// Both statements bind the same value. lft uses > and rgt uses >=, so the parent's own
			// rgt moves while its lft, which is below parentRgt, stays put.
			query1.setInteger(0, parentRgt);
			query2.setInteger(0, parentRgt);
			query1.executeUpdate();
			query2.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}

	}

	@Override
	public List<SysRegion> pageFindChildren(int id) {
		// Returns every non-deleted direct child by parentId, with no row limit. otherParentId
		// links are not followed, unlike the pid filter in pageFindRegion.
		String hql = "From SysRegion Where delFlag=0 and parentId=?";
		List<SysRegion> regionList = null;

		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createQuery(hql);
			// Binds the single positional ? at index 0.
			query.setInteger(0, id);
			regionList = (List<SysRegion>) query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return regionList;
	}

	@Override
	public int pageFindChildrenCount(int id) {
		// Counts the same parentId set that pageFindChildren lists.
		String hql = "Select count(*) From SysRegion Where delFlag=0 and parentId=?";
		int count = 0;
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createQuery(hql);
			query.setInteger(0, id);
			count = Integer.parseInt(query.uniqueResult().toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return count;
	}

	@Override
	public List<SysRegion> findAllChildren(SysRegion region) {
		// The strict bounds leave out the region itself and include descendants at every depth.
		String hql = "From SysRegion Where delFlag=0 and lft>:lft and rgt<:rgt";
		List<SysRegion> regionList = null;
		List<Object[]> params = new ArrayList<>();
		// getLft and getRgt run before the try block, so a null region throws a
		// NullPointerException to the caller instead of returning null.
		params.add(new Object[] { "lft", region.getLft() });
		params.add(new Object[] { "rgt", region.getRgt() });
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createQuery(hql.toString());
			Iterator<Object[]> iter = params.iterator();
			Object[] obj;
			while (iter.hasNext()) {
				obj = iter.next();
				query.setParameter((String) obj[0], obj[1]);
			}
			regionList = (List<SysRegion>) query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return regionList;
	}

	@Override
	public List<SysRegion> findChildren(int id) {
		// Same direct-child rule as pageFindChildren, written with a named :id parameter.
		String hql = "From SysRegion Where delFlag=0 and parentId = :id";
		List<SysRegion> regionList = null;
		List<Object[]> params = new ArrayList<>();
		params.add(new Object[] { "id", id });
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createQuery(hql.toString());
			Iterator<Object[]> iter = params.iterator();
			Object[] obj;
			while (iter.hasNext()) {
				obj = iter.next();
				query.setParameter((String) obj[0], obj[1]);
			}
			regionList = (List<SysRegion>) query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return regionList;
	}

	@Override
	public List<SysRegion> findTopRegion() {
		// Returns every non-deleted region whose level is 1, unpaged.
		String hql = "From SysRegion Where delFlag=0 and level = 1";
		List<SysRegion> regionList = null;
		List<Object[]> params = new ArrayList<>();
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory()
					.openSession();
			Query query = session.createQuery(hql.toString());
			Iterator<Object[]> iter = params.iterator();
			Object[] obj;
			while (iter.hasNext()) {
				obj = iter.next();
				query.setParameter((String) obj[0], obj[1]);
			}
			regionList = (List<SysRegion>) query.list();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return regionList;
	}
}
