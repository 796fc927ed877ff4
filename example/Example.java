/*
 * Reads the same table through two connection paths and prints every row once per path, so the two
 * outputs can be compared line by line.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import synetix.jdbc.DataSource;

/**
 * Opens an in-memory H2 database through the Synetix driver, writes two rows and reads them back,
 * through the driver and through the Synetix data source.
 */
public class Example {

    public static void main(String[] args) throws SQLException {
        // The H2 URL follows the jdbc:synetix: prefix. This connection stays open while the data
        // source connects, so the in-memory database and its table still exist then.
        try (Connection c = DriverManager.getConnection("jdbc:synetix:jdbc:h2:mem:example");
             Statement s = c.createStatement()) {
            s.execute("create table greeting (id int primary key, text varchar(20))");
            s.execute("insert into greeting values (1, 'hello'), (2, 'world')");
            print("driver", c);
            DataSource ds = new DataSource();
            // The EDN map names the delegate class and its url; the url matches the driver's, so
            // both paths reach the same database.
            ds.setDelegateSpec("{:delegate-class org.h2.jdbcx.JdbcDataSource :url \"jdbc:h2:mem:example\"}");
            try (Connection other = ds.getConnection()) {
                print("data source", other);
            }
        }
    }

    /**
     * Prints rows in id order as "via: id text", giving two lines per call here.
     */
    private static void print(String via, Connection c) throws SQLException {
        try (Statement s = c.createStatement();
             ResultSet rs = s.executeQuery("select id, text from greeting order by id")) {
            while (rs.next())
                System.out.println(via + ": " + rs.getInt(1) + " " + rs.getString(2));
        }
    }

}
