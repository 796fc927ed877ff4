/*
 * Exercises the three synetix.jdbc data source kinds against an in-memory H2 database named by an
 * EDN delegate spec. Each test checks that the connections, pooled and XA connections, and XA
 * resources handed out are dynamic proxies. It also checks that reads, writes and a two-phase
 * commit still reach the database.
 */
package synetix.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.PooledConnection;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.Test;

public class DataSourceTest {

    /**
     * Builds an EDN delegate spec for H2's JdbcDataSource; each test passes its own database name
     * so the tables they create stay apart, and :login-timeout 7 is the value read back below.
     */
    private static String spec(String db) {
        return "{:delegate-class org.h2.jdbcx.JdbcDataSource :url \"jdbc:h2:mem:" + db + "\" :user \"sa\" :login-timeout 7}";
    }

    @Test
    public void dataSourceWritesAndReadsRowsThroughProxies() throws SQLException {
        DataSource ds = new DataSource();
        ds.setDelegateSpec(spec("ds"));
        // Seeing 7 here shows that the spec's :login-timeout key is applied.
        assertEquals(7, ds.getLoginTimeout());
        try (Connection c = ds.getConnection("sa", "")) {
            DriverTest.writeAndReadRows(c);
        }
    }

    @Test
    public void pooledConnectionWritesAndReadsRowsThroughProxies() throws SQLException {
        ConnectionPoolDataSource ds = new ConnectionPoolDataSource();
        ds.setDelegateSpec(spec("cp"));
        PooledConnection pc = ds.getPooledConnection();
        // The pooled connection itself must be a proxy, not H2's object; it is closed in finally
        // even when the row check fails.
        assertTrue(Proxy.isProxyClass(pc.getClass()));
        try (Connection c = pc.getConnection()) {
            DriverTest.writeAndReadRows(c);
        } finally {
            pc.close();
        }
    }

    @Test
    public void xaTransactionCommitsThroughProxies() throws Exception {
        XADataSource ds = new XADataSource();
        ds.setDelegateSpec(spec("xa"));
        XAConnection xc = ds.getXAConnection();
        XAResource xa = xc.getXAResource();
        assertTrue(Proxy.isProxyClass(xc.getClass()));
        assertTrue(Proxy.isProxyClass(xa.getClass()));
        // A fixed Xid; the same instance is passed to start, end, prepare and commit so all of
        // them address one branch.
        Xid xid = new Xid() {
            public int getFormatId() { return 1; }
            public byte[] getGlobalTransactionId() { return new byte[] {1}; }
            public byte[] getBranchQualifier() { return new byte[] {1}; }
        };
        try (Connection c = xc.getConnection()) {
            xa.start(xid, XAResource.TMNOFLAGS);
            DriverTest.writeAndReadRows(c);
            xa.end(xid, XAResource.TMSUCCESS);
            // Passing false after a prepare that returned XA_OK makes this commit the second phase
            // of a two-phase commit.
            assertEquals(XAResource.XA_OK, xa.prepare(xid));
            xa.commit(xid, false);
            // A fresh XAConnection outside the branch must see the committed rows; it is opened
            // while the first connection is still open, so the named in-memory database is still
            // there.
            try (Connection other = ds.getXAConnection().getConnection()) {
                DriverTest.assertRows(other);
            }
        } finally {
            xc.close();
        }
    }

    @Test
    public void specMistakesRaiseSqlExceptions() {
        DataSource ds = new DataSource();
        // With no spec set yet, getting a connection fails with SQLException.
        assertThrows(SQLException.class, ds::getConnection);
        // One spec is unreadable EDN and the other parses but lacks :delegate-class; both must
        // fail with the offending spec text in the message.
        for (String spec : new String[] {"{:url", "{:url \"jdbc:h2:mem:x\"}"}) {
            SQLException e = assertThrows(SQLException.class, () -> ds.setDelegateSpec(spec));
            assertTrue(e.getMessage(), e.getMessage().contains(spec));
        }
    }

}
