/*
 * Manages government contact staff records using maps of string values keyed by field name
 * ("userId", "govdeptId", "birthday" and so on). Save and update parse the id fields as ints and
 * the birthday as yyyy-MM-dd, then persist through SysGovStaffDao. They return 1 on success and 0
 * when an Exception is caught, which is the reverse of the 0/1 convention in IGovOrgProcessImpl.
 * Lookups by primary key use SysGovStaffDao, while search, count and the staff-code existence
 * check use SysQueryGovStaffDao. Results are turned back into string maps with the same keys.
 * Deletion is logical, setting the delete flag to 1.
 */
package com.welrarix.sp.external.interfacesImpl.govstaff;

import com.welrarix.sp.dao.cmms.SysGovStaffDao;
import com.welrarix.sp.dao.cmms.govstaff.SysQueryGovStaffDao;
import com.welrarix.sp.domain.cmms.SysGovStaff;
import com.welrarix.sp.external.interfaces.govstaff.IGovStaffProcess;
import com.welrarix.sp.pojo.cmms.govstaff.GovStaffInfo;
import com.welrarix.sp.util.SpringContextHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主要描述：政府联系人
 */
public class IGovStaffProcessImpl implements IGovStaffProcess {


 /**
  * 保存政府联系人信息
  */
 @Override
 public int saveGovStaffInfo(Map<String, String> govStaff) {
  // Starts as success (1); the catch block turns any failure, including parse errors from the map
  // values, into 0.
  int ret = 1;
  try {
   SysGovStaffDao sysGovStaffDao = (SysGovStaffDao) SpringContextHolder.getBean("sysGovStaffDao");
   SysGovStaff govstaffPo = new SysGovStaff();
   // A missing or non-numeric "userId" or "govdeptId" makes parseInt throw, which is caught, so
   // the method returns 0.
   govstaffPo.setSysUserId(Integer.parseInt(govStaff.get("userId")));
   govstaffPo.setSysGovDeptId(Integer.parseInt(govStaff.get("govdeptId")));
   govstaffPo.setStaffCode(govStaff.get("staffCode"));
   govstaffPo.setPosition(govStaff.get("position"));
   govstaffPo.setName(govStaff.get("name"));
   govstaffPo.setIdnum(govStaff.get("idnum"));

   // SimpleDateFormat is lenient by default, so out-of-range values roll over. For example,
   // "2020-13-01" parses as 2021-01-01. A missing birthday makes parse throw, so the method
   // returns 0.
   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
   Date birthday = sdf.parse(govStaff.get("birthday"));
   govstaffPo.setBirthday(birthday);

   govstaffPo.setRaddress(govStaff.get("raddress"));
   govstaffPo.setPhoto(govStaff.get("photo"));
   govstaffPo.setMstatus(govStaff.get("mstatus"));
   govstaffPo.setSex(govStaff.get("sex"));
   govstaffPo.setTel(govStaff.get("tel"));
   govstaffPo.setEmail(govStaff.get("email"));
   govstaffPo.setAddress(govStaff.get("address"));

   // One Date instance is shared so the insert and last-modify timestamps are identical.
   Date date = new Date();
   // Both operator names come from the map, not from a parameter, so the caller must supply
   // "insertOperator" and "lastModifyOperator".
   govstaffPo.setInsertOperator(govStaff.get("insertOperator"));
   govstaffPo.setInsertDatetime(date);
   govstaffPo.setLastModifyOperator(govStaff.get("lastModifyOperator"));
   govstaffPo.setLastModifyDatetime(date);
   // Flag 0 marks a live record; deleteGovStaffInfo sets it to 1.
   govstaffPo.setDelFlag((short) 0);
   govstaffPo.setMemo(govStaff.get("memo"));

   sysGovStaffDao.save(govstaffPo);
  } catch (Exception e) {
   e.printStackTrace();
   ret = 0;
  }

  return ret;

 }

 /**
  * 判断政府联系人是否存在
  *
  * @param staffCode
  * @return
  */
 @Override
 public boolean hasExistsGovStaff(String staffCode) {
  // Existence is decided only by whether the query DAO returns a non-null GovStaffInfo for the
  // staff code.
  boolean ret = false;
  SysQueryGovStaffDao sysQueryGovStaffDao = (SysQueryGovStaffDao) SpringContextHolder.getBean("sysQueryGovStaffDao");
  GovStaffInfo govStaffInfo = sysQueryGovStaffDao.getGovStaffDetails(staffCode);

  if (govStaffInfo != null) {
   ret = true;
  }

  return ret;
 }

 /**
  * 更新政府联系人信息
  *
  * @param govStaff
  * @return
  */
 @Override
 public int updateGovStaffInfo(Map<String, String> govStaff) {
  int ret = 1;
  try {
   SysGovStaffDao sysGovStaffDao = (SysGovStaffDao) SpringContextHolder.getBean("sysGovStaffDao");
   int govstaffId = Integer.parseInt(govStaff.get("govstaffId"));
   // Updates the stored entity in place, so insert operator, insert time and the delete flag keep
   // their stored values. The "govstaffId" key selects the record.
   SysGovStaff govstaffPo = sysGovStaffDao.getByPK(govstaffId);

   int govdeptId = Integer.parseInt(govStaff.get("govdeptId"));
   govstaffPo.setSysUserId(Integer.parseInt(govStaff.get("userId")));
   govstaffPo.setSysGovDeptId(govdeptId);
   govstaffPo.setStaffCode(govStaff.get("staffCode"));
   govstaffPo.setPosition(govStaff.get("position"));
   govstaffPo.setName(govStaff.get("name"));
   govstaffPo.setIdnum(govStaff.get("idnum"));

   SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
   Date birthday = simpleDateFormat.parse(govStaff.get("birthday"));
   govstaffPo.setBirthday(birthday);

   govstaffPo.setRaddress(govStaff.get("raddress"));
   govstaffPo.setPhoto(govStaff.get("photo"));
   govstaffPo.setMstatus(govStaff.get("mstatus"));
   govstaffPo.setSex(govStaff.get("sex"));
   govstaffPo.setTel(govStaff.get("tel"));
   govstaffPo.setEmail(govStaff.get("email"));
   govstaffPo.setAddress(govStaff.get("address"));
   govstaffPo.setMemo(govStaff.get("memo"));
   Date date = new Date();
   govstaffPo.setLastModifyOperator(govStaff.get("lastModifyOperator"));
   govstaffPo.setLastModifyDatetime(date);

   sysGovStaffDao.update(govstaffPo);
  } catch (Exception e) {
   e.printStackTrace();
   ret = 0;
  }

  return ret;
 }

 /**
  * 查询政府联系单个信息
  *
  * @param id
  * @return
  */
 @Override
 public Map<String, String> queryGovStaffDetails(int id) {
  // When the id is not found, an empty map is returned rather than null.
  Map<String, String> retMap = new HashMap<String, String>();
  SysGovStaffDao sysGovStaffDao = (SysGovStaffDao) SpringContextHolder.getBean("sysGovStaffDao");
  SysGovStaff sysGovStaff = sysGovStaffDao.getByPK(id);

  if (sysGovStaff != null) {
   retMap.put("govstaffId", String.valueOf(sysGovStaff.getId()));
   retMap.put("userId", String.valueOf(sysGovStaff.getSysUserId()));
   retMap.put("govdeptId", String.valueOf(sysGovStaff.getSysGovDeptId()));
   retMap.put("staffCode", sysGovStaff.getStaffCode());
   retMap.put("position", sysGovStaff.getPosition());
   retMap.put("name", sysGovStaff.getName());
   retMap.put("idnum", sysGovStaff.getIdnum());
   // birthday is written with the Date's toString, and this line sits outside any try, so a null
   // birthday throws NullPointerException to the caller.
   retMap.put("birthday", sysGovStaff.getBirthday().toString());
   retMap.put("raddress", sysGovStaff.getRaddress());
   retMap.put("photo", sysGovStaff.getPhoto());
   retMap.put("mstatus", sysGovStaff.getMstatus());
   retMap.put("sex", sysGovStaff.getSex());
   retMap.put("tel", sysGovStaff.getTel());
   retMap.put("email", sysGovStaff.getEmail());
   retMap.put("address", sysGovStaff.getAddress());
   retMap.put("memo", sysGovStaff.getMemo());
  }

  return retMap;

 }

 /**
  * 删除政府联系单个或多个信息
  *
  * @param govStaffIds 要删除的政府联系单个或多个id
  * @param operator    执行删除的用户标识
  * @return
  */
 @Override
 public boolean deleteGovStaffInfo(int[] govStaffIds, String operator) {
  // Counts the records that were updated, so the result can be compared with the number of ids
  // requested.
  int ret = 0;
  try {
   SysGovStaffDao sysGovStaffDao = (SysGovStaffDao) SpringContextHolder.getBean("sysGovStaffDao");
   // An empty array only prints a message; the loop is skipped and ret 0 equals length 0, so the
   // method returns true.
   if (govStaffIds.length == 0) {
    System.out.println("穿入的数组阐述为空！");
   }
   for (int gsId : govStaffIds) {
    SysGovStaff sysGovStaffPo = sysGovStaffDao.getByPK(gsId);
    sysGovStaffPo.setDelFlag((short) 1);

    Date date = new Date();
    sysGovStaffPo.setLastModifyOperator(operator);
    sysGovStaffPo.setLastModifyDatetime(date);
    sysGovStaffDao.update(sysGovStaffPo);
    ret++;
   }
  } catch (Exception e) {
   e.printStackTrace();
   // Any failure resets the count to 0. For example, with three ids and a failure on the third,
   // ret becomes 0 and the method returns false even though two records were already updated.
   ret = 0;
  }


  // The result is true only when every id was processed without an exception.
  if (ret == govStaffIds.length) {
   return true;
  } else {
   return false;
  }
 }

 /**
  * 条件查询政府联系单个信息
  *
  * @param criteria 查询条件
  * @return
  */
 @Override
 public List<Map<String, String>> searchGovStaffs(Map<String, String> criteria) {
  List<Map<String, String>> gstaffLst = new ArrayList<Map<String, String>>();
  SysQueryGovStaffDao sysQueryGovStaffDao = (SysQueryGovStaffDao) SpringContextHolder.getBean("sysQueryGovStaffDao");
  List<GovStaffInfo> gstaffInfoList = sysQueryGovStaffDao.getGovStaffInfoLst(criteria);
  Map<String, String> gstaffMap = null;

  // A null or empty query result yields an empty list, never null, so both branches return the
  // same list object.
  if (gstaffInfoList != null && gstaffInfoList.size() > 0) {
   for (GovStaffInfo govStaffInfo : gstaffInfoList) {
    gstaffMap = new HashMap<String, String>();
    gstaffMap.put("govstaffId", String.valueOf(govStaffInfo.getId()));
    gstaffMap.put("userId", String.valueOf(govStaffInfo.getSys_user_id()));
    gstaffMap.put("govdeptId", String.valueOf(govStaffInfo.getSys_gov_dept_id()));
    gstaffMap.put("staffCode", govStaffInfo.getStaff_code());
    gstaffMap.put("position", govStaffInfo.getPosition());
    gstaffMap.put("name", govStaffInfo.getName());
    gstaffMap.put("idnum", govStaffInfo.getIdnum());
    // As in queryGovStaffDetails, a null birthday here throws NullPointerException out of the
    // method.
    gstaffMap.put("birthday", govStaffInfo.getBirthday().toString());
    gstaffMap.put("raddress", govStaffInfo.getRaddress());
    gstaffMap.put("photo", govStaffInfo.getPhoto());
    gstaffMap.put("mstatus", govStaffInfo.getMstatus());
    gstaffMap.put("sex", govStaffInfo.getSex());
    gstaffMap.put("tel", govStaffInfo.getTel());
    gstaffMap.put("email", govStaffInfo.getEmail());
    gstaffMap.put("address", govStaffInfo.getAddress());
    gstaffMap.put("memo", govStaffInfo.getMemo());

    gstaffLst.add(gstaffMap);
   }

   return gstaffLst;
  } else {
   return gstaffLst;
  }

 }

 /**
  * 根据条件查询政府联系人数量
  *
  * @param criteria
  * @return
  */
 @Override
 public int searchGovStaffCnts(Map<String, String> criteria) {
  SysQueryGovStaffDao sysQueryGovStaffDao = (SysQueryGovStaffDao) SpringContextHolder.getBean("sysQueryGovStaffDao");
  // Takes the same criteria map as searchGovStaffs and returns the DAO's count for it.
  return sysQueryGovStaffDao.getGovStaffInfoCnts(criteria);
 }
}
