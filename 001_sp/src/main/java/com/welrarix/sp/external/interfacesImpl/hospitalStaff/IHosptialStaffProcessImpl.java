/*
 * Moves hospital staff data between string maps and the SysHosStaff entity or HospitalStaffInfo
 * query results, using two DAOs looked up by bean name on each call. Save and update fill the
 * entity from the map, stamp operator and time, and return 1 or 0. Delete is soft: it sets the
 * delete flag to 1 and counts each record updated. Detail and list reads copy HospitalStaffInfo
 * getters into maps under fixed keys, and the existence checks return true when a lookup finds a
 * record. The existence checks, detail, list and count methods have no catch and let DAO
 * exceptions reach the caller.
 */
package com.welrarix.sp.external.interfacesImpl.hospitalStaff;

import com.welrarix.sp.dao.cmms.SysHosStaffDao;
import com.welrarix.sp.dao.cmms.hospitalstaff.SysQueryHospitalStaffDao;
import com.welrarix.sp.domain.cmms.SysHosStaff;
import com.welrarix.sp.external.interfaces.hospitalstaff.IHospitalStaffProcess;
import com.welrarix.sp.pojo.cmms.hospitalstaff.HospitalStaffInfo;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IHosptialStaffProcessImpl implements IHospitalStaffProcess {
	private static final Log log = LogFactory.getLog(IHosptialStaffProcessImpl.class);
	/**
	 * 添加医院员工信息
	 */
	public int saveHospitalStaffInfo(Map<String,String> params){
		// num stays 1 unless the outer catch runs.
		int num=1;
		try{
			SysQueryHospitalStaffDao sysQueryHospitalStaffDao= (SysQueryHospitalStaffDao)SpringContextHolder.getBean("sysQueryHospitalStaffDao");
			SysHosStaff hosStaffPo = new SysHosStaff();
			// "sysUserId", "hospitalId" and "deptId" must be integer strings. Otherwise parsing
			// throws and the method returns 0 with nothing saved, because save is the last step.
			hosStaffPo.setSysUserId(Integer.parseInt(params.get("sysUserId")));
			hosStaffPo.setName(params.get("name"));
			hosStaffPo.setType(params.get("type"));
			hosStaffPo.setStaffCode(params.get("staffCode"));
			hosStaffPo.setPosition(params.get("position"));
			hosStaffPo.setIdnum(params.get("idnum"));
			String birthdayString=params.get("birthday");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date birthdayDate=null;
			// A malformed birthday such as "1990/01/02" throws ParseException. It is logged, the
			// birthday is stored as null, and the save continues. SimpleDateFormat is lenient by
			// default, so "1990-13-01" rolls over to 1991-01-01.
			try {
				birthdayDate=sdf.parse(birthdayString);
			} catch (ParseException e) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(baos);
				e.printStackTrace(ps);
				log.error(baos.toString());
			}
			hosStaffPo.setBirthday(birthdayDate);
			// A single Date is used for both insert and last-modify times, so a new record's two
			// timestamps are equal.
			Date date= new Date();
			hosStaffPo.setRaddress(params.get("raddress"));
			hosStaffPo.setPhoto(params.get("photo"));
			hosStaffPo.setMstatus(params.get("mstatus"));
			hosStaffPo.setSex(params.get("sex"));
			hosStaffPo.setTel(params.get("tel"));
			hosStaffPo.setEmail(params.get("email"));
			hosStaffPo.setAddress(params.get("address"));
			hosStaffPo.setInsertOperator("demo_user");
			hosStaffPo.setInsertDatetime(date);
			hosStaffPo.setLastModifyOperator("demo_user");
			hosStaffPo.setLastModifyDatetime(date);
			// New records start with delete flag 0. The delete method sets this same flag to 1.
			hosStaffPo.setDelFlag((short)0);
			hosStaffPo.setHospitalId(Integer.parseInt(params.get("hospitalId")));
			hosStaffPo.setDeptId(Integer.parseInt(params.get("deptId")));
			sysQueryHospitalStaffDao.save(hosStaffPo);
		}catch(Exception e){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			// The trace goes both to the logger and to standard error.
			e.printStackTrace();
			log.error(baos.toString());
			num=0;
		}

		return num;
	}

	/**
	 * 查询当前身份证号的值是否重复
	 */
	public boolean isExistHospitalStaffByIdnum(String idnum) {
		boolean result = false;
		SysQueryHospitalStaffDao sysQueryHospitalStaffDao = (SysQueryHospitalStaffDao)SpringContextHolder.getBean("sysQueryHospitalStaffDao");
		HospitalStaffInfo hospitalStaffInfo = sysQueryHospitalStaffDao.getHospitalStaffDetailsByIdnum(idnum);
		if(hospitalStaffInfo!=null){
			result = true;
		}
		return result;
	}

	/**
	 * 查询当前工保卡号是否重复
	 */
	public boolean isExistHospitalStaffByStaffCode(String staff_code,int sys_hos_dept_relation_id) {
		boolean result = false;
		SysQueryHospitalStaffDao sysQueryHospitalStaffDao = (SysQueryHospitalStaffDao)SpringContextHolder.getBean("sysQueryHospitalStaffDao");
		HospitalStaffInfo hospitalStaffInfo = sysQueryHospitalStaffDao.getHospitalStaffDetailsByStuffCode(staff_code, sys_hos_dept_relation_id);
		if(hospitalStaffInfo!=null){
			result = true;
		}
		return result;
	}
	
	
	/**
	 * 修改医院员工信息
	 */
	public int updateHospitalStaffInfo(Map<String,String> params){
		int num=1;
		try{
			SysQueryHospitalStaffDao sysQueryHospitalStaffDao= (SysQueryHospitalStaffDao)SpringContextHolder.getBean("sysQueryHospitalStaffDao");
			SysHosStaffDao sysHosStaffDao = (SysHosStaffDao)SpringContextHolder.getBean("sysHosStaffDao");
			int id=Integer.parseInt(params.get("id"));
			// Loads by "id" through one DAO and writes through the query DAO below. If no record
			// is found, setName throws and the method returns 0.
			SysHosStaff hosStaffPo=sysHosStaffDao.getByPK(id);
			hosStaffPo.setName(params.get("name"));
			hosStaffPo.setHospitalId(Integer.parseInt(params.get("hospitalId")));
			hosStaffPo.setDeptId(Integer.parseInt(params.get("deptId")));
			hosStaffPo.setType(params.get("type"));
			hosStaffPo.setStaffCode(params.get("staffCode"));
			hosStaffPo.setPosition(params.get("position"));
			hosStaffPo.setIdnum(params.get("idnum"));
			String birthdayString=params.get("birthday");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date birthdayDate=null;
			try {
				birthdayDate=sdf.parse(birthdayString);
			} catch (ParseException e) {
				// Unlike save, a bad birthday is logged at info level. Birthday is still set to
				// null, replacing any stored value.
				log.info(e);
			}
			hosStaffPo.setBirthday(birthdayDate);
			Date date= new Date();
			hosStaffPo.setRaddress(params.get("raddress"));
			hosStaffPo.setPhoto(params.get("photo"));
			hosStaffPo.setMstatus(params.get("mstatus"));
			hosStaffPo.setSex(params.get("sex"));
			hosStaffPo.setTel(params.get("tel"));
			hosStaffPo.setEmail(params.get("email"));
			hosStaffPo.setAddress(params.get("address"));
			hosStaffPo.setLastModifyOperator("demo");
			hosStaffPo.setLastModifyDatetime(date);
			// The delete flag is reset to 0, so updating a soft-deleted staff record restores it.
			// Sys user id and insert fields are left as loaded.
			hosStaffPo.setDelFlag((short)0);
			System.out.println(hosStaffPo);
            sysQueryHospitalStaffDao.update(hosStaffPo);
			
		}catch(Exception e){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			e.printStackTrace();
			log.error(baos.toString());
			num=0;
		}
		return num;
	}

	/**
	 * 删除医院 人员信息
	 */
	public boolean deleteHospitalStaffInfo(int[] ids,String operator){
    	int delNum=0;
    	try{
    		SysHosStaffDao sysHosStaffDao= (SysHosStaffDao) SpringContextHolder.getBean("sysHosStaffDao");
    		SysHosStaff hosStaffPo=null;
    		// For example, ids {4, 5, 6} with 5 not found flags 4 and 6, and delNum 2 gives false.
    		// An exception stops the loop at that id, keeps earlier updates and also gives false.
    		for(int id:ids){
    			hosStaffPo=sysHosStaffDao.getByPK(id);
	    		if(hosStaffPo!=null){
	    			hosStaffPo.setLastModifyDatetime(new Date());
	    			hosStaffPo.setDelFlag((short)1);
	    			hosStaffPo.setLastModifyOperator(operator);
	    			sysHosStaffDao.update(hosStaffPo);
	    			delNum++;
	    		}
    		}
    	}catch(Exception e){
    		ByteArrayOutputStream baos = new ByteArrayOutputStream();
           	PrintStream ps = new PrintStream(baos);
           	e.printStackTrace(ps);
           	log.error(baos.toString());
    	}
    	// An empty ids array gives delNum 0 and returns true.
    	if(delNum==ids.length) return true;
    	return false;
    }
    
    /**
     * 查询医院人员的详细信息
     */
    public Map<String,String> queryHospitalStaffDetails(int id){
    	// The map is created before the lookup, so a missing staff record returns an empty map
    	// rather than null.
    	Map<String,String> map=new HashMap<String,String>();
    	SysQueryHospitalStaffDao sysQueryHospitalStaffDao= (SysQueryHospitalStaffDao)SpringContextHolder.getBean("sysQueryHospitalStaffDao");
    	HospitalStaffInfo hospitalStaffInfo = sysQueryHospitalStaffDao.getHospitalStaffDetails(id);
    	if(hospitalStaffInfo!=null){
    		map.put("id", String.valueOf(hospitalStaffInfo.getId()));
    		map.put("sysUserId",String.valueOf(hospitalStaffInfo.getSys_user_id()));
    		map.put("name",hospitalStaffInfo.getName());
    		map.put("hospitalName", hospitalStaffInfo.getHospitalName());
    		map.put("deptName", hospitalStaffInfo.getDeptName());
    		map.put("type", hospitalStaffInfo.getType());
    		map.put("staffCode", hospitalStaffInfo.getStaff_code());
    		map.put("position", hospitalStaffInfo.getPosition());
    		map.put("idnum", hospitalStaffInfo.getIdnum());
    		// Only birthday is null-guarded. The id fields and CN labels go through
    		// String.valueOf, so a null there becomes the text "null".
    		map.put("birthday", hospitalStaffInfo.getBirthday() == null ? null : hospitalStaffInfo.getBirthday().toString());
    		map.put("raddress", hospitalStaffInfo.getRaddress());
    		map.put("photo", hospitalStaffInfo.getPhoto());
    		map.put("mstatus", hospitalStaffInfo.getMstatus());
    		map.put("sex", hospitalStaffInfo.getSex());
    		map.put("tel", hospitalStaffInfo.getTel());
    		map.put("email", hospitalStaffInfo.getEmail());
    		map.put("address", hospitalStaffInfo.getAddress());
    		map.put("memo", hospitalStaffInfo.getMemo());
    		map.put("hospitalId",String.valueOf(hospitalStaffInfo.getHospitalId()));
    		map.put("deptId",String.valueOf(hospitalStaffInfo.getDeptId()));  
    		map.put("sexCN",String.valueOf(hospitalStaffInfo.getSexCN()));
    		map.put("mstatusCN",String.valueOf(hospitalStaffInfo.getMstatusCN()));
    		map.put("typeCN",String.valueOf(hospitalStaffInfo.getTypeCN()));
    		map.put("positionCN",String.valueOf(hospitalStaffInfo.getPositionCN()));
    	}
    	return map;
    } 
    
    /**
     * 查询医院人员信息
     */
    public List<Map<String,String>> queryHospitalStaffList(Map<String,String> params){
    	// With no rows an empty list is returned. Null elements in the DAO result are skipped.
    	List<Map<String,String>> outList=new ArrayList<Map<String,String>>();
		SysQueryHospitalStaffDao sysQueryHospitalStaffDao= (SysQueryHospitalStaffDao)SpringContextHolder.getBean("sysQueryHospitalStaffDao");
		
		List<HospitalStaffInfo> inList = sysQueryHospitalStaffDao.getHospitalStaffList(params);
		for(HospitalStaffInfo hospitalStaffInfo: inList){
			if(hospitalStaffInfo!=null){
				Map<String,String> map=new HashMap<String,String>();
	    		map.put("id", String.valueOf(hospitalStaffInfo.getId()));
	    		map.put("sysUserId",String.valueOf(hospitalStaffInfo.getSys_user_id()));
	    		map.put("name",hospitalStaffInfo.getName());
	    		// List entries carry "sysHosDeptRelationId" and omit hospitalId, deptId, address
	    		// and memo, which the detail map has. CN labels are put unchanged here, so they
	    		// can be null.
	    		map.put("sysHosDeptRelationId",String.valueOf(hospitalStaffInfo.getSys_hos_dept_relation_id()));
	    		map.put("type", hospitalStaffInfo.getType());
	    		map.put("staffCode", hospitalStaffInfo.getStaff_code());
	    		map.put("position", hospitalStaffInfo.getPosition());
	    		map.put("idnum", hospitalStaffInfo.getIdnum());
	    		map.put("birthday", hospitalStaffInfo.getBirthday() == null ? null : hospitalStaffInfo.getBirthday().toString());
	    		map.put("raddress", hospitalStaffInfo.getRaddress());
	    		map.put("photo", hospitalStaffInfo.getPhoto());
	    		map.put("mstatus", hospitalStaffInfo.getMstatus());
	    		map.put("sex", hospitalStaffInfo.getSex());
	    		map.put("tel", hospitalStaffInfo.getTel());
	    		map.put("email", hospitalStaffInfo.getEmail());
	    		map.put("typeCN",hospitalStaffInfo.getTypeCN());
	    		map.put("positionCN",hospitalStaffInfo.getPositionCN());
	    		map.put("mstatusCN",hospitalStaffInfo.getMstatusCN());
	    		map.put("sexCN",hospitalStaffInfo.getSexCN());
	    		map.put("hospitalName",hospitalStaffInfo.getHospitalName());
	    		map.put("deptName",hospitalStaffInfo.getDeptName());
	    		outList.add(map);
			}
		}
    	return outList;
    } 
    
    /**
     * 查询医院人员信息总数
     */
	   public int queryHospitalStaffNum(Map<String,String> params){
			SysQueryHospitalStaffDao sysQueryHospitalStaffDao= (SysQueryHospitalStaffDao)SpringContextHolder.getBean("sysQueryHospitalStaffDao");
											   
			// Counts with the same params map as the list query, so the two can be used together
			// for paging.
			return sysQueryHospitalStaffDao.getHospitalStaffNum(params);
	   } 
}
