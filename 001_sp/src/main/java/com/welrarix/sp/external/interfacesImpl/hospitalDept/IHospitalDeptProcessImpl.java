/*
 * Implements the hospital department process interface over two DAOs, each looked up by bean name
 * from the Spring context on every call. One DAO saves, loads, updates and deletes the entity. The
 * other generates a new department code and returns detail, list and count results, with rows as
 * object arrays. Save and update return 1 or 0 instead of throwing, and delete returns whether
 * every id was removed. Three of the read methods copy row columns into string maps under fixed
 * keys and return null when there are no rows or an error occurs. Caught exceptions are logged
 * with their full stack trace.
 */
package com.welrarix.sp.external.interfacesImpl.hospitalDept;

import com.welrarix.sp.dao.cmms.SysHosDeptDao;
import com.welrarix.sp.dao.cmms.hospitaldept.SysQueryHospitalDeptDao;
import com.welrarix.sp.domain.cmms.SysHosDept;
import com.welrarix.sp.external.interfaces.hospitaldept.IHospitalDeptProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IHospitalDeptProcessImpl implements IHospitalDeptProcess {
	private static final Log log = LogFactory.getLog(IHospitalDeptProcessImpl.class);
	/**
	 * 增加医院科室信息
	 */
	public int saveHospitalDeptInfo(Map<String, String> hospitalDept) {
		//保存成功返回1，失败返回0
		int ret = 1;
		try{
			SysHosDeptDao sysHosDeptDao = (SysHosDeptDao)SpringContextHolder.getBean("sysHosDeptDao");
			SysHosDept hosDeptPo = new SysHosDept();
			// A missing or non-numeric "pid", "level" or "realbed" throws NumberFormatException,
			// which the catch below turns into a return of 0.
			int pid = Integer.parseInt(hospitalDept.get("pid"));
			String property = hospitalDept.get("property");
			//根据科室类型、父科室和级别生成科室代码
			SysQueryHospitalDeptDao sysQueryHospitalDeptDao = (SysQueryHospitalDeptDao)SpringContextHolder.getBean("sysQueryHospitalDeptDao");
			// The code is generated before the entity is filled. "level" is parsed twice, as int
			// here and as short below, so a value such as "40000" passes here but throws at the
			// Short.parseShort line, returning 0 with nothing saved.
			String hosDeptCode = sysQueryHospitalDeptDao.getNewHosDeptCode(property,pid,Integer.parseInt(hospitalDept.get("level")));
			hosDeptPo.setDeptCode(hosDeptCode);
			hosDeptPo.setName(hospitalDept.get("hosDeptName"));
			hosDeptPo.setLevel(Short.parseShort(hospitalDept.get("level")));
			hosDeptPo.setPy(hospitalDept.get("py"));
			hosDeptPo.setPid(pid);
			hosDeptPo.setProperty(property);
			hosDeptPo.setRealbed(Integer.parseInt(hospitalDept.get("realbed")));
			// Saving is the last step, so a parse failure anywhere above leaves nothing written.
			sysHosDeptDao.save(hosDeptPo);
		}catch(Exception e){
			// The trace is printed into an in-memory buffer so the whole trace reaches the logger
			// as one error message.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            log.error(baos.toString());
			//保存出错
			ret = 0;
		}
		return ret;
	}

	/**
	 * Loads the department by "hosDeptId" and overwrites only name, py and realbed. The name key
	 * here is "name", where save reads "hosDeptName". If no record is found, the setName call
	 * throws and the method returns 0.
	 */
	public int updateHospitalDeptInfo(Map<String, String> hospitalDept) {
		int ret = 1;
		try{
			SysHosDeptDao sysHosDeptDao = (SysHosDeptDao)SpringContextHolder.getBean("sysHosDeptDao");
			int hosDeptId = Integer.parseInt(hospitalDept.get("hosDeptId"));
			SysHosDept sysHosDept = sysHosDeptDao.getByPK(hosDeptId);
			sysHosDept.setName(hospitalDept.get("name"));
			sysHosDept.setPy(hospitalDept.get("py"));
			sysHosDept.setRealbed(Integer.parseInt(hospitalDept.get("realbed")));
			sysHosDeptDao.update(sysHosDept);
		}catch(Exception e){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			ret = 0;
		}

		return ret;
	}

	/**
	 * 删除医院科室信息：按id逐个删除科室记录，每个id都找到并删除时返回true
	 */
	public boolean deleteHospitalDeptInfo(int[] hosDeptIds, String operator) {
		// sys_hos_dept has no delete flag, so each department found is removed. Ids that are not
		// found are skipped and make the answer false.
		int delCnts = 0;
		SysHosDeptDao sysHosDeptDao = (SysHosDeptDao)SpringContextHolder.getBean("sysHosDeptDao");
		// For example, ids {3, 7, 9} with 7 not found deletes 3 and 9 and returns false, and those
		// deletions stay. An empty array returns true. There is no catch, so DAO exceptions reach
		// the caller.
		for (int i = 0; i < hosDeptIds.length; i++) {
			SysHosDept sysHosDept = sysHosDeptDao.getByPK(hosDeptIds[i]);
			if (sysHosDept != null) {
				sysHosDeptDao.delete(sysHosDept);
				delCnts += 1;
			}
		}
		return delCnts == hosDeptIds.length;
	}

	/**
	 * 查询医院科室详情
	 * 根据科室代码查询获得医院科室信息
	 */
	public Map<String, String> queryHospitalDeptDetails(
			String hospitalDeptCode) {
		try{
			Map<String, String> hosDeptMap = null;
			SysQueryHospitalDeptDao sysQueryHospitalDeptDao = (SysQueryHospitalDeptDao)SpringContextHolder.getBean("sysQueryHospitalDeptDao");
			Object[] hosDeptDetail = sysQueryHospitalDeptDao.getHospitalDeptDetails(hospitalDeptCode);
			// Array positions 0 to 8 map to the fixed keys below. A null element becomes the text
			// "null" through String.valueOf, not a null value.
			if(hosDeptDetail==null) return null;
			//设置Map返回对象，key为对象类元素字段名，value为所有字段的强转String
			hosDeptMap = new HashMap<String, String>();
			hosDeptMap.put("id",String.valueOf(hosDeptDetail[0]));
			hosDeptMap.put("dept_code",String.valueOf(hosDeptDetail[1]));
			hosDeptMap.put("name",String.valueOf(hosDeptDetail[2]));
			hosDeptMap.put("level",String.valueOf(hosDeptDetail[3]));
			hosDeptMap.put("levelName",String.valueOf(hosDeptDetail[4]));
			hosDeptMap.put("py",String.valueOf(hosDeptDetail[5]));
			hosDeptMap.put("property",String.valueOf(hosDeptDetail[6]));
			hosDeptMap.put("propertyName",String.valueOf(hosDeptDetail[7]));
			hosDeptMap.put("realbed",String.valueOf(hosDeptDetail[8]));
			return hosDeptMap;
		}catch(Exception e){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            log.error(baos.toString());
        	return null;
		}
	}

	public List<Map<String, String>> searchHospitalDepts(Map<String, String> criteria) {
		try{
			SysQueryHospitalDeptDao sysQueryHospitalDeptDao = (SysQueryHospitalDeptDao)SpringContextHolder.getBean("sysQueryHospitalDeptDao");
			// The criteria map is passed to the DAO unchanged.
			List<Object[]> hosDeptObjarrLst = sysQueryHospitalDeptDao.getHospitalDeptInfoLst(criteria);
			// Returns a list only when at least one row exists. An empty result and an error both
			// return null, never an empty list.
			if(hosDeptObjarrLst!=null && hosDeptObjarrLst.size()>0){
				List<Map<String, String>> hosDeptList = new ArrayList<Map<String, String>>();
				Map<String, String> hosDeptMap = null;
				// Each row must have at least six columns. A shorter row throws, is caught and
				// logged, and the method returns null.
				for(Object[] objarr : hosDeptObjarrLst){
					hosDeptMap = new HashMap<String, String>();
					hosDeptMap.put("id",String.valueOf(objarr[0]));
					hosDeptMap.put("dept_code",String.valueOf(objarr[1]));
					hosDeptMap.put("name",String.valueOf(objarr[2]));
					hosDeptMap.put("py",String.valueOf(objarr[3]));
					hosDeptMap.put("deptLevelName",String.valueOf(objarr[4]));
					hosDeptMap.put("propertyName",String.valueOf(objarr[5]));
					hosDeptList.add(hosDeptMap);
				}
				return hosDeptList;
			}
		}catch(Exception e){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            log.error(baos.toString());
		}
		return null;
	}
	
	/**
	 * 查询符合条件记录数
	 */
	public int searchHospitalDeptCnts(Map<String, String> criteria) {
		// Unlike the list search, this has no catch, so DAO exceptions propagate to the caller.
		SysQueryHospitalDeptDao sysQueryHospitalDeptDao = (SysQueryHospitalDeptDao)SpringContextHolder.getBean("sysQueryHospitalDeptDao");
		return sysQueryHospitalDeptDao.getHospitalDeptInfoCnts(criteria);
	}

	public List<Map<String, String>> searchParentHosDepts(String property,
			int level) {
		List<Map<String, String>> phdLst = null;
		try{
			SysQueryHospitalDeptDao sysQueryHospitalDeptDao = (SysQueryHospitalDeptDao)SpringContextHolder.getBean("sysQueryHospitalDeptDao");
			List<Object[]> phdObjarrLst = sysQueryHospitalDeptDao.getParentHosDeptInfos(property, level);
			if(phdObjarrLst!=null && phdObjarrLst.size()>0){
				phdLst = new ArrayList<Map<String, String>>();
				Map<String, String> tmpMap = null;
				for(Object[] objarr : phdObjarrLst){
					tmpMap = new HashMap<String, String>();
					// Column 0 of a parent row is stored under "pid", so it can be passed straight
					// back as the "pid" parameter when saving.
					tmpMap.put("pid",String.valueOf(objarr[0]));
					tmpMap.put("dept_code",String.valueOf(objarr[1]));
					tmpMap.put("name",String.valueOf(objarr[2]));
					tmpMap.put("py",String.valueOf(objarr[3]));
					phdLst.add(tmpMap);
				}
				return phdLst;
			}
		}catch(Exception e){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            log.error(baos.toString());
		}

		// phdLst is assigned before the loop, so an exception partway through returns the rows
		// converted so far rather than null.
		return phdLst;
	}
}
