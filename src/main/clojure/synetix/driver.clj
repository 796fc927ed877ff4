(ns synetix.driver
  "The namespace behind synetix.jdbc.Driver: a JDBC driver for URLs of the form
  jdbc:synetix:<target JDBC URL>, whose connections are the target's, proxied."
  (:require [clojure.string :as str]
            [synetix.proxy :as proxy])
  (:import (java.sql Connection Driver DriverManager)
           (java.util.logging Logger)))

(def ^:private prefix "jdbc:synetix:")

(defn- target-url
  "The target JDBC URL in `url`, or nil for a URL of another form."
  [^String url]
  (when (str/starts-with? url prefix)
    (subs url (count prefix))))

(defonce ^:private driver
  (doto (proxy [Driver] []
          (connect [url info]
            (when-let [target (target-url url)]
              (proxy/wrap Connection (DriverManager/getConnection target info))))
          (acceptsURL [url]
            (some? (target-url url)))
          (getPropertyInfo [url info]
            (let [target (target-url url)]
              (.getPropertyInfo (DriverManager/getDriver target) target info)))
          (getMajorVersion [] 1)
          (getMinorVersion [] 0)
          (jdbcCompliant [] false)
          (getParentLogger []
            (Logger/getLogger "synetix")))
    (DriverManager/registerDriver)))

(defn -init
  "Hands every synetix.jdbc.Driver the one registered driver."
  []
  [[] driver])

(defn -connect
  "A proxied connection to the target URL, or nil for a URL of another form."
  [this url info]
  (.connect ^Driver (.state this) url info))

(defn -acceptsURL
  "Whether `url` has the form jdbc:synetix:<target JDBC URL>."
  [this url]
  (.acceptsURL ^Driver (.state this) url))

(defn -getPropertyInfo
  "The target driver's property info for the target URL."
  [this url info]
  (.getPropertyInfo ^Driver (.state this) url info))

(defn -getMajorVersion
  "The major version."
  [this]
  (.getMajorVersion ^Driver (.state this)))

(defn -getMinorVersion
  "The minor version."
  [this]
  (.getMinorVersion ^Driver (.state this)))

(defn -jdbcCompliant
  "False: compliance is the target driver's."
  [this]
  (.jdbcCompliant ^Driver (.state this)))

(defn -getParentLogger
  "The logger named synetix."
  [this]
  (.getParentLogger ^Driver (.state this)))

(defn -main
  "Prints the driver's name and version."
  [& _]
  (println (str "Synetix JDBC driver " (.getMajorVersion ^Driver driver) "." (.getMinorVersion ^Driver driver))))
