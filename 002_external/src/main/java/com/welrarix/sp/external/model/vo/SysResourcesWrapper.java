package com.welrarix.sp.external.model.vo;

import java.io.Serializable;

/**
 * Row of the function tree grid of a subsystem.
 */
public class SysResourcesWrapper implements Serializable {

	private static final long serialVersionUID = 1L;
}
