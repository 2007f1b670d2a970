/*
 * Holds the settings for a MySQL connection, built through a nested builder, and hands out one
 * cached JDBC connection that is reopened when it is missing or fails a validity check. The
 * builder supplies defaults for host, driver class and provider, and derives the URL from
 * provider, host and database name. build() copies every builder field into the final fields of a
 * new instance, so the settings cannot change afterwards.
 */
package zalnenor.util.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import zalnenor.util.MyLogger;

public class JDBCUtil {

    static MyLogger _log = new MyLogger(MyLogger.Tier.MODEL);

    private final String dbName;
    private final String dbUser;
    private final String dbPass;
    private final String dbHost;
    private final String dbProvider;
    private final String dbDriver;
    private final String dbUrl;

    public static class Builder {

        private String dbName;
        private String dbUser;
        private String dbPass;
        private String dbHost = "localhost";
        private String dbDriver = "com.mysql.jdbc.Driver";
        private String dbProvider = "mysql";
        private String dbUrl;

        public Builder(String dbName, String dbUser, String dbPass) {
            this.dbName = dbName;
            this.dbUser = dbUser;
            this.dbPass = dbPass;
            this.dbUrl = "jdbc:" + dbProvider + "://" + dbHost + "/" + dbName;
        }

        public Builder setDbHost(String newVal) {
            this.dbHost = newVal;
            // A URL depende do host, entao e recalculada
            this.dbUrl = "jdbc:" + dbProvider + "://" + dbHost + "/" + dbName;
            return this;
        }

        public JDBCUtil build() {
            return new JDBCUtil(this);
        }
    }

    private JDBCUtil(Builder builder) {
        this.dbHost = builder.dbHost;
        this.dbName = builder.dbName;
        this.dbUser = builder.dbUser;
        this.dbPass = builder.dbPass;
        this.dbProvider = builder.dbProvider;
        this.dbDriver = builder.dbDriver;
        this.dbUrl = builder.dbUrl;
    }

    /**
     * The one connection per instance that every call to getConnection shares and returns.
     */
    Connection conn = null;

    /**
     * Returns the cached connection while isValid answers within 40 seconds. Otherwise it closes
     * the old connection, loads the driver class by name and opens a new one with the stored URL
     * and credentials.
     */
    public Connection getConnection() throws SQLException, ClassNotFoundException {
        boolean newConnRequired = false;
        if (conn == null) {
            newConnRequired = true;
        } else if (!conn.isValid(40)) {
            conn.close();
            newConnRequired = true;
        }
        if (newConnRequired) {
            Class.forName(dbDriver);
            conn = DriverManager.getConnection(dbUrl, dbUser, dbPass);
        }
        return conn;
    }
}
