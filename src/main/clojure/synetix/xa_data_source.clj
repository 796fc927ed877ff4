(ns synetix.xa-data-source
  "The namespace behind synetix.jdbc.XADataSource: an XADataSource in front
  of a real one, named by an EDN delegate spec, whose XA connections are proxied."
  (:require [synetix.data-source :as data-source]
            [synetix.proxy :as proxy])
  (:import (javax.sql XAConnection XADataSource)
           (synetix.xa_data_source.proxy$java.lang
             Object$SynetixDataSource$XADataSource$86845aa4)))

(defn- state
  "The data source behind a synetix.jdbc.XADataSource."
  ^Object$SynetixDataSource$XADataSource$86845aa4 [this]
  (.state this))

(defn -init
  "A new data source with no delegate spec."
  []
  [[] (data-source/init-methods
        (Object$SynetixDataSource$XADataSource$86845aa4.)
        {"getXAConnection" (fn
                             ([^XADataSource ds]
                              (proxy/wrap XAConnection (.getXAConnection ds)))
                             ([^XADataSource ds user password]
                              (proxy/wrap XAConnection (.getXAConnection ds user password))))})])

(defn -setDelegateSpec
  "Makes the real data source that the EDN map `spec` names."
  [this spec]
  (.setDelegateSpec (state this) spec))

(defn -getXAConnection
  "A proxied XA connection of the real data source."
  ([this] (.getXAConnection (state this)))
  ([this user password] (.getXAConnection (state this) user password)))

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
