package ralvalor;

import clojure.lang.AFunction;
import clojure.lang.RT;

/**
 * ralvalor.ObjectException/-init [message]: the superclass constructor gets [message] and the
 * instance keeps message as its state. Other arities throw clojure.lang.ArityException.
 */
public final class ObjectException$_init extends AFunction {
    public Object invoke(Object message) {
        return RT.vector(RT.vector(message), message);
    }
}
