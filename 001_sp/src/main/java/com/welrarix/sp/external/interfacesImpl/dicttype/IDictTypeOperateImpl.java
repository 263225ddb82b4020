/*
 * Converts dictionary-type data between Spring-managed DAOs and plain maps for callers. The read
 * methods copy each Object[] row from dictTypeCommonDao into a HashMap keyed by column name. The
 * write methods load, change and update SysDictionaryType entities through sysDictionaryTypeDao.
 * Deletion is logical: deleteType sets delFlag to 1, and reAgainType sets it back to 0, the value
 * savaDictType gives new rows. Each method fetches its DAO from SpringContextHolder on every call,
 * so the Spring context must be up first, and no state is kept between calls.
 */
package com.welrarix.sp.external.interfacesImpl.dicttype;

import com.welrarix.sp.dao.cmms.SysDictionaryTypeDao;
import com.welrarix.sp.dao.cmms.dicttype.DictTypeCommonDao;
import com.welrarix.sp.domain.cmms.SysDictionaryType;
import com.welrarix.sp.external.interfaces.dicttype.IDictTypeOperate;
import com.welrarix.sp.util.SpringContextHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IDictTypeOperateImpl implements IDictTypeOperate {

	@Override
	public List<Map<String, Object>> findChildren(Integer id) {
		DictTypeCommonDao dictTypeCommonDao = (DictTypeCommonDao)SpringContextHolder
				.getBean("dictTypeCommonDao");
		// Each row holds the id at index 0 and the name at index 1; any other columns are ignored,
		// and an empty result gives an empty list.
		List<Object[]> dtlist=dictTypeCommonDao.findChildren(id);
		List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();
		Map<String, Object> map=null;
		for(Object[] dt:dtlist){
			map=new HashMap<String, Object>();
			map.put("id", dt[0]);
			map.put("name", dt[1]);
			list.add(map);
		}
		return list;
	}

	@Override
	public List<Map<String, Object>> findTheChildren(Map<String, Object> pageInfo) {
		List<Map<String, Object>> page=new ArrayList<Map<String, Object>>();
		DictTypeCommonDao dictTypeCommonDao = (DictTypeCommonDao)SpringContextHolder
				.getBean("dictTypeCommonDao");
		// pid is unboxed here, so a missing pid throws NullPointerException; pageSize and
		// startIndex are passed through as Integer to select one page of children.
		List<Object[]> dtlist=dictTypeCommonDao.findTheChildren(((Integer) pageInfo.get("pid")).intValue(),(Integer) pageInfo.get("pageSize"),(Integer) pageInfo.get("startIndex"));
		// The count covers all children of pid rather than this page, and it is copied into every
		// row below. An empty page therefore carries no total at all.
		int totalNum=dictTypeCommonDao.findTheTotalNum((Integer) pageInfo.get("pid"));
		Map<String, Object> map=null;
		for(Object[] dt:dtlist){
			map=new HashMap<String, Object>();
			map.put("id", dt[0]);
			map.put("dict_type_name", dt[1]);
			map.put("parent_id", dt[2]);
			map.put("insert_operator", dt[3]);
			map.put("insert_datetime", dt[4]);
			// Indexes 5 and 6 are skipped; delFlag and memo come from columns 7 and 8.
			map.put("delFlag", dt[7]);
			map.put("memo", dt[8]);
			map.put("totalNum", totalNum);
			page.add(map);
		}
		return page;
	}

	@Override
	public void savaDictType(Map<String, Object> dictType) {
		SysDictionaryTypeDao sysDictionaryTypeDao = (SysDictionaryTypeDao)SpringContextHolder
				.getBean("sysDictionaryTypeDao");
		SysDictionaryType sdt=new SysDictionaryType();
		// newPid must be present, since unboxing a null throws before anything is saved.
		sdt.setParentId(((Integer) dictType.get("newPid")).intValue());
		sdt.setDictTypeName((String) dictType.get("dictTypeName"));
		// New types always start undeleted, whatever delFlag the caller's map holds.
		sdt.setDelFlag(Short.valueOf("0"));
		sdt.setInsertDatetime((Date) dictType.get("insertDatetime"));
		sdt.setMemo((String) dictType.get("memo"));
		sdt.setInsertOperator((String) dictType.get("insertOperator"));
		sdt.setLastModifyDatetime((Date) dictType.get("lastModifyDatetime"));
		sdt.setLastModifyOperator((String) dictType.get("lastModifyOperator"));
		sysDictionaryTypeDao.save(sdt);
	}

	@Override
	public void reAgainType(int id) {
		SysDictionaryTypeDao sysDictionaryTypeDao = (SysDictionaryTypeDao)SpringContextHolder
				.getBean("sysDictionaryTypeDao");
		SysDictionaryType sdt=sysDictionaryTypeDao.getByPK(id);
		if(sdt!=null){
			// An unknown id is silently ignored here and in deleteType.
			sdt.setDelFlag(Short.valueOf("0"));
			sysDictionaryTypeDao.update(sdt);
		}
	}

	@Override
	public void deleteType(int id) {
		SysDictionaryTypeDao sysDictionaryTypeDao = (SysDictionaryTypeDao)SpringContextHolder
				.getBean("sysDictionaryTypeDao");
		SysDictionaryType sdt=sysDictionaryTypeDao.getByPK(id);
		if(sdt!=null){
			sdt.setDelFlag(Short.valueOf("1"));
			sysDictionaryTypeDao.update(sdt);
		}
	}

	@Override
	public Map<String, Object> findDictType(int id) {
		SysDictionaryTypeDao sysDictionaryTypeDao = (SysDictionaryTypeDao)SpringContextHolder
				.getBean("sysDictionaryTypeDao");
		SysDictionaryType sdt=sysDictionaryTypeDao.getByPK(id);
		// An unknown id gives an empty map rather than null, so callers must test for missing
		// keys.
		Map<String, Object> map=new HashMap<String, Object>();
		if(sdt!=null){
			map.put("memo", sdt.getMemo());
			map.put("dictTypeName", sdt.getDictTypeName());
		}
		return map;
	}

	@Override
	public void updateDictType(Map<String, Object> dictType) {
		SysDictionaryTypeDao sysDictionaryTypeDao = (SysDictionaryTypeDao)SpringContextHolder
				.getBean("sysDictionaryTypeDao");
		SysDictionaryType sdt=sysDictionaryTypeDao.getByPK((Integer)dictType.get("id"));
		if(sdt!=null){
			sdt.setDictTypeName((String) dictType.get("dictTypeName"));
			sdt.setMemo((String) dictType.get("memo"));
			// The modify time is taken from the server clock, not the map, and the insert fields
			// are left as stored.
			sdt.setLastModifyDatetime(new Date());
			sdt.setLastModifyOperator((String) dictType.get("lastModifyOperator"));
			sysDictionaryTypeDao.update(sdt);
		}
	}

	@Override
	public List<Map<String, Object>> findTheAllChildren(int id) {
		List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();
		DictTypeCommonDao dictTypeCommonDao = (DictTypeCommonDao)SpringContextHolder
				.getBean("dictTypeCommonDao");
		// Rows use the same column layout as findTheChildren, but with no paging and no totalNum.
		List<Object[]> dtlist=dictTypeCommonDao.findTheAllChildren(id);
		Map<String, Object> map=null;
		for(Object[] dt:dtlist){
			map=new HashMap<String, Object>();
			map.put("id", dt[0]);
			map.put("dict_type_name", dt[1]);
			map.put("parent_id", dt[2]);
			map.put("insert_operator", dt[3]);
			map.put("insert_datetime", dt[4]);
			map.put("delFlag", dt[7]);
			map.put("memo", dt[8]);
			list.add(map);
		}
		return list;
	}

}
