/*
 * An XADataSource and SynetixDataSource whose methods look up a Clojure function by method name in
 * a replaceable map and call it with the instance as the first argument. The map is set through
 * __initClojureFnMappings and merged into through __updateClojureFnMappings. Without an entry,
 * equals, toString, hashCode and clone use the Object versions, while the other methods throw
 * UnsupportedOperationException carrying the method name. Unlike the var-backed XADataSource, this
 * class runs no init function and holds no state beyond the map.
 */
package synetix.xa_data_source.proxy$java.lang;

public class Object$SynetixDataSource$XADataSource$86845aa4 implements clojure.lang.IProxy, javax.sql.XADataSource , synetix.xa_data_source.SynetixDataSource {
	
  /**
   * Volatile so replacement by one thread is visible to callers on others; null before
   * initialization, which RT.get treats as an empty map.
   */
  private volatile clojure.lang.IPersistentMap clojureFnMap;

  public void __initClojureFnMappings(clojure.lang.IPersistentMap m) {
    clojureFnMap = m;
  }

  public void __updateClojureFnMappings(clojure.lang.IPersistentMap m) {
    // The merge fails if no map was initialized first; keys in m replace existing ones.
    clojureFnMap = (clojure.lang.IPersistentMap) clojureFnMap.cons(m);
  }

  public clojure.lang.IPersistentMap __getClojureFnMappings() {
    return clojureFnMap;
  }

  public boolean equals(Object obj) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "equals");
    // The function's result must be a Boolean; nil fails on unboxing.
    return fn != null ? (Boolean) ((clojure.lang.IFn)fn).invoke(this,obj) : super.equals(obj);
  }


  public String toString() {
    Object fn = clojure.lang.RT.get(clojureFnMap, "toString");
    return fn != null ? (String) ((clojure.lang.IFn)fn).invoke(this) : super.toString();
  }

  public int hashCode() {
    Object fn = clojure.lang.RT.get(clojureFnMap, "hashCode");
    return fn != null ? ((Number) ((clojure.lang.IFn)fn).invoke(this)).intValue() : super.hashCode();
  }

  public Object clone() throws CloneNotSupportedException {
    Object fn = clojure.lang.RT.get(clojureFnMap, "clone");
    return fn != null ? ((clojure.lang.IFn)fn).invoke(this) : super.clone();
  }

  public javax.sql.XAConnection getXAConnection() {
    Object fn = clojure.lang.RT.get(clojureFnMap, "getXAConnection");
    if(fn!= null) 
      return (javax.sql.XAConnection)((clojure.lang.IFn)fn).invoke(this);
    throw new UnsupportedOperationException("getXAConnection");
  }

  public javax.sql.XAConnection getXAConnection(String user, String password) {
    // Shares the "getXAConnection" key with the no-argument overload, so one function must accept
    // both one and three arguments.
    Object fn = clojure.lang.RT.get(clojureFnMap, "getXAConnection");
    if (fn != null)
      return (javax.sql.XAConnection) ((clojure.lang.IFn)fn).invoke(this,user,password);
    throw new UnsupportedOperationException("getXAConnection");
  }

  public java.util.logging.Logger getParentLogger() {
    Object fn = clojure.lang.RT.get(clojureFnMap, "getParentLogger");
    if (fn != null)
      return (java.util.logging.Logger) ((clojure.lang.IFn)fn).invoke(this);
    throw new UnsupportedOperationException("getParentLogger");
  }

  public java.io.PrintWriter getLogWriter() {
    Object fn = clojure.lang.RT.get(clojureFnMap, "getLogWriter");
    if(fn!=null)
      return (java.io.PrintWriter) ((clojure.lang.IFn)fn).invoke(this);
    throw new UnsupportedOperationException("getLogWriter");
  }

  public int getLoginTimeout() {
    Object fn = clojure.lang.RT.get(clojureFnMap, "getLoginTimeout");
    if (fn != null)
      return ((Number)((clojure.lang.IFn)fn).invoke(this)).intValue();
    throw new UnsupportedOperationException("getLoginTimeout");
  }

  public void setLogWriter(java.io.PrintWriter out) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "setLogWriter");
    if(fn!=null){((clojure.lang.IFn)fn).invoke(this,out);return;}
    throw new UnsupportedOperationException("setLogWriter");
  }

  public void setLoginTimeout(int seconds) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "setLoginTimeout");
    // seconds is boxed before being passed; the function's return value is ignored.
    if(fn!=null){((clojure.lang.IFn)fn).invoke(this,seconds);return;}
    throw new UnsupportedOperationException("setLoginTimeout");
  }

  public void setDelegateSpec(String spec) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "setDelegateSpec");
    // The spec string is passed unchanged, and nothing is kept here; any effect lies in the mapped
    // function.
    if(fn!=null){((clojure.lang.IFn)fn).invoke(this,spec);return;}
    throw new UnsupportedOperationException("setDelegateSpec");
  }

    
}
