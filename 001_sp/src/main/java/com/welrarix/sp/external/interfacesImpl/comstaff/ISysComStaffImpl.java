/*
 * Exposes employee records, organization lists and nation lists to callers as plain maps and
 * Object arrays, fetching each DAO from the Spring context by bean name on every call instead of
 * holding it in a field. Saves and updates copy map entries into a newly built SysComStaff entity
 * and return 1 on success or 0 after logging any exception. Deletion is logical: the delete flag
 * becomes 1 and the modifier and time are stamped. Queries pass the criteria map straight to the
 * DAOs, while getSysComStaff and getNationList turn entities back into a map or two-element
 * arrays. Apart from the static logger, no state is kept between calls.
 */
package com.welrarix.sp.external.interfacesImpl.comstaff;

import com.welrarix.sp.dao.cmms.SysComOrgDao;
import com.welrarix.sp.dao.cmms.SysComStaffDao;
import com.welrarix.sp.dao.cmms.SysNationDao;
import com.welrarix.sp.domain.cmms.SysComStaff;
import com.welrarix.sp.domain.cmms.SysNation;
import com.welrarix.sp.external.interfaces.comstaff.ISysComStaff;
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

public class ISysComStaffImpl implements ISysComStaff {
	/**
	 * Receives the full stack trace text when a save or update fails.
	 */
	private static final Log log = LogFactory.getLog(ISysComStaffImpl.class);
	/**
	 * 根据查询条件查询员工信息
	 */
	@Override
	public List<Object[]> querySysComStaffInfo(Map<String, Object> map) {
		// The bean is looked up by name on each call, so the Spring context must be initialized
		// before any method here runs.
		SysComStaffDao sysComStaffDao=(SysComStaffDao)SpringContextHolder.getBean("sysComStaffDao");
		return sysComStaffDao.querySysComStaffDetails(map);
	}

	/**
	 * 根据查询条件查询员工信息  获取总的条数
	 */
	@Override
	public int getSysComStaffCount(Map<String, Object> map) {
		SysComStaffDao sysComStaffDao = (SysComStaffDao)SpringContextHolder.getBean("sysComStaffDao");
		return sysComStaffDao.getSysComStaffCount(map);
	}

	@Override
	public List<Object[]> getSysComOrgList(Map<String, Object> map) {
		SysComOrgDao sysComOrgDao=(SysComOrgDao)SpringContextHolder.getBean("sysComOrgDao");
		return sysComOrgDao.querySysComOrgs(map);
	}
	/**
	 * 根据id号删除员工
	 */
	@Override
	public boolean deleteSysComStaff(int[] staffIds,String person) {
		// Counts only the records actually flagged; an id with no row is skipped silently and does
		// not stop the batch.
		int delCnts = 0;
		//获取spring注入的Bean
		SysComStaffDao sysComStaffDao = (SysComStaffDao) SpringContextHolder
				.getBean("sysComStaffDao");
		SysComStaff sysComStaff = null;
		//批量删除
		for (int i = 0; i < staffIds.length; i++) {
			sysComStaff = sysComStaffDao
					.getByPK(staffIds[i]);
	
			if (sysComStaff != null) {				
				// The row is kept; only delFlag changes to 1, along with the modifier and time.
				sysComStaff.setDelFlag((short) 1);
				sysComStaff.setLastModifyDatetime(new Date());
				sysComStaff.setLastModifyOperator(person);
				sysComStaffDao.update(sysComStaff);
				delCnts += 1;
			}
		}
		// True only when every id found a row. For example, ids {3, 7, 9} with 7 missing give
		// delCnts 2 against length 3, so false, although 3 and 9 are still flagged. An empty array
		// gives 0 == 0, so true. A repeated id is counted each time it appears.
		if (delCnts == staffIds.length) {
			return true;
		} else {
			return false;
		}

	}
	
	/**
	 * 获取民族列表
	 */
	@Override
	public List<Object[]> getNationList() {
		SysNationDao sysNationDao=(SysNationDao)SpringContextHolder.getBean("sysNationDao");
		List<SysNation> nationList=sysNationDao.getAll();
		List<Object[]> returnList=new ArrayList<Object[]>();
		for(SysNation sysNation:nationList)
		{
			// Index 0 holds the nation id and index 1 its name; both initial zeros are always
			// overwritten.
			Object[] objs={0,0};
			objs[0]=sysNation.getId();
			objs[1]=sysNation.getNationName();
			returnList.add(objs);
		}
		return returnList;
	}
		
	/**
	 * 根据员工证件号码，判断员工是否存在
	 */
	@Override
	public boolean hasExistComStaff(String idnum) {
		SysComStaffDao sysComStaffDao = (SysComStaffDao) SpringContextHolder
				.getBean("sysComStaffDao");
		// Existence depends only on whether the detail query for this id number returns at least
		// one row.
		List<Object[]> obj = sysComStaffDao
				.getComStaffDetail(idnum);
		if (obj.size() > 0)
			return true;
		else
			return false;
	}
	
	
	/**
	 * 保存员工信息
	 */
	@Override
	public int saveSysComStaff(Map<String, Object> map) {
		// One timestamp serves as both the insert time and the last-modify time, so the two match
		// on a new record.
		Date newDate = new Date();
		// Starts at 1 and drops to 0 only if building or saving the entity throws.
		int ret = 1;//保存成功
		try{
		SysComStaffDao sysComStaffDao = (SysComStaffDao) SpringContextHolder
				.getBean("sysComStaffDao");
		SysComStaff staff=new SysComStaff();
		// The casts are unchecked: a map value of the wrong type throws ClassCastException, and
		// the catch below turns it into a return of 0.
		staff.setSysUserId((Integer)map.get("sysUserId"));
		staff.setName((String)map.get("name"));
		staff.setSysComOrgId((Integer)map.get("sysComOrgId"));
		staff.setStaffCode((String)map.get("staffCode"));
		staff.setPosition((String)map.get("position"));
		staff.setIdnum((String)map.get("idnum"));
		staff.setBirthday((Date)map.get("birthday"));
		staff.setRaddress((String)map.get("raddress"));
		staff.setMstatus((String)map.get("mstatus"));
		staff.setPhoto((String)map.get("photo"));
		staff.setSex((String)map.get("sex"));
		staff.setTel((String)map.get("tel"));
		staff.setEmail((String)map.get("email"));
		staff.setAddress((String)map.get("address"));
		staff.setInsertOperator((String)map.get("insertOperator"));
		staff.setInsertDatetime(newDate);
		staff.setLastModifyOperator((String) map.get("lastModifyOperator"));
		staff.setLastModifyDatetime(newDate);
		// New staff are always created with delFlag 0.
		staff.setDelFlag((short) 0);
		staff.setMemo((String) map.get("memo"));
		staff.setNation((String)map.get("nation"));
		
		sysComStaffDao.save(staff);
	   } catch (Exception e) {
		   // Captures the stack trace as text for the logger; it is also printed to standard
		   // error.
		   ByteArrayOutputStream baos = new ByteArrayOutputStream();
           PrintStream ps = new PrintStream(baos);
           e.printStackTrace(ps);
           e.printStackTrace();
		   log.error(baos.toString());
		   ret = 0;
        }
		return ret;
	}
	/**
	 * 根据id查询员工信息
	 */
	@Override
	public Map<String, Object> getSysComStaff(int id) {
		SysComStaffDao sysComStaffDao = (SysComStaffDao) SpringContextHolder.getBean("sysComStaffDao");
	    // An unknown id yields an empty map rather than null.
	    SysComStaff staff=sysComStaffDao.getByPK(id);	
	    Map<String,Object> returnMap=new HashMap<String,Object>();
	    // delFlag and lastModifyDatetime are not copied into the returned map.
	    if(staff!=null){
	    	returnMap.put("id",staff.getId());
	    	returnMap.put("sysUserId", staff.getSysUserId());
	    	returnMap.put("name",staff.getName());
	    	returnMap.put("sysComOrgId",staff.getSysComOrgId() );
	    	returnMap.put("staffCode",staff.getStaffCode());
	    	returnMap.put("position",staff.getPosition());
	    	returnMap.put("idnum",staff.getIdnum());
	    	returnMap.put("birthday",staff.getBirthday() );
	    	returnMap.put("raddress", staff.getRaddress());
	    	returnMap.put("mstatus", staff.getMstatus());
	    	returnMap.put("photo",staff.getPhoto() );
	    	returnMap.put("sex",staff.getSex() );
	    	returnMap.put("tel", staff.getTel());
	    	returnMap.put("email",staff.getEmail() );
	    	returnMap.put("address",staff.getAddress() );
	    	
	    	returnMap.put("insertOperator", staff.getInsertOperator());
	    	returnMap.put("insertDatetime",  staff.getInsertDatetime());
	    	returnMap.put("lastModifyOperator",staff.getLastModifyOperator() );
	    	
	    	returnMap.put("memo", staff.getMemo());
	    	returnMap.put("nation", staff.getNation());
	    }
		return returnMap;
	}

	/**
	 * 更新员工信息
	 */
	@Override
	public int updateSysComStaff(Map<String, Object> map) {
		int ret = 1;//保存成功
	
		try{
		SysComStaffDao sysComStaffDao = (SysComStaffDao) SpringContextHolder
				.getBean("sysComStaffDao");
		SysComStaff staff=new SysComStaff();
		// The id must be present as an Integer. A missing id throws NullPointerException on
		// intValue, which is caught below and reported as 0.
		staff.setId(((Integer)map.get("id")).intValue());
		staff.setSysUserId((Integer)map.get("sysUserId"));
		staff.setName((String)map.get("name"));
		staff.setSysComOrgId((Integer)map.get("sysComOrgId"));
		staff.setStaffCode((String)map.get("staffCode"));
		staff.setPosition((String)map.get("position"));
		staff.setIdnum((String)map.get("idnum"));
		staff.setBirthday((Date)map.get("birthday"));
		staff.setRaddress((String)map.get("raddress"));
		staff.setMstatus((String)map.get("mstatus"));
		staff.setPhoto((String)map.get("photo"));
		staff.setSex((String)map.get("sex"));
		staff.setTel((String)map.get("tel"));
		staff.setEmail((String)map.get("email"));
		staff.setAddress((String)map.get("address"));
		staff.setInsertOperator((String)map.get("insertOperator"));
		// The entity is built from scratch rather than loaded, so every field comes from the map,
		// including the insert time, and a missing key passes null to its setter.
		staff.setInsertDatetime((Date)map.get("insertDatetime"));
		staff.setLastModifyOperator((String) map.get("lastModifyOperator"));
		staff.setLastModifyDatetime(new Date());
		// The entity handed to update always carries delFlag 0, even if the stored record was
		// logically deleted.
		staff.setDelFlag((short) 0);
		staff.setMemo((String) map.get("memo"));
		staff.setNation((String)map.get("nation"));
		
		sysComStaffDao.update(staff);
	   } catch (Exception e) {
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            e.printStackTrace();
			log.error(baos.toString());
			ret = 0;
	   }
		return ret;
	}

	@Override
	public List<Object[]> getSysComStaffDetail(String idnum) {
		SysComStaffDao sysComStaffDao = (SysComStaffDao) SpringContextHolder
				.getBean("sysComStaffDao");
		// Runs the same query as hasExistComStaff but hands the raw rows to the caller.
		return sysComStaffDao
				.getComStaffDetail(idnum);
	}

}
