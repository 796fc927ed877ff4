(ns synetix.connection-pool-data-source
  "The namespace behind synetix.jdbc.ConnectionPoolDataSource: a
  ConnectionPoolDataSource in front of a real one, named by an EDN delegate
  spec, whose pooled connections are proxied."
  (:require [synetix.data-source :as data-source]
            [synetix.proxy :as proxy])
  (:import (javax.sql ConnectionPoolDataSource PooledConnection)
           (synetix.connection_pool_data_source.proxy$java.lang
             Object$SynetixCpDataSource$ConnectionPoolDataSource$552b402c)))

(defn- state
  "The data source behind a synetix.jdbc.ConnectionPoolDataSource."
  ^Object$SynetixCpDataSource$ConnectionPoolDataSource$552b402c [this]
  (.state this))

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
  (.setDelegateSpec (state this) spec))

(defn -getPooledConnection
  "A proxied pooled connection of the real data source."
  ([this] (.getPooledConnection (state this)))
  ([this user password] (.getPooledConnection (state this) user password)))

(defn -getLoginTimeout
  "The real data source's login timeout."
  [this]
  (.getLoginTimeout (state this)))

(defn -setLoginTimeout
  "Sets the real data source's login timeout."
  [this seconds]
  (.setLoginTimeout (state this) seconds))

(defn -getLogWriter
  "The real data source's log writer."
  [this]
  (.getLogWriter (state this)))

(defn -setLogWriter
  "Sets the real data source's log writer."
  [this out]
  (.setLogWriter (state this) out))

(defn -getParentLogger
  "The real data source's parent logger."
  [this]
  (.getParentLogger (state this)))
