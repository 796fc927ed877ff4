/*
 * Routes every java.sql.Driver method to a Clojure function stored under the method's name in a
 * persistent map that can be installed, merged into or read through the IProxy methods. Each call
 * looks up its key once, invokes the function with this followed by the method's arguments, and
 * casts the result to the Driver return type. equals, toString, hashCode and clone fall back to
 * Object when unmapped; the remaining methods throw UnsupportedOperationException.
 */
package synetix.driver.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.util.Properties;
import java.util.logging.Logger;

// Each method calls the Clojure fn mapped under its name, or falls back/throws if none is mapped.
public class Object$Driver$1a6dd307 implements IProxy,Driver {
  private volatile IPersistentMap fnMap;
  public void __initClojureFnMappings(IPersistentMap m){
    // Replaces the whole map; until this runs, lookups see a null map and every method takes its
    // fallback.
    fnMap= m;
  }
  public void __updateClojureFnMappings(IPersistentMap m){
    fnMap= (IPersistentMap) ((IPersistentCollection) fnMap).cons(m);
  }
  public IPersistentMap __getClojureFnMappings(){
    return fnMap;
  }
  public boolean equals(Object obj){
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
  public Connection connect(String url,Properties info) {
    // The function receives the URL and Properties untouched, and its result must be a Connection
    // or null.
    Object fn = RT.get(fnMap,"connect");
    if(fn != null)
      return (Connection) ((IFn) fn).invoke(this,url,info);
    else
      throw new UnsupportedOperationException("connect");
  }
  public boolean acceptsURL(String url) {
    Object fn = RT.get(fnMap,"acceptsURL");
    // A nil result from the function cannot be unboxed and throws NullPointerException.
    if(fn != null)
      return (Boolean) ((IFn) fn).invoke(this,url);
    else
      throw new UnsupportedOperationException("acceptsURL");
  }
  public int getMajorVersion(){
    // Any Number is accepted and narrowed to int, so a Clojure Long works here.
    Object fn = RT.get(fnMap,"getMajorVersion");
    if(fn != null)
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    else
      throw new UnsupportedOperationException("getMajorVersion");
  }
  public int getMinorVersion(){
    Object fn = RT.get(fnMap,"getMinorVersion");
    if(fn != null)
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    else
      throw new UnsupportedOperationException("getMinorVersion");
  }
  public Logger getParentLogger(){
    Object fn = RT.get(fnMap,"getParentLogger");
    if(fn != null)
      return (Logger) ((IFn) fn).invoke(this);
    else
      throw new UnsupportedOperationException("getParentLogger");
  }
  public DriverPropertyInfo[] getPropertyInfo(String url,Properties info){
    Object fn = RT.get(fnMap,"getPropertyInfo");
    // The cast needs a real DriverPropertyInfo array, so a Clojure vector or list fails with a
    // ClassCastException.
    if(fn != null)
      return (DriverPropertyInfo[]) ((IFn) fn).invoke(this,url,info);
    else
      throw new UnsupportedOperationException("getPropertyInfo");
  }
  public boolean jdbcCompliant(){
    Object fn = RT.get(fnMap,"jdbcCompliant");
    // Unboxed like acceptsURL, so the function must return a Boolean.
    if(fn != null)
      return (Boolean) ((IFn) fn).invoke(this);
    else
      throw new UnsupportedOperationException("jdbcCompliant");
  }
}
