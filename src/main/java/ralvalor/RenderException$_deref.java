package ralvalor;

import clojure.lang.AFunction;

/**
 * ralvalor.RenderException/-deref [this]: the instance's state, so (deref e) and @e give it.
 */
public final class RenderException$_deref extends AFunction {
    public Object invoke(Object self) {
        return ((RenderException) self).state;
    }
}
