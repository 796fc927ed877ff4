/*
 * Routes every DataSource and SynetixDataSource call to a Clojure function held under the method's
 * name in a volatile persistent map. __initClojureFnMappings installs the map,
 * __updateClojureFnMappings merges new entries over it, and __getClojureFnMappings returns it.
 * Each method passes this plus its own arguments to the function and casts the result. Object's
 * equals, toString, hashCode and clone fall back to the superclass when unmapped, while every
 * interface method throws UnsupportedOperationException carrying its name.
 */
package synetix.data_source.proxy$java.lang;

import synetix.data_source.SynetixDataSource;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.PrintWriter;
import java.sql.Connection;
import java.util.logging.Logger;

import javax.sql.DataSource;

// Each method calls the Clojure fn mapped under its name, or falls back/throws if none is mapped.
public class Object$SynetixDataSource$DataSource$7a1e171 implements IProxy,DataSource,SynetixDataSource {
  private volatile IPersistentMap fnMap;
  public void __initClojureFnMappings(IPersistentMap m){
    fnMap= m;
  }
  public void __updateClojureFnMappings(IPersistentMap m){
    // Merges rather than replaces, so methods absent from m keep their earlier functions; for
    // example, updating with only getConnection leaves setLogWriter as it was.
    fnMap= (IPersistentMap) ((IPersistentCollection) fnMap).cons(m);
  }
  public IPersistentMap __getClojureFnMappings(){
    return fnMap;
  }
  public boolean equals(Object obj){
    // When no function is mapped, identity equality from Object applies; mapping equals without
    // hashCode leaves the two methods to disagree.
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
  /**
   * The same key serves the two-argument getConnection overload, so one function handles both
   * arities.
   */
  public Connection getConnection() {
    Object fn = RT.get(fnMap,"getConnection");
    if(fn != null)
      return (Connection) ((IFn) fn).invoke(this);
    else
      throw new UnsupportedOperationException("getConnection");
  }
  public void setDelegateSpec(String spec){
    Object fn = RT.get(fnMap,"setDelegateSpec");
    if(fn != null)
      ((IFn) fn).invoke(this,spec);
    else
      throw new UnsupportedOperationException("setDelegateSpec");
  }
  /**
   * The result is unboxed from Boolean, so a function returning nil fails with a
   * NullPointerException and a non-Boolean value fails with a ClassCastException.
   */
  public boolean isWrapperFor(Class iface) {
    Object fn = RT.get(fnMap,"isWrapperFor");
    if(fn != null)
      return (Boolean) ((IFn) fn).invoke(this,iface);
    else
      throw new UnsupportedOperationException("isWrapperFor");
  }
  public void setLoginTimeout(int seconds){
    Object fn = RT.get(fnMap,"setLoginTimeout");
    if(fn != null)
      ((IFn) fn).invoke(this,seconds);
    else
      throw new UnsupportedOperationException("setLoginTimeout");
  }
  public Logger getParentLogger() {
    Object fn = RT.get(fnMap,"getParentLogger");
    if(fn != null)
      return (Logger) ((IFn) fn).invoke(this);
    else
      throw new UnsupportedOperationException("getParentLogger");
  }
  public Connection getConnection(String username,String password) {
    Object fn = RT.get(fnMap,"getConnection");
    if(fn != null)
      return (Connection) ((IFn) fn).invoke(this,username,password);
    else
      throw new UnsupportedOperationException("getConnection");
  }
  public void setLogWriter(PrintWriter out) {
    Object fn = RT.get(fnMap,"setLogWriter");
    if(fn != null)
      ((IFn) fn).invoke(this,out);
    else
      throw new UnsupportedOperationException("setLogWriter");
  }
  public Object unwrap(Class iface) {
    Object fn = RT.get(fnMap,"unwrap");
    if(fn != null)
      return ((IFn) fn).invoke(this,iface);
    else
      throw new UnsupportedOperationException("unwrap");
  }
  public int getLoginTimeout() {
    Object fn = RT.get(fnMap,"getLoginTimeout");
    // A Long 30 from the function becomes int 30; values beyond int range are truncated by
    // intValue.
    if(fn != null)
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    else
      throw new UnsupportedOperationException("getLoginTimeout");
  }
  public PrintWriter getLogWriter() {
    Object fn = RT.get(fnMap,"getLogWriter");
    if(fn != null)
      return (PrintWriter) ((IFn) fn).invoke(this);
    else
      throw new UnsupportedOperationException("getLogWriter");
  }
}
