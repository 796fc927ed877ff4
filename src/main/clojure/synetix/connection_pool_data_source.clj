(ns synetix.connection-pool-data-source
  "The namespace behind synetix.jdbc.ConnectionPoolDataSource: a
  ConnectionPoolDataSource in front of a real one, named by an EDN delegate
  spec, whose pooled connections are proxied."
  (:require [synetix.data-source :as data-source]
            [synetix.proxy :as proxy])
  (:import (javax.sql ConnectionPoolDataSource PooledConnection)
           (synetix.connection_pool_data_source SynetixCpDataSource)
           (synetix.connection_pool_data_source.proxy$java.lang
             Object$SynetixCpDataSource$ConnectionPoolDataSource$552b402c)))

(defn -init
  "A new data source with no delegate spec."
  []
  [[] (data-source/init-methods
        (Object$SynetixCpDataSource$ConnectionPoolDataSource$552b402c.)
        {"getPooledConnection" (fn
                                 ([^ConnectionPoolDataSource ds]
                                  (proxy/wrap PooledConnection (.getPooledConnection ds)))
                                 ([^ConnectionPoolDataSource ds user password]
                                  (proxy/wrap PooledConnection (.getPooledConnection ds user password))))})])

(defn -setDelegateSpec
  "Makes the real data source that the EDN map `spec` names."
  [this spec]
  (.setDelegateSpec ^SynetixCpDataSource (.state this) spec))

(defn -getPooledConnection
  "A proxied pooled connection of the real data source."
  ([this] (.getPooledConnection ^ConnectionPoolDataSource (.state this)))
  ([this user password] (.getPooledConnection ^ConnectionPoolDataSource (.state this) user password)))

(def -getLoginTimeout data-source/-getLoginTimeout)
(def -setLoginTimeout data-source/-setLoginTimeout)
(def -getLogWriter data-source/-getLogWriter)
(def -setLogWriter data-source/-setLogWriter)
(def -getParentLogger data-source/-getParentLogger)
