/*
 * Publishes the SOAP endpoint once through WebServicePublish.main, then checks getUserByUserId
 * against rows written straight into sys_user with TestContext's JdbcTemplate. Each test inserts a
 * user, and call posts a hand-built SOAP 1.1 envelope to localhost:8088/CommonService and returns
 * the raw response text. The assertions are substring checks on element tags rather than parsed
 * XML, so the expected tags must match the serialized response exactly.
 */
package com.welrarix.sp.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrarix.sp.TestContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** getUserByUserId over SOAP, on the endpoint that WebServicePublish publishes. */
public class WebServicePublishTest {

	/**
	 * Runs once before any test, so the endpoint is listening before the first call.
	 */
	@BeforeClass
	public static void publish() {
		WebServicePublish.main(new String[0]);
	}

	private static String call(int userId) throws Exception {
		// The namespace and the arg0 element must match what the published service expects, or the
		// request will not reach getUserByUserId.
		String envelope = "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>"
				+ "<ns:getUserByUserId xmlns:ns=\"http://webservice.sp.welrarix.com/\"><arg0>" + userId
				+ "</arg0></ns:getUserByUserId></S:Body></S:Envelope>";
		HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:8088/CommonService").openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		// SOAP 1.1 over HTTP requires a SOAPAction header, and an empty quoted value is the usual
		// form.
		conn.setRequestProperty("SOAPAction", "\"\"");
		OutputStream out = conn.getOutputStream();
		out.write(envelope.getBytes("UTF-8"));
		out.close();
		// A SOAP fault comes back with a non-200 status, so the test fails here instead of at
		// getInputStream.
		assertEquals(200, conn.getResponseCode());
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// read returns -1 at end of stream; with a non-empty buffer it never returns 0, so the
		// loop stops only at the end.
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		return body.toString("UTF-8");
	}

	private static int insertUser(String name, int delFlag) {
		JdbcTemplate jdbc = TestContext.jdbc();
		jdbc.update("insert into sys_user(name,password,problem,answer,memo,del_flag) values(?,?,?,?,?,?)",
				name, "pw-" + name, "pet?", "cat", "m", delFlag);
		// The largest id with this name is taken, so an earlier row with the same name does not
		// hide the new one.
		return jdbc.queryForObject("select max(id) from sys_user where name=?", Integer.class, name);
	}

	@Test
	public void answersWithTheInsertedUser() throws Exception {
		int id = insertUser("ws-alice", 0);
		String answer = call(id);
		// The response body is the assertion message, so a failure prints what the service
		// returned.
		assertTrue(answer, answer.contains("<id>" + id + "</id>"));
		assertTrue(answer, answer.contains("<name>ws-alice</name>"));
		assertTrue(answer, answer.contains("<password>pw-ws-alice</password>"));
		assertTrue(answer, answer.contains("<answer>cat</answer>"));
		assertTrue(answer, answer.contains("<problem>pet?</problem>"));
		assertTrue(answer, answer.contains("<memo>m</memo>"));
	}

	@Test
	public void deletedOrUnknownUserIsEmpty() throws Exception {
		// A del_flag of 1 marks the row as deleted, and the id 999999 is expected to match no row;
		// both must produce a normal response with no user fields.
		int deleted = insertUser("ws-bob", 1);
		for (int id : new int[] { deleted, 999999 }) {
			String answer = call(id);
			// The response wrapper must still be there, so an empty result is a normal reply and
			// not a fault.
			assertTrue(answer, answer.contains("getUserByUserIdResponse"));
			assertFalse(answer, answer.contains("<name>"));
			assertFalse(answer, answer.contains("<id>"));
		}
	}
}
