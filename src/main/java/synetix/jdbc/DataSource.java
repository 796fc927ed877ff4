/*
 * Implements javax.sql.DataSource and SynetixDataSource as a thin Java shell whose behaviour lives
 * in the Clojure namespace synetix.data-source. Class initialization loads that namespace, and
 * each constructor calls its -init function to obtain the state kept on the instance. Every method
 * then finds its Var at call time and invokes the bound function with this and its own arguments,
 * casting the result to the declared type. equals, hashCode, toString and clone use Object's
 * versions when their function is unbound. The connection, logging, timeout, wrapper and delegate
 * methods throw UnsupportedOperationException instead.
 */
package synetix.jdbc;

import synetix.SetContextClassLoaderInStaticInitializer;
import synetix.data_source.SynetixDataSource;

/**
 * @see "synetix/data_source.clj"
 */
public class DataSource
    extends SetContextClassLoaderInStaticInitializer
    implements javax.sql.DataSource, SynetixDataSource {

    /**
     * Interning only creates named slots; because each method tests isBound when called, the
     * namespace can define or redefine these functions at any time after class initialization.
     */
    private static final clojure.lang.Var initVar = clojure.lang.Var.internPrivate("synetix.data-source", "-init");
    private static final clojure.lang.Var setDelegateSpecVar = clojure.lang.Var.internPrivate("synetix.data-source", "-setDelegateSpec");
    private static final clojure.lang.Var getParentLoggerVar = clojure.lang.Var.internPrivate("synetix.data-source", "-getParentLogger");
    private static final clojure.lang.Var toStringVar = clojure.lang.Var.internPrivate("synetix.data-source", "-toString");
    private static final clojure.lang.Var unwrapVar = clojure.lang.Var.internPrivate("synetix.data-source", "-unwrap");
    private static final clojure.lang.Var setLoginTimeoutVar = clojure.lang.Var.internPrivate("synetix.data-source", "-setLoginTimeout");
    private static final clojure.lang.Var setLogWriterVar = clojure.lang.Var.internPrivate("synetix.data-source", "-setLogWriter");
    private static final clojure.lang.Var getLogWriterVar = clojure.lang.Var.internPrivate("synetix.data-source", "-getLogWriter");
    private static final clojure.lang.Var getConnectionVar = clojure.lang.Var.internPrivate("synetix.data-source", "-getConnection");
    private static final clojure.lang.Var cloneVar = clojure.lang.Var.internPrivate("synetix.data-source", "-clone");
    private static final clojure.lang.Var hashCodeVar = clojure.lang.Var.internPrivate("synetix.data-source", "-hashCode");
    private static final clojure.lang.Var equalsVar = clojure.lang.Var.internPrivate("synetix.data-source", "-equals");
    private static final clojure.lang.Var isWrapperForVar = clojure.lang.Var.internPrivate("synetix.data-source", "-isWrapperFor");
    private static final clojure.lang.Var getLoginTimeoutVar = clojure.lang.Var.internPrivate("synetix.data-source", "-getLoginTimeout");
    /**
     * Each getConnection overload tries its own arity-specific Var first and falls back to the
     * shared -getConnection Var.
     */
    private static final clojure.lang.Var getConnectionVoidVar = clojure.lang.Var.internPrivate("synetix.data-source", "-getConnection-void");
    private static final clojure.lang.Var getConnectionStringStringVar = clojure.lang.Var.internPrivate("synetix.data-source", "-getConnection-String-String");

    static {
        try {
            // Runs the namespace's top-level forms, which bind the Vars above; the superclass is
            // initialized before this block by Java's rules.
            clojure.lang.Util.loadWithClass("/synetix/data_source", DataSource.class);
        } catch (Throwable e) {
            // The original throwable escapes unwrapped from this block; the JVM wraps a non-Error
            // in ExceptionInInitializerError, and later uses of the class fail.
            throw sneakyThrow(e);
        }
    }

    /**
     * Holds the second element of -init's result for the instance's lifetime; the Clojure
     * functions get it through the this argument.
     */
    public final Object state;

    public DataSource() {
        clojure.lang.IFn init = (initVar.isBound() ? (clojure.lang.IFn)initVar.get() : null);

        // A missing -init stops construction outright; there is no default state.
        if (init == null)
            throw new UnsupportedOperationException("synetix.data-source/-init not defined");

        Object tuple = init.invoke();

        // Element 0's value is ignored; only element 1 is kept, so a result [a s] gives state s.
        clojure.lang.RT.nth(tuple, 0);
        this.state = clojure.lang.RT.nth(tuple, 1);
    }


    @Override
    public boolean equals(Object obj) {
        clojure.lang.IFn f = (equalsVar.isBound() ? (clojure.lang.IFn)equalsVar.get() : null);

        // Casting to Boolean means a non-Boolean return raises ClassCastException, and a nil
        // return raises NullPointerException on unboxing.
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

        // Any Number works but intValue narrows it, so a Long of 4294967297 (2^32 + 1) becomes 1.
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
    public java.sql.Connection getConnection() {
        clojure.lang.IFn f = (getConnectionVoidVar.isBound() ? (clojure.lang.IFn)getConnectionVoidVar.get() : null);

        // A function bound to the shared -getConnection must handle both (this) and (this,
        // username, password), since both overloads can reach it.
        if (f == null)
            f = (getConnectionVar.isBound() ? (clojure.lang.IFn)getConnectionVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("getConnection (synetix.data-source/-getConnection not defined?)");

        // The result must be a java.sql.Connection or nil, otherwise ClassCastException is thrown
        // here.
        return (java.sql.Connection)f.invoke(this);
    }


    @Override
    public java.sql.Connection getConnection(String username, String password) {
        clojure.lang.IFn f = (getConnectionStringStringVar.isBound() ? (clojure.lang.IFn)getConnectionStringStringVar.get() : null);

        if (f == null)
            f = (getConnectionVar.isBound() ? (clojure.lang.IFn)getConnectionVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("getConnection (synetix.data-source/-getConnection not defined?)");

        // username and password reach the function unchanged, nulls included.
        return (java.sql.Connection)f.invoke(this, username, password);
    }


    @Override
    public java.util.logging.Logger getParentLogger() {
        clojure.lang.IFn f = (getParentLoggerVar.isBound() ? (clojure.lang.IFn)getParentLoggerVar.get() : null);

        // From here on no method has a fallback; an unbound function always yields
        // UnsupportedOperationException.
        if (f == null)
            throw new UnsupportedOperationException("getParentLogger (synetix.data-source/-getParentLogger not defined?)");

        return (java.util.logging.Logger)f.invoke(this);
    }

    @Override
    public java.io.PrintWriter getLogWriter() {
        clojure.lang.IFn f = (getLogWriterVar.isBound() ? (clojure.lang.IFn)getLogWriterVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("getLogWriter (synetix.data-source/-getLogWriter not defined?)");

        return (java.io.PrintWriter)f.invoke(this);
    }

    @Override
    public int getLoginTimeout() {
        clojure.lang.IFn f = (getLoginTimeoutVar.isBound() ? (clojure.lang.IFn)getLoginTimeoutVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("getLoginTimeout (synetix.data-source/-getLoginTimeout not defined?)");

        // A Long 30 returned by the function becomes the int 30; larger values are narrowed by
        // intValue.
        return ((Number)f.invoke(this)).intValue();
    }

    @Override
    public void setLogWriter(java.io.PrintWriter out) {
        clojure.lang.IFn f = (setLogWriterVar.isBound() ? (clojure.lang.IFn)setLogWriterVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("setLogWriter (synetix.data-source/-setLogWriter not defined?)");

        f.invoke(this, out);
    }

    @Override
    public void setLoginTimeout(int seconds) {
        clojure.lang.IFn f = (setLoginTimeoutVar.isBound() ? (clojure.lang.IFn)setLoginTimeoutVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("setLoginTimeout (synetix.data-source/-setLoginTimeout not defined?)");

        // seconds is boxed to an Integer for the call, and the function's return value is
        // discarded.
        f.invoke(this, seconds);
    }

    @Override
    public Object unwrap(Class t) {
        clojure.lang.IFn f = (unwrapVar.isBound() ? (clojure.lang.IFn)unwrapVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("unwrap (synetix.data-source/-unwrap not defined?)");

        // The result is returned without a cast, so nothing here checks that it is an instance of
        // t.
        return f.invoke(this, t);
    }

    @Override
    public boolean isWrapperFor(Class iface) {
        clojure.lang.IFn f = (isWrapperForVar.isBound() ? (clojure.lang.IFn)isWrapperForVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("isWrapperFor (synetix.data-source/-isWrapperFor not defined?)");

        // As with equals, the function must return a Boolean; nil or another type fails on the
        // cast or the unboxing.
        return ((Boolean)f.invoke(this, iface)).booleanValue();
    }

    @Override
    public void setDelegateSpec(String spec) {
        clojure.lang.IFn f = (setDelegateSpecVar.isBound() ? (clojure.lang.IFn)setDelegateSpecVar.get() : null);

        if (f == null)
            throw new UnsupportedOperationException("setDelegateSpec (synetix.data-source/-setDelegateSpec not defined?)");

        // spec is handed over as given, null included; its meaning is defined by the Clojure
        // function.
        f.invoke(this, spec);
    }

    // Rethrows any throwable (checked ones too) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so checked exceptions need no throws
        // clause; the method always throws, and its return type exists only so callers can write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }

}
