/*
 * Implements the user-management service by fetching DAO beans by name from the Spring context on
 * every call and converting between loosely typed maps and persistent entities. The account record
 * and its ordinary profile are separate rows joined by the profile's sysUserId. deleteUser flags
 * both, and the detail and list queries merge both into one map. Writes stamp insert and
 * last-modify operator and time, and removals set delFlag to 1 instead of deleting rows. Read
 * methods flatten DAO results for roles, privileges, organizations and hospital departments into
 * string maps. Methods that catch exceptions log them and return an int status whose meaning
 * differs between methods.
 */
package com.welrarix.sp.external.interfacesImpl.user;

import com.welrarix.sp.dao.cmms.SysBaseStaffDao;
import com.welrarix.sp.dao.cmms.SysComStaffDao;
import com.welrarix.sp.dao.cmms.SysGovStaffDao;
import com.welrarix.sp.dao.cmms.SysHosStaffDao;
import com.welrarix.sp.dao.cmms.SysOrdinaryUserinfoDao;
import com.welrarix.sp.dao.cmms.SysUserDao;
import com.welrarix.sp.dao.cmms.SysUserGroupRelationDao;
import com.welrarix.sp.dao.cmms.SysUserRoleRelationDao;
import com.welrarix.sp.dao.cmms.user.UserCommonDao;
import com.welrarix.sp.domain.cmms.SysBaseStaff;
import com.welrarix.sp.domain.cmms.SysComStaff;
import com.welrarix.sp.domain.cmms.SysGovStaff;
import com.welrarix.sp.domain.cmms.SysHosStaff;
import com.welrarix.sp.domain.cmms.SysOrdinaryUserinfo;
import com.welrarix.sp.domain.cmms.SysUser;
import com.welrarix.sp.domain.cmms.SysUserGroupRelation;
import com.welrarix.sp.domain.cmms.SysUserRoleRelation;
import com.welrarix.sp.external.interfaces.user.ISysUserProcess;
import com.welrarix.sp.pojo.cmms.user.ElePrivInfo;
import com.welrarix.sp.pojo.cmms.user.HosDeptInfo;
import com.welrarix.sp.pojo.cmms.user.MenuPrivInfo;
import com.welrarix.sp.pojo.cmms.user.OrgInfo;
import com.welrarix.sp.pojo.cmms.user.RoleInfos;
import com.welrarix.sp.pojo.cmms.user.SysPrivInfo;
import com.welrarix.sp.pojo.cmms.user.UserRoleRelationInfo;
import com.welrarix.sp.util.CommonUtils;
import com.welrarix.sp.util.SpringContextHolder;
import com.welrarix.sp.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has no instance fields besides the static logger, so each method looks up the DAO beans it needs
 * at call time instead of holding them.
 */
public class ISysUserProcessImpl implements ISysUserProcess {
	public static final Logger log = LoggerFactory.getLogger(ISysUserProcessImpl.class);
	/**
	 * 增加用户信息
	 * @param map
	 * map为传入的包含用户相关信息的map，可用的key的值包括
	 * 
		loginName,password,problem,answer,insertOperator,memo
	 * @return 用户已存在时为2，失败时为1，成功时为新用户ID
	 */
	@Override
	public int addUser(Map<String, Object> map) {
		// The duplicate check is left to the DAO, which reads the same map the caller passed; a
		// hit returns 2 before any entity is built. Otherwise a new account is saved and its
		// generated id is returned, and any exception while building or saving returns 1.
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		if(userCommonDao.ifExistUser(map)){
			return 2;
		}else{
			
			// uId stays 0 unless save fills the entity's id, since the value returned is read back
			// from the entity and not from the DAO call.
			int uId = 0;
			SysUserDao sysUserDao = (SysUserDao)SpringContextHolder.getBean("sysUserDao");
			try{
				SysUser sysUser = new SysUser();
				sysUser.setName((String)map.get("loginName"));
				sysUser.setPassword((String)map.get("password"));
				sysUser.setProblem((String)map.get("problem"));
				sysUser.setAnswer((String)map.get("answer"));
				sysUser.setInsertOperator((String)map.get("insertOperator"));
				sysUser.setInsertDatetime(new Date());
				sysUser.setLastModifyOperator((String)map.get("insertOperator"));
				// Reuses the insert timestamp rather than calling new Date() again, so a freshly
				// created row has identical insert and last-modify times, and the inserting
				// operator is also recorded as last modifier.
				sysUser.setLastModifyDatetime(sysUser.getInsertDatetime());
				sysUser.setDelFlag((short)0);
				sysUser.setMemo((String)map.get("memo"));
				// The id is read from the same entity object after save, so this relies on the DAO
				// assigning the generated key onto that object.
				sysUserDao.save(sysUser);
				uId = sysUser.getId();
				if(uId!=0){System.out.println("*****************************"+uId);}else{System.out.println("*******空了**********");}
				// Writes the new id back into the caller's own map under uId, so the caller sees
				// it without reading the return value.
				map.put("uId", uId);
			}catch(Exception e){
				log.error("ISysUserProcessImpl.addUser failed!",e);
				return 1;
			}
			return uId;
		}
	}

	/**
	 * 删除用户信息
	 * @param id
	 */
	@Override
	public int deleteUser(Integer id) {
		// Soft delete: the account row is kept with delFlag 1, then the linked profile is flagged
		// through deleteOrdInfoByUser. Any exception from the lookup or update returns 1. That
		// includes the case where getByPK yields null, because the setter then throws.
		SysUserDao sysUserDao = (SysUserDao)SpringContextHolder.getBean("sysUserDao");
		try{
			SysUser sysUser = sysUserDao.getByPK(id);
			sysUser.setDelFlag((short)1);
			sysUserDao.update(sysUser);
			// Runs only after the account update has succeeded. Its own status code is not read
			// here, so this method's result reflects the account update alone.
			deleteOrdInfoByUser(id);
		}catch(Exception e){
			log.error("ISysUserProcessImpl.deleteUser failed!",e);
			return 1;
		}
		return 0;
	}

	/**
	 * 更新用户信息
	 * @param map
	 */
	@Override
	public int updateUser(Map<String, Object> map) {
		SysUserDao sysUserDao = (SysUserDao)SpringContextHolder.getBean("sysUserDao");
		try{
			// The id is converted with StringUtils.toInteger because map values are untyped.
			// Password, problem, answer and memo are all overwritten from the map, so a key absent
			// from the map sets that field to null. The login name and insert stamps stay as
			// stored.
			SysUser sysUser = sysUserDao.getByPK(StringUtils.toInteger(map.get("id")));
			sysUser.setPassword((String)map.get("password"));
			sysUser.setProblem((String)map.get("problem"));
			sysUser.setAnswer((String)map.get("answer"));
			// The modifier is read from the lastModifyOperator key here, whereas the insert
			// methods take insertOperator.
			sysUser.setLastModifyOperator((String)map.get("lastModifyOperator"));
			sysUser.setLastModifyDatetime(new Date());
			sysUser.setMemo((String)map.get("memo"));
			sysUserDao.update(sysUser);
		}catch(Exception e){
			log.error("ISysUserProcessImpl.updateUser failed!",e);
			return 1;
		}
		return 0;
	}

	/**
	 * 
	 * @param id
	 * @return 不存在时为null，存在值时为Map
	 */
	@Override
	public Map<String, Object> qryUserById(Integer id) {
		// Builds a six-key map, with the name exposed as loginName; the same shape is used by
		// qryUserByName and as the base of qryUserDetailById. It returns null when the primary-key
		// lookup yields nothing.
		SysUserDao sysUserDao = (SysUserDao)SpringContextHolder.getBean("sysUserDao");
		SysUser sysUser = sysUserDao.getByPK(id);
		if (sysUser != null) {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("id",sysUser.getId());
			map.put("loginName",sysUser.getName());
			map.put("password",sysUser.getPassword());
			map.put("problem",sysUser.getProblem());
			map.put("answer", sysUser.getAnswer());
			map.put("memo", sysUser.getMemo());
			return map;
		}
		return null;
	}
	/**
	 * Looks the account up by login name through the common DAO instead of by primary key,
	 * returning the same map shape as qryUserById or null.
	 */
	@Override
	public Map<String, Object> qryUserByName(String name) {
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		SysUser sysUser = userCommonDao.qryUserByName(name);
		if (sysUser != null) {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("id",sysUser.getId());
			map.put("loginName",sysUser.getName());
			map.put("password",sysUser.getPassword());
			map.put("problem",sysUser.getProblem());
			map.put("answer", sysUser.getAnswer());
			map.put("memo", sysUser.getMemo());
			return map;
		}
		return null;
	}

	/**
	 * 增加个人信息
	 * @param map
	 * 
	 * <param name="sysUserId" type="int "> SYS_USER系统用户ID </param>
 *         <param name="name" type="String "> 姓名 </param>
 *         <param name="idnum" type="String "> 身份证号</param>
 *         <param name="birthday" type="String "> 生日 </param>
 *         <param name="raddress" type="String "> 籍贯 </param>
 *         <param name="mstatus" type="String "> 婚姻状况 </param>
 *         <param name="photo" type="String "> 个人证件照片地址 </param>
 *         <param name="sex" type="String "> 性别 </param>
 *         <param name="tel" type="String "> 电话 </param>
 *         <param name="email" type="String "> 电子邮件 </param>
 *         <param name="address" type="String "> 家庭地址</param>
 *         <param name="insertOperator" type="String"> 记录生成帐号 </param>
 *         <param name="memo" type="String"> 备注</param>
	 */
	@Override
	public int addOrdInfo(Map<String, Object> map){
		// Creates the profile row tied to an account through sysUserId, which is converted with
		// StringUtils.toInteger. birthday arrives as a string parsed by CommonUtils.strToDate, and
		// the detail queries format it back with dateToStr.
		SysOrdinaryUserinfoDao infoDao = (SysOrdinaryUserinfoDao)SpringContextHolder.getBean("sysOrdinaryUserinfoDao");
		try{
			SysOrdinaryUserinfo userInfo = new SysOrdinaryUserinfo();
			userInfo.setSysUserId(StringUtils.toInteger(map.get("sysUserId")));
			userInfo.setName((String)map.get("name"));
			userInfo.setIdnum((String)map.get("idnum"));
			userInfo.setBirthday(CommonUtils.strToDate((String)map.get("birthday")));
			userInfo.setRaddress((String)map.get("raddress"));
			userInfo.setMstatus((String)map.get("mstatus"));
			userInfo.setPhoto((String)map.get("photo"));
			userInfo.setSex((String)map.get("sex"));
			userInfo.setTel((String)map.get("tel"));
			userInfo.setEmail((String)map.get("email"));
			userInfo.setAddress((String)map.get("address"));
			userInfo.setInsertOperator((String)map.get("insertOperator"));
			userInfo.setInsertDatetime(new Date());
			userInfo.setLastModifyOperator((String)map.get("insertOperator"));
			userInfo.setLastModifyDatetime(userInfo.getInsertDatetime());
			// New profiles start with delFlag 0, and deleteOrdInfoByUser later sets it to 1;
			// insert and last-modify share one timestamp as in addUser.
			userInfo.setDelFlag((short)0);
			userInfo.setMemo((String)map.get("memo"));
			// Any exception while converting fields or saving returns 1, otherwise 0.
			infoDao.save(userInfo);
		}catch(Exception e){
			log.error("ISysUserProcessImpl.addOrdInfo failed!",e);
			return 1;
		}
		return 0;
	} 
	/**
	 * 删除个人信息
	 * @param userId
	 */
	@Override
	public int deleteOrdInfoByUser(Integer userId){
		// Finds the profile by its owning user id, not by its own key, and flags it deleted. If
		// the lookup yields null, the setter throws and 1 is returned.
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		SysOrdinaryUserinfoDao infoDao = (SysOrdinaryUserinfoDao)SpringContextHolder.getBean("sysOrdinaryUserinfoDao");
		try{
			SysOrdinaryUserinfo userInfo = userCommonDao.qryOrdInfoByUserId(userId);
			userInfo.setDelFlag((short)1);
			infoDao.update(userInfo);
		}catch(Exception e){
			log.error("ISysUserProcessImpl.deleteOrdInfoByUser failed!",e);
			return 1;
		}
		return 0;
	}
	/**
	 * 更新个人信息
	 * @param map
	 */
	@Override
	public int updateOrdInfo (Map<String, Object> map){
		SysOrdinaryUserinfoDao infoDao = (SysOrdinaryUserinfoDao)SpringContextHolder.getBean("sysOrdinaryUserinfoDao");
		try{
			// Loads the profile by its own id, the value the detail queries expose as oid, not the
			// account id. Every listed field is then overwritten from the map, so missing keys
			// become null.
			SysOrdinaryUserinfo userInfo = infoDao.getByPK(StringUtils.toInteger(map.get("id")));
			userInfo.setName((String)map.get("name"));
			userInfo.setIdnum((String)map.get("idnum"));
			userInfo.setBirthday(CommonUtils.strToDate((String)map.get("birthday")));
			userInfo.setRaddress((String)map.get("raddress"));
			userInfo.setMstatus((String)map.get("mstatus"));
			userInfo.setPhoto((String)map.get("photo"));
			userInfo.setSex((String)map.get("sex"));
			userInfo.setTel((String)map.get("tel"));
			userInfo.setEmail((String)map.get("email"));
			userInfo.setAddress((String)map.get("address"));
			// The modifier is taken from the insertOperator key, not lastModifyOperator as in
			// updateUser, so callers must supply it under that name.
			userInfo.setLastModifyOperator((String)map.get("insertOperator"));
			userInfo.setLastModifyDatetime(new Date());
			userInfo.setMemo((String)map.get("memo"));
			infoDao.update(userInfo);
		}catch(Exception e){
			log.error("ISysUserProcessImpl.updateOrdInfo failed!",e);
			return 1;
		}
		return 0;
	}

	/**
	 * 获取用户详细信息
	 * @param id
	 * @return 不存在时为null，存在值时为Map
	 */
	@Override
	public Map<String, Object> qryUserDetailById(Integer id) {
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		// The DAO returns a pair: element 0 is the account and element 1 is its profile, or null
		// when none exists. Profile fields are added only when present. The profile's id and memo
		// go under oid and omemo so they do not overwrite the account's id and memo keys.
		Object[] obj = userCommonDao.qryUserDetailById(id);
		if (obj != null) {
			 SysUser sysUser = (SysUser)obj[0];
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("id",sysUser.getId());
			map.put("loginName",sysUser.getName());
			map.put("password",sysUser.getPassword());
			map.put("problem",sysUser.getProblem());
			map.put("answer", sysUser.getAnswer());
			map.put("memo", sysUser.getMemo());
			SysOrdinaryUserinfo ordInfo = (SysOrdinaryUserinfo)obj[1];
			if(ordInfo!=null){
				map.put("oid", ordInfo.getId());
				map.put("name", ordInfo.getName());
			map.put("idnum", ordInfo.getIdnum());
			// Formatted back to a string so the value can be passed straight into addOrdInfo or
			// updateOrdInfo, which parse it with strToDate.
			map.put("birthday", CommonUtils.dateToStr(ordInfo.getBirthday()));
			map.put("raddress", ordInfo.getRaddress());
			map.put("mstatus", ordInfo.getMstatus());
			map.put("photo", ordInfo.getPhoto());
			map.put("sex", ordInfo.getSex());
			map.put("tel", ordInfo.getTel());
			map.put("email", ordInfo.getEmail());
			map.put("address", ordInfo.getAddress());
			map.put("omemo", ordInfo.getMemo());
			}
			return map;
		}
		return null;
	}
	
	

	
	/**
	 * Delegates to the DAO count query with the condition map passed through untouched.
	 */
	@Override
	public int qryCountByCon(Map<String, Object> conMap) {
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		return userCommonDao.qryUserCount(conMap);
	}


	@Override
	public List<Map<String, Object>> qryListByCon(Map<String, Object> conMap){
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		// Each row is the same account-plus-profile pair as in qryUserDetailById and is flattened
		// into the same keys. A fresh HashMap is assigned to the shared variable on every pass, so
		// the list holds a distinct map per row.
		List<Object[]> userList = userCommonDao.qryUserList(conMap);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();		
		Map<String, Object> map = null;
		SysUser sysUser = null;
		SysOrdinaryUserinfo ordInfo = null;
		for(Object[] obj:userList){
			map = new HashMap<String, Object>();
			sysUser = (SysUser) obj[0];
			map.put("id",sysUser.getId());
			map.put("loginName",sysUser.getName());
			map.put("password",sysUser.getPassword());
			map.put("problem",sysUser.getProblem());
			map.put("answer", sysUser.getAnswer());	
			map.put("memo", sysUser.getMemo());
			ordInfo = (SysOrdinaryUserinfo) obj[1];
			if(ordInfo!=null){
				map.put("oid", ordInfo.getId());
				map.put("name", ordInfo.getName());
			map.put("idnum", ordInfo.getIdnum());
			map.put("birthday", CommonUtils.dateToStr(ordInfo.getBirthday()));
			map.put("raddress", ordInfo.getRaddress());
			map.put("mstatus", ordInfo.getMstatus());
			map.put("photo", ordInfo.getPhoto());
			map.put("sex", ordInfo.getSex());
			map.put("tel", ordInfo.getTel());
			map.put("email", ordInfo.getEmail());
			map.put("address", ordInfo.getAddress());
			map.put("omemo", ordInfo.getMemo());
			}
			list.add(map);
		}
		return list;
	}

	@Override
	public List<Map<String, String>> searchUnResRoles(Map<String, String> criteria) {
		// Converts role rows from getUnSysUserRoleReaInfoLst into string maps keyed roleId,
		// userGroupId, groupName, roleName and memo. A null or empty DAO result yields an empty
		// list, never null, since both return paths return the same list.
		List<Map<String, String>> surrLst = new ArrayList<Map<String, String>>();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		List<UserRoleRelationInfo> userRoleRelationInfoLst = userCommonDao.getUnSysUserRoleReaInfoLst(criteria);
		Map<String, String> surrMap = null;
		if ((userRoleRelationInfoLst != null) && (userRoleRelationInfoLst.size() > 0)) {

			for (UserRoleRelationInfo surrInfo : userRoleRelationInfoLst) {
				surrMap = new HashMap<String, String>();
				surrMap.put("roleId", String.valueOf(surrInfo.getId()));
				surrMap.put("userGroupId", String.valueOf(surrInfo.getUser_group_id()));
				surrMap.put("groupName", surrInfo.getGroup_name());
				surrMap.put("roleName", surrInfo.getRole_name());
				surrMap.put("memo", surrInfo.getMemo());
				surrLst.add(surrMap);
			}

			return surrLst;
		}
		return surrLst;
	}

	@Override
	public List<Map<String, String>> searchResRoles(Map<String, String> criteria) {
		// Same conversion over getSysUserRoleReaInfoLst, but with a different key set: surrid,
		// rid, uid, rname, ugid, ugname and rmemo. Numeric values are turned into strings with
		// String.valueOf.
		List<Map<String, String>> surrLst = new ArrayList<Map<String, String>>();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		List<UserRoleRelationInfo> userRoleRelationInfoLst = userCommonDao.getSysUserRoleReaInfoLst(criteria);
		Map<String, String> surrMap = null;
		if ((userRoleRelationInfoLst != null) && (userRoleRelationInfoLst.size() > 0)) {

			for (UserRoleRelationInfo surrInfo : userRoleRelationInfoLst) {
				surrMap = new HashMap<String, String>();
				surrMap.put("surrid", String.valueOf(surrInfo.getSurrid()));
				surrMap.put("rid", String.valueOf(surrInfo.getRid()));
				surrMap.put("uid", String.valueOf(surrInfo.getUid()));
				surrMap.put("rname", surrInfo.getRname());
				surrMap.put("ugid", String.valueOf(surrInfo.getUgid()));
				surrMap.put("ugname", surrInfo.getUgname());
				surrMap.put("rmemo", surrInfo.getRmemo());
				surrLst.add(surrMap);
			}

			return surrLst;
		}
		return surrLst;
	}

	@Override
	public int saveSurrInfo(Map<String, String> surr) {
		// Unlike the user and profile writers, this returns 1 on success and 0 on failure.
		// surrRoleId and surrUserId must be decimal integer strings; a missing or malformed value
		// makes Integer.parseInt throw, which is caught and yields 0.
		int ret = 1;
		try {
			SysUserRoleRelationDao sysUserRoleRelationDao = (SysUserRoleRelationDao)SpringContextHolder.getBean("sysUserRoleRelationDao");
			SysUserRoleRelation surrPo = new SysUserRoleRelation();
			surrPo.setRoleId(Integer.parseInt(surr.get("surrRoleId")));
			surrPo.setUserId((Integer.parseInt(surr.get("surrUserId"))));
			surrPo.setMemo(surr.get("surrMemo"));
			// One Date is shared so the insert and last-modify times are identical; the two
			// operators come from separate keys of the map.
			Date date = new Date();
			surrPo.setInsertOperator(surr.get("insertOperator"));
			surrPo.setInsertDatetime(date);
			surrPo.setLastModifyOperator(surr.get("lastModifyOperator"));
			surrPo.setLastModifyDatetime(date);
			surrPo.setDelFlag(Short.valueOf("0"));
			sysUserRoleRelationDao.save(surrPo);
		} catch (Exception e) {
			// The failure goes to standard error through printStackTrace, not to the class logger.
			e.printStackTrace();
			ret = 0;
		}
		return ret;
	}

	@Override
	public int deleteSurrInfo(int surrId, String lastModifyOperator) {
		// Soft-deletes one user-role relation by its key and stamps the modifier and time. It
		// follows the same convention as saveSurrInfo: 1 on success, 0 when the lookup or update
		// throws.
		int ret = 1;
		try {
			SysUserRoleRelationDao sysUserRoleRelationDao = (SysUserRoleRelationDao)SpringContextHolder.getBean("sysUserRoleRelationDao");
			SysUserRoleRelation surrPo = sysUserRoleRelationDao.getByPK(surrId);
			surrPo.setDelFlag(Short.valueOf("1"));
			Date date = new Date();
			surrPo.setLastModifyOperator(lastModifyOperator);
			surrPo.setLastModifyDatetime(date);
			sysUserRoleRelationDao.update(surrPo);
		} catch (Exception e) {
			e.printStackTrace();
			ret = 0;
		}
		return ret;
	}

	@Override
	public List<Map<String, String>> searchRoleLst(int userId) {
		// Lists the roles of one user via getRoleInfosByUserId as string maps with id, roleName,
		// userGroupId, groupName and memo. The result is an empty list when the DAO returns null
		// or nothing.
		List<Map<String, String>> roleLst = new ArrayList<Map<String, String>>();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		List<RoleInfos> roleInfoLst = userCommonDao.getRoleInfosByUserId(userId);
		Map<String, String> roleMap = null;
		if ((roleInfoLst != null) && (roleInfoLst.size() > 0)) {
			for (RoleInfos roleInfo : roleInfoLst) {
				roleMap = new HashMap<String, String>();
				roleMap.put("id", String.valueOf(roleInfo.getId()));
				roleMap.put("roleName", roleInfo.getRole_name());
				roleMap.put("userGroupId", String.valueOf(roleInfo.getUser_group_id()));
				roleMap.put("groupName", roleInfo.getGroup_name());
				roleMap.put("memo", roleInfo.getMemo());
				roleLst.add(roleMap);
			}
			return roleLst;
		}
		return roleLst;
	}

	@Override
	public List<Map<String, String>> searchSysPrivLst(int userId) {
		// Flattens the systems a user may access into entries with id, full and short name, URL,
		// platform id and platform name. Rows keep the order the DAO returns.
		List<Map<String, String>> sysPrivLst = new ArrayList<Map<String, String>>();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		List<SysPrivInfo> sysPrivInfoLst = userCommonDao.getSysPrivInfoByUserId(userId);
		Map<String, String> sysPrivMap = null;
		if ((sysPrivInfoLst != null) && (sysPrivInfoLst.size() > 0)) {
			for (SysPrivInfo sysPrivInfo : sysPrivInfoLst) {
				sysPrivMap = new HashMap<String, String>();
				sysPrivMap.put("id", String.valueOf(sysPrivInfo.getId()));
				sysPrivMap.put("sysName", sysPrivInfo.getSystem_name());
				sysPrivMap.put("sysShortName", sysPrivInfo.getSystem_short_name());
				sysPrivMap.put("sysUrl", sysPrivInfo.getSystem_url());
				sysPrivMap.put("sysPlatId", String.valueOf(sysPrivInfo.getSys_platform_id()));
				sysPrivMap.put("platName", sysPrivInfo.getPlatform_name());
				sysPrivLst.add(sysPrivMap);
			}
			return sysPrivLst;
		}
		return sysPrivLst;
	}

	@Override
	public List<Map<String, String>> searchMenuPrivLst(int userId) {
		// Each entry describes one menu item: first- and second-level names and images, order
		// number, URL and owning system id under inSysId. No sorting happens here, so any ordering
		// by orderNo must come from the DAO or the caller.
		List<Map<String, String>> menuPrivLst = new ArrayList<Map<String, String>>();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		List<MenuPrivInfo> menuPrivInfoLst = userCommonDao.getMenuPrivInfoByUserId(userId);
		Map<String, String> menuPrivMap = null;
		if ((menuPrivInfoLst != null) && (menuPrivInfoLst.size() > 0)) {
			for (MenuPrivInfo menuPrivInfo : menuPrivInfoLst) {
				menuPrivMap = new HashMap<String, String>();
				menuPrivMap.put("id", String.valueOf(menuPrivInfo.getId()));
				menuPrivMap.put("fImgName", menuPrivInfo.getFirst_level_menu_img());
				menuPrivMap.put("fName", menuPrivInfo.getFirst_level_menu_name());
				menuPrivMap.put("sImgName", menuPrivInfo.getSecond_level_menu_img());
				menuPrivMap.put("sName", menuPrivInfo.getSecond_level_menu_name());
				menuPrivMap.put("orderNo", String.valueOf(menuPrivInfo.getOrder_no()));
				menuPrivMap.put("url", menuPrivInfo.getUrl());
				menuPrivMap.put("inSysId", String.valueOf(menuPrivInfo.getSys_system_id()));
				menuPrivLst.add(menuPrivMap);
			}
			return menuPrivLst;
		}
		return menuPrivLst;
	}

	@Override
	public List<Map<String, String>> searchElePrivLst(int userId) {
		// Flattens element-level permissions into id, eleCode, eleName, the owning module id as
		// sysModId, and memo. The result is empty, never null, when nothing matches.
		List<Map<String, String>> elePrivLst = new ArrayList<Map<String, String>>();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		List<ElePrivInfo> elePrivInfoLst = userCommonDao.getElePrivInfoByUserId(userId);
		Map<String, String> elePrivMap = null;
		if ((elePrivInfoLst != null) && (elePrivInfoLst.size() > 0)) {
			for (ElePrivInfo elePrivInfo : elePrivInfoLst) {
				elePrivMap = new HashMap<String, String>();
				elePrivMap.put("id", String.valueOf(elePrivInfo.getId()));
				elePrivMap.put("eleCode", elePrivInfo.getElement_code());
				elePrivMap.put("eleName", elePrivInfo.getElement_name());
				elePrivMap.put("sysModId", String.valueOf(elePrivInfo.getSys_module_id()));
				elePrivMap.put("memo", elePrivInfo.getMemo());
				elePrivLst.add(elePrivMap);
			}
			return elePrivLst;
		}
		return elePrivLst;
	}

	@Override
	public List<Map<String, String>> searchOrgLst(int userId) {
		// Each entry combines the staff member with one organization: code, name, parent id, area,
		// address, telephone, contact person and post. The numeric ids are turned into strings.
		List<Map<String, String>> orgLst = new ArrayList<Map<String, String>>();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		List<OrgInfo> orgInfoLst = userCommonDao.getOrgInfoByUserId(userId);
		Map<String, String> orgMap = null;
		if ((orgInfoLst != null) && (orgInfoLst.size() > 0)) {
			for (OrgInfo orgInfo : orgInfoLst) {
				orgMap = new HashMap<String, String>();
				orgMap.put("userId", String.valueOf(orgInfo.getUserId()));
				orgMap.put("staffName", orgInfo.getStaffName());
				orgMap.put("orgId", String.valueOf(orgInfo.getOrgId()));
				orgMap.put("orgCode", orgInfo.getOrgCode());
				orgMap.put("orgName", orgInfo.getOrgName());
				orgMap.put("orgPid", String.valueOf(orgInfo.getOrgPid()));
				orgMap.put("orgArea", orgInfo.getOrgArea());
				orgMap.put("orgAddress", orgInfo.getOrgAddress());
				orgMap.put("orgTel", orgInfo.getOrgTel());
				orgMap.put("orgPerson", orgInfo.getOrgPerson());
				orgMap.put("orgPost", orgInfo.getOrgPost());
				orgLst.add(orgMap);
			}
			return orgLst;
		}
		return orgLst;
	}

	@Override
	public List<Map<String, String>> searchHosDept(int userId) {
		// Built from getHospitalInfoByUserId, each entry pairs the staff member with a hospital
		// and one of its departments. Hospital and department ids and codes go under separate
		// keys.
		List<Map<String, String>> hosDeptLst = new ArrayList<Map<String, String>>();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		List<HosDeptInfo> hosDeptInfoLst = userCommonDao.getHospitalInfoByUserId(userId);
		Map<String, String> hosDeptMap = null;
		if ((hosDeptInfoLst != null) && (hosDeptInfoLst.size() > 0)) {
			for (HosDeptInfo hosDeptInfo : hosDeptInfoLst) {
				hosDeptMap = new HashMap<String, String>();
				hosDeptMap.put("userId", String.valueOf(hosDeptInfo.getUserId()));
				hosDeptMap.put("staffName", hosDeptInfo.getStaffName());
				hosDeptMap.put("orgId", String.valueOf(hosDeptInfo.getOrgId()));
				hosDeptMap.put("hosCode", hosDeptInfo.getHosCode());
				hosDeptMap.put("orgName", hosDeptInfo.getOrgName());
				hosDeptMap.put("deptId", String.valueOf(hosDeptInfo.getDeptId()));
				hosDeptMap.put("deptCode", hosDeptInfo.getDeptCode());
				hosDeptMap.put("deptName", hosDeptInfo.getDeptName());
				hosDeptLst.add(hosDeptMap);
			}
			return hosDeptLst;
		}
		return hosDeptLst;
	}

	@Override
	public List<Object[]> queryExistGroup(Map<String,String> map) {
		
		// Pass-through: rows stay as raw Object arrays whose column layout is fixed by the DAO
		// query, not by this class.
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		return userCommonDao.queryExistGroup(map);
	}

	@Override
	public int queryExistGroupCount(Map<String, String> map) {
		// Pass-through count for the same kind of map given to queryExistGroup.
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		return userCommonDao.queryExistGroupCount(map);
	}

	@Override
	public int deleteExistGroup(int[] ids,String lastModifyOperator) {
		// Soft-deletes each user-group relation in array order, stamping the modifier and time. An
		// exception on any id ends the loop and returns 1, with the earlier ids already passed to
		// update. An empty array returns 0 without touching anything.
		SysUserGroupRelationDao sysUserGroupRelationDao = (SysUserGroupRelationDao)SpringContextHolder.getBean("sysUserGroupRelationDao");
			try {
				for(int id : ids){
					SysUserGroupRelation sugr = sysUserGroupRelationDao.getByPK(id);
					sugr.setLastModifyOperator(lastModifyOperator);
					sugr.setLastModifyDatetime(new Date());
					sugr.setDelFlag(Short.valueOf("1"));
					sysUserGroupRelationDao.update(sugr);
				}
			} catch (Exception e) {
				// The stack trace is rendered into a string so that the whole trace reaches the
				// logger as a single error entry.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(baos);
				e.printStackTrace(ps);
				log.error(baos.toString());	
				return 1;
			}
		return 0;
	}

	@Override
	public List<Object[]> queryAssignGroup(Map<String, String> map) {
		// Pass-through; as with queryExistGroup, the Object array layout is set by the DAO.
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		return userCommonDao.queryAssignGroup(map);
	}

	@Override
	public int queryAssignGroupCount(Map<String, String> map) {
		// Pass-through count matching queryAssignGroup.
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		return userCommonDao.queryAssignGroupCount(map);
	}

	@Override
	public int saveAssignGroup(int[] groupIds,int userId,String userName) {
		// Inserts one active relation row per group id for the user, with no check here for an
		// existing relation. A failure partway through leaves the earlier saves issued and returns
		// 1, while an empty array returns 0.
		SysUserGroupRelationDao sysUserGroupRelationDao = (SysUserGroupRelationDao)SpringContextHolder.getBean("sysUserGroupRelationDao");
		try {
			for(int groupId : groupIds){
				SysUserGroupRelation sugr = new SysUserGroupRelation();
				sugr.setUserId(userId);
				sugr.setGroupId(groupId);
				sugr.setInsertOperator(userName);
				// new Date() is called separately for the insert and modify stamps, so the two
				// times can differ slightly, unlike addUser which reuses one value.
				sugr.setInsertDatetime(new Date());
				sugr.setLastModifyOperator(userName);
				sugr.setLastModifyDatetime(new Date());
				sugr.setDelFlag(Short.valueOf("0"));
				sysUserGroupRelationDao.save(sugr);
			}
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());	
			return 1;
		}
		return 0;
	}

	/**
	 *  有了用户,就添一条外键
	 */
	@Override
	public void addExistUser(int userId,int staffId,String table,String userName) {
		// table picks one of four staff tables by exact entity name, and any other value does
		// nothing. The matching staff row gets sysUserId set to the given user, linking that staff
		// record to the account. Nothing is caught here, so a failed lookup or update reaches the
		// caller.
		if("SysBaseStaff".equals(table)){
			SysBaseStaffDao sysBaseStaffDao = (SysBaseStaffDao)SpringContextHolder.getBean("sysBaseStaffDao");
			SysBaseStaff sbs = sysBaseStaffDao.getByPK(staffId);
			sbs.setSysUserId(userId);
			sbs.setLastModifyOperator(userName);
			sbs.setLastModifyDatetime(new Date());
			sysBaseStaffDao.update(sbs);
		}
		if("SysComStaff".equals(table)){
			SysComStaffDao sysComStaffDao = (SysComStaffDao)SpringContextHolder.getBean("sysComStaffDao");
			SysComStaff scs = sysComStaffDao.getByPK(staffId);
			scs.setSysUserId(userId);
			scs.setLastModifyOperator(userName);
			scs.setLastModifyDatetime(new Date());
			sysComStaffDao.update(scs);
		}
		if("SysGovStaff".equals(table)){
			SysGovStaffDao sysGovStaffDao = (SysGovStaffDao)SpringContextHolder.getBean("sysGovStaffDao");
			SysGovStaff sgs = sysGovStaffDao.getByPK(staffId);
			sgs.setSysUserId(userId);
			sgs.setLastModifyOperator(userName);
			sgs.setLastModifyDatetime(new Date());
			sysGovStaffDao.update(sgs);
		}
		if("SysHosStaff".equals(table)){
			SysHosStaffDao sysHosStaffDao = (SysHosStaffDao)SpringContextHolder.getBean("sysHosStaffDao");
			SysHosStaff shs = sysHosStaffDao.getByPK(staffId);
			shs.setSysUserId(userId);
			shs.setLastModifyOperator(userName);
			shs.setLastModifyDatetime(new Date());
			sysHosStaffDao.update(shs);
		}
	}

	@Override
	public String addDefaultUser(String staffName,String userName) {
		// Creates an account for a staff member and returns the chosen login name. The name is
		// derived from the names querySamenameList returns for staffName, adding a numeric suffix
		// when the plain name is already listed. Save failures are not caught and propagate to the
		// caller.
		SysUserDao sysUserDao = (SysUserDao)SpringContextHolder.getBean("sysUserDao");
		
		SysUser su = new SysUser();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		List<String> names  = userCommonDao.querySamenameList(staffName);
		// num runs parallel to names. An entry stays 0 for a name no longer than staffName or with
		// no parsable suffix.
		int[] num = new int[names.size()];
		String lastName = "";
		if(names.size()!=0){
			for(int i=0;i<names.size();i++){
				String name = names.get(i);
				// A single exact match means only the bare name is taken, so numbering starts at
				// 1: ["abc"] gives "abc1".
				if(name.equals(staffName)&&names.size()==1){
					lastName = staffName+"1";
					break;
				}
				// names longer than staffName carry a numeric suffix
				if(name.length()>staffName.length()){
					try{
						// The suffix is everything after the first staffName.length() characters,
						// e.g. "abc12" gives 12. A non-numeric tail such as "abcx" throws and
						// counts as 0.
						int suffix = Integer.valueOf(name.substring(staffName.length(),name.length()));
						num[i]=suffix;
					}catch(Exception e){
						num[i]=0;
					}
				}
			}
			// Otherwise the name is staffName plus one more than the largest suffix: for ["abc",
			// "abc1", "abc3"] the suffixes are 0, 1 and 3, so the result is "abc4". Gaps such as 2
			// are not reused.
			int max = 0;
			for(int i=0;i<num.length;i++){
				if(num[i]>max){
					max = num[i];
				}
			}
			if("".equals(lastName)){
				lastName = staffName + (max+1);
			}
		}else{
			// With no similar names returned, the bare staffName becomes the login name.
			lastName = staffName;
		}
		su.setName(lastName);
		su.setPassword("123456");
		su.setInsertDatetime(new Date());
		su.setInsertOperator(userName);
		su.setLastModifyDatetime(new Date());
		su.setLastModifyOperator(userName);
		// The returned name is the same string stored on the entity, so callers can show or link
		// it without querying again.
		sysUserDao.save(su);
		return lastName;
	}
}
