/*
 * Drives the file-configuration service bean through saving, counting, listing, updating and
 * soft-deleting rows of sys_file_configuration. It then has the bean build module descriptions and
 * save uploaded-file records into sys_file. PlatformRows creates the platforms, systems, modules
 * and typed rows and removes them after the class. Direct JDBC reads confirm what the service
 * actually stored. Counts are compared with a starting value so that existing rows don't affect
 * the result.
 */
package com.welrarix.sp.external.interfacesImpl.fileCfg;

import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.TAG;
import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.fileCfg.IFileConfigruationProcess;
import com.welrarix.sp.external.interfacesImpl.platform.PlatformRows;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/** File upload configurations through the iFileConfigruationProcess bean. */
public class IFileConfigruationProcessImplTest {

	private final IFileConfigruationProcess process = (IFileConfigruationProcess) TestContext.bean("iFileConfigruationProcess");

	@AfterClass
	public static void cleanUp() {
		PlatformRows.cleanUp();
	}

	/**
	 * Reads a whole row by id. The table name is joined into the SQL text, so only the fixed table
	 * names in this class are passed.
	 */
	private static Map<String, Object> row(String table, int id) {
		return TestContext.jdbc().queryForMap("select * from " + table + " where id=?", id);
	}

	@Test
	public void savesListsUpdatesAndSoftDeletesAConfiguration() {
		// This is the baseline for the count checks, because other configurations may already
		// exist.
		int before = process.getFileCfgatsCnts(map());
		// Every input value is a string; mid is what later comes back as fileModuleId.
		assertEquals(1, process.saveFileCfgat(map("mid", "12", "allowFileType", "doc,pdf", "fileModuleCode", TAG + "code", "fileModuleName", "mod name",
				"maxSize", "10", "fileModuleUrl", "cfg/list", "insertOperator", "tester", "memo", TAG + "m")));
		assertEquals(before + 1, process.getFileCfgatsCnts(map()));
		int id = TestContext.jdbc().queryForObject("select id from sys_file_configuration where file_module_code=?", Integer.class, TAG + "code");

		// Filtering on the new id narrows the list to the one saved configuration.
		List<Map<String, String>> rows = process.qureyFileCfgats(map("id", String.valueOf(id)));
		assertEquals(1, rows.size());
		Map<String, String> got = rows.get(0);
		assertEquals("12", got.get("fileModuleId"));
		assertEquals("doc,pdf", got.get("allowFileType"));
		assertEquals("mod name", got.get("fileModuleName"));
		assertEquals("10", got.get("maxSize"));
		assertEquals("cfg/list", got.get("fileModuleUrl"));
		assertEquals("tester", got.get("insertOperator"));
		// A modify operator that was never set comes back as the four-character string "null", not
		// as a Java null.
		assertEquals("null", got.get("lastModifyOperator"));
		assertEquals(TAG + "m", got.get("memo"));

		// Only maxSize and memo are sent. The stored row keeps allow_file_type and gets
		// last_modify_operator "admin", although no operator was passed.
		assertTrue(process.updateFileCfgat(map("id", String.valueOf(id), "maxSize", "20", "memo", TAG + "m2")));
		Map<String, Object> stored = row("sys_file_configuration", id);
		// The string "20" is stored as the integer 20 in max_size.
		assertEquals(20, stored.get("max_size"));
		assertEquals(TAG + "m2", stored.get("memo"));
		assertEquals("admin", stored.get("last_modify_operator"));
		assertEquals("doc,pdf", stored.get("allow_file_type"));

		// The delete only flags the row, so after it the row still exists with del_flag 1. The row
		// is then gone from query results and the count drops back to before.
		assertTrue(process.deleteFileCfgat(new int[] {id}, "remover"));
		assertEquals(1, ((Number) row("sys_file_configuration", id).get("del_flag")).intValue());
		assertTrue(process.qureyFileCfgats(map("id", String.valueOf(id))).isEmpty());
		assertEquals(before, process.getFileCfgatsCnts(map()));
	}

	@Test
	public void describesModulesForConfigurationAndSavesAnUploadedFile() {
		// PlatformRows prefixes the names it inserts with TAG, which is why the expected module
		// name below carries TAG twice.
		int sys = PlatformRows.system(PlatformRows.platform("cfg-plat"), "cfg-sys");
		int mod = PlatformRows.module(sys, "cfg-mod", "cfg/list.do", 1);
		List<Map<String, String>> modules = process.getMolduleInfo(map("mid", String.valueOf(mod)));
		assertEquals(1, modules.size());
		assertEquals(String.valueOf(mod), modules.get(0).get("fileModuleId"));
		// The module URL is saved as cfg/list.do and returned as cfg/list, without the suffix.
		assertEquals("cfg/list", modules.get(0).get("fileModuleUrl"));
		// The code is the system id, a slash and the module id; system 3 and module 9 give "3/9".
		assertEquals(sys + "/" + mod, modules.get(0).get("fileModuleCode"));
		assertEquals(TAG + "cfg-sys/" + TAG + "cfg-mod", modules.get(0).get("fileModuleName"));

		int type = PlatformRows.insert("sys_file_type", "file_type_name,parent_id", TAG + "pdf", 0);
		// The module's configuration row supplies the file_module_code that the saved file must
		// copy. The file type is found by its name, TAG plus "pdf".
		PlatformRows.insert("sys_file_configuration", "file_module_id,file_module_code", mod, TAG + sys + "/" + mod);
		Map<String, String> file = map("fileType", TAG + "pdf", "filemodleid", String.valueOf(mod), "fileCnname", "cn", "fileName", TAG + "f1",
				"fileSize", "12", "fileUrl", "/up/f1", "uploader", "up", "memo", TAG + "fm");
		assertTrue(process.saveFilecongfigruation(file));
		Map<String, Object> saved = TestContext.jdbc().queryForMap("select * from sys_file where file_name=?", TAG + "f1");
		// file_type_id is the id of the type row whose name matched fileType.
		assertEquals(type, saved.get("file_type_id"));
		assertEquals(TAG + sys + "/" + mod, saved.get("file_module_code"));
		assertEquals(12, saved.get("file_size"));
		assertEquals("/up/f1", saved.get("file_url"));
		assertEquals(0, ((Number) saved.get("del_flag")).intValue());

		// a module with no configuration gives the code "0"; an unknown type saves nothing
		file.put("filemodleid", "-5");
		file.put("fileName", TAG + "f2");
		// The save still answers true when the module has no configuration row.
		assertTrue(process.saveFilecongfigruation(file));
		assertEquals("0", TestContext.jdbc().queryForObject("select file_module_code from sys_file where file_name=?", String.class, TAG + "f2"));
		file.put("fileType", TAG + "none");
		file.put("fileName", TAG + "f3");
		// A type name with no row makes the save answer false and insert nothing, as the count
		// shows.
		assertFalse(process.saveFilecongfigruation(file));
		assertEquals(Integer.valueOf(0), TestContext.jdbc().queryForObject("select count(*) from sys_file where file_name=?", Integer.class, TAG + "f3"));
	}

	@Test
	public void badInputGivesTheAnswersSet() {
		// A configuration without mid is refused with 0, and no row with that code appears.
		assertEquals(0, process.saveFileCfgat(map("fileModuleCode", TAG + "nomid", "maxSize", "1", "memo", TAG)));
		assertEquals(Integer.valueOf(0), TestContext.jdbc().queryForObject("select count(*) from sys_file_configuration where file_module_code=?", Integer.class, TAG + "nomid"));
		assertFalse(process.updateFileCfgat(map("id", "-5", "maxSize", "1")));
		int a = PlatformRows.insert("sys_file_configuration", "file_module_id,file_module_code,max_size", 1, TAG + "del", 5);
		// The missing id -5 makes the batch answer false, yet the existing row a is still flagged
		// deleted.
		assertFalse(process.deleteFileCfgat(new int[] {a, -5}, "remover"));
		assertEquals(1, ((Number) row("sys_file_configuration", a).get("del_flag")).intValue());
	}
}
