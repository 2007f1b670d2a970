/*
 * Runs the keep-alive table's SQL on the connection of the JDBCUtil it is given. This covers the
 * existence checks against information_schema, creating mysql_keep_alive, inserting a timestamp
 * row and listing the rows. Every statement is built by prepare, which binds each argument as a
 * string in order. Failures are caught instead of thrown. The checks then return false, while
 * updates and the listing print the stack trace and return normally, so callers cannot tell a
 * failed insert or an empty listing from a real one.
 */
package zalnenor.util.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zalnenor.util.CBDateTimeUtil;

/**
 * Acesso a tabela mysql_keep_alive, sempre pela conexao do JDBCUtil: e ela que o MyKeepA mantem
 * acordada.
 */
public class MyKeepADao {

    private final JDBCUtil jdbc;

    public MyKeepADao(JDBCUtil jdbc) {
        this.jdbc = jdbc;
    }

    /**
     * A database that cannot be connected to counts as missing.
     */
    public boolean isDBExists(String dbName) {
        return exists("SELECT 1 FROM information_schema.SCHEMATA WHERE SCHEMA_NAME = ?", dbName);
    }

    public boolean isTableExists(String dbName, String table) {
        return exists("SELECT 1 FROM information_schema.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?", dbName, table);
    }

    public void createTable() {
        // IF NOT EXISTS makes repeated calls harmless. The registry column receives the dd/MM/yyyy
        // HH:mm:ss text, which is 19 characters and fits the 64 allowed.
        update("CREATE TABLE IF NOT EXISTS mysql_keep_alive (id INT AUTO_INCREMENT PRIMARY KEY, registry VARCHAR(64) NOT NULL)");
    }

    public void addRegistry() {
        update("INSERT INTO mysql_keep_alive (registry) VALUES (?)",
                CBDateTimeUtil.getFormatedDate(CBDateTimeUtil.getCurrentDateAndTime()));
    }

    public List<String> listRegistries() {
        List<String> registries = new ArrayList<String>();
        try (PreparedStatement ps = prepare("SELECT id, registry FROM mysql_keep_alive ORDER BY id");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                // Each row is turned into "id - registry". For example, id 3 gives "3 - " followed
                // by that row's timestamp text, in ascending id order.
                registries.add(rs.getInt("id") + " - " + rs.getString("registry"));
            }
        } catch (SQLException | ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return registries;
    }

    private boolean exists(String sql, String... params) {
        try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
            // Only whether a first row exists matters, so no column is read.
            return rs.next();
        } catch (SQLException | ClassNotFoundException ex) {
            System.out.println("MyKeepADao: " + ex.getMessage());
            return false;
        }
    }

    private void update(String sql, String... params) {
        // Try-with-resources closes only the statement. The connection obtained from jdbc is not
        // closed here.
        try (PreparedStatement ps = prepare(sql, params)) {
            ps.executeUpdate();
        } catch (SQLException | ClassNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    private PreparedStatement prepare(String sql, String... params) throws SQLException, ClassNotFoundException {
        PreparedStatement ps = jdbc.getConnection().prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            // JDBC parameters are 1-based, so params[0] binds to the first ? and params[1] to the
            // second.
            ps.setString(i + 1, params[i]);
        }
        return ps;
    }
}
