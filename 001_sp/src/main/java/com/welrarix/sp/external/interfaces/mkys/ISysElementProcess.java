package com.welrarix.sp.external.interfaces.mkys;

import java.util.List;
import java.util.Map;

/**
 * 元素接口
 */
public interface ISysElementProcess {

	/**
	 * 新增元素
	 * 
	 * @param param
	 * @return
	 */
	public int addSysElement(Map<String, Object> param);

	/**
	 * 删除元素
	 * 
	 * @param id
	 * @return
	 */
	public int deleteSysElement(Integer id);

	/**
	 * 修改元素
	 * 
	 * @param param
	 * @return
	 */
	public int updateSysElement(Map<String, Object> param);

	/**
	 * 查询元素
	 * 
	 * @param id
	 * @return
	 */
	public Map<String, Object> getSysElementById(Integer id);

	/**
	 * 查询元素分页记录条数
	 * 
	 * @param param
	 * @return
	 */
	public int findCountByCon(Map<String, Object> param);

	/**
	 * 条件查询元素
	 * 
	 * @param param
	 * @return
	 */
	public List<Map<String, Object>> findListByCon(Map<String, Object> param);

}
