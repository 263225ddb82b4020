/*
 * Checks the file-information service and its file tree against a fixture built once with the
 * PlatformRows helpers, which are cleaned up after the class. The fixture holds two systems, three
 * live modules and one deleted module, a file type, a configuration linking each module to a
 * tagged code, and six files tied to modules through those codes. The files array is passed to the
 * service calls as the set of ids to consider, and TAG prefixes names so only fixture rows are
 * compared. The tests check which files count as live, the fields and order of list rows, the
 * filters and paging, and the system-module-file tree.
 */
package com.welrarix.sp.external.interfacesImpl.feilInfo;

import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.TAG;
import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.fileInfo.IFileInfoProcess;
import com.welrarix.sp.external.interfacesImpl.platform.PlatformRows;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** File information and the file tree through the iFileInfoProcess bean. */
public class IFileInfoProcessImplTest {

	private static int sa, sb, ma1, ma2, mb1, type, cb1, liveBefore;

	/** f1 and f2 in module a1, f3 in a2 (system a), f4 in b1 (system b); f5 deleted, f6 in a deleted module. */
	private static int[] files = new int[6];

	private final IFileInfoProcess process = (IFileInfoProcess) TestContext.bean("iFileInfoProcess");

	@BeforeClass
	public static void insertRows() {
		int plat = PlatformRows.platform("ft-plat");
		sa = PlatformRows.system(plat, "ft-sa");
		sb = PlatformRows.system(plat, "ft-sb");
		ma1 = PlatformRows.module(sa, "ft-a1", "a1.do", 1);
		ma2 = PlatformRows.module(sa, "ft-a2", "a2.do", 2);
		mb1 = PlatformRows.module(sb, "ft-b1", "b1.do", 1);
		// This module under system b has del_flag 1, so file f6 hangs off a deleted module.
		int mx = PlatformRows.insert("sys_module", "url,first_level_menu_name,second_level_menu_name,sys_system_id,del_flag", "x.do", TAG + "menu", TAG + "ft-x", sb, 1);
		type = PlatformRows.insert("sys_file_type", "file_type_name,parent_id", TAG + "ft-doc", 0);
		config(ma1, "ca1");
		config(ma2, "ca2");
		// The id of cb1 is kept because f4's row must report it as filecfgid.
		cb1 = config(mb1, "cb1");
		config(mx, "cx");
		// The count is taken before any file is inserted, so the test later compares against this
		// baseline.
		liveBefore = ((IFileInfoProcess) TestContext.bean("iFileInfoProcess")).getFileInfos(map());
		// File i gets module code TAG + codes[i], which ties it to a module through its
		// configuration.
		String[] codes = {"ca1", "ca1", "ca2", "cb1", "cb1", "cx"};
		for (int i = 0; i < 6; i++) {
			// File sizes are 100 + i, so f4 has 103; only i == 4, file f5, is inserted with
			// del_flag 1.
			files[i] = PlatformRows.insert("sys_file", "file_cnname,file_name,file_size,file_url,file_type_id,file_module_code,uploader,upload_time,del_flag",
					"cn" + (i + 1), TAG + "f" + (i + 1), 100 + i, "/up/f" + (i + 1), type, TAG + codes[i], "up", "2020-01-02 03:04:05", i == 4 ? 1 : 0);
		}
	}

	private static int config(int module, String code) {
		return PlatformRows.insert("sys_file_configuration", "file_module_id,file_module_code", module, TAG + code);
	}

	@AfterClass
	public static void cleanUp() {
		PlatformRows.cleanUp();
	}

	/**
	 * Strips the TAG prefix so names compare as "f1", "f2"; each filename must begin with TAG.
	 */
	private static HashSet<String> names(List<Map<String, String>> rows) {
		HashSet<String> names = new HashSet<String>();
		for (Map<String, String> row : rows) {
			names.add(row.get("filename").substring(TAG.length()));
		}
		return names;
	}

	@Test
	public void listsLiveFilesOfLiveModulesWithTheirTypeModuleAndSystem() {
		List<Map<String, String>> rows = process.qureyFileInfos(map(), files);
		// Four rows: f1 to f4, leaving out deleted f5 and f6 in the deleted module; f4 of system b
		// comes first, then f3.
		assertEquals(4, rows.size());
		Map<String, String> f4 = rows.get(0);
		assertEquals(String.valueOf(files[3]), f4.get("fid"));
		assertEquals("cn4", f4.get("filecnname"));
		assertEquals("103", f4.get("filesize"));
		assertEquals("/up/f4", f4.get("fileurl"));
		assertEquals(TAG + "ft-doc", f4.get("filetype"));
		assertEquals(TAG + "cb1", f4.get("filemodlecode"));
		assertEquals("up", f4.get("fileuploader"));
		assertTrue(f4.get("fileuploadertime").startsWith("2020-01-02 03:04:05"));
		assertEquals(TAG, f4.get("filememo"));
		assertEquals(String.valueOf(cb1), f4.get("filecfgid"));
		assertEquals(TAG + "cb1", f4.get("filecfgcode"));
		assertEquals(String.valueOf(mb1), f4.get("sysmodleid"));
		assertEquals(TAG + "ft-b1", f4.get("sysmodlesecondname"));
		assertEquals(String.valueOf(sb), f4.get("sysid"));
		assertEquals(TAG + "ft-sb", f4.get("sysname"));
		assertEquals("f3", rows.get(1).get("filename").substring(TAG.length()));

		// The baseline plus 5 means this count includes f6 from the deleted module, though not the
		// deleted f5.
		assertEquals(liveBefore + 5, process.getFileInfos(map()));
	}

	@Test
	public void filtersPagesAndGroupsFiles() {
		// fmid limits the list to one module's files, here f1 and f2.
		assertEquals(new HashSet<String>(Arrays.asList("f1", "f2")), names(process.qureyFileInfos(map("fmid", String.valueOf(ma1)), files)));
		// With a null id array, the fid filter alone still finds f3.
		assertEquals(1, process.qureyFileInfos(map("fid", String.valueOf(files[2])), null).size());
		assertEquals(1, process.qureyFileInfos(map(), new int[] {files[0]}).size());
		// Offset 1 with page size 2 returns two of the four live files.
		assertEquals(2, process.qureyFileInfos(map("startIndex", "1", "pageSize", "2"), files).size());
		assertEquals(2, process.qureyFileInfos(map("id", "1"), files).size());
		assertEquals(3, process.qureyFileInfos(map("sysid", "1"), files).size());
		// A non-numeric module id gives an empty list rather than an exception.
		assertTrue(process.qureyFileInfos(map("fmid", "x"), files).isEmpty());
	}

	@Test
	public void buildsTheTreeOfSystemsModulesAndFiles() {
		JSONArray tree = JSONArray.fromObject(process.fileTree(map(), files));
		// Only systems that have live files appear: b first, then a.
		assertEquals(2, tree.size());

		JSONObject b = tree.getJSONObject(0);
		assertEquals(sb, b.getInt("id"));
		assertEquals(TAG + "ft-sb", b.getString("name"));
		// System nodes have "opean" and "parent" set to true, and module nodes below have both
		// false; files sit under the key "fts".
		assertTrue(b.getBoolean("opean"));
		assertTrue(b.getBoolean("parent"));
		assertEquals(1, b.getJSONArray("children").size());
		JSONObject b1 = b.getJSONArray("children").getJSONObject(0);
		assertEquals(mb1, b1.getInt("id"));
		assertEquals(TAG + "ft-b1", b1.getString("name"));
		assertFalse(b1.getBoolean("opean"));
		assertFalse(b1.getBoolean("parent"));
		assertEquals(1, b1.getJSONArray("fts").size());
		assertEquals(TAG + "f4", b1.getJSONArray("fts").getJSONObject(0).getString("filename"));

		JSONObject a = tree.getJSONObject(1);
		assertEquals(sa, a.getInt("id"));
		assertEquals(TAG + "ft-sa", a.getString("name"));
		assertEquals(2, a.getJSONArray("children").size());
		// Module a2 comes before a1 among system a's children.
		JSONObject a2 = a.getJSONArray("children").getJSONObject(0);
		assertEquals(ma2, a2.getInt("id"));
		assertEquals(TAG + "ft-a2", a2.getString("name"));
		assertEquals(1, a2.getJSONArray("fts").size());
		assertEquals(String.valueOf(files[2]), a2.getJSONArray("fts").getJSONObject(0).getString("fid"));
		JSONObject a1 = a.getJSONArray("children").getJSONObject(1);
		assertEquals(ma1, a1.getInt("id"));
		JSONArray fts = a1.getJSONArray("fts");
		assertEquals(2, fts.size());
		assertEquals(new HashSet<String>(Arrays.asList(TAG + "f1", TAG + "f2")),
				new HashSet<String>(Arrays.asList(fts.getJSONObject(0).getString("filename"), fts.getJSONObject(1).getString("filename"))));

		// only the files of module a1
		tree = JSONArray.fromObject(process.fileTree(map("fmid", String.valueOf(ma1)), files));
		// One system node with one module node is left.
		assertEquals(1, tree.size());
		assertEquals(1, tree.getJSONObject(0).getJSONArray("children").size());
		// If the array holds only deleted files or files of deleted modules, the tree is null
		// rather than an empty array.
		assertNull(process.fileTree(map(), new int[] {files[4], files[5]}));
	}
}
