/*
 * Exercises the file-type service bean from TestContext against the sys_file_type table. Its calls
 * are mixed with direct JDBC reads and with rows that PlatformRows inserts. Names carry the TAG
 * prefix so the tests can pick their own rows out of existing data, and cleanUp hands removal to
 * PlatformRows once all tests have run. The tests fix the service's contract: save returns a count
 * and deletes are soft, setting del_flag to 1. Deleted rows are hidden from lookups, counts and
 * lists, bad input yields 0 or false instead of an exception, and dates come back with colons
 * between every field.
 */
package com.welrarix.sp.external.interfacesImpl.file;

import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.TAG;
import static com.welrarix.sp.external.interfacesImpl.platform.PlatformRows.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;
import com.welrarix.sp.external.interfaces.file.IFileTypeInfo;
import com.welrarix.sp.external.interfacesImpl.platform.PlatformRows;

import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.stat.Statistics;
import org.junit.AfterClass;
import org.junit.Test;

/** File types through the iFileTypeInfo bean. */
public class IFileTypeImplTest {

	private final IFileTypeInfo process = (IFileTypeInfo) TestContext.bean("iFileTypeInfo");

	@AfterClass
	public static void cleanUp() {
		PlatformRows.cleanUp();
	}

	/**
	 * Writes a row straight to the table with parent 4, a fixed operator, fixed datetimes and the
	 * given del_flag, and returns the id from PlatformRows. A delFlag of 1 plants a deleted row
	 * that the service must skip.
	 */
	private static int insertType(String name, int delFlag) {
		return PlatformRows.insert("sys_file_type", "file_type_name,parent_id,insert_operator,insert_datetime,last_modify_datetime,del_flag",
				TAG + name, 4, "tester", "2020-01-02 03:04:05", "2020-02-03 04:05:06", delFlag);
	}

	@Test
	public void savesFindsUpdatesAndSoftDeletesAFileType() {
		assertEquals(1, process.saveFileTypeInfo(map("fileTypeName", TAG + "job", "parentId", "0", "insertOperator", "tester", "memo", TAG + "m")));
		assertTrue(process.hasFiletype(TAG + "job"));
		// The save call does not hand back the new id, so the id is read back by the unique tagged
		// name.
		int id = TestContext.jdbc().queryForObject("select id from sys_file_type where file_type_name=?", Integer.class, TAG + "job");

		List<Object[]> rows = process.queryFileTypes(map("id", String.valueOf(id)));
		assertEquals(1, rows.size());
		assertEquals(TAG + "job", rows.get(0)[1]);
		// The parentId sent as the string "0" is expected in column 2 as the integer 0.
		assertEquals(0, rows.get(0)[2]);
		assertEquals(1, process.getFileTypeCnts(map("id", String.valueOf(id))));

		assertTrue(process.updateFileTypeInfo(map("id", String.valueOf(id), "fileTypeName", TAG + "job2", "parentId", "3", "lastModifyOperator", "editor", "memo", TAG + "m2")));
		Map<String, String> got = process.getFileTypeInfoByID(id);
		assertEquals(TAG + "job2", got.get("fileTypeName"));
		assertEquals("3", got.get("parentId"));
		// The map from getFileTypeInfoByID uses the keys insertOperater, lastModifyOperater and
		// insertDataTime, while getAllFileTypeName uses insertOperator and insertDatetime. The
		// original insert operator survives the update.
		assertEquals("tester", got.get("insertOperater"));
		assertEquals("editor", got.get("lastModifyOperater"));
		assertEquals(TAG + "m2", got.get("memo"));
		// Only the shape is checked: four year digits, then colons between the date fields as well
		// as the time fields.
		assertTrue(got.get("insertDataTime").matches("\\d{4}:\\d\\d:\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// After the rename the old name no longer matches, so hasFiletype looks at current names
		// only.
		assertFalse(process.hasFiletype(TAG + "job"));
		assertTrue(process.hasFiletype(TAG + "job2"));

		// The delete records a remover and sets del_flag to 1 instead of removing the row. After
		// it, count and query both treat the id as absent.
		assertTrue(process.deleteFileType(new int[] {id}, "remover"));
		assertEquals(Integer.valueOf(1), TestContext.jdbc().queryForObject("select del_flag from sys_file_type where id=?", Integer.class, id));
		assertFalse(process.hasFiletype(TAG + "job2"));
		assertEquals(0, process.getFileTypeCnts(map("id", String.valueOf(id))));
		assertTrue(process.queryFileTypes(map("id", String.valueOf(id))).isEmpty());
	}

	@Test
	public void countsPagesAndListsLiveFileTypes() {
		// Counts are taken relative to before, so rows from other tests or existing data don't
		// matter. Of the three inserts, only the two with del_flag 0 add to the count.
		int before = process.getFileTypeCnts(map());
		int a = insertType("list-a", 0);
		insertType("list-b", 0);
		insertType("list-c", 1);
		assertEquals(before + 2, process.getFileTypeCnts(map()));
		assertEquals(before + 2, process.queryFileTypes(map()).size());
		// pageSize 1 with startIndex 1 must still return one row, which holds because list-a and
		// list-b give at least two live rows.
		assertEquals(1, process.queryFileTypes(map("pageSize", "1", "startIndex", "1")).size());

		Map<String, String> row = null;
		// The loop fails if the deleted list-c appears and meanwhile keeps the row whose id
		// matches list-a.
		for (Map<String, String> m : process.getAllFileTypeName()) {
			assertFalse((TAG + "list-c").equals(m.get("fileTypeName")));
			if (m.get("id").equals(String.valueOf(a))) {
				row = m;
			}
		}
		assertEquals(TAG + "list-a", row.get("fileTypeName"));
		assertEquals("4", row.get("parentId"));
		// Both datetimes are reformatted with colons in the date part as well as the time part.
		assertEquals("2020:01:02 03:04:05", row.get("insertDatetime"));
		assertEquals("2020:02:03 04:05:06", row.get("lastModifyDatetime"));
		assertEquals("tester", row.get("insertOperator"));
	}

	@Test
	public void badInputGivesTheAnswersSet() {
		// Without a parentId the save answers 0 and nothing with that name is stored.
		assertEquals(0, process.saveFileTypeInfo(map("fileTypeName", TAG + "noparent", "memo", TAG)));
		assertFalse(process.hasFiletype(TAG + "noparent"));
		// An id of -5 matches no row, so the update answers false.
		assertFalse(process.updateFileTypeInfo(map("id", "-5", "parentId", "1")));
		int a = insertType("del-a", 0);
		// One missing id in the batch makes the result false. Even so, the existing id a is marked
		// deleted, as the next line checks.
		assertFalse(process.deleteFileType(new int[] {a, -5}, "remover"));
		assertEquals(Integer.valueOf(1), TestContext.jdbc().queryForObject("select del_flag from sys_file_type where id=?", Integer.class, a));
	}

	@Test
	public void aFailedNameLookupClosesItsSession() {
		// Two live rows now share one name. Whatever hasFiletype answers, the open-minus-closed
		// session count must be the same after the call as before it.
		insertType("dup", 0);
		insertType("dup", 0);
		Statistics st = ((SessionFactory) TestContext.bean("sessionFactory")).getStatistics();
		// Hibernate only moves its session open and close counters while statistics are enabled.
		st.setStatisticsEnabled(true);
		long open = st.getSessionOpenCount() - st.getSessionCloseCount();
		process.hasFiletype(TAG + "dup");
		assertEquals(open, st.getSessionOpenCount() - st.getSessionCloseCount());
	}

	@Test
	public void listsTypesWithoutDatetimes() {
		// Only name and parent are set, so both datetime columns stay empty. The list must then
		// give null for both values.
		int a = PlatformRows.insert("sys_file_type", "file_type_name,parent_id", TAG + "nodate", 4);
		Map<String, String> row = null;
		for (Map<String, String> m : process.getAllFileTypeName()) {
			row = m.get("id").equals(String.valueOf(a)) ? m : row;
		}
		assertEquals(TAG + "nodate", row.get("fileTypeName"));
		assertNull(row.get("insertDatetime"));
		assertNull(row.get("lastModifyDatetime"));
	}
}
