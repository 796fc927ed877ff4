/*
 * A java.sql.Driver whose methods each delegate to a Clojure function in the synetix.driver
 * namespace, reached through a private Var. The static block loads that namespace when the class
 * initializes, which is what lets the Vars become bound. Each constructor call runs -init and
 * keeps part of its result as state. At call time a method reads its Var: if bound, it invokes the
 * function with this as the first argument and casts the result. If unbound, equals, toString,
 * hashCode and clone fall back to the superclass, while the JDBC methods, the constructor and main
 * throw UnsupportedOperationException.
 */
package synetix.jdbc;

import synetix.SetContextClassLoaderInStaticInitializer;

/**
 * @see "synetix/driver.clj"
 */
public class Driver
    extends SetContextClassLoaderInStaticInitializer
    implements java.sql.Driver {

    /**
     * These field initializers run before the static block below, so the Vars exist before the
     * namespace loads and may still be unbound. Every method checks isBound on each call instead
     * of caching the function, so a function redefined in the namespace takes effect on the next
     * call.
     */
    private static final clojure.lang.Var initVar = clojure.lang.Var.internPrivate("synetix.driver", "-init");
    private static final clojure.lang.Var mainVar = clojure.lang.Var.internPrivate("synetix.driver", "-main");
    private static final clojure.lang.Var getMinorVersionVar = clojure.lang.Var.internPrivate("synetix.driver", "-getMinorVersion");
    private static final clojure.lang.Var getParentLoggerVar = clojure.lang.Var.internPrivate("synetix.driver", "-getParentLogger");
    private static final clojure.lang.Var toStringVar = clojure.lang.Var.internPrivate("synetix.driver", "-toString");
    private static final clojure.lang.Var getPropertyInfoVar = clojure.lang.Var.internPrivate("synetix.driver", "-getPropertyInfo");
    private static final clojure.lang.Var connectVar = clojure.lang.Var.internPrivate("synetix.driver", "-connect");
    private static final clojure.lang.Var acceptsURLVar = clojure.lang.Var.internPrivate("synetix.driver", "-acceptsURL");
    private static final clojure.lang.Var cloneVar = clojure.lang.Var.internPrivate("synetix.driver", "-clone");
    private static final clojure.lang.Var hashCodeVar = clojure.lang.Var.internPrivate("synetix.driver", "-hashCode");
    private static final clojure.lang.Var jdbcCompliantVar = clojure.lang.Var.internPrivate("synetix.driver", "-jdbcCompliant");
    private static final clojure.lang.Var getMajorVersionVar = clojure.lang.Var.internPrivate("synetix.driver", "-getMajorVersion");
    private static final clojure.lang.Var equalsVar = clojure.lang.Var.internPrivate("synetix.driver", "-equals");

    static {
        try {
            // The leading slash resolves the namespace path from the classpath root, with
            // Driver.class supplying the loader. If loading fails, class initialization aborts
            // with the original throwable; the JVM wraps non-Error throwables in
            // ExceptionInInitializerError.
            clojure.lang.Util.loadWithClass("/synetix/driver", Driver.class);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's
            // definite-completion check.
            throw sneakyThrow(e);
        }
    }

    /**
     * Set once in the constructor from element 1 of the -init tuple and passed to the Clojure
     * functions only through this.
     */
    public final Object state;

    public Driver() {
        clojure.lang.IFn init = (initVar.isBound() ? (clojure.lang.IFn)initVar.get() : null);

        if (init == null)
            throw new UnsupportedOperationException("synetix.driver/-init not defined");

        // -init takes no arguments and must return something RT.nth can index.
        Object tuple = init.invoke();

        // Element 0 is read and discarded, and element 1 becomes state. For example, a tuple [nil
        // {:k 1}] leaves state as {:k 1}.
        clojure.lang.RT.nth(tuple, 0);
        this.state = clojure.lang.RT.nth(tuple, 1);
    }


    @Override
    public boolean equals(Object obj) {
        clojure.lang.IFn f = (equalsVar.isBound() ? (clojure.lang.IFn)equalsVar.get() : null);

        // The result is unboxed from Boolean, so a function returning nil fails with
        // NullPointerException and a non-Boolean fails with ClassCastException.
        if (f != null)
            return ((Boolean)f.invoke(this, obj)).booleanValue();
        else
            return super.equals(obj);
    }

    @Override
    public String toString() {
        clojure.lang.IFn f = (toStringVar.isBound() ? (clojure.lang.IFn)toStringVar.get() : null);

        if (f != null)
            return ((String)f.invoke(this));
        else
            return super.toString();
    }

    @Override
    public int hashCode() {
        clojure.lang.IFn f = (hashCodeVar.isBound() ? (clojure.lang.IFn)hashCodeVar.get() : null);

        // Any Number is narrowed with intValue, so a Long of 4294967301 (2^32 + 5) yields 5.
        if (f != null)
            return ((Number)f.invoke(this)).intValue();
        else
            return super.hashCode();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        clojure.lang.IFn f = (cloneVar.isBound() ? (clojure.lang.IFn)cloneVar.get() : null);

        // Whatever -clone returns is passed through without a cast.
        if (f != null)
            return f.invoke(this);
        else
            return super.clone();
    }


    @Override
    public java.sql.Connection connect(String url, java.util.Properties info) {
        clojure.lang.IFn f = (connectVar.isBound() ? (clojure.lang.IFn)connectVar.get() : null);

        // Arguments reach the function in the order this, url, info. A nil result becomes a null
        // Connection.
        if (f != null)
            return (java.sql.Connection)f.invoke(this, url, info);
        else
            throw new UnsupportedOperationException("connect (synetix.driver/-connect not defined?)");
    }

    @Override
    public boolean acceptsURL(String url) {
        clojure.lang.IFn f = (acceptsURLVar.isBound() ? (clojure.lang.IFn)acceptsURLVar.get() : null);

        if (f != null)
            return ((Boolean)f.invoke(this, url)).booleanValue();
        else
            throw new UnsupportedOperationException("acceptsURL (synetix.driver/-acceptsURL not defined?)");
    }

    @Override
    public int getMajorVersion() {
        clojure.lang.IFn f = (getMajorVersionVar.isBound() ? (clojure.lang.IFn)getMajorVersionVar.get() : null);

        // As in getMinorVersion, any Number return is narrowed with intValue.
        if (f != null)
            return ((Number)f.invoke(this)).intValue();
        else
            throw new UnsupportedOperationException("getMajorVersion (synetix.driver/-getMajorVersion not defined?)");
    }

    @Override
    public int getMinorVersion() {
        clojure.lang.IFn f = (getMinorVersionVar.isBound() ? (clojure.lang.IFn)getMinorVersionVar.get() : null);

        if (f != null)
            return ((Number)f.invoke(this)).intValue();
        else
            throw new UnsupportedOperationException("getMinorVersion (synetix.driver/-getMinorVersion not defined?)");
    }

    @Override
    public java.util.logging.Logger getParentLogger() {
        clojure.lang.IFn f = (getParentLoggerVar.isBound() ? (clojure.lang.IFn)getParentLoggerVar.get() : null);

        if (f != null)
            return (java.util.logging.Logger)f.invoke(this);
        else
            throw new UnsupportedOperationException("getParentLogger (synetix.driver/-getParentLogger not defined?)");
    }

    @Override
    public java.sql.DriverPropertyInfo[] getPropertyInfo(String url, java.util.Properties info) {
        clojure.lang.IFn f = (getPropertyInfoVar.isBound() ? (clojure.lang.IFn)getPropertyInfoVar.get() : null);

        // The result must be an actual DriverPropertyInfo array; a Clojure vector fails the cast.
        if (f != null)
            return (java.sql.DriverPropertyInfo[])f.invoke(this, url, info);
        else
            throw new UnsupportedOperationException("getPropertyInfo (synetix.driver/-getPropertyInfo not defined?)");
    }

    @Override
    public boolean jdbcCompliant() {
        clojure.lang.IFn f = (jdbcCompliantVar.isBound() ? (clojure.lang.IFn)jdbcCompliantVar.get() : null);

        if (f != null)
            return ((Boolean)f.invoke(this)).booleanValue();
        else
            throw new UnsupportedOperationException("jdbcCompliant (synetix.driver/-jdbcCompliant not defined?)");
    }

    public static void main(String[] args) {
        clojure.lang.IFn f = (mainVar.isBound() ? (clojure.lang.IFn)mainVar.get() : null);

        if (f != null)
            f.applyTo((clojure.lang.ISeq)clojure.lang.RT.seq(args));
        else
            throw new UnsupportedOperationException("synetix.driver/-main not defined");
    }

    // Rethrows any throwable (checked ones too) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked at runtime. Because the call site infers T as
        // RuntimeException, checked exceptions pass through without a throws clause.
        throw (T) thrown;
    }

}
