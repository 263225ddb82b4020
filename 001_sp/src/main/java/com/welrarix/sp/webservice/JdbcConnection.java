package com.welrarix.sp.webservice;

import com.mysql.jdbc.Connection;

import java.io.InputStream;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Plain JDBC connections made from the settings of jdbc.properties, for MyInterfaceDaoImpl.
 */
public class JdbcConnection {

	public static Connection openConnection() throws Exception {
		Properties properties = new Properties();
		InputStream in = JdbcConnection.class.getClassLoader().getResourceAsStream("jdbc.properties");
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		Class.forName(properties.getProperty("jdbc.driver"));
		return (Connection) DriverManager.getConnection(properties.getProperty("jdbc.url"),
				properties.getProperty("jdbc.username"), properties.getProperty("jdbc.password"));
	}

	public static void closeConnection(Connection connection) throws Exception {
		if (connection != null) {
			connection.close();
		}
	}
}
