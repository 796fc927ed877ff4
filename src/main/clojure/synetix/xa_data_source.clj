(ns synetix.xa-data-source
  "The namespace behind synetix.jdbc.XADataSource: an XADataSource in front
  of a real one, named by an EDN delegate spec, whose XA connections are proxied."
  (:require [synetix.data-source :as data-source]
            [synetix.proxy :as proxy])
  (:import (javax.sql XAConnection XADataSource)
           (synetix.xa_data_source SynetixDataSource)
           (synetix.xa_data_source.proxy$java.lang
             Object$SynetixDataSource$XADataSource$86845aa4)))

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
  (.setDelegateSpec ^SynetixDataSource (.state this) spec))

(defn -getXAConnection
  "A proxied XA connection of the real data source."
  ([this] (.getXAConnection ^XADataSource (.state this)))
  ([this user password] (.getXAConnection ^XADataSource (.state this) user password)))

(def -getLoginTimeout data-source/-getLoginTimeout)
(def -setLoginTimeout data-source/-setLoginTimeout)
(def -getLogWriter data-source/-getLogWriter)
(def -setLogWriter data-source/-setLogWriter)
(def -getParentLogger data-source/-getParentLogger)
