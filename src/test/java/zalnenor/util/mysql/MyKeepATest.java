/*
 * Tests MyKeepA.start against the MySQL database. On a known database it must leave
 * mysql_keep_alive created and holding at least one row, and on an unknown one it must fail.
 */
package zalnenor.util.mysql;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

public class MyKeepATest {

	@Test
	public void startCreatesAndSeedsTheKeepAliveTable() throws Exception {
		Connection conn = new JDBCUtil.Builder("sample_product_catalog", "sample_app", "<db-password>").build().getConnection();
		try (Statement st = conn.createStatement()) {
			// The table is dropped first so that its existence afterwards can only come from
			// start.
			st.executeUpdate("DROP TABLE IF EXISTS mysql_keep_alive");
		}

		MyKeepA.start("sample_product_catalog", "sample_app", "<db-password>");

		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM mysql_keep_alive")) {
			rs.next();
			assertTrue(rs.getInt(1) > 0);
		}
	}

	/**
	 * start is expected to fail with ExceptionInInitializerError, the error Java raises when a
	 * class's static initialization throws.
	 */
	@Test(expected = ExceptionInInitializerError.class)
	public void startStopsOnAnUnknownDatabase() {
		MyKeepA.start("no_such_database", "sample_app", "<db-password>");
	}
}
