package com.welrarix.sp.external.model.vo;

import java.io.Serializable;

/**
 * Node of a role or function tree.
 */
public class Tree implements Serializable {

	private static final long serialVersionUID = 1L;
}
