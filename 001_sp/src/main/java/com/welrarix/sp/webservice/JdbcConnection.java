/*
 * Loads the settings once at class initialization, then gives each caller a new connection, which
 * that caller must close with closeConnection.
 */
package com.welrarix.sp.webservice;

import com.mysql.jdbc.Connection;

import java.io.IOException;
import java.io.InputStream;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Plain JDBC connections made from the settings of jdbc.properties, for MyInterfaceDaoImpl.
 */
public class JdbcConnection {

	private static final Properties SETTINGS = new Properties();

	static {
		InputStream in = JdbcConnection.class.getClassLoader().getResourceAsStream("jdbc.properties");
		try {
			SETTINGS.load(in);
			in.close();
			// Loading the named driver class lets DriverManager find a driver for jdbc.url; any
			// failure here fails initialization, and later uses of the class get
			// NoClassDefFoundError.
			Class.forName(SETTINGS.getProperty("jdbc.driver"));
		} catch (IOException | ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static Connection openConnection() throws Exception {
		// The cast requires the configured driver to return a com.mysql.jdbc.Connection.
		return (Connection) DriverManager.getConnection(SETTINGS.getProperty("jdbc.url"),
				SETTINGS.getProperty("jdbc.username"), SETTINGS.getProperty("jdbc.password"));
	}

	public static void closeConnection(Connection connection) throws Exception {
		if (connection != null) {
			connection.close();
		}
	}
}
