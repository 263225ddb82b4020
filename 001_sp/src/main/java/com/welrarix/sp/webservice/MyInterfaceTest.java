/*
 * Manual command-line check that builds a MyInterfaceDaoImpl directly, without Spring, fetches
 * staff rows for user id 1 and prints each user name.
 */
package com.welrarix.sp.webservice;

import com.welrarix.sp.webservice.pojo.StaffInfoPo;

import java.util.List;

public class MyInterfaceTest {
 MyInterfaceDao myInterfaceDao = new MyInterfaceDaoImpl();
 public static void main(String[] args) throws Exception {
	 MyInterfaceTest myInterfaceTest = new  MyInterfaceTest();
	 List<StaffInfoPo> staffInfoPos = myInterfaceTest.myInterfaceDao.getStaffInfoByUserId(1);
	 // The loop throws a NullPointerException if the call returns null instead of a list.
	 for (StaffInfoPo staffInfoPo : staffInfoPos) {
		System.out.println(staffInfoPo.getUsername());
	}
}
}
