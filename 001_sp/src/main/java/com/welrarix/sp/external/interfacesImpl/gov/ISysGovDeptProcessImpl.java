/*
 * Maintains a tree of government departments stored as a nested set. Each row keeps a pid parent
 * link plus a leftNo/rightNo interval that encloses the intervals of all its descendants.
 * addGovDept rejects duplicates, then either appends a new root after all existing intervals or
 * inserts the node as the last child of its parent after widening the intervals that follow.
 * deleteGovDept soft-deletes a node and every row whose interval lies strictly inside it. The
 * lookup methods turn SysGovDept entities into maps with one fixed set of eleven keys. Write
 * methods return 0 for success and 1 for a caught exception; addGovDept also returns 2 for a
 * duplicate.
 */
package com.welrarix.sp.external.interfacesImpl.gov;

import com.welrarix.sp.dao.cmms.SysGovDeptDao;
import com.welrarix.sp.dao.cmms.gov.GovCommonDao;
import com.welrarix.sp.domain.cmms.SysGovDept;
import com.welrarix.sp.external.api.dictionary.ApiStatusEnum;
import com.welrarix.sp.external.api.dictionary.BaseJsonVo;
import com.welrarix.sp.external.api.dictionary.JsonUtils;
import com.welrarix.sp.external.interfaces.gov.ISysGovDeptProcess;
import com.welrarix.sp.pojo.cmms.gov.DeptInfo;
import com.welrarix.sp.util.SpringContextHolder;
import com.welrarix.sp.util.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ISysGovDeptProcessImpl implements ISysGovDeptProcess {
	
	public static final Logger log = LoggerFactory.getLogger(ISysGovDeptProcessImpl.class);

	@Override
	public int addGovDept(Map<String, Object> map) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		
		// The duplicate check runs before any write, so a duplicate returns 2 with the tree
		// unchanged; what counts as a duplicate is decided by the DAO.
		if(govCommonDao.ifExistGovDept(map)){
			return 2;
		}
		
		SysGovDeptDao sysGovDeptDao = (SysGovDeptDao) SpringContextHolder.getBean("sysGovDeptDao");
		try{
			SysGovDept sysGovDept = new SysGovDept();
			sysGovDept.setOrgId(StringUtils.toInteger(map.get("orgId")));
			sysGovDept.setOrgType((String) map.get("orgType"));
			sysGovDept.setDeptCode((String) map.get("deptCode"));
			sysGovDept.setName((String) map.get("name"));
			sysGovDept.setLevel(StringUtils.toInteger(map.get("level")));
			sysGovDept.setType((String) map.get("type"));
			sysGovDept.setPid(StringUtils.toInteger(map.get("pid")));
			sysGovDept.setInsertOperator((String) map.get("insertOperator"));
			sysGovDept.setInsertDatetime(new Date());
			sysGovDept.setLastModifyOperator((String) map.get("insertOperator"));
			sysGovDept.setLastModifyDatetime(new Date());
			sysGovDept.setDelFlag((short)0);
			sysGovDept.setMemo((String) map.get("memo"));
			
			SysGovDept parDept = null;
			// A pid of 0 marks a root. Roots go after the current maximum: with a max rightNo of
			// 10 the new root gets 11 and 12, and no other row shifts.
			if(StringUtils.toInteger(map.get("pid")) == 0) {
				int maxR = govCommonDao.findMaxRightNo();
				sysGovDept.setLeftNo(maxR +1);
				sysGovDept.setRightNo(maxR +2);
			} else {
				// If findParent returns null, reading its rightNo throws and the method returns 1
				// before any shift statement runs.
				parDept = govCommonDao.findParent(map);
				
				// nested set: insert as last child of the parent and shift following nodes by 2
				sysGovDept.setLeftNo(parDept.getRightNo());
				sysGovDept.setRightNo(parDept.getRightNo() + 1);
				
				// Example: for a parent (2,5), the new node takes (5,6). sql1 moves every leftNo
				// greater than 5 up by 2, and sql2 moves every rightNo of 5 or more up by 2. The
				// parent becomes (2,7) and a later sibling (6,9) becomes (8,11). Both statements
				// run before the save. Saving first would let sql2 move the new node's rightNo
				// from 6 to 8.
				String sql1 = new StringBuilder("update SysGovDept set leftNo=leftNo+2 where leftNo>")
					.append(StringUtils.toInteger(parDept.getRightNo())).toString();
				String sql2 = new StringBuilder("update SysGovDept set rightNo=rightNo+2 where rightNo>=")
					.append(StringUtils.toInteger(parDept.getRightNo())).toString();
				
				govCommonDao.executeSql(sql1);
				govCommonDao.executeSql(sql2);
			}
			
			sysGovDeptDao.save(sysGovDept);
			
		}catch(Exception e) {
			log.error("ISysGovDeptProcessImpl.addGovDept failed!", e);
			return 1;
		}
		
		return 0;
	}

	@Override
	public int deleteGovDept(Integer id) {
		SysGovDeptDao sysGovDeptDao = (SysGovDeptDao) SpringContextHolder.getBean("sysGovDeptDao");
		try{
			SysGovDept sysGovDept = sysGovDeptDao.getByPK(id);
			// The node itself is flagged through the entity. The SQL then flags only rows strictly
			// inside its interval: deleting (2,7) also flags (3,4) and (5,6). Intervals are not
			// renumbered, so the gap stays in the numbering. An unknown id fails at setDelFlag and
			// returns 1.
			sysGovDept.setDelFlag((short)1);
			sysGovDeptDao.update(sysGovDept);
			
			GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
			String upSql = new StringBuilder("update SysGovDept set delFlag=1 where leftNo>")
				.append(sysGovDept.getLeftNo()).append(" and rightNo<")
				.append(sysGovDept.getRightNo()).toString();
			govCommonDao.executeSql(upSql);
		}catch(Exception e) {
			log.error("ISysGovDeptProcessImpl.deleteGovDept failed!", e);
			return 1;
		}
		
		return 0;
	}

	@Override
	public int updateGovDept(Map<String, Object> map) {
		SysGovDeptDao sysGovDeptDao = (SysGovDeptDao) SpringContextHolder.getBean("sysGovDeptDao");
		try{
			// pid is never changed here. leftNo and rightNo are overwritten only when those keys
			// are present, and no other row is shifted, so the caller must supply values that keep
			// the intervals nested correctly.
			SysGovDept sysGovDept = sysGovDeptDao.getByPK(StringUtils.toInteger(map.get("id")));
			sysGovDept.setOrgId(StringUtils.toInteger(map.get("orgId")));
			sysGovDept.setOrgType((String) map.get("orgType"));
			sysGovDept.setDeptCode((String) map.get("deptCode"));
			sysGovDept.setName((String) map.get("name"));
			sysGovDept.setLevel(StringUtils.toInteger(map.get("level")));
			sysGovDept.setType((String) map.get("type"));
			sysGovDept.setLastModifyOperator((String) map.get("lastModifyOperator"));
			sysGovDept.setLastModifyDatetime(new Date());
			sysGovDept.setMemo((String) map.get("memo"));
			if(map.get("leftNo") != null) {
				sysGovDept.setLeftNo(StringUtils.toInteger(map.get("leftNo")));
			}
			if(map.get("rightNo") != null) {
				sysGovDept.setRightNo(StringUtils.toInteger(map.get("rightNo")));
			}
			
			sysGovDeptDao.update(sysGovDept);
		}catch(Exception e) {
			log.error("ISysGovDeptProcessImpl.updateGovDept failed!", e);
			return 1;
		}
		
		return 0;
	}

	@Override
	public Map<String, Object> findGovDeptById(Integer id) {
		SysGovDeptDao sysGovDeptDao = (SysGovDeptDao) SpringContextHolder.getBean("sysGovDeptDao");
		
		SysGovDept govDept = sysGovDeptDao.getByPK(id);
		// An unknown id gives null instead of an empty map.
		if(govDept != null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", govDept.getId());
			map.put("orgId", govDept.getOrgId());
			map.put("orgType", govDept.getOrgType());
			map.put("deptCode", govDept.getDeptCode());
			map.put("name", govDept.getName());
			map.put("level", govDept.getLevel());
			map.put("type", govDept.getType());
			map.put("pid", govDept.getPid());
			map.put("leftNo", govDept.getLeftNo());
			map.put("rightNo", govDept.getRightNo());
			map.put("memo", govDept.getMemo());
			
			return map;
		}
		
		return null;
	}

	@Override
	public int findCountByCon(Map<String, Object> conMap) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		return govCommonDao.findGovDeptCount(conMap);
	}

	@Override
	public List<Map<String, Object>> findListByCon(Map<String, Object> conMap) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		// The same eleven keys are written for each entity. The DAO's order is kept, and an empty
		// DAO result gives an empty list.
		List<SysGovDept> govDepts = govCommonDao.findGovDeptList(conMap);
		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>(); 
		
		Map<String, Object> map = null;
		for(SysGovDept govDept : govDepts) {
			map = new HashMap<String, Object>();
			map.put("id", govDept.getId());
			map.put("orgId", govDept.getOrgId());
			map.put("orgType", govDept.getOrgType());
			map.put("deptCode", govDept.getDeptCode());
			map.put("name", govDept.getName());
			map.put("level", govDept.getLevel());
			map.put("type", govDept.getType());
			map.put("pid", govDept.getPid());
			map.put("leftNo", govDept.getLeftNo());
			map.put("rightNo", govDept.getRightNo());
			map.put("memo", govDept.getMemo());
			
			list.add(map);
		}
		
		return list;
	}

	@Override
	public List<Map<String, Object>> findChildren(Integer id) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		// findChildren, findSelfAndChildren, findAllChildren and findSelfAndAllChildren differ
		// only in the DAO query they call; the entity-to-map conversion is the same in each.
		List<SysGovDept> govDepts = govCommonDao.findChildren(id);
		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>(); 
		
		Map<String, Object> map = null;
		for(SysGovDept govDept : govDepts) {
			map = new HashMap<String, Object>();
			map.put("id", govDept.getId());
			map.put("orgId", govDept.getOrgId());
			map.put("orgType", govDept.getOrgType());
			map.put("deptCode", govDept.getDeptCode());
			map.put("name", govDept.getName());
			map.put("level", govDept.getLevel());
			map.put("type", govDept.getType());
			map.put("pid", govDept.getPid());
			map.put("leftNo", govDept.getLeftNo());
			map.put("rightNo", govDept.getRightNo());
			map.put("memo", govDept.getMemo());
			
			list.add(map);
		}
		
		return list;
	}

	@Override
	public List<Map<String, Object>> findSelfAndChildren(Integer id) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		List<SysGovDept> govDepts = govCommonDao.findSelfAndChildren(id);
		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>(); 
		
		Map<String, Object> map = null;
		for(SysGovDept govDept : govDepts) {
			map = new HashMap<String, Object>();
			map.put("id", govDept.getId());
			map.put("orgId", govDept.getOrgId());
			map.put("orgType", govDept.getOrgType());
			map.put("deptCode", govDept.getDeptCode());
			map.put("name", govDept.getName());
			map.put("level", govDept.getLevel());
			map.put("type", govDept.getType());
			map.put("pid", govDept.getPid());
			map.put("leftNo", govDept.getLeftNo());
			map.put("rightNo", govDept.getRightNo());
			map.put("memo", govDept.getMemo());
			
			list.add(map);
		}
		
		return list;
	}

	@Override
	public List<Map<String, Object>> findAllChildren(Map<String, Object> conMap) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		List<SysGovDept> govDepts = govCommonDao.findAllChildren(conMap);
		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>(); 
		
		Map<String, Object> map = null;
		for(SysGovDept govDept : govDepts) {
			map = new HashMap<String, Object>();
			map.put("id", govDept.getId());
			map.put("orgId", govDept.getOrgId());
			map.put("orgType", govDept.getOrgType());
			map.put("deptCode", govDept.getDeptCode());
			map.put("name", govDept.getName());
			map.put("level", govDept.getLevel());
			map.put("type", govDept.getType());
			map.put("pid", govDept.getPid());
			map.put("leftNo", govDept.getLeftNo());
			map.put("rightNo", govDept.getRightNo());
			map.put("memo", govDept.getMemo());
			
			list.add(map);
		}
		
		return list;
	}

	@Override
	public List<Map<String, Object>> findSelfAndAllChildren(Map<String, Object> conMap) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		List<SysGovDept> govDepts = govCommonDao.findSelfAndAllChildren(conMap);
		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>(); 
		
		Map<String, Object> map = null;
		for(SysGovDept govDept : govDepts) {
			map = new HashMap<String, Object>();
			map.put("id", govDept.getId());
			map.put("orgId", govDept.getOrgId());
			map.put("orgType", govDept.getOrgType());
			map.put("deptCode", govDept.getDeptCode());
			map.put("name", govDept.getName());
			map.put("level", govDept.getLevel());
			map.put("type", govDept.getType());
			map.put("pid", govDept.getPid());
			map.put("leftNo", govDept.getLeftNo());
			map.put("rightNo", govDept.getRightNo());
			map.put("memo", govDept.getMemo());
			
			list.add(map);
		}
		
		return list;
	}

	@Override
	public Map<String, Object> findParent(Map<String, Object> conMap) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		// A null from the DAO is returned as null, matching findGovDeptById.
		SysGovDept govDept = govCommonDao.findParent(conMap);
		if(govDept != null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", govDept.getId());
			map.put("orgId", govDept.getOrgId());
			map.put("orgType", govDept.getOrgType());
			map.put("deptCode", govDept.getDeptCode());
			map.put("name", govDept.getName());
			map.put("level", govDept.getLevel());
			map.put("type", govDept.getType());
			map.put("pid", govDept.getPid());
			map.put("leftNo", govDept.getLeftNo());
			map.put("rightNo", govDept.getRightNo());
			map.put("memo", govDept.getMemo());
			
			return map;
		}
		
		return null;
	}

	@Override
	public int executeSql(String sql) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		// The DAO's boolean result is turned into the class's status codes: true gives 0 and false
		// gives 1.
		boolean success = govCommonDao.executeSql(sql);
		if(!success) {
			return 1;
		}
		
		return 0;
	}

	@Override
	public int findMaxRightNo() {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		return govCommonDao.findMaxRightNo();
	}
	
	@Override
	public String DeptListJson(String orgId, String orgType) {
		GovCommonDao govCommonDao = (GovCommonDao) SpringContextHolder.getBean("govCommonDao");
		String jsonArr = null;
		
		List<SysGovDept> govDepts = govCommonDao.findListByOrg(orgId, orgType);
		
		List<DeptInfo> list = new ArrayList<DeptInfo>();
		DeptInfo dept = null;
		for(SysGovDept govDept : govDepts) {
			dept = new DeptInfo();
			try {
				// BeanUtils copies the matching properties from govDept onto dept. If the copy
				// fails it is only logged, and the partly filled DeptInfo is still added to the
				// list.
				BeanUtils.copyProperties(dept, govDept);
			} catch (IllegalAccessException e) {
				log.error("ISysGovDeptProcessImpl.DeptListJson failed!", e);
			} catch (InvocationTargetException e) {
				log.error("ISysGovDeptProcessImpl.DeptListJson failed!", e);
			}
			
			list.add(dept);
		}
		
		// The list is never null here, so the only branch that matters is emptiness. No matching
		// departments gives an error payload with NULL_DATA_CODE instead of an empty success list.
		if (list != null && list.size() > 0) {
			jsonArr = JsonUtils.getJson(BaseJsonVo.success(list));
		} else {
			jsonArr = JsonUtils.getJson(BaseJsonVo.error(ApiStatusEnum.NULL_DATA_CODE));
		}
		return jsonArr;
	}

}
