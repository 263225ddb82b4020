package com.welrarix.sp.external.interfaces.dictionary;

import java.util.List;
import java.util.Map;

/**
 * Entries are addressed by an int idx. Delete takes an array of them plus the login name and
 * returns a boolean, while save and update return an int.
 */
public interface ISysDictionaryProcess {
	
	/**
	 * 保存字典信息
	 * 
	 * @param map
	 * @return
	 */
	public int saveDictionary(Map<String, String> map);

	/**
	 * 修改字典信息
	 * 
	 * @param map
	 * @return
	 */
	public int updateDictionary(Map<String, String> map);

	/**
	 * 删除字典信息
	 * 
	 * @param idx
	 * @param loginName
	 * @return
	 */
	public boolean deleteDictionary(int[] idx, String loginName);

	/**
	 * 查询字典信息
	 * 
	 * @param idx
	 * @return
	 */
	public Map<String, String> queryDictionary(int idx);

	/**
	 * 根据条件查询字典列表
	 * 
	 * @param map
	 * @return
	 */
	public List<Map<String, String>> searchDictionaryList(Map<String, String> map);
    
	/**
	 * 查询字典列表
	 * @param dictType
	 * @return
	 */
	public Map<String, String> getDictList(String dictType);
	
	/**
	 * 根据条件查询记录个数
	 * 
	 * @param map
	 * @return
	 */
	public int searchDictionaryListCount(Map<String, String> map);

	/**
	 * 查询字典列表（供外部接口使用）
	 * @param dictTypes
	 * @return
	 */
	public String getDictListApi(String dictTypes);
}
