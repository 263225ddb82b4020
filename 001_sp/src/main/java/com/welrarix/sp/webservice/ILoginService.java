/*
 * SOAP web service contract with one operation that returns a user for a numeric user id.
 */
package com.welrarix.sp.webservice;

import com.welrarix.sp.domain.cmms.SysUser;

import javax.jws.WebMethod;
import javax.jws.WebService;

@WebService
public interface ILoginService {
	@WebMethod
	public SysUser getUserByUserId(int userId);
}
