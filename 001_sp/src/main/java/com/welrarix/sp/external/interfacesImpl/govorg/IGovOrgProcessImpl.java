/*
 * Serves government organisation records. Each method fetches a DAO bean from the Spring context
 * on every call and then does one of two things: it forwards a query and returns the DAO's
 * Object[] rows unchanged, or it builds or loads a SysGovOrg entity and persists it. The write
 * methods (save, update, delete) return 0 on success and 1 when the persist step throws an
 * Exception, logging the stack trace first. Deletion is logical: the delete flag is set to 1 and
 * the row is kept. getGovOrgJson reuses the detail query, copies each row into an orgList object
 * and serialises the list through BaseJsonVo.
 */
package com.welrarix.sp.external.interfacesImpl.govorg;

import com.welrarix.sp.dao.cmms.SysGovOrgDao;
import com.welrarix.sp.dao.cmms.govorg.SysGovOrgCommDao;
import com.welrarix.sp.domain.cmms.SysGovOrg;
import com.welrarix.sp.external.api.dictionary.BaseJsonVo;
import com.welrarix.sp.external.api.dictionary.JsonUtils;
import com.welrarix.sp.external.interfaces.govorg.IGovOrgProcess;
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

/**
 * 主要功能：政府机构相关的实现
 */
public class IGovOrgProcessImpl implements IGovOrgProcess {
 private static final Log log = LogFactory.getLog(IGovOrgProcessImpl.class);

 /**
   * 政府机构详情查询
   *
   * @param map
   * @return List<Object[]>
   */
 @Override
 public List<Object[]> queryGovOrgInfo(Map<String, Object> map) {
  // The bean is looked up by name on each call instead of being held in a field, so it is resolved
  // only when the method runs.
  SysGovOrgCommDao sysGovOrgCommDao = (SysGovOrgCommDao) SpringContextHolder.getBean("sysGovOrgCommDao");

  return sysGovOrgCommDao.queryGovOrgDetails(map);

 }

 /**
   * 政府机构查询筛选
   *
   * @return List<Object[]>
   */
 @Override
 public List<Object[]> queryGovOrgOption() {
  SysGovOrgCommDao sysGovOrgCommDao = (SysGovOrgCommDao) SpringContextHolder.getBean("sysGovOrgCommDao");

  return sysGovOrgCommDao.getSelectOption();

 }

 /**
   * 政府机构信息保存
   *
   * @return 是否保存成功
   */
 @Override
 public int saveGovOrgInfo(Map<String, String> map, String userName) {
  // The pid parse below sits outside the try block, so a missing or non-numeric pid throws
  // NumberFormatException to the caller instead of returning 1.
  SysGovOrgDao sysGovOrgDao = (SysGovOrgDao) SpringContextHolder.getBean("sysGovOrgDao");
  SysGovOrg sgo = new SysGovOrg();

  sgo.setOrgCode(map.get("orgCode"));
  sgo.setName(map.get("name"));
  sgo.setLevel(map.get("level"));
  sgo.setPid(Integer.valueOf(map.get("pid")));
  sgo.setArea(map.get("area"));
  sgo.setAddress(map.get("address"));
  sgo.setTel(map.get("tel"));
  sgo.setPerson(map.get("person"));
  sgo.setPost(map.get("post"));
  sgo.setMemo(map.get("memo"));
  sgo.setInsertOperator(userName);
  // Insert and last-modify fields both record the creating user, each with its own new Date.
  sgo.setInsertDatetime(new Date());
  sgo.setLastModifyOperator(userName);
  sgo.setLastModifyDatetime(new Date());
  // Flag 0 marks the record as live; deleteGovOrgInfo sets it to 1.
  sgo.setDelFlag((short) 0);

  try {
   sysGovOrgDao.save(sgo);
   return 0;
  } catch (Exception e) {
   // The stack trace is printed into an in-memory buffer so the whole trace is written as a single
   // error log entry.
   ByteArrayOutputStream baos = new ByteArrayOutputStream();
   PrintStream ps = new PrintStream(baos);
   e.printStackTrace(ps);
   log.error(baos.toString());
   return 1;
  }
 }

 /**
   * 加载政府机构修改信息
   *
   * @param id
   * @return List<Object[]>
   */
 @Override
 public List<Object[]> queryModifyInfo(Integer id) {
  SysGovOrgCommDao sysGovOrgCommDao = (SysGovOrgCommDao) SpringContextHolder.getBean("sysGovOrgCommDao");
  // Reuses the general detail query with only an "id" criterion to fetch the one record to edit.
  Map<String, Object> map = new HashMap<String, Object>();
  map.put("id", id);

  return sysGovOrgCommDao.queryGovOrgDetails(map);
 }

 /**
   * 政府机构信息修改
   *
   * @return int
   */
 @Override
 public int updateGovOrgInfo(Integer id, Map<String, String> map, String userName) {
  SysGovOrgDao sysGovOrgDao = (SysGovOrgDao) SpringContextHolder.getBean("sysGovOrgDao");
  // The lookup and the pid parse run before the try block, so failures there propagate instead of
  // returning 1. Insert fields and the delete flag keep their stored values.
  SysGovOrg sgo = sysGovOrgDao.getByPK(id);

  sgo.setOrgCode(map.get("orgCode"));
  sgo.setName(map.get("name"));
  sgo.setLevel(map.get("level"));
  sgo.setPid(Integer.valueOf(map.get("pid")));
  sgo.setArea(map.get("area"));
  sgo.setAddress(map.get("address"));
  sgo.setTel(map.get("tel"));

  sgo.setPerson(map.get("person"));
  sgo.setPost(map.get("post"));
  sgo.setMemo(map.get("memo"));

  sgo.setLastModifyOperator(userName);
  sgo.setLastModifyDatetime(new Date());
  try {
   sysGovOrgDao.update(sgo);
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
   * 政府机构删除（逻辑删除）
   *
   * @param ids
   * @return int
   */
 @Override
 public int deleteGovOrgInfo(final int[] ids) {
  SysGovOrgDao sysGovOrgDao = (SysGovOrgDao) SpringContextHolder.getBean("sysGovOrgDao");

  try {
   // Each id is loaded and updated in turn. If a later id fails, the earlier ones have already
   // been passed to update, yet the method still returns 1.
   for (int id : ids) {
    SysGovOrg sgo = sysGovOrgDao.getByPK(id);
    // The operator is always recorded as "admin", because no user name is passed to this method.
    sgo.setLastModifyOperator("admin");
    sgo.setLastModifyDatetime(new Date());
    sgo.setDelFlag((short) 1);
    sysGovOrgDao.update(sgo);
   }
   // An empty array skips the loop and returns 0 without touching the DAO.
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
   * 政府机构总数
   *
   * @param map
   * @return int
   */
 @Override
 public int queryCount(Map<String, Object> map) {
  SysGovOrgCommDao sysGovOrgCommDao = (SysGovOrgCommDao) SpringContextHolder.getBean("sysGovOrgCommDao");

  return sysGovOrgCommDao.queryCount(map);

 }

 /**
   * <p>Method Name: queryPidOption</p>
   * <p>Description:政府机构级上级获取 </p>
   *
   * @param level
   * @return
   * @see com.welrarix.sp.external.interfaces.govorg.IGovOrgProcess#queryPidOption(int)
   */
 @Override
 public List<Object[]> queryPidOption(int level) {
  SysGovOrgCommDao sysGovOrgCommDao = (SysGovOrgCommDao) SpringContextHolder.getBean("sysGovOrgCommDao");
  return sysGovOrgCommDao.queryPid(level);

 }

 /**
   * Description：获取政府机构结果集的Json值
   *
   * @param map
   * @return String
   */
 @Override
 public String getGovOrgJson(Map<String, Object> map) {

  SysGovOrgCommDao sysGovOrgCommDao = (SysGovOrgCommDao) SpringContextHolder.getBean("sysGovOrgCommDao");
  String jsonArr = null;
  // The casts below assume the column order of queryGovOrgDetails: id at 0, fields 1 to 9 in
  // order, and memo at 12. Columns 10 and 11 are not copied, and column 4 is treated as a String
  // pid.
  List<Object[]> orgList1 = sysGovOrgCommDao.queryGovOrgDetails(map);
  List<orgList> list = new ArrayList<orgList>();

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

  // The list is never null here. When the query returns no rows, jsonArr stays null and the method
  // returns null rather than an empty success JSON.
  if (list != null && list.size() > 0) {
   jsonArr = JsonUtils.getJson(BaseJsonVo.success(list));
  }

  return jsonArr;

 }
}
