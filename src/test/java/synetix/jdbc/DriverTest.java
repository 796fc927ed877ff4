/*
 * Drives the synetix JDBC Driver through DriverManager with a URL that puts jdbc:synetix: in front
 * of an H2 in-memory URL. The tests check that connections, statements and result sets come back
 * as proxies and that other URLs are declined. They also check that the database's own exceptions
 * pass through and that repeated construction registers the driver once. The two row helpers are
 * shared with the data source tests.
 */
package synetix.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.h2.jdbc.JdbcSQLSyntaxErrorException;
import org.junit.Test;

public class DriverTest {

    /**
     * The jdbc:synetix: prefix marks the URL for this driver; what follows is an H2 URL for a
     * named in-memory database.
     */
    private static final String URL = "jdbc:synetix:jdbc:h2:mem:driver";

    /** Writes two rows through `c`, then reads them back; `c` and what it hands out are proxies. */
    static void writeAndReadRows(Connection c) throws SQLException {
        assertTrue(Proxy.isProxyClass(c.getClass()));
        try (Statement s = c.createStatement()) {
            assertTrue(Proxy.isProxyClass(s.getClass()));
            // Creating table t can succeed only once per database, so each caller uses its own
            // database name.
            s.execute("create table t (id int primary key, name varchar(10))");
            s.execute("insert into t values (1, 'one'), (2, 'two')");
        }
        assertRows(c);
    }

    /** Reads back the two rows that writeAndReadRows wrote. */
    static void assertRows(Connection c) throws SQLException {
        try (Statement s = c.createStatement();
             ResultSet rs = s.executeQuery("select name from t order by id")) {
            assertTrue(Proxy.isProxyClass(rs.getClass()));
            assertTrue(rs.next());
            assertEquals("one", rs.getString(1));
            assertTrue(rs.next());
            assertEquals("two", rs.getString(1));
            assertFalse(rs.next());
        }
    }

    @Test
    public void connectionWritesAndReadsRowsThroughProxies() throws SQLException {
        try (Connection c = DriverManager.getConnection(URL, "sa", "")) {
            writeAndReadRows(c);
        }
    }

    @Test
    public void urlOfAnotherFormIsNotAccepted() throws SQLException {
        Driver driver = new Driver();
        // For a URL without the prefix, connect returns null instead of throwing, as JDBC asks of
        // a driver that does not handle a URL, so DriverManager can try other drivers.
        assertNull(driver.connect("jdbc:h2:mem:driver", new Properties()));
        assertFalse(driver.acceptsURL("jdbc:h2:mem:driver"));
        assertTrue(driver.acceptsURL(URL));
    }

    @Test
    public void badSqlRaisesTheDatabasesOwnException() throws SQLException {
        try (Connection c = DriverManager.getConnection(URL);
             Statement s = c.createStatement()) {
            // H2's own syntax error class must come through the proxies rather than a wrapper
            // exception.
            assertThrows(JdbcSQLSyntaxErrorException.class, () -> s.execute("selec 1"));
        }
    }

    @Test
    public void driverIsRegisteredOnce() throws SQLException {
        // Constructing the driver twice must not add a second DriverManager entry; the count
        // filters by the class DriverManager chose for URL.
        new Driver();
        new Driver();
        Class<?> found = DriverManager.getDriver(URL).getClass();
        assertEquals(1, DriverManager.drivers().filter(d -> d.getClass() == found).count());
    }

}
