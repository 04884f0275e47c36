package ralvalor;

import clojure.lang.AFunction;

/**
 * ralvalor.CacheException/-deref [this]: the instance's state, so (deref e) and @e give it.
 */
public final class CacheException$_deref extends AFunction {
    public Object invoke(Object self) {
        return ((CacheException) self).state;
    }
}
