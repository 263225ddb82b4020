/*
 * Serves user, staff, organization, hospital, government, role and privilege lookups as web
 * service operations, each keyed by a user id or a user name. Every method follows the same path:
 * open a connection through JdbcConnection, bind the key into a prepared MySQL query, map each
 * result row into a pojo, then close the connection on both the success and the failure path.
 * Methods share no state and need no call order, since each opens and closes its own connection.
 * Soft-deleted rows are left out by requiring del_flag = 0 on the joined tables.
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
import com.mysql.jdbc.Connection;
import com.mysql.jdbc.PreparedStatement;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

/**
 * The JAX-WS annotation publishes the public methods as operations, so changing a signature here
 * changes the contract that remote callers see.
 */
@WebService
public class MyInterfaceDaoImpl implements MyInterfaceDao{

	@Override
	public SysUser getUserByUserId(int userId) throws Exception{
		// Created before the query runs, so an id with no live row returns an empty SysUser with
		// its fields unset, not null.
		SysUser sysUser=new SysUser();
		Connection connection = null;
		ResultSet rSet = null;
		try{
			connection = JdbcConnection.openConnection();
			String sql="select * from sys_user where del_flag=0 and id=?";
			System.out.println("connection=="+connection);
			// The cast needs the connection to hand back the MySQL driver's own PreparedStatement
			// class; any other driver class would throw ClassCastException, which the catch below
			// turns into the method's Exception.
			PreparedStatement pStatement = (PreparedStatement) connection.prepareStatement(sql);
			pStatement.setInt(1, userId);
			rSet = pStatement.executeQuery();
			// Each matching row overwrites the same object, so if more than one row matched, the
			// last one read wins.
			while(rSet.next()){
				System.out.println(rSet.getInt(1)+rSet.getString(2));
				// select * is read by position, so this depends on sys_user's column order: the
				// first column goes to id and the second to name.
				sysUser.setId(rSet.getInt(1));
				sysUser.setName(rSet.getString(2));
			}
        }catch (Exception e){
            // The connection is closed before rethrowing so it is released on failure too; callers
            // get a new plain Exception without the original cause attached.
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		// Reached only when the query and the row loop finished, so all rows are read before the
		// connection is closed.
		JdbcConnection.closeConnection(connection);
		return sysUser;
	}

	@Override
	public UserInfoPo getUserIdByUserPass(String username) throws Exception{
		// Stays null when no live user has this name, which callers can test; with duplicate names
		// the last row read wins.
		UserInfoPo userInfoPo=null;
		Connection connection = null;
		ResultSet rSet = null;
		try{
			connection = JdbcConnection.openConnection();
			// The stored password is returned as read; this method compares nothing.
			String sql="SELECT id,NAME,`password` FROM sys_user WHERE NAME =? AND del_flag = 0";
			PreparedStatement pStatement = (PreparedStatement) connection.prepareStatement(sql);
			pStatement.setString(1, username);
			rSet = pStatement.executeQuery();
			while(rSet.next()){
				userInfoPo=new UserInfoPo();
				userInfoPo.setUserId(rSet.getInt("id"));
				userInfoPo.setUserName(rSet.getString("name"));
				userInfoPo.setPassWord(rSet.getString("password"));
			}
        }catch (Exception e){
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		JdbcConnection.closeConnection(connection);
		return userInfoPo;
	}

	@Override
	public List<StaffInfoPo> getStaffInfoByUserId(int userId) throws Exception{
		List<StaffInfoPo> staffInfoPoLst = new ArrayList<StaffInfoPo>();
		Connection connection = null;
		ResultSet rSet = null;
		try{
			connection = JdbcConnection.openConnection();
			StringBuilder sql = new StringBuilder();
			// Four SELECTs joined by UNION ALL gather the user's staff records from base, com, gov
			// and hos sources; every branch must list the same columns in the same order, since
			// the result takes its column names, such as oname, from the first branch.
			sql.append(" SELECT sbs.id,sbs.sys_user_id,sbs.`name`,sbo.`name` AS  oname,");
			sql.append(" sbs.staff_code,sbs.position,sbs.idnum,sbs.birthday,sbs.raddress,sbs.mstatus,sbs.photo,");
			sql.append(" sbs.sex,sbs.tel,sbs.email,sbs.address,sbs.memo");
			sql.append(" FROM sys_base_staff sbs INNER JOIN sys_base_org sbo ON sbs.sys_base_org_id=sbo.id");
			// A user with staff rows in two sources, for example one base and one hospital record,
			// gets two entries; UNION ALL keeps duplicates.
			sql.append(" WHERE sbs.del_flag = 0 AND sbo.del_flag=0 AND sbs.sys_user_id=? ");
			sql.append(" UNION ALL SELECT scs.id, scs.sys_user_id, scs.`name`, sco.`name` AS oname, scs.staff_code, scs.position,");
			sql.append(" scs.idnum,scs.birthday,scs.raddress,scs.mstatus,scs.photo,scs.sex,scs.tel,scs.email,scs.address,scs.memo ");
			sql.append(" FROM sys_com_staff scs INNER JOIN sys_com_org sco ON scs.sys_com_org_id = sco.id WHERE scs.del_flag = 0  ");
			sql.append(" AND sco.del_flag = 0 AND scs.sys_user_id = ? UNION ALL SELECT sgs.id,sgs.sys_user_id,sgs.`name`,  ");
			sql.append(" sgo. NAME AS oname,sgs.staff_code,sgs.position,sgs.idnum,sgs.birthday,sgs.raddress,  ");
			sql.append(" sgs.mstatus,sgs.photo,sgs.sex,sgs.tel,sgs.email,sgs.address,sgs.memo  ");
			// The gov branch reaches its organization through the department, so a deleted
			// department hides the staff row even when the organization is live.
			sql.append(" FROM sys_gov_staff sgs INNER JOIN sys_gov_dept sgd ON sgd.id = sgs.sys_gov_dept_id   ");
			sql.append(" INNER JOIN sys_gov_org sgo ON sgo.id = sgd.org_id WHERE sgs.del_flag = 0 AND sgd.del_flag = 0 ");
			sql.append(" AND sgo.del_flag = 0 AND sgs.sys_user_id = ? UNION ALL SELECT shs.id,  ");
			sql.append(" shs.sys_user_id, shs.`name`,sh.`name` AS oname,shs.staff_code,shs.position,shs.idnum,shs.birthday,shs.raddress,  ");
			sql.append(" shs.mstatus,shs.photo,shs.sex,shs.tel,shs.email,shs.address,shs.memo  ");
			sql.append(" FROM sys_hos_staff shs INNER JOIN sys_hos_dept_relation shdr ON shs.sys_hos_dept_relation_id=shdr.id  ");
			// In the hos branch oname is the hospital's name, reached through the department
			// relation.
			sql.append(" INNER JOIN sys_hos sh ON sh.id=shdr.sys_hos_id");
			sql.append(" WHERE shs.del_flag = 0 AND shdr.del_flag=0 AND sh.del_flag=0 AND shs.sys_user_id =?  ");
			PreparedStatement pStatement = (PreparedStatement) connection.prepareStatement(sql.toString());
			// One placeholder per UNION branch, all bound to the same userId; adding a branch
			// needs another setInt with the next index.
			pStatement.setInt(1, userId);
			pStatement.setInt(2, userId);
			pStatement.setInt(3, userId);
			pStatement.setInt(4, userId);
			rSet = pStatement.executeQuery();
			while(rSet.next()){
				StaffInfoPo staffInfoPo=null;
				staffInfoPo=new StaffInfoPo();
				staffInfoPo.setId(rSet.getInt("id"));
				staffInfoPo.setUserId(rSet.getInt("sys_user_id"));
				staffInfoPo.setUsername(rSet.getString("name"));
				staffInfoPo.setOrgName(rSet.getString("oname"));
				staffInfoPo.setStaffCode(rSet.getString("staff_code"));
				staffInfoPo.setPosition(rSet.getString("position"));
				staffInfoPo.setIdnum(rSet.getString("idnum"));
				// Birthday is read as a string whatever the column's SQL type is.
				staffInfoPo.setBirthday(rSet.getString("birthday"));
				staffInfoPo.setRaddress(rSet.getString("raddress"));
				staffInfoPo.setMstatus(rSet.getString("mstatus"));
				staffInfoPo.setPhoto(rSet.getString("photo"));
				staffInfoPo.setSex(rSet.getString("sex"));
				staffInfoPo.setTel(rSet.getString("tel"));
				staffInfoPo.setEmail(rSet.getString("email"));
				staffInfoPo.setAddress(rSet.getString("address"));
				staffInfoPo.setMemo(rSet.getString("memo"));
				staffInfoPoLst.add(staffInfoPo);
			}
        }catch (Exception e){
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		JdbcConnection.closeConnection(connection);
		return staffInfoPoLst;
	}

	@Override
	public List<BaseComOrgInfoPo> getBaseComOrgInfoByUserId(int userId) throws Exception{
		List<BaseComOrgInfoPo> baseComOrgInfoPoLst=new ArrayList<BaseComOrgInfoPo>();
		Connection connection = null;
		ResultSet rSet = null;
		try{
			connection = JdbcConnection.openConnection();
			StringBuilder sql = new StringBuilder();
			// Two UNION ALL branches, base and com organizations, each reached through the user's
			// staff rows; otype is the value from sys_org_type matched by the organization's type
			// id.
			sql.append(" SELECT sbo.id, sbo.org_code,sbo.`name`,sot.`value` as otype, ");
			// pname is null for an organization without a parent or whose parent is soft-deleted,
			// because the subquery then returns no row.
			sql.append(" (SELECT `name` FROM sys_base_org WHERE id=sbo.pid AND del_flag=0) AS pname,");
			sql.append(" sbo.area,sbo.address,sbo.tel,sbo.person,sbo.post"); 
			// One row per live staff link, so a user on staff in two base organizations gets both.
			sql.append(" FROM sys_user su1 INNER JOIN sys_base_staff sbs ON sbs.sys_user_id = su1.id");
			sql.append(" INNER JOIN sys_base_org sbo ON sbo.id = sbs.sys_base_org_id INNER JOIN sys_org_type sot ON sot.id=sbo.type ");
			sql.append(" WHERE su1.del_flag = 0 AND sbs.del_flag = 0 AND sbo.del_flag = 0 AND su1.id = ?");
			sql.append(" UNION ALL SELECT sco.id, sco.org_code, sco.`name`,sot.`value` as otype,");
			sql.append(" (SELECT `name` FROM sys_com_org WHERE id=sco.pid and del_flag=0) AS pname,");
			sql.append(" sco.area,sco.address,sco.tel,sco.person,sco.post");
			sql.append(" FROM sys_user su2 INNER JOIN sys_com_staff scs ON scs.sys_user_id = su2.id");
			sql.append(" INNER JOIN sys_com_org sco ON sco.id = scs.sys_com_org_id");
			sql.append(" INNER JOIN sys_org_type sot ON sot.id=sco.type  ");
			sql.append("\tWHERE su2.del_flag = 0 AND scs.del_flag = 0 AND sco.del_flag = 0 AND su2.id = ?");
			PreparedStatement pStatement = (PreparedStatement) connection.prepareStatement(sql.toString());
			// One placeholder per branch, in branch order.
			pStatement.setInt(1, userId);
			pStatement.setInt(2, userId);
			rSet = pStatement.executeQuery();
			while(rSet.next()){
				BaseComOrgInfoPo baseComOrgInfoPo=null;
				baseComOrgInfoPo=new BaseComOrgInfoPo();
				baseComOrgInfoPo.setId(rSet.getInt("id"));
				baseComOrgInfoPo.setOrgCode(rSet.getString("org_code"));
				baseComOrgInfoPo.setName(rSet.getString("name"));
				baseComOrgInfoPo.setOtype(rSet.getString("otype"));
				baseComOrgInfoPo.setPname(rSet.getString("pname"));
				baseComOrgInfoPo.setArea(rSet.getString("area"));
				baseComOrgInfoPo.setAddress(rSet.getString("address"));
				baseComOrgInfoPo.setTel(rSet.getString("tel"));
				baseComOrgInfoPo.setPerson(rSet.getString("person"));
				baseComOrgInfoPo.setPost(rSet.getString("post"));
				baseComOrgInfoPoLst.add(baseComOrgInfoPo);
			}
        }catch (Exception e){
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		JdbcConnection.closeConnection(connection);
		return baseComOrgInfoPoLst;
	}

	@Override
	public List<HosInfoPo> getHosInfoByUserId(int userId) throws Exception{
		List<HosInfoPo> hosInfoPoLst=new ArrayList<HosInfoPo>();
		Connection connection=null;
		ResultSet rSet=null;
		try{
			connection=JdbcConnection.openConnection();
			StringBuilder sql=new StringBuilder();
			// Aliases such as hosId, hosName, deptId and deptName keep hospital and department
			// columns apart where both tables use id and name; the mapping below reads by these
			// aliases.
			sql.append(" SELECT sh.id as hosId,sh.hos_code,sh.`name` as hosName,sh.shorthand,sh.license,sh.area,");
			sql.append(" sh.address,sh.tel,sh.person,sh.post,shd.id as deptId,shd.dept_code,shd.`name` as deptName ,"); 
			// The parent department lookup has no del_flag condition, so a deleted parent's name
			// is still returned; with no parent, pname is null.
			sql.append(" sd.label AS dlevel,shd.py,(SELECT `name` FROM sys_hos_dept WHERE id = shd.pid ) AS pname,"); 
			sql.append(" shd.property FROM sys_hos_staff shs INNER JOIN sys_hos_dept_relation shdr ON shdr.id = shs.sys_hos_dept_relation_id "); 
			sql.append(" INNER JOIN sys_hos sh ON sh.id = shdr.sys_hos_id INNER JOIN sys_hos_dept shd ON shd.id = shdr.sys_hos_dept_id");
			// The department's level is matched against sys_dictionary entries of type id 3, and
			// the label becomes dlevel; a department whose level has no live entry of that type
			// drops out of the result entirely.
			sql.append(" INNER JOIN sys_dictionary sd ON 3=sd.dict_type_id AND sd.`value`=shd.`level` WHERE shs.del_flag = 0 AND shdr.del_flag = 0 ");
			sql.append(" AND sh.del_flag = 0 AND sd.del_flag=0 AND shs.sys_user_id = ? ");
			PreparedStatement pStatement=(PreparedStatement) connection.prepareStatement(sql.toString());
			pStatement.setInt(1, userId);
			rSet=pStatement.executeQuery();
			while(rSet.next()){
				HosInfoPo hosInfoPo=null;
				hosInfoPo=new HosInfoPo();
				// Each row pairs one hospital with one department, so a user linked to two
				// departments of one hospital gets two entries that repeat the hospital fields.
				hosInfoPo.setHosId(rSet.getInt("hosId"));
				hosInfoPo.setHosCode(rSet.getString("hos_code"));
				hosInfoPo.setHosName(rSet.getString("hosName"));
				hosInfoPo.setShorthand(rSet.getString("shorthand"));
				hosInfoPo.setLicense(rSet.getString("license"));
				hosInfoPo.setArea(rSet.getString("area"));
				hosInfoPo.setAddress(rSet.getString("address"));
				hosInfoPo.setTel(rSet.getString("tel"));
				hosInfoPo.setPerson(rSet.getString("person"));
				hosInfoPo.setPost(rSet.getString("post"));
				hosInfoPo.setDeptId(rSet.getInt("deptId"));
				hosInfoPo.setDeptCode(rSet.getString("dept_code"));
				hosInfoPo.setDeptName(rSet.getString("deptName"));
				hosInfoPo.setDlevel(rSet.getString("dlevel"));
				hosInfoPo.setPy(rSet.getString("py"));
				hosInfoPo.setPanme(rSet.getString("pname"));
				hosInfoPo.setProperty(rSet.getString("property"));
				hosInfoPoLst.add(hosInfoPo);
			}
		}catch (Exception e) {
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		JdbcConnection.closeConnection(connection);
		return hosInfoPoLst;
	}

	@Override
	public List<GovInfoPo> getGovInfoByUserId(int userId) throws Exception{
		List<GovInfoPo> govInfoPos=new ArrayList<GovInfoPo>();
		Connection connection=null;
		ResultSet rSet=null;
		try {
			connection=JdbcConnection.openConnection();
			StringBuilder sql=new StringBuilder();
			sql.append(" SELECT sgo.id,sgo.org_code,sgo.`name`,"); 
			// pname is null when the organization has no parent or the parent is soft-deleted.
			sql.append(" (SELECT `name` FROM sys_gov_org WHERE id=sgo.pid AND del_flag=0) AS pname, ");
			sql.append(" sgo.`level`,sgo.area,sgo.address,sgo.tel,sgo.person,sgo.post, ");
			sql.append(" sgo1.`name` AS lname,sgo1.org_code AS lcode FROM sys_gov_staff sgs "); 
			sql.append(" INNER JOIN sys_gov_dept sgd ON sgd.id = sgs.sys_gov_dept_id ");
			sql.append(" INNER JOIN sys_gov_org sgo ON sgo.id = sgd.org_id ");
			// This self-join pairs the user's organization with each of its live child
			// organizations, giving one row per child; for example, an organization with children
			// A and B yields two rows that differ only in lname and lcode, and one with no live
			// child yields no row.
			sql.append(" INNER JOIN sys_gov_org sgo1 ON sgo.id=sgo1.pid");
			sql.append(" WHERE sgs.del_flag = 0 AND sgd.del_flag = 0 ");
			sql.append(" AND sgo1.del_flag=0 AND sgo.del_flag = 0 ");
			sql.append(" AND sgs.sys_user_id = ? ");
			PreparedStatement pStatement=(PreparedStatement) connection.prepareStatement(sql.toString());
			pStatement.setInt(1, userId);
			rSet=pStatement.executeQuery();
			while(rSet.next()){
				GovInfoPo govInfoPo=new GovInfoPo();
				govInfoPo.setId(rSet.getInt("id"));
				govInfoPo.setOrgCode(rSet.getString("org_code"));
				govInfoPo.setName(rSet.getString("name"));
				govInfoPo.setPname(rSet.getString("pname"));
				govInfoPo.setLevel(rSet.getString("level"));
				govInfoPo.setArea(rSet.getString("area"));
				govInfoPo.setAddress(rSet.getString("address"));
				govInfoPo.setTel(rSet.getString("tel"));
				govInfoPo.setPerson(rSet.getString("person"));
				govInfoPo.setPost(rSet.getString("post"));
				// lname and lcode come from the child organization, the other fields from the
				// user's own.
				govInfoPo.setLname(rSet.getString("lname"));
				govInfoPo.setLcode(rSet.getString("lcode"));
				govInfoPos.add(govInfoPo);
			}
        }catch (Exception e){
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		JdbcConnection.closeConnection(connection);
		return govInfoPos;
	}

	@Override
	public List<SysPrivInfoPo> getSysPrivInfoLst(int userId) throws Exception{
		List<SysPrivInfoPo> sysPrivInfoPos=new ArrayList<SysPrivInfoPo>();
		Connection connection=null;
		ResultSet rSet=null;
		try {
			connection=JdbcConnection.openConnection();
			StringBuilder sql=new StringBuilder();
			sql.append(" SELECT ss.id,ss.system_name,ss.system_url,ss.sys_platform_id,spl.platform_name");
			sql.append(" FROM sys_user_group_relation sugr");
			// Although these are LEFT JOINs, the del_flag = 0 tests in the WHERE clause fail on
			// NULL, so rows without a match in every table are dropped, as with inner joins.
			sql.append(" LEFT JOIN sys_group_priv_relation sgpr ON sgpr.group_id = sugr.group_id");
			sql.append(" LEFT JOIN sys_privilege sp ON sp.id = sgpr.priv_id");
			// A privilege matches only when both its id and its type equal the relation's values.
			sql.append(" AND sp.type = sgpr.priv_type ");
			sql.append(" LEFT JOIN sys_system ss ON sp.sys_system_id = ss.id");
			sql.append(" LEFT JOIN sys_platform spl ON spl.id=ss.sys_platform_id");
			sql.append(" WHERE sugr.del_flag = 0 AND sgpr.del_flag = 0");
			// There is no DISTINCT, so a system the user reaches through two groups or privileges
			// appears once per path.
			sql.append(" AND sp.del_flag = 0 AND ss.del_flag = 0 AND spl.del_flag=0 AND sugr.user_id = ?");
			PreparedStatement pStatement=(PreparedStatement) connection.prepareStatement(sql.toString());
			pStatement.setInt(1, userId);
			rSet=pStatement.executeQuery();
			while(rSet.next()){
				SysPrivInfoPo sysPrivInfoPo=null;
				sysPrivInfoPo=new SysPrivInfoPo();
				sysPrivInfoPo.setId(rSet.getInt("id"));
				sysPrivInfoPo.setSysName(rSet.getString("system_name"));
				sysPrivInfoPo.setSysUrl(rSet.getString("system_url"));
				// Platform id and name come from the joined sys_platform row, which must be live
				// for the row to appear.
				sysPrivInfoPo.setSysPlatId(rSet.getInt("sys_platform_id"));
				sysPrivInfoPo.setSysPlatName(rSet.getString("platform_name"));
				sysPrivInfoPos.add(sysPrivInfoPo);
			}
		}catch (Exception e) {
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		JdbcConnection.closeConnection(connection);
		return sysPrivInfoPos;
	}

	@Override
	public List<MenuPrivInfoPo> getMenuPrivInfoLst(int userId) throws Exception{
		List<MenuPrivInfoPo> menuPrivInfoPos=new ArrayList<MenuPrivInfoPo>();
		Connection connection=null;
		ResultSet rSet=null;
		try {
			connection=JdbcConnection.openConnection();
			StringBuilder sql=new StringBuilder();
			sql.append(" SELECT sm.id,sm.first_level_menu_img,sm.first_level_menu_name,");
			sql.append(" sm.second_level_menu_img,sm.second_level_menu_name,sm.order_no,");
			sql.append(" sm.url,sm.sys_system_id FROM sys_user_role_relation surr");
			// Menus are reached through the user's roles, not groups as in the system lookup
			// above.
			sql.append(" LEFT JOIN sys_role_priv_relation srpr ON surr.role_id = srpr.role_id ");
			sql.append(" LEFT JOIN sys_privilege sp ON sp.id = srpr.priv_id");
			sql.append(" AND srpr.priv_type = sp.type");
			sql.append(" LEFT JOIN sys_module sm ON sp.sys_menu_id = sm.id");
			sql.append(" WHERE surr.del_flag = 0 AND srpr.del_flag = 0");
			sql.append(" AND sp.del_flag = 0 AND sm.del_flag = 0");
			// Only modules whose sys_system_id is 3 are returned, whatever the user's other
			// systems are.
			sql.append(" AND surr.user_id = ? AND sm.sys_system_id = 3");
			// Sorting uses order_no's database type, while the value is read as a string below.
			sql.append(" ORDER BY order_no");
			PreparedStatement pStatement=(PreparedStatement) connection.prepareStatement(sql.toString());
			pStatement.setInt(1, userId);
			rSet=pStatement.executeQuery();
			while(rSet.next()){
				MenuPrivInfoPo menuPrivInfoPo=null;
				menuPrivInfoPo=new MenuPrivInfoPo();
				menuPrivInfoPo.setId(rSet.getInt("id"));
				menuPrivInfoPo.setFimg(rSet.getString("first_level_menu_img"));
				menuPrivInfoPo.setFname(rSet.getString("first_level_menu_name"));
				menuPrivInfoPo.setSimg(rSet.getString("second_level_menu_img"));
				menuPrivInfoPo.setSname(rSet.getString("second_level_menu_name"));
				menuPrivInfoPo.setOrderNo(rSet.getString("order_no"));
				menuPrivInfoPo.setInSysId(rSet.getInt("sys_system_id"));
				menuPrivInfoPos.add(menuPrivInfoPo);
			}
		}catch (Exception e) {
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		JdbcConnection.closeConnection(connection);
		return menuPrivInfoPos;
	}

	@Override
	public List<ElePrivInfoPo> getElePrivInfoLst(int userId) throws Exception{
		List<ElePrivInfoPo> elePrivInfoPos=new ArrayList<ElePrivInfoPo>();
		Connection connection=null;
		ResultSet rSet=null;
		try {
			connection=JdbcConnection.openConnection();
			StringBuilder sql=new StringBuilder();
			sql.append(" SELECT se.id,se.element_code,se.element_name,se.sys_module_id,se.memo FROM sys_user_role_relation surr");
			sql.append(" LEFT JOIN sys_role_priv_relation srpr ON surr.role_id=srpr.role_id");
			// A privilege matches only when its type equals the relation's priv_type, as in the
			// menu lookup.
			sql.append(" LEFT JOIN sys_privilege sp ON sp.id=srpr.priv_id AND srpr.priv_type=sp.type");
			sql.append(" LEFT JOIN sys_element se ON sp.sys_element_id=se.id WHERE  surr.del_flag=0 AND srpr.del_flag=0");
			// Only privileges of type 2 are kept, and the WHERE tests on the joined del_flag
			// columns drop unmatched rows as inner joins would.
			sql.append(" AND sp.del_flag=0 AND se.del_flag=0 AND surr.user_id=? AND sp.type=2 ");
			PreparedStatement pStatement=(PreparedStatement) connection.prepareStatement(sql.toString());
			pStatement.setInt(1, userId);
			rSet=pStatement.executeQuery();
			while(rSet.next()){
				ElePrivInfoPo elePrivInfoPo=null;
				// The loop runs once per result column, five here, rebuilding the object from the
				// same row each pass; only the last pass's object is added below, so each row
				// still yields one entry.
				for(int i=0;i<rSet.getMetaData().getColumnCount();i++){
					elePrivInfoPo=new ElePrivInfoPo();
					elePrivInfoPo.setId(rSet.getInt("id"));
					elePrivInfoPo.setEleCode(rSet.getString("element_code"));
					elePrivInfoPo.setEleName(rSet.getString("element_name"));
					elePrivInfoPo.setSysModId(rSet.getInt("sys_module_id"));
					elePrivInfoPo.setMemo(rSet.getString("memo"));
				}
				// Added once per row, outside the column loop.
				elePrivInfoPos.add(elePrivInfoPo);
			}
		}catch (Exception e){
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		JdbcConnection.closeConnection(connection);
		return elePrivInfoPos;
	}

	@Override
	public List<RoleInfoPo> getRoleInfoLst(int userId) throws Exception{
		List<RoleInfoPo> roleInfoPos=new ArrayList<RoleInfoPo>();
		Connection connection=null;
		ResultSet rSet=null;
		try {
			connection=JdbcConnection.openConnection();
			StringBuilder sql=new StringBuilder();
			sql.append(" SELECT sr.id,sr.role_name,sr.user_group_id,sug.group_name,sr.memo");
			// A user with several live roles gets one entry per role, duplicates included when the
			// same role is linked twice.
			sql.append(" FROM sys_user_role_relation surr LEFT JOIN sys_role sr ON surr.role_id = sr.id");
			sql.append(" LEFT JOIN sys_user_group sug ON sr.user_group_id = sug.id");
			sql.append(" WHERE surr.del_flag = 0 AND sr.del_flag = 0");
			// sug.del_flag = 0 fails when the group join finds nothing, so roles without a live
			// user group are left out.
			sql.append(" AND sug.del_flag = 0 AND surr.user_id = ? ");
			PreparedStatement pStatement=(PreparedStatement) connection.prepareStatement(sql.toString());
			pStatement.setInt(1, userId);
			rSet=pStatement.executeQuery();
			while(rSet.next()){
				RoleInfoPo roleInfoPo=null;
				roleInfoPo=new RoleInfoPo();
				roleInfoPo.setId(rSet.getInt("id"));
				roleInfoPo.setRoleName(rSet.getString("role_name"));
				// The group id and name come from the role's own group, not from any group the
				// user belongs to.
				roleInfoPo.setUserGroupId(rSet.getInt("user_group_id"));
				roleInfoPo.setGroupName(rSet.getString("group_name"));
				roleInfoPo.setMemo(rSet.getString("memo"));
				roleInfoPos.add(roleInfoPo);
			}
		}catch (Exception e) {
            JdbcConnection.closeConnection(connection);
            throw new Exception();
        }
		JdbcConnection.closeConnection(connection);
		return roleInfoPos;
	}

}
