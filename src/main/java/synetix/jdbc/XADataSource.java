/*
 * An XADataSource whose public methods each forward to a Clojure function held in a private var of
 * namespace synetix.xa-data-source, named after the method with a leading "-". The static block
 * loads that namespace before any instance is built, so the vars can be bound by then. The
 * constructor calls -init and keeps part of its result as state, which every forwarded function
 * can reach through the instance passed as its first argument. When a var is unbound, equals,
 * toString, hashCode and clone fall back to the superclass, and the other methods throw
 * UnsupportedOperationException.
 */
package synetix.jdbc;

import synetix.xa_data_source.SynetixDataSource;

public class XADataSource extends synetix.SetContextClassLoaderInStaticInitializer implements javax.sql.XADataSource, SynetixDataSource {
    
    /**
     * internPrivate finds or creates each var, so a function the namespace never defines shows up
     * later as an unbound var, not as a failure here.
     */
    private static final clojure.lang.Var initVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-init");
    private static final clojure.lang.Var setDelegateSpecVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-setDelegateSpec");
    private static final clojure.lang.Var getParentLoggerVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-getParentLogger");
    private static final clojure.lang.Var toStringVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-toString");
    private static final clojure.lang.Var setLoginTimeoutVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-setLoginTimeout");
    private static final clojure.lang.Var setLogWriterVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-setLogWriter");
    private static final clojure.lang.Var getXAConnectionVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-getXAConnection");
    private static final clojure.lang.Var getLogWriterVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-getLogWriter");
    private static final clojure.lang.Var cloneVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-clone");
    private static final clojure.lang.Var hashCodeVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-hashCode");
    private static final clojure.lang.Var equalsVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-equals");
    private static final clojure.lang.Var getLoginTimeoutVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-getLoginTimeout");
    /**
     * The two getXAConnection overloads check these arity-specific vars before falling back to the
     * shared -getXAConnection var.
     */
    private static final clojure.lang.Var getXAConnectionVoidVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-getXAConnection-void");
    private static final clojure.lang.Var getXAConnectionStringStringVar = clojure.lang.Var.internPrivate("synetix.xa-data-source", "-getXAConnection-String-String");

    static {
        try {
            // Loads the namespace from this resource path using this class, so the vars above get
            // their functions; any failure stops class initialization.
            clojure.lang.Util.loadWithClass("/synetix/xa_data_source", XADataSource.class);
        } catch (Throwable t) {
            // sneakyThrow throws t itself; this throw is never reached and only lets the block
            // end.
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Second element of the value -init returns, set once per instance.
     */
    public final Object state;
    
    public XADataSource() {
        super();
        clojure.lang.Var var = initVar;
        Object v = var.isBound() ? var.get() : null;
        // -init must be defined; without it no instance can be built.
        if(v==null)throw new UnsupportedOperationException("synetix.xa-data-source/-init not defined");
        Object ret = ((clojure.lang.IFn)v).invoke();
        clojure.lang.RT.nth(ret,0);
        // -init must return an indexed value of at least two elements, or nth throws; for a result
        // [a s], state is s and a is read but not kept.
        state = clojure.lang.RT.nth(ret,1);
    }

    public boolean equals(Object obj) {
        clojure.lang.Var var = equalsVar;
        Object v = var.isBound() ? var.get() : null;
        // The function must return a Boolean: a nil result fails on unboxing.
        return v!=null ? (Boolean)((clojure.lang.IFn)v).invoke(this,obj) : super.equals(obj);
    }

    public String toString() {
        clojure.lang.Var var = toStringVar;
        Object v = var.isBound() ? var.get() : null;
        return v!=null ? (String)((clojure.lang.IFn)v).invoke(this) : super.toString();
    }

    public javax.sql.XAConnection getXAConnection() {
        clojure.lang.Var var = getXAConnectionVoidVar;
        Object v = var.isBound() ? var.get() : null;
        // If only -getXAConnection is defined, this overload calls it with one argument and the
        // other overload with three, so it must accept both arities.
        if(v==null){
            var = getXAConnectionVar;
            v = var.isBound() ? var.get() : null;
        }
        if(v==null)throw new UnsupportedOperationException("getXAConnection (synetix.xa-data-source/-getXAConnection not defined?)");
        return (javax.sql.XAConnection) ((clojure.lang.IFn)v).invoke(this);
    }

    public javax.sql.XAConnection getXAConnection(String user, String password) {
        clojure.lang.Var var = getXAConnectionStringStringVar;
        Object v = var.isBound() ? var.get() : null;
        if(v==null){
            var = getXAConnectionVar;
            v = var.isBound() ? var.get() : null;
        }        
        if(v==null)throw new UnsupportedOperationException("getXAConnection (synetix.xa-data-source/-getXAConnection not defined?)");
        return (javax.sql.XAConnection) ((clojure.lang.IFn)v).invoke(this,user,password);
    }

    public java.util.logging.Logger getParentLogger() {
        clojure.lang.Var var = getParentLoggerVar;
        Object v = var.isBound() ? var.get() : null;
        if(v!=null){
           return (java.util.logging.Logger)((clojure.lang.IFn)v).invoke(this);
        }
        throw new UnsupportedOperationException("getParentLogger (synetix.xa-data-source/-getParentLogger not defined?)");
    }

    public java.io.PrintWriter getLogWriter() {
        clojure.lang.Var var = getLogWriterVar;
        Object v = var.isBound() ? var.get() : null;
        if(v!=null){
           return (java.io.PrintWriter )((clojure.lang.IFn)v).invoke(this);
        }
        throw new UnsupportedOperationException("getLogWriter (synetix.xa-data-source/-getLogWriter not defined?)");
    }

    public int getLoginTimeout() {
        clojure.lang.Var var = getLoginTimeoutVar;
        Object v = var.isBound() ? var.get() : null;
        if(v!=null){
           // intValue narrows whatever Number the function returns, such as a Long, to int.
           return ((Number)((clojure.lang.IFn)v).invoke(this)).intValue();
        }
        throw new UnsupportedOperationException("getLoginTimeout (synetix.xa-data-source/-getLoginTimeout not defined?)");
    }

    public int hashCode() {
        clojure.lang.Var var = hashCodeVar;
        Object v = var.isBound() ? var.get() : null;
        return v!=null ? ((Number)((clojure.lang.IFn)v).invoke(this)).intValue() : super.hashCode();
    }

    public void setLogWriter(java.io.PrintWriter out) {
        clojure.lang.Var var = setLogWriterVar;
        Object v = var.isBound() ? var.get() : null;
        if(v!=null){((clojure.lang.IFn)v).invoke(this,out);return;}
        throw new UnsupportedOperationException("setLogWriter (synetix.xa-data-source/-setLogWriter not defined?)");
    }

    public void setLoginTimeout(int seconds) {
        clojure.lang.Var var = setLoginTimeoutVar;
        Object v = var.isBound() ? var.get() : null;
        // seconds is boxed before being passed to the function.
        if(v!=null){((clojure.lang.IFn)v).invoke(this,seconds);return;}
        throw new UnsupportedOperationException("setLoginTimeout (synetix.xa-data-source/-setLoginTimeout not defined?)");
    }

    public void setDelegateSpec(String spec) {
        clojure.lang.Var var = setDelegateSpecVar;
        Object v = var.isBound() ? var.get() : null;
        if(v!=null){((clojure.lang.IFn)v).invoke(this,spec);return;}
        throw new UnsupportedOperationException("setDelegateSpec (synetix.xa-data-source/-setDelegateSpec not defined?)");
    }

    public Object clone() throws CloneNotSupportedException {
        clojure.lang.Var var = cloneVar;
        Object v = var.isBound() ? var.get() : null;
        return v!=null ? ((clojure.lang.IFn)v).invoke(this) : super.clone();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable propagates unchanged.
        throw (T) thrown;
    }
    
}
