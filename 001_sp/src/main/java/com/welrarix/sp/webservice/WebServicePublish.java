package com.welrarix.sp.webservice;

import javax.xml.ws.Endpoint;

public class WebServicePublish {

	public static void main(String[] args) {
		String address = "http://localhost:8088/CommonService";
		Endpoint.publish(address, new ILoginServiceImpl());
		System.out.println("commonService根据用户id查询用户发布！");
    }
}
