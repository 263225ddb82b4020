/*
 * Maintains dictionary entries, which are value/label pairs grouped by a type id, and reads them
 * back as string maps, dropdown maps or a JSON payload. Write operations build or load a
 * SysDictionary entity from a string map and convert numeric fields with StringUtils.toInteger.
 * They stamp either a fixed operator name or the supplied operator, together with the current
 * time, and return 1/0 or true/false after logging any exception. Reads go through a separate
 * query DAO that returns DictionaryInfo rows or Object arrays, which are flattened with
 * String.valueOf. Each DAO is fetched from the Spring context by bean name on every call.
 */
package com.welrarix.sp.external.interfacesImpl.dictionary;

import com.welrarix.sp.dao.cmms.SysDictionaryDao;
import com.welrarix.sp.dao.cmms.dictionary.SysQueryDictionaryDao;
import com.welrarix.sp.domain.cmms.SysDictionary;
import com.welrarix.sp.external.api.dictionary.BaseJsonVo;
import com.welrarix.sp.external.api.dictionary.JsonUtils;
import com.welrarix.sp.external.interfaces.dictionary.ISysDictionaryProcess;
import com.welrarix.sp.pojo.cmms.dictionary.DictionaryApiList;
import com.welrarix.sp.pojo.cmms.dictionary.DictionaryInfo;
import com.welrarix.sp.util.SpringContextHolder;
import com.welrarix.sp.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ISysDictionaryProcessImpl implements ISysDictionaryProcess{
	/**
	 * Receives stack trace text from failed saves, updates and deletes.
	 */
	private static final Log log = LogFactory.getLog(ISysDictionaryProcessImpl.class);
	/**
	 *保存字典数据
	 *@param dictionary 字典属性集合
	 */
	@Override
	public int saveDictionary(Map<String, String> dictionary) {

		SysDictionaryDao sysDictionaryDao = (SysDictionaryDao) SpringContextHolder
				.getBean("sysDictionaryDao");
		SysDictionary sysDictionary = new SysDictionary();
		Date date = new Date();
		sysDictionary.setValue(dictionary.get("value"));
		sysDictionary.setLabel(dictionary.get("label"));
		sysDictionary.setDictTypeId(StringUtils.toInteger(dictionary.get("dictTypeId")));
		sysDictionary.setDescription(dictionary.get("description"));
		// sort is unboxed to int. If toInteger yields null, this throws before the try block, so
		// the exception reaches the caller instead of becoming a return of 0.
		sysDictionary.setSort(StringUtils.toInteger(dictionary.get("sort")).intValue());
		// Both operator fields are set to the literal "admin", whoever the caller is.
		sysDictionary.setInsertOperator("admin");
		sysDictionary.setInsertDatetime(date);
		sysDictionary.setLastModifyOperator("admin");
		sysDictionary.setLastModifyDatetime(date);
		sysDictionary.setDelFlag((short) 0);
		sysDictionary.setMemo(dictionary.get("memo"));
		try {
			sysDictionaryDao.save(sysDictionary);
			return 1;//保存成功
		} catch (Exception e) {
			  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            PrintStream ps = new PrintStream(baos);
	            e.printStackTrace(ps);
	            e.printStackTrace();
			log.error(baos.toString());
			return 0;

		}
	}
	/**
	 *修改字典数据
	 *@param dictionary 修改字典数据的字典属性集合
	 */
	@Override
	public int updateDictionary(Map<String, String> dictionary) {
		SysDictionaryDao sysDictionaryDao = (SysDictionaryDao) SpringContextHolder
				.getBean("sysDictionaryDao");
		// Unboxed to int, so a null from toInteger throws here. The getByPK result is used without
		// a null check, so an unknown id makes the setters below throw to the caller.
		int dictionaryId = StringUtils.toInteger(dictionary.get("id"));
		SysDictionary sysDictionary = sysDictionaryDao
				.getByPK(dictionaryId);
		Date date = new Date();
		sysDictionary.setDictTypeId(StringUtils.toInteger(dictionary.get("dictTypeId")));
		sysDictionary.setValue((dictionary.get("value")));
		sysDictionary.setLabel(dictionary.get("label"));
		sysDictionary.setDescription(dictionary.get("description"));
		sysDictionary.setSort(StringUtils.toInteger(dictionary.get("sort")).intValue());
		// The modifier is recorded as the literal "adminUpdate"; the insert fields keep their
		// loaded values.
		sysDictionary.setLastModifyOperator("adminUpdate");
		sysDictionary.setLastModifyDatetime(date);
		sysDictionary.setMemo(dictionary.get("memo"));

		try {
			sysDictionaryDao.update(sysDictionary);
			return 1;
		} catch (Exception e) {
			  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            PrintStream ps = new PrintStream(baos);
	            e.printStackTrace(ps);
			log.error(baos.toString());
			return 0;

		}
	}
	/**
	 *删除字典数据
	 *@param dictionaryId 删除字典数据的字典id
	 *@param operator 操作人
	 */
	@Override
	public boolean deleteDictionary(int dictionaryId[],String operator) {
		// Stays true unless some step in the loop throws.
		boolean returnType = true;
		try {
			SysDictionaryDao sysDictionaryDao = (SysDictionaryDao) SpringContextHolder
					.getBean("sysDictionaryDao");
			for (int i = 0; i < dictionaryId.length; i++) {
				// Rows are flagged one at a time. An id with no row throws on setDelFlag, which
				// stops the loop, leaves the earlier ids flagged and returns false. An empty array
				// returns true.
				SysDictionary sysDictionary = sysDictionaryDao
						.getByPK(dictionaryId[i]);
				sysDictionary.setDelFlag((short) 1);
				sysDictionary.setLastModifyOperator(operator);
				sysDictionary.setLastModifyDatetime(new Date());
				sysDictionaryDao.update(sysDictionary);
			}
		} catch (Exception e) {
			  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            PrintStream ps = new PrintStream(baos);
	            e.printStackTrace(ps);
			log.error(baos.toString());
			returnType = false;
		}
		return returnType;
	}
	/**
	 *根据id查询字典数据
	 *@param dictionaryId 字典数据Id
	 */
	@Override
	public Map<String, String> queryDictionary(int dictionaryId) {
		Map<String, String> dictMap = new HashMap<String, String>();
		SysQueryDictionaryDao sysQueryDictionaryDao = (SysQueryDictionaryDao) SpringContextHolder
				.getBean("sysQueryDictionaryDao");
		DictionaryInfo dictionaryInfo = sysQueryDictionaryDao
				.queryDictionary(dictionaryId);
		// An unknown id gives an empty map. String.valueOf turns null fields into the text "null".
		if (dictionaryInfo != null) {
			dictMap.put("id", String.valueOf(dictionaryInfo.getId()));
			dictMap.put("value", String.valueOf(dictionaryInfo.getValue()));
			dictMap.put("label", String.valueOf(dictionaryInfo.getLabel()));
			dictMap.put("dictTypeId", String.valueOf(dictionaryInfo.getDict_type_id()));
			dictMap.put("description", String.valueOf(dictionaryInfo
					.getDescription()));
			dictMap.put("sort", String.valueOf(dictionaryInfo.getSort()));
			dictMap.put("memo", String.valueOf(dictionaryInfo.getMemo()));
			// Only this single-record view includes delFlag; the list rows below leave it out.
			dictMap.put("delFlag", String.valueOf(dictionaryInfo.getDelFlag()));
		}
		return dictMap;
	}
	/**
	 *根据查询条件查询字典数据
	 */
	@Override
	public List<Map<String, String>> searchDictionaryList(Map<String, String> criteria) {
		List<Map<String, String>> dictLst = new ArrayList<Map<String, String>>();
		SysQueryDictionaryDao sysQueryDictionaryDao = (SysQueryDictionaryDao) SpringContextHolder
				.getBean("sysQueryDictionaryDao");
		List<DictionaryInfo> dictionaryList = sysQueryDictionaryDao
				.searchDictionaryList(criteria);
		Map<String, String> dictMap = null;

		for (DictionaryInfo dictionaryInfo : dictionaryList) {
			dictMap = new HashMap<String, String>();
			dictMap.put("id", String.valueOf(dictionaryInfo.getId()));
			dictMap.put("value", String.valueOf(dictionaryInfo.getValue()));
			dictMap.put("label", String.valueOf(dictionaryInfo.getLabel()));
			dictMap.put("dictTypeId", String.valueOf(dictionaryInfo.getDict_type_id()));
			dictMap.put("description", String.valueOf(dictionaryInfo
					.getDescription()));
			dictMap.put("sort", String.valueOf(dictionaryInfo.getSort()));
			dictMap.put("memo", String.valueOf(dictionaryInfo.getMemo()));
			dictLst.add(dictMap);
		}
		return dictLst;
	}
	/**
	 * 下拉列表取出字典数据
	 * @param type
	 * @return Map<String,String>
	 */
	@Override
	public Map<String, String> getDictList(String type) {
		SysQueryDictionaryDao sysQueryDictionaryDao = (SysQueryDictionaryDao) SpringContextHolder
				.getBean("sysQueryDictionaryDao");
		// A TreeMap orders keys by string comparison, so "10" comes before "2".
		Map<String, String> map = new TreeMap<String,String>();
		List<Object[]> dictList = sysQueryDictionaryDao.getDictList(StringUtils.toInteger(type));
		if(dictList!=null&&dictList.size()>0){
			for(Object[] objarr:dictList){
				// Column 0 becomes the key and column 1 the display text; when keys repeat, the
				// last row wins.
				map.put(String.valueOf(objarr[0]), String.valueOf(objarr[1]));
			}
			// Both branches return the same map, which is empty when the query finds nothing.
			return map;
		}
		return map;
	}
	
	@Override
	public int searchDictionaryListCount(Map<String, String> criteria) {
		SysQueryDictionaryDao sysQueryDictionaryDao = (SysQueryDictionaryDao) SpringContextHolder
				.getBean("sysQueryDictionaryDao");
		return sysQueryDictionaryDao.searchDictionaryListCount(criteria);
	}
	/**
	 * 字典列表取出
	 * @param type
	 * @return json
	 */
	@Override
	public String getDictListApi(String type) {
		String jsonArr =null;
		SysQueryDictionaryDao sysQueryDictionaryDao = (SysQueryDictionaryDao) SpringContextHolder.getBean("sysQueryDictionaryDao");
		List<DictionaryApiList> dictList = sysQueryDictionaryDao.getDictListApi(StringUtils.toInteger(type));
		// With no rows the method returns null, not JSON for an empty list. Otherwise the list is
		// wrapped by BaseJsonVo.success and serialized.
		if(dictList!=null&&dictList.size()>0){
			jsonArr=JsonUtils.getJson(BaseJsonVo.success(dictList));
		}
		return jsonArr;
	}
}
