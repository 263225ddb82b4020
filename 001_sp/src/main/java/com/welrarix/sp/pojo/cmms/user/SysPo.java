/*
 * Empty placeholder class with no fields or methods, so it carries no data.
 */
package com.welrarix.sp.pojo.cmms.user;

public class SysPo {

}
