/*
 * Declares region lookups over a nested-set tree, where each SysRegion carries lft and rgt bounds
 * as well as parent ids. MySysRegionDaoImpl implements it with Hibernate.
 */
package com.welrarix.sp.dao.cmms.region;

import com.welrarix.sp.domain.cmms.SysRegion;

import java.util.List;
import java.util.Map;

public interface MySysRegionDao {
	/**
	 * 分页查询所有区域---区域管理
	 */
	public List<SysRegion> pageFindRegion(Map<String, String> criteria);

	/**
	 * 分页查询所有区域个数---区域管理
	 */
	public int pageFindRegionCount(Map<String, String> criteria);

	/**
	 * 查询DIC用户可选择的所有区域---区域设置
	 */
	public List<SysRegion> findAllOtherRegion();

	public List<SysRegion> findOtherRegion(SysRegion parent);

	public List<SysRegion> findAllChildren(SysRegion parent);

	/**
	 * Returns the largest rgt in the table, or 0 when the table has no rows, as the implementation
	 * does.
	 */
	public int getMaxRgt();

	/**
	 * direction: 0 closes a two-slot gap after parentRgt, 1 opens one. Other values
	 * are not handled.
	 */
	public void updateLftRgt(int parentRgt, int direction);

	public List<SysRegion> findChildren(int id);

	public List<SysRegion> pageFindChildren(int id);

	public int pageFindChildrenCount(int id);

	public List<SysRegion> findTopRegion();

}
