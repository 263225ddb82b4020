/*
 * Handles base staff (基础人员) reads and edits by fetching DAOs from the Spring context by bean name
 * on every call. Reads go to the query DAO and return its rows as Object arrays unchanged. Writes
 * go through the entity DAO: they copy map values onto the entity, parse the numeric ids and a
 * yyyy-MM-dd birthday, and stamp the operator and time. Each write returns 1 on success or -1
 * after logging the stack trace. Deletion is soft: it sets the delete flag to 1 and never removes
 * the row.
 */
package com.welrarix.sp.external.interfacesImpl.basestaff;

import com.welrarix.sp.dao.cmms.SysBaseStaffDao;
import com.welrarix.sp.dao.cmms.basestaff.SysQueryBaseStaffDao;
import com.welrarix.sp.domain.cmms.SysBaseStaff;
import com.welrarix.sp.external.interfaces.basestaff.IBaseStaffProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @Package: com.welrarix.sp.external.interfacesImpl.basestaff
 * @ClassName: IBaseStaffProcessImpl
 * @Description: 基础人员
 * 
 */
public class IBaseStaffProcessImpl implements IBaseStaffProcess {

	/**
	 * Used only by the three write methods, which send each caught exception's full stack trace
	 * here as one error entry.
	 */
	private static final Log log = LogFactory
			.getLog(IBaseStaffProcessImpl.class);

	/**
	 * The DAO is looked up inside the method rather than held in a field, so the bean only has to
	 * exist when the method runs.
	 */
	@Override
	public List<Object[]> searchBaseStaff(Map<String, String> criteria) {

		// 获取查询基础人员页面信息
		SysQueryBaseStaffDao sysQueryBaseStaffDao = (SysQueryBaseStaffDao) SpringContextHolder
				.getBean("sysQueryBaseStaffDao");
		// 查询基础人员列表
		return sysQueryBaseStaffDao
				.queryBaseStaffDetails(criteria);
	}

	@Override
	public List<Object[]> queryBaseOrg() {
		// 查询所有基础组织
		SysQueryBaseStaffDao sysQueryBaseStaffDao = (SysQueryBaseStaffDao) SpringContextHolder
				.getBean("sysQueryBaseStaffDao");
		return sysQueryBaseStaffDao.getBaseOrg();
	}

	@Override
	public List<Object[]> queryModifyInfo(Integer id) {
		SysQueryBaseStaffDao sysQueryBaseStaffDao = (SysQueryBaseStaffDao) SpringContextHolder
				.getBean("sysQueryBaseStaffDao");
		// Wraps the id in a one-entry criteria map as its decimal text, so 42 becomes "42" and a
		// null Integer becomes "null".
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id + "");
		return sysQueryBaseStaffDao.queryBaseStaffDetail(map);
	}

	@Override
	public int updateBaseStaffInfo(int id, Map<String, String> map) {
		SysBaseStaffDao sysBaseStaffDao = (SysBaseStaffDao) SpringContextHolder
				.getBean("sysBaseStaffDao");
		// 查询需修改的一条记录
		SysBaseStaff sbs = sysBaseStaffDao.getByPK(id);
		// Every failure inside this block is caught and turned into -1: a missing record, a bad
		// number, a birthday not in yyyy-MM-dd form, or an error from the DAO update.
		try {
			sbs.setStaffCode(map.get("orgCode"));
			sbs.setName(map.get("name"));
			sbs.setStaffCode(map.get("staffCode"));
			sbs.setName(map.get("name"));
			// Integer.parseInt throws on null or on text such as "12a", so this method then
			// returns -1.
			sbs.setSysBaseOrgId(Integer.parseInt(map.get("sysBaseOrgId")));
			sbs.setSysUserId(Integer.parseInt(map.get("sysUserId")));
			sbs.setPosition(map.get("position"));
			sbs.setIdnum(map.get("idnum"));
			String pattern = "yyyy-MM-dd";
			// A new formatter is made per call because SimpleDateFormat is not thread-safe. It is
			// lenient by default, so "1990-13-01" rolls over to January 1991 instead of failing.
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);

			Date date = sdf.parse(map.get("birthday"));
			sbs.setBirthday(date);

			sbs.setRaddress(map.get("raddress"));
			sbs.setNation(map.get("nation"));
			sbs.setMstatus(map.get("mstatus"));
			sbs.setPhoto(map.get("photo"));
			sbs.setSex(map.get("sex"));
			sbs.setTel(map.get("tel"));
			sbs.setEmail(map.get("email"));
			sbs.setAddress(map.get("address"));
			sbs.setMemo(map.get("memo"));
			// 持久化
			sbs.setLastModifyOperator("demo_op");
			// The modify time is the server clock at the moment of the update, not a value from
			// the map.
			sbs.setLastModifyDatetime(new Date());
			sysBaseStaffDao.update(sbs);
			return 1;
		} catch (Exception e) {
			// Prints the stack trace into an in-memory buffer so that the whole trace, causes
			// included, reaches the log as a single entry.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			return -1;
		}
	}

	@Override
	public int saveBaseStaffInfo(Map<String, String> map) {
		SysBaseStaffDao sysBaseStaffDao = (SysBaseStaffDao) SpringContextHolder
				.getBean("sysBaseStaffDao");
		SysBaseStaff sbs = new SysBaseStaff();
		try {
			sbs.setStaffCode(map.get("orgCode"));
			sbs.setName(map.get("name"));
			sbs.setStaffCode(map.get("staffCode"));
			sbs.setName(map.get("name"));
			sbs.setSysBaseOrgId(Integer.parseInt(map.get("sysBaseOrgId")));
			sbs.setSysUserId(Integer.parseInt(map.get("sysUserId")));
			sbs.setPosition(map.get("position"));
			sbs.setIdnum(map.get("idnum"));

			String pattern = "yyyy-MM-dd";
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);

			Date date = sdf.parse(map.get("birthday"));
			sbs.setBirthday(date);

			sbs.setRaddress(map.get("raddress"));
			sbs.setNation(map.get("nation"));
			sbs.setMstatus(map.get("mstatus"));
			sbs.setPhoto(map.get("photo"));
			sbs.setSex(map.get("sex"));
			sbs.setTel(map.get("tel"));
			sbs.setEmail(map.get("email"));
			sbs.setAddress(map.get("address"));
			sbs.setMemo(map.get("memo"));
			// 持久化
			sbs.setInsertOperator("demo_op");
			sbs.setLastModifyOperator("demo_op");
			sbs.setInsertDatetime(new Date());
			sbs.setLastModifyDatetime(new Date());
			// A new record starts with delete flag 0, the value that deleteBaseStaffInfo later
			// switches to 1.
			sbs.setDelFlag((short) 0);
			sysBaseStaffDao.save(sbs);

			return 1;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			return -1;
		}

	}

	@Override
	/**
	 * 基础人员的删除
	 */
	public int deleteBaseStaffInfo(int[] ids) {
		SysBaseStaffDao sysBaseStaffDao = (SysBaseStaffDao) SpringContextHolder
				.getBean("sysBaseStaffDao");
		try {
			// Ids are handled in array order, one update each, and the loop stops at the first
			// failure, so later ids are not reached. An empty array returns 1 with no writes.
			for (int id : ids) {
				// 查询需删除的一条记录
				// An id with no record fails on the next line and makes the method return -1.
				SysBaseStaff sbs = sysBaseStaffDao.getByPK(id);
				sbs.setLastModifyOperator("demo_op");
				sbs.setLastModifyDatetime(new Date());
				sbs.setDelFlag((short) 1);
				sysBaseStaffDao.update(sbs);
			}
			return 1;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			return -1;
		}

	}

	/**
	 * Returns the query DAO's count for the given criteria as it is.
	 */
	@Override
	public int queryCount(Map<String, String> criteriaMap) {

		SysQueryBaseStaffDao sysQueryBaseStaffDao = (SysQueryBaseStaffDao) SpringContextHolder
				.getBean("sysQueryBaseStaffDao");

		// 基础人员的总数量
		return sysQueryBaseStaffDao.queryCount(criteriaMap);
	}

}
