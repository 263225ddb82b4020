/*
 * Serves user-related lookups by fetching DAO beans from SpringContextHolder on each call and
 * mostly passing their rows straight back. getUserTopMenu is the one method that reshapes data: it
 * resolves a user by name, reads that user's menu privileges and groups them into TopMenu objects,
 * each holding its Module entries. The organisation and region methods walk a code hierarchy
 * recursively through getAllRoot and getAllRootByRegionCode, collecting codes into a list the
 * caller supplies. getLowOrgStrByUserName feeds the top-region lookup into that walk and joins the
 * result with commas. No state is kept between calls.
 */
package com.welrarix.sp.external.interfacesImpl.common;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.welrarix.sp.dao.cmms.SysQueryComonDao;
import com.welrarix.sp.dao.cmms.user.UserCommonDao;
import com.welrarix.sp.domain.cmms.SysUser;
import com.welrarix.sp.external.interfaces.common.IUserProcess;
import com.welrarix.sp.pojo.cmms.demo.UserInfo;
import com.welrarix.sp.pojo.cmms.user.MenuPrivInfo;
import com.welrarix.sp.util.Module;
import com.welrarix.sp.util.SpringContextHolder;
import com.welrarix.sp.util.TopMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户相关的服务接口实现层
 */
public class IUserProcessImpl implements IUserProcess {

	/**
	 * 获得用户详细信息 
	 * @param name
	 * @return
	 */
	@Override
	public String getUserInfo(String name) {

		// The details lookup runs before the name is checked. A null or empty name still returns
		// null whatever the lookup found, and a found user is returned as the UserInfo's toString
		// form.
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		UserInfo userinfo = sysQueryComonDao.getUserDetails(name);
		if(StringUtils.isNotEmpty(name)){
			if(null != userinfo){
				return userinfo.toString();
			}else{
				return null;
			}
			
		}else{
			return null;
		}
	}

	/**
	 * 获得用户顶部菜单，按一级菜单名称把用户角色授予的模块分组
	 * @return 
	 */
	@Override
	public List<TopMenu> getUserTopMenu(String userName) {
		// Returned empty, not null, when the user is unknown or the privilege query gives null.
		List<TopMenu> topMenulst = new ArrayList<TopMenu>();
		UserCommonDao userCommonDao = (UserCommonDao)SpringContextHolder.getBean("userCommonDao");
		SysUser sysUser = userCommonDao.qryUserByName(userName);
		if(sysUser == null){
			return topMenulst;
		}
		List<MenuPrivInfo> menuPrivInfoLst = userCommonDao.getMenuPrivInfoByUserId(sysUser.getId());
		if(menuPrivInfoLst == null){
			return topMenulst;
		}
		// The modules come sorted by order_no; each first-level name not seen before opens the
		// next top menu, numbered by its position.
		Map<String, TopMenu> topMenuByName = new HashMap<String, TopMenu>();
		for(MenuPrivInfo menuPrivInfo : menuPrivInfoLst){
			TopMenu topMenu = topMenuByName.get(menuPrivInfo.getFirst_level_menu_name());
			if(topMenu == null){
				topMenu = new TopMenu();
				// Id and order number are both the 1-based position of the group when it is first
				// created. For first-level names A, B, A in that order, A gets 1 and holds two
				// modules, and B gets 2. The css comes from the first module seen for that name.
				topMenu.setTopMenuId(topMenulst.size() + 1);
				topMenu.setTopMenuOrderNo(topMenulst.size() + 1);
				topMenu.setName(menuPrivInfo.getFirst_level_menu_name());
				topMenu.setTopCss(menuPrivInfo.getFirst_level_menu_img());
				topMenu.setModules(new ArrayList<Module>());
				topMenuByName.put(topMenu.getName(), topMenu);
				topMenulst.add(topMenu);
			}
			// Each privilege row becomes one Module in its group, keeping the list's order within
			// the group.
			Module module = new Module();
			module.setId(menuPrivInfo.getId());
			module.setFirstLevelMenuName(menuPrivInfo.getFirst_level_menu_name());
			module.setFirstLevelMenuImg(menuPrivInfo.getFirst_level_menu_img());
			module.setOrderNo(menuPrivInfo.getOrder_no());
			module.setSecondLevelMenuName(menuPrivInfo.getSecond_level_menu_name());
			module.setUrl(menuPrivInfo.getUrl());
			topMenu.getModules().add(module);
		}
		return topMenulst;
	}

	/**
	 * 根据userid获取用户关联人员信息列表
	 */
	@Override
	public List<Object[]> searchStaffInfoByUserId(int userId) {
		// Like the other search methods, this fetches the DAO bean per call and returns its rows
		// unchanged.
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getStaffInfoByUserId(userId);
	}

	/**
	 * 根据userid获得用户关联的局所信息列表
	 */
	@Override
	public List<Object[]> searchHosInfoByUserId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getHosInfoByUserId(userId);
	}

	/**
	 * 根据userid获得用户关联的基层单位信息列表
	 */
	@Override
	public List<Object[]> searchBaseComInfoByUserId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getBaseComInfoByUserId(userId);
	}

	/**
	 * 根据userid获得用户关联的行政部门信息列表
	 */
	@Override
	public List<Object[]> searchGovInfoByUserId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getGovInfoByUserId(userId);
	}

	/**
	 * 根据userid获得用户关联的角色信息列表
	 */
	@Override
	public List<Object[]> searchRoleInfoByUerId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getRoleInfoByUserId(userId);
	}

	/**
	 * 根据userid获取用户具有的整个系统的所有子系统列表
	 */
	@Override
	public List<Object[]> searchSysInfoByUserId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getSysPrivInfoByUserId(userId);
	}

	/**
	 * 根据userid和systemId获取用户具有的菜单列表
	 */
	@Override
	public List<Object[]> searchMenuInfoByUserId(int sysId, int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		// The DAO takes userId first and sysId second, the reverse of this method's parameters.
		return sysQueryComonDao.getMenuInfoByUserId(userId, sysId);
	}

	/**
	 * 根据userid和menuId获取用户具有的可视化菜单
	 */
	@Override
	public List<Object[]> searchEleInfoByUserId(int userId, int menuId){
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getEleInfoByUserId(userId, menuId);
	}

	/**
	 * 根据usename获取用户信息
	 */
	@Override
	public List<Object[]> searchUserInfoByUserName(String userName) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getUserInfoByUserName(userName);
	}

	/**
	 * 根据govorgcode查询出当前公司隶属的上级公司信息
	 */
	@Override
	public List<Object[]> searchTopOrgByGovOrgCode(String govCode) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getTopOrgByGovOrgCode(govCode);
	}

	/**
	 * 根据govorgcode查询该code对应公司以及下级的所有隶属公司code,递归处理
	 */
	@Override
	public List<String> searchLowOrgByGovOrgCode(String govCode){
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		// The list starts empty and getAllRoot fills it, with govCode itself as the first entry.
		List<String> codes = new ArrayList<String>();
		this.getAllRoot(govCode, codes, sysQueryComonDao);
		return codes;
	}

	/**
	 * 根据regionorgcode查询该code对应公司以及下级的所有隶属公司code,递归处理
	 */
	@Override
	public List<String> searchLowOrgByRegionCode(String regionCode) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<String> codes = new ArrayList<String>();
		this.getAllRootByRegionCode(regionCode, codes, sysQueryComonDao);
		return codes;
	}
	
	/**
	 * 查询用户所属的最上层节点
	 */
	@Override
	public List<Object[]> getTopRegionByUserName(String userName) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		return sysQueryComonDao.getTopRegionByUserName(userName);
	}
	/**
	 * 根据用户名查询用户所属的公司及下级公司字符串
	 */
	@Override
	public String getLowOrgStrByUserName(String userName){
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		// Column 1 of the first returned row is taken as the region code that roots the walk; any
		// other rows are ignored.
		List<Object[]> list = sysQueryComonDao.getTopRegionByUserName(userName);
		if(list.size()>0){
			List<String> returnList = new ArrayList<String>();
			this.getAllRootByRegionCode((String)list.get(0)[1], returnList, sysQueryComonDao);
			String returnStr = "";
			for(String string:returnList){
				returnStr+=string+",";
			}
			// The walk always adds the root code first, so the string is never empty here. The cut
			// removes the trailing comma: codes R1 and R2 build "R1,R2," and the method returns
			// "R1,R2".
			return returnStr.substring(0,returnStr.length()-1);
		}else
			return "";
	}
	
	/**
	 * 根据govorgcode递归收集该code及其所有下级公司code
	 * @param orgCode
	 * @param codes
	 * @param sysQueryComonDao
	 */
	public void getAllRoot(String orgCode,List<String> codes,SysQueryComonDao sysQueryComonDao){
		
		// Pre-order: a code is added before its children, and each child's code is read from
		// column 0 of its row. For A with children B and C, and D under B, the list becomes A, B,
		// D, C. A code reached twice is added twice, and recursion stops at codes whose child
		// query is null or empty.
		codes.add(orgCode);
		List<Object[]> childrenList = sysQueryComonDao.getLowOrgByGovOrgCode(orgCode);
		if(childrenList != null && childrenList.size() != 0){
			for(Object[] obj:childrenList){
				getAllRoot((String)obj[0], codes ,sysQueryComonDao);
			}
		}else{
			return;
		}
	}
	
	/**
	 * 根据regioncode查询该region下所有的子节点
	 * @param regionCode code号
	 * @param codes 最大的集合
	 * @param sysQueryComonDao 数据库对象
	 */
	public void getAllRootByRegionCode(String regionCode,List<String> codes,SysQueryComonDao sysQueryComonDao){
		// Same pre-order collection as getAllRoot, but children come from getLowRegionByRegionCode.
		codes.add(regionCode);
		// Each child row's column 0 is the next region code, and every level is added to the list
		// before control returns to the caller.
		List<Object[]> childrenList = sysQueryComonDao.getLowRegionByRegionCode(regionCode);
		if(childrenList != null && childrenList.size() != 0){
			for(Object[] obj: childrenList){
				this.getAllRootByRegionCode((String)obj[0], codes, sysQueryComonDao);
			}
		}else{
			return;
		}
	}

}
