package ralvalor;

import clojure.lang.AFunction;

/**
 * ralvalor.ObjectException/-deref [this]: the instance's state, so (deref e) and @e give it.
 */
public final class ObjectException$_deref extends AFunction {
    public Object invoke(Object self) {
        return ((ObjectException) self).state;
    }
}
