/*
 * An InvocationHandler that looks up each method by name in a map of Clojure functions and calls
 * the match, with the handler itself as the first argument. The map is set through
 * __initClojureFnMappings and can be merged into later; invoke throws
 * UnsupportedOperationException without an "invoke" entry.
 */
package synetix.proxy.proxy$java.lang;

import java.lang.reflect.InvocationHandler;

public class Object$InvocationHandler$e6ca2cc0 implements clojure.lang.IProxy, InvocationHandler {
	
  /**
   * Volatile so a map set or merged by one thread is seen by the others; null until initialized,
   * which RT.get treats as having no entries.
   */
  private volatile clojure.lang.IPersistentMap clojureFnMap;

  public void __initClojureFnMappings(clojure.lang.IPersistentMap m) {
    clojureFnMap = m;
  }

  public void __updateClojureFnMappings(clojure.lang.IPersistentMap m) {
    // Merges the given map's entries into the current one, later keys replacing earlier ones; it
    // needs the map to have been initialized first.
    clojureFnMap = (clojure.lang.IPersistentMap) clojureFnMap.cons(m);
  }

  public clojure.lang.IPersistentMap __getClojureFnMappings() {
    return clojureFnMap;
  }

  public boolean equals(Object obj) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "equals");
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

  public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) {
    Object fn = clojure.lang.RT.get(clojureFnMap, "invoke");
    if(fn != null)
      return ((clojure.lang.IFn)fn).invoke(this,proxy,m,args);
    throw new UnsupportedOperationException("invoke");
  }
    
}
