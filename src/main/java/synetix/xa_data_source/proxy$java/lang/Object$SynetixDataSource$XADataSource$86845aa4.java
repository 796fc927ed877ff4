package synetix.xa_data_source.proxy$java.lang;

public class Object$SynetixDataSource$XADataSource$86845aa4 implements clojure.lang.IProxy, javax.sql.XADataSource , synetix.xa_data_source.SynetixDataSource {
	
  private volatile clojure.lang.IPersistentMap clojureFnMap;

  public void __initClojureFnMappings(clojure.lang.IPersistentMap m) {
    clojureFnMap = m;
  }

  public void __updateClojureFnMappings(clojure.lang.IPersistentMap m) {
    clojureFnMap = (clojure.lang.IPersistentMap) clojureFnMap.cons(m);
  }

  public clojure.lang.IPersistentMap __getClojureFnMappings() {
    return clojureFnMap;
  }

  public boolean equals(Object arg0) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "equals");
    return fn != null ? (Boolean) ((clojure.lang.IFn)fn).invoke(this,arg0) : super.equals(arg0);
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

  public javax.sql.XAConnection getXAConnection(String arg0, String arg1) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "getXAConnection");
    if (fn != null)
      return (javax.sql.XAConnection) ((clojure.lang.IFn)fn).invoke(this,arg0,arg1);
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

  public void setLogWriter(java.io.PrintWriter arg0) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "setLogWriter");
    if(fn!=null){((clojure.lang.IFn)fn).invoke(this,arg0);return;}
    throw new UnsupportedOperationException("setLogWriter");
  }

  public void setLoginTimeout(int arg0) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "setLoginTimeout");
    if(fn!=null){((clojure.lang.IFn)fn).invoke(this,arg0);return;}
    throw new UnsupportedOperationException("setLoginTimeout");
  }

  public void setDelegateSpec(String arg0) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "setDelegateSpec");
    if(fn!=null){((clojure.lang.IFn)fn).invoke(this,arg0);return;}
    throw new UnsupportedOperationException("setDelegateSpec");
  }

    
}
