(ns synetix.data-source
  "The namespace behind synetix.jdbc.DataSource: a DataSource in front of a real
  one, named by an EDN delegate spec, whose connections are proxied."
  (:require [clojure.edn :as edn]
            [clojure.string :as str]
            [synetix.proxy :as proxy])
  (:import (clojure.lang Reflector RT)
           (java.sql Connection SQLException)
           (javax.sql CommonDataSource DataSource)
           (synetix.data_source SynetixDataSource)
           (synetix.data_source.proxy$java.lang Object$SynetixDataSource$DataSource$7a1e171)))

(defn- setter
  "The name of the setter of the bean property `k`: :login-timeout to setLoginTimeout."
  [k]
  (apply str "set" (map str/capitalize (str/split (name k) #"-"))))

(defn- read-spec
  "The map that the EDN `spec` holds; an SQLException quoting `spec` when it
  can't be read or has no :delegate-class."
  [spec]
  (let [m (try (edn/read-string spec)
               (catch Exception e
                 (throw (SQLException. (str "Can't read the delegate spec: " spec) e))))]
    (if (:delegate-class m)
      m
      (throw (SQLException. (str "No :delegate-class in the delegate spec: " spec))))))

(defn delegate
  "The real data source that `spec` names: a new :delegate-class, each other
  key of `spec` set through its bean setter."
  [spec]
  (let [{:keys [delegate-class] :as m} (read-spec spec)]
    (reduce-kv (fn [ds k v]
                 (Reflector/invokeInstanceMethod ds (setter k) (object-array [v]))
                 ds)
               (Reflector/invokeConstructor (RT/classForName (str delegate-class)) (object-array 0))
               (dissoc m :delegate-class))))

(defn init-methods
  "Gives the proxy `p` its methods: setDelegateSpec, which makes the real data
  source, and the CommonDataSource ones and `methods` (a map of method name to
  a fn of the real data source and the call's arguments), which ask it."
  [p methods]
  (let [real (atom nil)
        ask (fn [f]
              (fn [_ & args]
                (apply f (or @real (throw (SQLException. "No delegate spec was set"))) args)))]
    (init-proxy p (merge {"setDelegateSpec" (fn [_ spec] (reset! real (delegate spec)) nil)
                          "getLoginTimeout" (ask #(.getLoginTimeout ^CommonDataSource %))
                          "setLoginTimeout" (ask #(.setLoginTimeout ^CommonDataSource %1 %2))
                          "getLogWriter" (ask #(.getLogWriter ^CommonDataSource %))
                          "setLogWriter" (ask #(.setLogWriter ^CommonDataSource %1 %2))
                          "getParentLogger" (ask #(.getParentLogger ^CommonDataSource %))}
                         (update-vals methods ask)))))

(defn -init
  "A new data source with no delegate spec."
  []
  [[] (init-methods (Object$SynetixDataSource$DataSource$7a1e171.)
                    {"getConnection" (fn
                                       ([^DataSource ds] (proxy/wrap Connection (.getConnection ds)))
                                       ([^DataSource ds user password]
                                        (proxy/wrap Connection (.getConnection ds user password))))
                     "unwrap" (fn [^DataSource ds iface] (.unwrap ds iface))
                     "isWrapperFor" (fn [^DataSource ds iface] (.isWrapperFor ds iface))})])

(defn -setDelegateSpec
  "Makes the real data source that the EDN map `spec` names."
  [this spec]
  (.setDelegateSpec ^SynetixDataSource (.state this) spec))

(defn -getConnection
  "A proxied connection of the real data source."
  ([this] (.getConnection ^DataSource (.state this)))
  ([this user password] (.getConnection ^DataSource (.state this) user password)))

(defn -getLoginTimeout
  "The real data source's login timeout; this and the four below serve all three data sources."
  [this]
  (.getLoginTimeout ^CommonDataSource (.state this)))

(defn -setLoginTimeout
  "Sets the real data source's login timeout."
  [this seconds]
  (.setLoginTimeout ^CommonDataSource (.state this) seconds))

(defn -getLogWriter
  "The real data source's log writer."
  [this]
  (.getLogWriter ^CommonDataSource (.state this)))

(defn -setLogWriter
  "Sets the real data source's log writer."
  [this out]
  (.setLogWriter ^CommonDataSource (.state this) out))

(defn -getParentLogger
  "The real data source's parent logger."
  [this]
  (.getParentLogger ^CommonDataSource (.state this)))

(defn -unwrap
  "The real data source's unwrap of `iface`."
  [this iface]
  (.unwrap ^DataSource (.state this) iface))

(defn -isWrapperFor
  "Whether the real data source wraps `iface`."
  [this iface]
  (.isWrapperFor ^DataSource (.state this) iface))
