/*
 * Runs the login service as a standalone SOAP endpoint: loads the Spring context, takes the
 * iLoginService bean and publishes it at a fixed local address.
 */
package com.welrarix.sp.webservice;

import javax.xml.ws.Endpoint;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class WebServicePublish {

	public static void main(String[] args) {
		String address = "http://localhost:8088/CommonService";
		ApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		// The bean must be a @WebService class, and port 8088 must be free for the endpoint to
		// start.
		Endpoint.publish(address, context.getBean("iLoginService"));
		System.out.println("commonService根据用户id查询用户发布！");
    }
}
