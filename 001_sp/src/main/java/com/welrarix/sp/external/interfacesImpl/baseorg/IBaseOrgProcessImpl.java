/*
 * Implements the base organisation operations. No DAO is held in a field; every method fetches its
 * DAO bean by name from SpringContextHolder on each call. Save, update and delete return 0 on
 * success and 1 on failure, and on failure they log the full stack trace. Delete only sets a flag
 * on each row and does not remove it. The two JSON methods turn query rows into DTOs, wrap them
 * with BaseJsonVo.success and serialise them, returning null when there are no rows.
 */
package com.welrarix.sp.external.interfacesImpl.baseorg;

import com.welrarix.sp.dao.cmms.SysBaseOrgDao;
import com.welrarix.sp.dao.cmms.baseorg.SysBaseOrgCommDao;
import com.welrarix.sp.domain.cmms.SysBaseOrg;
import com.welrarix.sp.external.api.dictionary.BaseJsonVo;
import com.welrarix.sp.external.api.dictionary.JsonUtils;
import com.welrarix.sp.external.interfaces.baseorg.IBaseOrgProcess;
import com.welrarix.sp.pojo.cmms.org.SelectDto;
import com.welrarix.sp.pojo.cmms.org.orgList;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IBaseOrgProcessImpl implements IBaseOrgProcess {
	/**
	 * Receives the stack traces that the three write methods catch.
	 */
	private static final Log log = LogFactory.getLog(IBaseOrgProcessImpl.class);

	/**
	 * 查询
	 */
	public List<Object[]> queryBaseOrgInfo(Map<String, Object> map) {
		// The bean is looked up on every call, so a changed Spring context is picked up without
		// rebuilding this object.
		SysBaseOrgCommDao sysBaseOrgCommDao = (SysBaseOrgCommDao) SpringContextHolder.getBean("sysBaseOrgCommDao");
		return sysBaseOrgCommDao.queryBaseOrgDetails(map);
	}

	/**
	 * 单位类型列表
	 */
	public List<Object[]> queryBaseOrgOption() {
		SysBaseOrgCommDao sysBaseOrgCommDao = (SysBaseOrgCommDao) SpringContextHolder.getBean("sysBaseOrgCommDao");
		return sysBaseOrgCommDao.getSelectOption();
	}

	/**
	 * 新增
	 */
	public int saveBaseOrgInfo(Map<String, String> map, String userName) {
		SysBaseOrgDao sysBaseOrgDao = (SysBaseOrgDao) SpringContextHolder.getBean("sysBaseOrgDao");

		SysBaseOrg sbo = new SysBaseOrg();
		sbo.setOrgCode(map.get("orgCode"));
		sbo.setName(map.get("name"));
		// Integer.valueOf runs before the try block, so a missing or non-numeric "type" or "pid"
		// throws NumberFormatException to the caller instead of returning 1. The same holds in
		// updateBaseOrgInfo.
		sbo.setType(Integer.valueOf(map.get("type")));
		sbo.setPid(Integer.valueOf(map.get("pid")));
		sbo.setArea(map.get("area"));
		sbo.setAddress(map.get("address"));
		sbo.setTel(map.get("tel"));
		sbo.setPerson(map.get("person"));
		sbo.setPost(map.get("post"));
		sbo.setMemo(map.get("memo"));

		// On insert, the creating and last-modifying operator and timestamps start out equal.
		sbo.setInsertOperator(userName);
		sbo.setInsertDatetime(new Date());
		sbo.setLastModifyOperator(userName);
		sbo.setLastModifyDatetime(new Date());
		// A delFlag of 0 marks the row as live; deleteBaseOrgInfo flips it to 1.
		sbo.setDelFlag((short) 0);

		try {
			sysBaseOrgDao.save(sbo);
			return 0;
		} catch (Exception e) {
			// The trace is printed into a byte buffer so that the whole trace goes into a single
			// log entry.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			return 1;
		}
	}

	/**
	 * 查询待修改的信息
	 */
	public List<Object[]> queryModifyInfo(Integer id) {
		SysBaseOrgCommDao sysBaseOrgCommDao = (SysBaseOrgCommDao) SpringContextHolder.getBean("sysBaseOrgCommDao");
		// Reuses the general detail query, filtered only by id.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		return sysBaseOrgCommDao.queryBaseOrgDetails(map);
	}

	/**
	 * 修改
	 */
	public int updateBaseOrgInfo(Integer id, Map<String, String> map, String userName) {
		SysBaseOrgDao sysBaseOrgDao = (SysBaseOrgDao) SpringContextHolder.getBean("sysBaseOrgDao");

		// The loaded entity is changed in place. The insert fields and delFlag are left untouched,
		// so an update never undeletes a row.
		SysBaseOrg sbo = sysBaseOrgDao.getByPK(id);
		sbo.setOrgCode(map.get("orgCode"));
		sbo.setName(map.get("name"));
		sbo.setType(Integer.valueOf(map.get("type")));
		sbo.setPid(Integer.valueOf(map.get("pid")));
		sbo.setArea(map.get("area"));
		sbo.setAddress(map.get("address"));
		sbo.setTel(map.get("tel"));
		sbo.setPerson(map.get("person"));
		sbo.setPost(map.get("post"));
		sbo.setMemo(map.get("memo"));

		sbo.setLastModifyOperator(userName);
		sbo.setLastModifyDatetime(new Date());

		try {
			sysBaseOrgDao.update(sbo);
			return 0;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			return 1;
		}
	}

	/**
	 * 删除信息
	 */
	public int deleteBaseOrgInfo(int[] ids) {
		SysBaseOrgDao sysBaseOrgDao = (SysBaseOrgDao) SpringContextHolder.getBean("sysBaseOrgDao");

		try {
			// An empty array makes no calls and returns 0. If one id fails, the loop stops and
			// returns 1, but the ids before it have already been passed to update.
			for (int id : ids) {
				SysBaseOrg sbo = sysBaseOrgDao.getByPK(id);
				// The operator is always recorded as "admin"; this method takes no user name.
				sbo.setLastModifyOperator("admin");
				sbo.setLastModifyDatetime(new Date());
				sbo.setDelFlag((short) 1);
				sysBaseOrgDao.update(sbo);
			}
			return 0;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			return 1;
		}
	}

	/**
	 * 单位类型查询
	 */
	public List<Object[]> queryBaseOrgType() {
		SysBaseOrgCommDao sysBaseOrgCommDao = (SysBaseOrgCommDao) SpringContextHolder.getBean("sysBaseOrgCommDao");
		return sysBaseOrgCommDao.getBaseOrgType();
	}

	/**
	 * 查询总数
	 */
	public int queryCount(Map<String, Object> map) {
		SysBaseOrgCommDao sysBaseOrgCommDao = (SysBaseOrgCommDao) SpringContextHolder.getBean("sysBaseOrgCommDao");
		return sysBaseOrgCommDao.queryCount(map);
	}

	/**
	 * 通过单位类型查询其可选的所有pid
	 */
	public List<Object[]> queryPidOption(int type) {
		SysBaseOrgCommDao sysBaseOrgCommDao = (SysBaseOrgCommDao) SpringContextHolder.getBean("sysBaseOrgCommDao");
		return sysBaseOrgCommDao.queryPid(type);
	}

	/**
	 * 查询Json
	 */
	public String getBaseOrgJson(Map<String, Object> map) {
		SysBaseOrgCommDao sysBaseOrgCommDao = (SysBaseOrgCommDao) SpringContextHolder.getBean("sysBaseOrgCommDao");
		String jsonArr = null;
		List<Object[]> orgList1 = sysBaseOrgCommDao.queryBaseOrgDetails(map);
		List<orgList> list = new ArrayList<orgList>();
		// Row columns 0–9 map to the DTO in order, column 12 becomes memo, and columns 10 and 11
		// are skipped. Column 0 must be an Integer and the others Strings, or a ClassCastException
		// is thrown.
		for (Object[] object : orgList1) {
			orgList dto = new orgList();
			dto.setId((Integer) object[0]);
			dto.setOrgCode((String) object[1]);
			dto.setName((String) object[2]);
			dto.setType((String) object[3]);
			dto.setPid((String) object[4]);
			dto.setArea((String) object[5]);
			dto.setAddress((String) object[6]);
			dto.setTel((String) object[7]);
			dto.setPerson((String) object[8]);
			dto.setPost((String) object[9]);
			dto.setMemo((String) object[12]);
			list.add(dto);
		}
		// The list is never null at this point, so only emptiness matters: no matching rows gives
		// null rather than an empty success payload.
		if (list != null && list.size() > 0) {
			jsonArr = JsonUtils.getJson(BaseJsonVo.success(list));
		}
		return jsonArr;
	}

	/**
	 * 转换单位类型
	 */
	public String getBaseTypeJson() {
		SysBaseOrgCommDao sysBaseOrgCommDao = (SysBaseOrgCommDao) SpringContextHolder.getBean("sysBaseOrgCommDao");
		String jsonArr = null;
		List<Object[]> optionList = sysBaseOrgCommDao.getBaseOrgType();
		List<SelectDto> selectList = new ArrayList<SelectDto>();
		for (Object[] obj : optionList) {
			SelectDto sdto = new SelectDto();
			// Column 0 of each type row is the option value and column 1 its display name.
			sdto.setValue((String) obj[0]);
			sdto.setName((String) obj[1]);
			selectList.add(sdto);
		}
		// As in getBaseOrgJson, when there are no type rows the method returns null.
		if (selectList != null && selectList.size() > 0) {
			jsonArr = JsonUtils.getJson(BaseJsonVo.success(selectList));
		}
		return jsonArr;
	}
}
