;; Throws a ralvalor exception, reads it back, then redefines one of its methods at run time.
(import 'ralvalor.AreaException)

(try
  (throw (AreaException. "area 7 is out of range"))
  (catch AreaException e
    (println "getMessage:" (.getMessage e))
    (println "@e:        " @e)))

;; The class looks -getMessage up on every call, so a new definition takes effect at once.
(in-ns 'ralvalor.AreaException)
(defn -getMessage [this] (str "[area] " (.state ^ralvalor.AreaException this)))
(in-ns 'user)

(println "redefined: " (.getMessage (AreaException. "area 7 is out of range")))
