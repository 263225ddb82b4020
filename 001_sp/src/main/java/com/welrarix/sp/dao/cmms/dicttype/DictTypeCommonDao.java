package com.welrarix.sp.dao.cmms.dicttype;

import java.util.List;

/**
 * Each row is an Object[] in the select's column order, so callers read fields by position.
 */
public interface DictTypeCommonDao {
	/**
	 * 查询下一层节点
	 * @param parentId
	 * @return
	 */
	List<Object[]> findChildren(Integer parentId);
	/**
	 * 根据id找到相应的子类
	 * @param id
	 */
	List<Object[]> findTheChildren(Integer id, int pageSize, int startIndex);
	
	/**
	 * 根据id找到相应的总记录数
	 * @param id
	 * @return
	 */
	int findTheTotalNum(int id);
	/**
	 * 根据id找到相应所有子类
	 * @param id
	 */
	List<Object[]> findTheAllChildren(int id);
}
