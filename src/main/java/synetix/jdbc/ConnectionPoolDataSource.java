/*
 * Implements the JDBC ConnectionPoolDataSource and SynetixCpDataSource interfaces by forwarding
 * every call to a function in the Clojure namespace synetix.connection-pool-data-source. Class
 * initialization loads that namespace, and the constructor then asks its -init function for the
 * per-instance state. Each method looks up its Var on every call and invokes the bound function
 * with this plus the call's arguments. equals, hashCode, toString and clone fall back to Object's
 * behaviour when their function is unbound. Every other method throws
 * UnsupportedOperationException in that case.
 */
package synetix.jdbc;

import synetix.SetContextClassLoaderInStaticInitializer;
import synetix.connection_pool_data_source.SynetixCpDataSource;

/**
 * @see "synetix/connection_pool_data_source.clj"
 */
public class ConnectionPoolDataSource
    extends SetContextClassLoaderInStaticInitializer
    implements javax.sql.ConnectionPoolDataSource, SynetixCpDataSource {

    /**
     * Interning creates the Var slots before the namespace is loaded; binding is checked per call,
     * so a function defined or redefined later is used without reloading this class.
     */
    private static final clojure.lang.Var initVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-init");
    private static final clojure.lang.Var setDelegateSpecVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-setDelegateSpec");
    private static final clojure.lang.Var getParentLoggerVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-getParentLogger");
    private static final clojure.lang.Var toStringVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-toString");
    private static final clojure.lang.Var getPooledConnectionVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-getPooledConnection");
    private static final clojure.lang.Var setLoginTimeoutVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-setLoginTimeout");
    private static final clojure.lang.Var setLogWriterVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-setLogWriter");
    private static final clojure.lang.Var getLogWriterVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-getLogWriter");
    private static final clojure.lang.Var cloneVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-clone");
    private static final clojure.lang.Var hashCodeVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-hashCode");
    private static final clojure.lang.Var equalsVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-equals");
    private static final clojure.lang.Var getLoginTimeoutVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-getLoginTimeout");
    /**
     * These two arity-specific Vars are consulted before the shared -getPooledConnection Var,
     * letting each overload have its own function.
     */
    private static final clojure.lang.Var getPooledConnectionVoidVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-getPooledConnection-void");
    private static final clojure.lang.Var getPooledConnectionStringStringVar = clojure.lang.Var.internPrivate("synetix.connection-pool-data-source", "-getPooledConnection-String-String");

    static {
        try {
            // Loading the namespace runs its definitions and binds the Vars above; Java
            // initializes the superclass before this block runs.
            clojure.lang.Util.loadWithClass("/synetix/connection_pool_data_source", ConnectionPoolDataSource.class);
        } catch (Throwable e) {
            // sneakyThrow rethrows the original throwable without wrapping it here; the JVM
            // reports a non-Error as an ExceptionInInitializerError, and the class is then
            // unusable.
            throw sneakyThrow(e);
        }
    }

    /**
     * Set once from -init and never reassigned; the Clojure functions receive this and can read
     * it.
     */
    public final Object state;

    public ConnectionPoolDataSource() {
        // Unlike the Object methods, construction has no fallback: an unbound -init makes every
        // instance creation fail.
        clojure.lang.IFn init = (initVar.isBound() ? (clojure.lang.IFn)initVar.get() : null);

        if (init == null)
            throw new UnsupportedOperationException("synetix.connection-pool-data-source/-init not defined");

        Object tuple = init.invoke();

        // Element 0 is read and its value discarded; for a result such as the vector [a s], state
        // becomes s.
        clojure.lang.RT.nth(tuple, 0);
        this.state = clojure.lang.RT.nth(tuple, 1);
    }


    @Override
    public boolean equals(Object obj) {
        clojure.lang.IFn f = (equalsVar.isBound() ? (clojure.lang.IFn)equalsVar.get() : null);

        // A non-Boolean return fails with ClassCastException, and a nil return with
        // NullPointerException on unboxing.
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

        // intValue narrows any Number, so a Long of 4294967297 (2^32 + 1) yields the hash 1.
        if (f != null)
            return ((Number)f.invoke(this)).intValue();
        else
            return super.hashCode();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        clojure.lang.IFn f = (cloneVar.isBound() ? (clojure.lang.IFn)cloneVar.get() : null);

        if (f != null)
            return f.invoke(this);
        else
            return super.clone();
    }


    @Override
    public javax.sql.PooledConnection getPooledConnection() {
        clojure.lang.IFn f = (getPooledConnectionVoidVar.isBound() ? (clojure.lang.IFn)getPooledConnectionVoidVar.get() : null);

        // The shared -getPooledConnection fallback also serves the two-argument overload, so a
        // function bound there must accept both (this) and (this, user, password).
        if (f == null)
            f = (getPooledConnectionVar.isBound() ? (clojure.lang.IFn)getPooledConnectionVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("getPooledConnection (synetix.connection-pool-data-source/-getPooledConnection not defined?)");

        // A return that is not a PooledConnection fails here with ClassCastException; nil passes
        // through as null.
        return (javax.sql.PooledConnection)f.invoke(this);
    }


    @Override
    public javax.sql.PooledConnection getPooledConnection(String user, String password) {
        clojure.lang.IFn f = (getPooledConnectionStringStringVar.isBound() ? (clojure.lang.IFn)getPooledConnectionStringStringVar.get() : null);

        if (f == null)
            f = (getPooledConnectionVar.isBound() ? (clojure.lang.IFn)getPooledConnectionVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("getPooledConnection (synetix.connection-pool-data-source/-getPooledConnection not defined?)");

        // user and password are passed unchanged, nulls included.
        return (javax.sql.PooledConnection)f.invoke(this, user, password);
    }


    @Override
    public java.util.logging.Logger getParentLogger() {
        clojure.lang.IFn f = (getParentLoggerVar.isBound() ? (clojure.lang.IFn)getParentLoggerVar.get() : null);

        // No fallback exists for the JDBC methods from here down: an unbound function always means
        // UnsupportedOperationException.
        if (f == null)
            throw new UnsupportedOperationException("getParentLogger (synetix.connection-pool-data-source/-getParentLogger not defined?)");

        return (java.util.logging.Logger)f.invoke(this);
    }

    @Override
    public java.io.PrintWriter getLogWriter() {
        clojure.lang.IFn f = (getLogWriterVar.isBound() ? (clojure.lang.IFn)getLogWriterVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("getLogWriter (synetix.connection-pool-data-source/-getLogWriter not defined?)");

        return (java.io.PrintWriter)f.invoke(this);
    }

    @Override
    public int getLoginTimeout() {
        clojure.lang.IFn f = (getLoginTimeoutVar.isBound() ? (clojure.lang.IFn)getLoginTimeoutVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("getLoginTimeout (synetix.connection-pool-data-source/-getLoginTimeout not defined?)");

        // The function may return any Number; a Long 30 becomes 30.
        return ((Number)f.invoke(this)).intValue();
    }

    @Override
    public void setLogWriter(java.io.PrintWriter out) {
        clojure.lang.IFn f = (setLogWriterVar.isBound() ? (clojure.lang.IFn)setLogWriterVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("setLogWriter (synetix.connection-pool-data-source/-setLogWriter not defined?)");

        f.invoke(this, out);
    }

    @Override
    public void setLoginTimeout(int seconds) {
        clojure.lang.IFn f = (setLoginTimeoutVar.isBound() ? (clojure.lang.IFn)setLoginTimeoutVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("setLoginTimeout (synetix.connection-pool-data-source/-setLoginTimeout not defined?)");

        // seconds is boxed to an Integer before the call, and any return value is ignored.
        f.invoke(this, seconds);
    }

    @Override
    public void setDelegateSpec(String spec) {
        clojure.lang.IFn f = (setDelegateSpecVar.isBound() ? (clojure.lang.IFn)setDelegateSpecVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("setDelegateSpec (synetix.connection-pool-data-source/-setDelegateSpec not defined?)");

        // spec goes to the Clojure function as given; what it means is decided there.
        f.invoke(this, spec);
    }

    // Rethrows any throwable (checked ones too) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no checked exception must be
        // declared; the method never returns, and its return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

}
