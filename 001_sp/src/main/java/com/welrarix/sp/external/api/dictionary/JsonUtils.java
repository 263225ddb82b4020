package com.welrarix.sp.external.api.dictionary;

import net.sf.json.JSONObject;

/**
 * Serialises answers to JSON text.
 */
public class JsonUtils {

	public static String getJson(Object value) {
		return JSONObject.fromObject(value).toString();
	}
}
