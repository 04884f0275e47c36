package ralvalor;

import clojure.lang.AFunction;

/**
 * ralvalor.DatabaseException/-deref [this]: the instance's state, so (deref e) and @e give it.
 */
public final class DatabaseException$_deref extends AFunction {
    public Object invoke(Object self) {
        return ((DatabaseException) self).state;
    }
}
