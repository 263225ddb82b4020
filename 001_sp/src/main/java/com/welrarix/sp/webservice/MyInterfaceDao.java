/*
 * SOAP contract for user lookups. Most operations take a numeric user id and return the user
 * record, staff details, the grassroots company, hospital and health authority the user belongs
 * to, the user's roles, or the subsystem, menu and page-element rights the user holds. One
 * operation takes a user name string and returns a UserInfoPo. Every operation declares throws
 * Exception, so failures can reach callers, whereas ILoginServiceImpl catches and prints them.
 */
package com.welrarix.sp.webservice;

import com.welrarix.sp.domain.cmms.SysUser;
import com.welrarix.sp.webservice.pojo.BaseComOrgInfoPo;
import com.welrarix.sp.webservice.pojo.ElePrivInfoPo;
import com.welrarix.sp.webservice.pojo.GovInfoPo;
import com.welrarix.sp.webservice.pojo.HosInfoPo;
import com.welrarix.sp.webservice.pojo.MenuPrivInfoPo;
import com.welrarix.sp.webservice.pojo.RoleInfoPo;
import com.welrarix.sp.webservice.pojo.StaffInfoPo;
import com.welrarix.sp.webservice.pojo.SysPrivInfoPo;
import com.welrarix.sp.webservice.pojo.UserInfoPo;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebService;

/**
 * The list-returning methods allow several results per user id, while getUserByUserId and
 * getUserIdByUserPass each return a single object.
 */
@WebService
public interface MyInterfaceDao {
	/**
	 * 根据用户id获取用户信息
	 * */
	@WebMethod
	public SysUser getUserByUserId(int userId) throws  Exception;
	
	/**
	 * 根据用户密码查找登录id
	 * */
	@WebMethod
	public UserInfoPo getUserIdByUserPass(String username) throws Exception;
	
	/**
	 * 根据用户id查询用户基本信息
	 * */
	@WebMethod
	public List<StaffInfoPo> getStaffInfoByUserId(int userID) throws Exception;
	
	/**
	 * 根据用户id查询该用户所在的基层公司信息
	 * */
	@WebMethod
	public List<BaseComOrgInfoPo> getBaseComOrgInfoByUserId(int userID) throws Exception;
	
	/**
	 * 根据用户id查询医院信息
	 * */
	@WebMethod
	public List<HosInfoPo> getHosInfoByUserId(int userID) throws Exception;

	/**
	 * 根据用户id查询卫生主管部门
	 **/
	@WebMethod
	public List<GovInfoPo> getGovInfoByUserId(int userID) throws Exception;

	/**
	 * 根据用户id查询子系统权限信息
	 **/
	@WebMethod
	public List<SysPrivInfoPo> getSysPrivInfoLst(int userID) throws Exception;

	/**
	 * 根据用户id查询用户对功能菜单操作的权限信息
	 **/
	@WebMethod
	public List<MenuPrivInfoPo> getMenuPrivInfoLst(int userID) throws Exception;
	
	/**
	 * 根据用户id查询用户对页面元素操作的权限信息
	 **/
	@WebMethod
	public List<ElePrivInfoPo> getElePrivInfoLst(int userID) throws Exception;
	
	/**
	 * 根据用户id查询用户的角色基本信息
	 **/
	@WebMethod
	public List<RoleInfoPo> getRoleInfoLst(int userID) throws Exception;
	
	
}
