package com.welrarix.sp.external.interfacesImpl.common;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.welrarix.sp.dao.cmms.SysQueryComonDao;
import com.welrarix.sp.external.interfaces.common.IUserProcess;
import com.welrarix.sp.pojo.cmms.demo.UserInfo;
import com.welrarix.sp.util.Module;
import com.welrarix.sp.util.SpringContextHolder;
import com.welrarix.sp.util.TopMenu;

import java.util.ArrayList;
import java.util.List;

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

		// The DAO is fetched from the Spring context on every call. The lookup by name runs before
		// the name is checked.
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		UserInfo userinfo = sysQueryComonDao.getUserDetails(name);
		// Returns null for a null or empty name and when no user matches. Otherwise returns the
		// UserInfo's toString form.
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
	 * 获得用户顶部菜单，测试数据
	 * @return 
	 */
	@Override
	public List<TopMenu> getUserTopMenu(String userName) {
		//测试数据
		List<Module> roleModules = new ArrayList<Module>();
		
		// Fixed test menus. userName is not used, so every caller gets the same two top menus with
		// two modules each.
		Module module = new Module();
		module.setId(1);
		module.setFirstLevelMenuName("角色信息管理");
		module.setFirstLevelMenuImg("li-sysmange");
		// Order numbers and ids restart within each group: 100/101 and 1/2 in both lists.
		module.setOrderNo(100);
		module.setSecondLevelMenuName("新增角色");
		module.setUrl("/role/initialSaveRoleSvs.do");
		roleModules.add(module);
		
		module = new Module();
		module.setId(2);
		module.setFirstLevelMenuName("角色信息管理");
		module.setFirstLevelMenuImg("li-sysmange");
		module.setOrderNo(101);
		module.setSecondLevelMenuName("变更角色");
		module.setUrl("/role/initialUpdateRoleSvs.do");
		roleModules.add(module);
		
		List<Module> userGroupModules = new ArrayList<Module>();
		Module module2 = new Module();
		module2.setId(1);
		module2.setFirstLevelMenuName("用户组信息管理");
		module2.setFirstLevelMenuImg("li-sysmange");
		module2.setOrderNo(100);
		module2.setSecondLevelMenuName("新增用户组");
		module2.setUrl("jijij");
		userGroupModules.add(module2);
		
		module2 = new Module();
		module2.setId(2);
		module2.setFirstLevelMenuName("用户组信息管理");
		module2.setFirstLevelMenuImg("li-sysmange");
		module2.setOrderNo(101);
		module2.setSecondLevelMenuName("变更用户组");
		module2.setUrl("jijij");
		userGroupModules.add(module2);
		
		// Each top menu's name and css match the first-level name and image of the modules
		// attached to it.
		List<TopMenu> topMenulst = new ArrayList<TopMenu>();
		TopMenu topMenu = new TopMenu();
		topMenu.setTopMenuId(1);
		topMenu.setTopMenuOrderNo(1);
		topMenu.setName("角色信息管理");
		topMenu.setTopCss("li-sysmange");
		topMenu.setModules(roleModules);
		topMenulst.add(topMenu);
		
		topMenu = new TopMenu();
		topMenu.setTopMenuId(2);
		topMenu.setTopMenuOrderNo(2);
		topMenu.setName("用户组信息管理");
		topMenu.setTopCss("li-sysmange");
		topMenu.setModules(userGroupModules);
		topMenulst.add(topMenu);
		
		return topMenulst;
	}

	/**
	 * 根据userid获取用户关联人员信息列表
	 */
	@Override
	public List<Object[]> searchStaffInfoByUserId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> staffLsit = sysQueryComonDao.getStaffInfoByUserId(userId);
		return staffLsit;
	}

	/**
	 * 根据userid获得用户关联的局所信息列表
	 */
	@Override
	public List<Object[]> searchHosInfoByUserId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> hosList = sysQueryComonDao.getHosInfoByUserId(userId);
		return hosList;
	}

	/**
	 * 根据userid获得用户关联的基层单位信息列表
	 */
	@Override
	public List<Object[]> searchBaseComInfoByUserId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> baseComList = sysQueryComonDao.getBaseComInfoByUserId(userId);		return baseComList;
	}

	/**
	 * 根据userid获得用户关联的行政部门信息列表
	 */
	@Override
	public List<Object[]> searchGovInfoByUserId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> govList = sysQueryComonDao.getGovInfoByUserId(userId);		return govList;
	}

	/**
	 * 根据userid获得用户关联的角色信息列表
	 */
	@Override
	public List<Object[]> searchRoleInfoByUerId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> roleList = sysQueryComonDao.getRoleInfoByUserId(userId);
		return roleList;
	}

	/**
	 * 根据userid获取用户具有的整个系统的所有子系统列表
	 */
	@Override
	public List<Object[]> searchSysInfoByUserId(int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> sysList = sysQueryComonDao.getSysPrivInfoByUserId(userId);
		return sysList;
	}

	/**
	 * 根据userid和systemId获取用户具有的菜单列表
	 */
	@Override
	public List<Object[]> searchMenuInfoByUserId(int sysId, int userId) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> menuList = sysQueryComonDao.getMenuInfoByUserId(userId, sysId);
		return menuList;
	}

	/**
	 * 根据userid和menuId获取用户具有的可视化菜单
	 */
	@Override
	public List<Object[]> searchEleInfoByUserId(int userId, int menuId){
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> eleList = sysQueryComonDao.getEleInfoByUserId(userId, menuId);
		return eleList;
	}

	/**
	 * 根据usename获取用户信息
	 */
	@Override
	public List<Object[]> searchUserInfoByUserName(String userName) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> userLst = sysQueryComonDao.getUserInfoByUserName(userName);
		return userLst;
	}

	/**
	 * 根据govorgcode查询出当前公司隶属的上级公司信息
	 */
	@Override
	public List<Object[]> searchTopOrgByGovOrgCode(String govCode) {
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<Object[]> topOrgInfoLst = sysQueryComonDao.getTopOrgByGovOrgCode(govCode);
		return topOrgInfoLst;
	}

	/**
	 * 根据govorgcode查询该code对应公司以及下级的所有隶属公司code,递归处理
	 */
	@Override
	public List<String> searchLowOrgByGovOrgCode(String govCode){
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		List<String> codes = new ArrayList<String>();
		// The result starts with govCode itself, followed by its descendants in depth-first order.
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
		List<Object[]> list = sysQueryComonDao.getTopRegionByUserName(userName);
		return list;
	}
	/**
	 * 根据用户名查询用户所属的公司及下级公司字符串
	 */
	@Override
	public String getLowOrgStrByUserName(String userName){
		SysQueryComonDao sysQueryComonDao = (SysQueryComonDao)SpringContextHolder.getBean("sysQueryComonDao");
		// When the user has several top regions, only the first row is expanded. Column 1 of that
		// row is taken as the region code.
		List<Object[]> list = sysQueryComonDao.getTopRegionByUserName(userName);
		if(list.size()>0){
			List<String> returnList = new ArrayList<String>();
			// returnList is never empty here, because the start code is added before any children
			// are looked up.
			this.getAllRootByRegionCode((String)list.get(0)[1], returnList, sysQueryComonDao);
			String returnStr = "";
			for(String string:returnList){
				returnStr+=string+",";
			}
			// Drops the trailing comma. For example, codes A, B, C build "A,B,C," and return
			// "A,B,C".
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
		
		// The code is added before its children are queried, so parents always precede their
		// descendants. A code listed under two parents is collected once for each parent.
		codes.add(orgCode);
		List<Object[]> childrenList = sysQueryComonDao.getLowOrgByGovOrgCode(orgCode);
		// A null or empty child list ends the recursion for this branch.
		if(childrenList != null && childrenList.size() != 0){
			for(Object[] obj:childrenList){
				// Column 0 of each child row is the child's code.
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
		// Same pre-order collection as getAllRoot, but children come from getLowOrgByRegionCode.
		codes.add(regionCode);
		List<Object[]> childrenList = sysQueryComonDao.getLowOrgByRegionCode(regionCode);
		if(childrenList != null && childrenList.size() != 0){
			for(Object[] obj: childrenList){
				this.getAllRootByRegionCode((String)obj[0], codes, sysQueryComonDao);
			}
		}else{
			return;
		}
	}

}
