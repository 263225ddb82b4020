/*
 * Manages regions kept as a nested-set tree, where each region carries lft and rgt bounds that
 * enclose those of its descendants. DAO beans are fetched from the Spring context per call; list
 * methods convert entities to maps, and the write methods return 1 on success or 0 after logging
 * any exception. saveRegion is the only method that assigns tree bounds, for the new node;
 * updateRegion leaves the bounds and the parent untouched, and deleteRegion only flags rows, so
 * the bounds of deleted regions stay in place.
 */
package com.welrarix.sp.external.interfacesImpl.region;

import com.welrarix.sp.dao.cmms.SysRegionDao;
import com.welrarix.sp.dao.cmms.region.MySysRegionDao;
import com.welrarix.sp.domain.cmms.SysRegion;
import com.welrarix.sp.external.interfaces.region.IRegionProcess;
import com.welrarix.sp.util.SpringContextHolder;
import com.welrarix.sp.utils.BeanToMapUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;

public class IRegionProcessImpl implements IRegionProcess {
	/**
	 * Shared by all catch blocks, which print each stack trace into a byte buffer and log it as
	 * one error string.
	 */
	private static final Log log = LogFactory.getLog(IRegionProcessImpl.class);

	@Override
	public List<Map<String, String>> pageFindRegion(Map<String, String> criteria) {

		MySysRegionDao myRegionDao = (MySysRegionDao) SpringContextHolder.getBean("mySysRegionDao");
		List<SysRegion> regionList = myRegionDao.pageFindRegion(criteria);

		// A raw list, so the bean-to-map results can be added without casts; if a conversion
		// fails, the maps built so far are returned after logging, so the caller may get a partial
		// page.
		List mapLst = new ArrayList();
		try {
			for (SysRegion region : regionList) {
				Map<String, String> rMap = BeanToMapUtil.convertBean(region);
			
				mapLst.add(rMap);
			}

			return mapLst;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);

			log.error(baos.toString());
		}

		return mapLst;
	}
	
	@Override
	public int findRegionCount(Map<String, String> criteria) {
		MySysRegionDao myRegionDao = (MySysRegionDao) SpringContextHolder.getBean("mySysRegionDao");
		// Stays 0 when the count query throws, so callers cannot tell a failure from an empty
		// result.
		int count = 0;
		try {
			count = myRegionDao.pageFindRegionCount(criteria);
		}
		catch(Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);

			log.error(baos.toString());
		}
		return count;
	}

	@Override
	public List<Map<String, Object>> getAll() {
		SysRegionDao sysRegionDao = (SysRegionDao) SpringContextHolder.getBean("sysRegionDao");
		List<SysRegion> listRegion = sysRegionDao.getAll();
		// Converted the same way as pageFindRegion, with the same partial result when a conversion
		// fails.
		List lst = new ArrayList();
		try {
			for (SysRegion r : listRegion) {
				Map<String, Object> rMap = BeanToMapUtil.convertBean(r);
				lst.add(rMap);
			}

			return lst;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);

			log.error(baos.toString());
		}

		return lst;
	}

	@Override
	public int saveRegion(Map<String, String> regionInfo) {
		SysRegionDao sysRegionDao = (SysRegionDao) SpringContextHolder.getBean("sysRegionDao");
		MySysRegionDao myRegionDao = (MySysRegionDao) SpringContextHolder.getBean("mySysRegionDao");
		int ret = 1;

		try {
			SysRegion region = new SysRegion();
			region.setAnotherName(regionInfo.get("anotherName"));
			region.setCapital(regionInfo.get("capital"));
			region.setCenter(regionInfo.get("center"));
			// Optional numeric fields are set only when non-blank; a non-numeric value throws and
			// the whole save returns 0.
			if(StringUtils.isNotBlank(regionInfo.get("childrenNum"))) {
				region.setChildrenNum(Integer.parseInt(regionInfo.get("childrenNum")));
			}
			region.setCode(regionInfo.get("code"));
			region.setDelFlag(Short.valueOf("0"));
			if(StringUtils.isNotBlank(regionInfo.get("familyNum"))) {
				region.setFamilyNum(Integer.parseInt(regionInfo.get("familyNum")));
			}
			region.setInsertDatetime(new java.util.Date());
			region.setInsertOperator(regionInfo.get("insertOperator"));
			region.setLastModifyDatetime(new java.util.Date());
			region.setLastModifyOperator(regionInfo.get("lastModifyOperator"));
			region.setLevel(regionInfo.get("level"));
			region.setMemo(regionInfo.get("memo"));
			region.setName(regionInfo.get("name"));
			if(StringUtils.isNotBlank(regionInfo.get("otherParentId"))) {
				region.setOtherParentId(Integer.parseInt(regionInfo.get("otherParentId")));
			}
			
			//父ID
			if(StringUtils.isNotBlank(regionInfo.get("parentId"))) {
				int parentId = Integer.parseInt(regionInfo.get("parentId"));
				region.setParentId(parentId);
				
				//查询父ID的rgt
				SysRegion parentRegion = sysRegionDao.getByPK(parentId);
				// Worked case: a parent with lft 3 and rgt 8. The new node takes lft 8 and rgt 9,
				// and the parent's rgt becomes 10, so the child sits just inside the parent's
				// right edge.
				int parentRgt = parentRegion.getRgt();
				
				//将大于等于的中的rgt和lft数值加2
				myRegionDao.updateLftRgt(parentRgt, 1);
				
				//同时将本父id的rgt加2
				parentRegion.setRgt(parentRgt+2);
				// The parent is written with the value read before the bulk shift, so its stored
				// rgt ends up as parentRgt+2 whatever the shift did to it.
				sysRegionDao.update(parentRegion);
				
				//设置本身的lgt和rgt
				region.setLft(parentRgt);
				region.setRgt(parentRgt+1);
			}
			else {
				//没有父ID，就查最大值
				int maxRgt = myRegionDao.getMaxRgt();
				region.setLft(maxRgt+1);
				region.setRgt(maxRgt+2);
			}
			
			if(StringUtils.isNotBlank(regionInfo.get("population"))) {
				region.setPopulation(Integer.parseInt(regionInfo.get("population")));
			}
			
			sysRegionDao.save(region);
			
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);

			log.error(baos.toString());
			ret = 0;
		}
		return ret;
	}
	
	

	@Override
	public List<Map<String, String>> findAllOtherRegion() {
		MySysRegionDao myRegionDao = (MySysRegionDao) SpringContextHolder.getBean("mySysRegionDao");
		List<SysRegion> regionList = myRegionDao.findAllOtherRegion();
		
		List<Map<String, String>> mapLst = new ArrayList<Map<String, String>>();
		try {
			for (SysRegion region : regionList) {
				Map<String, String> rMap = BeanToMapUtil.convertBean(region);
				
				mapLst.add(rMap);
			}

			return mapLst;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);

			log.error(baos.toString());
		}

		return mapLst;
	}
	
	
	@Override
	public List<Map<String, String>> findOtherRegion(String id) {
		MySysRegionDao myRegionDao = (MySysRegionDao) SpringContextHolder.getBean("mySysRegionDao");
		SysRegionDao sysRegionDao = (SysRegionDao) SpringContextHolder.getBean("sysRegionDao");
		List<SysRegion> regionList = null;
		// A blank id leaves regionList null, so the loop below throws NullPointerException; it is
		// logged, and an empty list is returned.
		if(StringUtils.isNotBlank(id)) {
			SysRegion parent = sysRegionDao.getByPK(Integer.parseInt(id));
			regionList = myRegionDao.findOtherRegion(parent);
		}
		
		
		List<Map<String, String>> mapLst = new ArrayList<Map<String, String>>();
		try {
			for (SysRegion region : regionList) {
				Map<String, String> rMap = BeanToMapUtil.convertBean(region);
				
				mapLst.add(rMap);
			}

			return mapLst;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);

			log.error(baos.toString());
		}

		return mapLst;
	}

	@Override
	public Map<String, String> getById(String id) {
		Map<String, String> map = null;
		try {
			SysRegionDao sysRegionDao = (SysRegionDao) SpringContextHolder.getBean("sysRegionDao");
			// Returns null for a blank id, and also when the lookup or the conversion throws.
			if(StringUtils.isNotBlank(id)) {
				SysRegion sysRegion = sysRegionDao.getByPK(Integer.parseInt(id));
				map = BeanToMapUtil.convertBean(sysRegion);
			}
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);

			log.error(baos.toString());
		}
		return map;	
	}

	@Override
	public int updateRegion(Map<String, String> map) {
		int ret = 1;
		
		try {
			// Spring's copyProperties copies null values too, so a field missing from the map
			// clears the stored value unless it is in the ignore list. The ignored fields keep the
			// node's identity, parent, tree bounds and insert audit data. The id is read from the
			// map and must be numeric.
			SysRegion region = (SysRegion) BeanToMapUtil.convertMap(SysRegion.class, map);
			SysRegionDao sysRegionDao = (SysRegionDao) SpringContextHolder.getBean("sysRegionDao");
			SysRegion target = sysRegionDao.getByPK(Integer.parseInt(map.get("id")));
			String[] ignoreProperties = { "id", "parentId", "delFlag", "insertOperator", "insertDatetime", "lft", "rgt"};
			BeanUtils.copyProperties(region, target, ignoreProperties);
			target.setLastModifyDatetime(new java.util.Date());
			sysRegionDao.update(target);
			
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);

			log.error(baos.toString());
			ret = 0;
		}
		return ret;
	}

	@Override
	public int deleteRegion(String id) {
		int ret = 1;
		
		try {
			SysRegionDao sysRegionDao = (SysRegionDao) SpringContextHolder.getBean("sysRegionDao");
			SysRegion region = sysRegionDao.getByPK(Integer.parseInt(id));
			
			region.setDelFlag(Short.valueOf("1"));
			sysRegionDao.update(region);
			
			// A region at level "7" returns right after its own flag is set, without a descendant
			// lookup; every other level also flags all children that findAllChildren returns. A
			// null level throws, and the method returns 0 even though this call has already
			// flagged the region itself.
			if(region.getLevel().equals("7")) {
				return ret;
			}
			
			//将其子父也全部删除
			MySysRegionDao myRegionDao = (MySysRegionDao) SpringContextHolder.getBean("mySysRegionDao");
			List<SysRegion> allChildList = myRegionDao.findAllChildren(region);
			for(SysRegion child : allChildList) {
				child.setDelFlag(Short.valueOf("1"));
				sysRegionDao.update(child);
			}
			
			
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);

			log.error(baos.toString());
			ret = 0;
		}
		return ret;
	}

	@Override
	public String findRegionByPid(String pid) {
		MySysRegionDao myRegionDao = (MySysRegionDao) SpringContextHolder.getBean("mySysRegionDao");
		List<SysRegion> regionList = null;
		if(StringUtils.isNotBlank(pid)) {
			// A non-blank pid must be numeric; otherwise NumberFormatException reaches the caller,
			// because this method has no catch.
			int id = Integer.parseInt(pid);
			regionList = myRegionDao.findChildren(id);
		}
		else {
			//返回top
			regionList = myRegionDao.findTopRegion();
		}
		
		// Serialises the entity list directly with json-lib, so the output carries entity
		// properties rather than the map form the other methods return.
		return JSONArray.fromObject(regionList).toString();
	}

}
