/*
 * Declares operations on dictionary types arranged by parent id: listing direct children, listing
 * a node with all its descendants, and saving, reading, updating and deleting single types, plus
 * reAgainType, by id.
 */
package com.welrarix.sp.external.interfaces.dicttype;

import java.util.List;
import java.util.Map;

public interface IDictTypeOperate {
	/**
	 * 查找出子类型信息
	 * @param parent_id
	 * @return
	 */
	public List<Map<String,Object>> findChildren(Integer parent_id);
	/**
	 * 查找出子类型信息
	 * @param map  dict，字典编码；parent_id,父字典类型的pid
	 * @return
	 */
	public List<Map<String,Object>> findTheChildren(Map<String,Object> map);
	public void savaDictType(Map<String,Object> map);
	/**
	 * reAgainType and deleteType take only an int id and return void, so callers get no count or
	 * flag showing whether any row was affected.
	 */
	public void reAgainType(int id);
	public void deleteType(int id);
	public Map<String,Object> findDictType(int id);
	public void updateDictType(Map<String,Object> map);
	/**
	 * 根据父类id，获取节点及所有子节点
	 * @param parent_id
	 * @return
	 */
	public List<Map<String,Object>> findTheAllChildren(int parent_id);
}
