package com.welrarix.sp.dto;

import java.io.Serializable;

/**
 * Base of the objects handed out as data, such as the nodes of the file tree.
 */
public class BaseDto implements Serializable
{
}
