(ns synetix.proxy
  "Wraps JDBC objects in java.lang.reflect.Proxy objects that pass each call on."
  (:import (java.lang.reflect InvocationHandler InvocationTargetException Method Proxy)))

(declare wrap)

(defn- handler
  "An InvocationHandler that passes each call on to `target`, rethrows its
  own exceptions, and wraps what it returns as an interface the same way."
  [target]
  (proxy [InvocationHandler] []
    (invoke [_ ^Method method ^objects args]
      (let [result (try (.invoke method target args)
                        (catch InvocationTargetException e (throw (.getCause e))))
            type (.getReturnType method)]
        (if (and (some? result) (.isInterface type))
          (wrap type result)
          result)))))

(defn wrap
  "Wraps `target` in a Proxy of the interface `iface` whose calls go to `target`."
  [^Class iface target]
  (Proxy/newProxyInstance (.getClassLoader iface) (into-array Class [iface]) (handler target)))
