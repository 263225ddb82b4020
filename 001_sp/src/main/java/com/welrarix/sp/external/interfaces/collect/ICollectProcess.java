package com.welrarix.sp.external.interfaces.collect;

import java.util.List;
import java.util.Map;

/**
 * findTheScript is overloaded. The map form returns a list of batch rows and the int form returns
 * one script map, so the argument type decides which query runs.
 */
public interface ICollectProcess {
	/**
	 * 查找出批次信息
	 * @param map
	 * @return
	 */
	 public List<Map<String,Object>> findTheScript(Map<String,Object> map);
	/**
	 * 删除批次信息
	 * @param id
	 */
	 public void deleteBatch(int id);
	 /**
	  * 保存
	  * @param map
	  * @return
	  */
	 public  Map<String,Object>  saveSysBatch(Map<String,Object> map);
	 /**
	  * 修改批次信息
	  * @param map
	  * @return
	  */
	 public  Map<String,Object>  updateBatch(Map<String,Object> map);
	 /**
	  * 查找出脚本信息
	  * @param id
	  * @return
	  */
	 public Map<String,Object> findTheScript(int id);
	 /**
	  * 查找出参数信息
	  * @param id
	  * @return
	  */
	 public List<Map<String,Object>> findTheParam(int id);
	 /**
	  * 修改脚本信息
	  * @param list
	  * @param type
	  * @param bachId
	  * @return
	  */ public Map<String,Object> updateParams(List<String[]> list,int type,int bachId);
	 
}
