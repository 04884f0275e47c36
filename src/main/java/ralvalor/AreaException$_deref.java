package ralvalor;

import clojure.lang.AFunction;

/**
 * ralvalor.AreaException/-deref [this]: the instance's state, so (deref e) and @e give it.
 */
public final class AreaException$_deref extends AFunction {
    public Object invoke(Object self) {
        return ((AreaException) self).state;
    }
}
