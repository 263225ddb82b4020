/*
 * Manual check that loads the Spring context, fetches the iLoginService bean and prints the name,
 * password and id returned for user id 1.
 */
package com.welrarix.sp.webservice;

import com.welrarix.sp.domain.cmms.SysUser;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class WebServiceTest {
	/**
	 * Both fields are set up when an instance is built, so constructing this class loads the whole
	 * context.
	 */
	ApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
    /**
     * The cast works only if the bean defined as iLoginService implements ILoginService; otherwise
     * construction throws ClassCastException.
     */
    ILoginService iLoginService = (ILoginService)context.getBean("iLoginService");
   
    public void printUserInfo(){
		SysUser sysUser = iLoginService.getUserByUserId(1);
		System.out.println(sysUser.getName()+"=========="+sysUser.getPassword()+"**"+sysUser.getId());
    }

	public static void main(String[] args) {
		WebServiceTest serviceTest = new WebServiceTest();
		serviceTest.printUserInfo();
	}

}
