/*
 * Routes every ConnectionPoolDataSource and SynetixCpDataSource call to a Clojure function looked
 * up by method name in a persistent map. The map is installed with __initClojureFnMappings, merged
 * with __updateClojureFnMappings and read back with __getClojureFnMappings. Each call reads the
 * map once, invokes the function with this as the first argument followed by the method's own
 * arguments, and casts the result to the declared return type.
 */
package synetix.connection_pool_data_source.proxy$java.lang;

import synetix.connection_pool_data_source.SynetixCpDataSource;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.PrintWriter;
import java.util.logging.Logger;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

// Each method calls the Clojure fn mapped under its name, or falls back/throws if none is mapped.
public class Object$SynetixCpDataSource$ConnectionPoolDataSource$552b402c implements IProxy,ConnectionPoolDataSource,SynetixCpDataSource {
  /**
   * Volatile, so a map swapped in by init or update on one thread is seen by calls on any other
   * thread; each method reads it once into a local, so one call uses a single snapshot.
   */
  private volatile IPersistentMap fnMap;
  public void __initClojureFnMappings(IPersistentMap m){
    fnMap= m;
  }
  public void __updateClojureFnMappings(IPersistentMap m){
    // Consing a map onto a Clojure map merges its entries, so a key in m replaces the old function
    // for that method. Init must run first, since cons is called on the current map.
    fnMap= (IPersistentMap) ((IPersistentCollection) fnMap).cons(m);
  }
  public IPersistentMap __getClojureFnMappings(){
    return fnMap;
  }
  public boolean equals(Object obj){
    // RT.get returns null both for a missing key and for a null map, so before init every method
    // takes its fallback branch.
    Object fn = RT.get(fnMap,"equals");
    if(fn != null)
      return (Boolean) ((IFn) fn).invoke(this,obj);
    else
      return super.equals(obj);
  }
  public String toString(){
    Object fn = RT.get(fnMap,"toString");
    if(fn != null)
      return (String) ((IFn) fn).invoke(this);
    else
      return super.toString();
  }
  public int hashCode(){
    Object fn = RT.get(fnMap,"hashCode");
    // Clojure integers are usually Long, so the result is taken as any Number and narrowed with
    // intValue.
    if(fn != null)
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    else
      return super.hashCode();
  }
  public Object clone() throws CloneNotSupportedException{
    Object fn = RT.get(fnMap,"clone");
    if(fn != null)
      return ((IFn) fn).invoke(this);
    else
      return super.clone();
  }
  public PooledConnection getPooledConnection() {
    Object fn = RT.get(fnMap,"getPooledConnection");
    if(fn != null)
      return (PooledConnection) ((IFn) fn).invoke(this);
    else
      throw new UnsupportedOperationException("getPooledConnection");
  }
  public PooledConnection getPooledConnection(String user,String password) {
    // Both overloads share one key, so the mapped function must accept one argument (this) and
    // three (this, user, password); a missing arity fails inside invoke.
    Object fn = RT.get(fnMap,"getPooledConnection");
    if(fn != null)
      return (PooledConnection) ((IFn) fn).invoke(this,user,password);
    else
      throw new UnsupportedOperationException("getPooledConnection");
  }
  public Logger getParentLogger() {
    Object fn = RT.get(fnMap,"getParentLogger");
    if(fn != null)
      return (Logger) ((IFn) fn).invoke(this);
    else
      throw new UnsupportedOperationException("getParentLogger");
  }
  public PrintWriter getLogWriter(){
    Object fn = RT.get(fnMap,"getLogWriter");
    if(fn != null)
      return (PrintWriter) ((IFn) fn).invoke(this);
    else
      throw new UnsupportedOperationException("getLogWriter");
  }
  public int getLoginTimeout(){
    Object fn = RT.get(fnMap,"getLoginTimeout");
    if(fn != null)
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    else
      throw new UnsupportedOperationException("getLoginTimeout");
  }
  public void setLogWriter(PrintWriter out){
    Object fn = RT.get(fnMap,"setLogWriter");
    if(fn != null)
      ((IFn) fn).invoke(this,out);
    else
      throw new UnsupportedOperationException("setLogWriter");
  }
  public void setLoginTimeout(int seconds){
    Object fn = RT.get(fnMap,"setLoginTimeout");
    // The int is boxed to an Integer before it reaches the function.
    if(fn != null)
      ((IFn) fn).invoke(this,seconds);
    else
      throw new UnsupportedOperationException("setLoginTimeout");
  }
  public void setDelegateSpec(String spec){
    Object fn = RT.get(fnMap,"setDelegateSpec");
    if(fn != null)
      ((IFn) fn).invoke(this,spec);
    else
      throw new UnsupportedOperationException("setDelegateSpec");
  }
}
