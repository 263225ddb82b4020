package com.welrarix.sp.external.interfaces.mkys;

import java.util.List;
import java.util.Map;

/**
 * 模块接口
 * 
 */
public interface ISysModuleProcess {

	/**
	 * 新增模块
	 * 
	 * @param param
	 * @return
	 */
	public int addSysModule(Map<String, Object> param);

	/**
	 * 删除模块
	 * 
	 * @param id
	 * @return
	 */
	public int deleteSysModule(Integer id);

	/**
	 * 修改模块
	 * 
	 * @param param
	 * @return
	 */
	public int updateSysModule(Map<String, Object> param);

	/**
	 * 查询模块
	 * 
	 * @param id
	 * @return
	 */
	public Map<String, Object> getSysModuleById(Integer id);

	/**
	 * 查询模块分页记录条数
	 * 
	 * @param param
	 * @return
	 */
	public int findCountByCon(Map<String, Object> param);

	/**
	 * 条件查询模块
	 * 
	 * @param param
	 * @return
	 */
	public List<Map<String, Object>> findListByCon(Map<String, Object> param);

}
