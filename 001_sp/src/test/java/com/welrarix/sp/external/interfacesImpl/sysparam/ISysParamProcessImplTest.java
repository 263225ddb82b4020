/*
 * Tests two parameter services over sys_parameter rows inserted with nanoTime-tagged codes. One
 * service looks up a single value by id. The other lists undeleted parameters, each as a one-entry
 * map from code to value.
 */
package com.welrarix.sp.external.interfacesImpl.sysparam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.sysparam.ISysParamProcess;
import com.welrarix.sp.external.interfaces.sysparamter.ISysParamterProcess;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** System parameters through the iSysParamProcess and iSysParamterProcess beans. */
public class ISysParamProcessImplTest {

	private final JdbcTemplate jdbc = TestContext.jdbc();
	private final String tag = "sp" + System.nanoTime();

	/**
	 * Inserts a parameter under the tagged code and returns the id found by that code.
	 */
	private int insert(String code, String value, int delFlag) {
		jdbc.update("insert into sys_parameter(para_code,para_value,del_flag) values(?,?,?)", tag + code, value, delFlag);
		return jdbc.queryForObject("select id from sys_parameter where para_code=?", Integer.class, tag + code);
	}

	@Test
	public void queriesAValueById() {
		ISysParamProcess process = (ISysParamProcess) TestContext.bean("iSysParamProcess");
		int id = insert("path", "/data/base", 0);
		assertEquals("/data/base", process.queryBasePathById(String.valueOf(id)));
		// An unknown id, a non-numeric id and null all give null.
		assertNull(process.queryBasePathById("999999999"));
		assertNull(process.queryBasePathById("x"));
		assertNull(process.queryBasePathById(null));
	}

	@Test
	public void listsTheUndeletedParametersAsCodeValueMaps() {
		ISysParamterProcess process = (ISysParamterProcess) TestContext.bean("iSysParamterProcess");
		insert("on", "1", 0);
		insert("off", "2", 1);
		// An empty criteria map still lists every undeleted parameter. The one with del_flag 1 is
		// left out.
		List<Map<String, String>> params = process.getSysParams(new HashMap<String, String>());
		assertTrue(params.contains(Collections.singletonMap(tag + "on", "1")));
		assertFalse(params.contains(Collections.singletonMap(tag + "off", "2")));
	}
}
