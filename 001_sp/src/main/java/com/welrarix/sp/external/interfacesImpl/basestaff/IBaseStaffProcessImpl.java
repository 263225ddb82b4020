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

	private static final Log log = LogFactory
			.getLog(IBaseStaffProcessImpl.class);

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
		Map<String, String> map = new HashMap<String, String>();
		// The criteria map holds only strings, so the id is converted; a null id becomes "null".
		map.put("id", id + "");
		return sysQueryBaseStaffDao.queryBaseStaffDetail(map);
	}

	/**
	 * Returns 1 once the record is updated, or -1 after logging any exception raised inside the
	 * try. The lookup above it is outside the try, so failures there reach the caller instead of
	 * becoming -1.
	 */
	@Override
	public int updateBaseStaffInfo(int id, Map<String, String> map) {
		SysBaseStaffDao sysBaseStaffDao = (SysBaseStaffDao) SpringContextHolder
				.getBean("sysBaseStaffDao");
		// 查询需修改的一条记录
		SysBaseStaff sbo = sysBaseStaffDao.getByPK(id);
		try {
			sbo.setStaffCode(map.get("orgCode"));
			sbo.setName(map.get("name"));
			sbo.setStaffCode(map.get("staffCode"));
			sbo.setName(map.get("name"));
			// A missing or non-numeric sysBaseOrgId or sysUserId throws here, and the method
			// returns -1. Nothing is persisted, because update runs only at the end.
			sbo.setSysBaseOrgId(Integer.parseInt(map.get("sysBaseOrgId")));
			sbo.setSysUserId(Integer.parseInt(map.get("sysUserId")));
			sbo.setPosition(map.get("position"));
			sbo.setIdnum(map.get("idnum"));
			String pattern = "yyyy-MM-dd";
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);

			// Birthday must be in yyyy-MM-dd form, such as "1985-03-07". SimpleDateFormat is
			// lenient by default, so "1985-13-01" becomes 1986-01-01. A missing birthday throws
			// and the method returns -1.
			Date date = sdf.parse(map.get("birthday"));
			sbo.setBirthday(date);

			sbo.setRaddress(map.get("raddress"));
			sbo.setNation(map.get("nation"));
			sbo.setMstatus(map.get("mstatus"));
			sbo.setPhoto(map.get("photo"));
			sbo.setSex(map.get("sex"));
			sbo.setTel(map.get("tel"));
			sbo.setEmail(map.get("email"));
			sbo.setAddress(map.get("address"));
			sbo.setMemo(map.get("memo"));
			// 持久化
			sbo.setLastModifyOperator("demo_op");
			sbo.setLastModifyDatetime(new Date());
			sysBaseStaffDao.update(sbo);
			return 1;
		} catch (Exception e) {
			// Renders the whole stack trace into one string so it is logged as a single error
			// entry.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			return -1;
		}
	}

	/**
	 * Returns 1 after saving a new record with delFlag 0, or -1 if any field fails to parse.
	 */
	@Override
	public int saveBaseStaffInfo(Map<String, String> map) {
		SysBaseStaffDao sysBaseStaffDao = (SysBaseStaffDao) SpringContextHolder
				.getBean("sysBaseStaffDao");
		SysBaseStaff sbo = new SysBaseStaff();
		try {
			sbo.setStaffCode(map.get("orgCode"));
			sbo.setName(map.get("name"));
			sbo.setStaffCode(map.get("staffCode"));
			sbo.setName(map.get("name"));
			sbo.setSysBaseOrgId(Integer.parseInt(map.get("sysBaseOrgId")));
			sbo.setSysUserId(Integer.parseInt(map.get("sysUserId")));
			sbo.setPosition(map.get("position"));
			sbo.setIdnum(map.get("idnum"));

			String pattern = "yyyy-MM-dd";
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);

			Date date = sdf.parse(map.get("birthday"));
			sbo.setBirthday(date);

			sbo.setRaddress(map.get("raddress"));
			sbo.setNation(map.get("nation"));
			sbo.setMstatus(map.get("mstatus"));
			sbo.setPhoto(map.get("photo"));
			sbo.setSex(map.get("sex"));
			sbo.setTel(map.get("tel"));
			sbo.setEmail(map.get("email"));
			sbo.setAddress(map.get("address"));
			sbo.setMemo(map.get("memo"));
			// 持久化
			sbo.setInsertOperator("demo_op");
			sbo.setLastModifyOperator("demo_op");
			sbo.setInsertDatetime(new Date());
			sbo.setLastModifyDatetime(new Date());
			// 0 marks a live record; deleteBaseStaffInfo sets 1.
			sbo.setDelFlag((short) 0);
			sysBaseStaffDao.save(sbo);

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
	 * This is a soft delete: each row stays and gets delFlag 1. An empty array returns 1. The
	 * first failing id returns -1, and the ids after it are not processed.
	 */
	@Override
	/**
	 * 基础人员的删除
	 */
	public int deleteBaseStaffInfo(int[] ids) {
		SysBaseStaffDao sysBaseStaffDao = (SysBaseStaffDao) SpringContextHolder
				.getBean("sysBaseStaffDao");
		try {
			for (int id : ids) {
				// 查询需删除的一条记录
				// An id with no record fails on the next line and makes the method return -1.
				SysBaseStaff sbo = sysBaseStaffDao.getByPK(id);
				sbo.setLastModifyOperator("demo_op");
				sbo.setLastModifyDatetime(new Date());
				sbo.setDelFlag((short) 1);
				sysBaseStaffDao.update(sbo);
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

	@Override
	public int queryCount(Map<String, String> criteriaMap) {

		SysQueryBaseStaffDao sysQueryBaseStaffDao = (SysQueryBaseStaffDao) SpringContextHolder
				.getBean("sysQueryBaseStaffDao");

		// 基础人员的总数量
		return sysQueryBaseStaffDao.queryCount(criteriaMap);
	}

}
