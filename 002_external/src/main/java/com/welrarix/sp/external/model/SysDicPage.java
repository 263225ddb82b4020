package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * Serializable paging model for dictionary entries.
 */
public class SysDicPage implements Serializable {

	private static final long serialVersionUID = 1L;
}
