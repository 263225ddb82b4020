package com.welrarix.sp.external.interfacesImpl.platform;

import com.welrarix.sp.TestContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Rows the tests of platforms, systems, modules, elements and files insert. Each row, and each
 * one the tests save through a bean, has a memo starting with TAG, unique to the run, by which
 * cleanUp removes them.
 */
public class PlatformRows {

	public static final String TAG = "i9" + Long.toString(System.currentTimeMillis() % 1000000000L, 36) + "-";

	private static final String[] TABLES = {"sys_platform", "sys_system", "sys_module", "sys_element", "sys_file_type",
			"sys_file_configuration", "sys_file", "sys_user", "sys_user_group_relation", "sys_group_priv_relation", "sys_privilege"};

	/** Inserts one row with memo TAG and returns its generated id. */
	public static int insert(String table, String columns, Object... values) {
		Object[] tagged = Arrays.copyOf(values, values.length + 1);
		tagged[values.length] = TAG;
		return TestContext.insert(table, columns + ",memo", tagged);
	}

	public static int platform(String name) {
		return insert("sys_platform", "platform_name", TAG + name);
	}

	public static int system(int platformId, String name) {
		return insert("sys_system", "system_name,system_short_name,system_url,sys_platform_id", TAG + name, TAG + "s" + name, "http://" + name, platformId);
	}

	public static int module(int systemId, String second, String url, int orderNo) {
		return insert("sys_module", "url,first_level_menu_name,second_level_menu_name,sys_system_id,order_no", url, TAG + "menu", TAG + second, systemId, orderNo);
	}

	/** A map of the given keys and values, in turn. */
	public static Map<String, String> map(String... keysAndValues) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	public static void cleanUp() {
		for (String table : TABLES) {
			TestContext.jdbc().update("delete from " + table + " where memo like ?", TAG + "%");
		}
	}
}
