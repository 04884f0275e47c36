package ralvalor;

import clojure.lang.AFunction;

/**
 * ralvalor.ModuleException/-deref [this]: the instance's state, so (deref e) and @e give it.
 */
public final class ModuleException$_deref extends AFunction {
    public Object invoke(Object self) {
        return ((ModuleException) self).state;
    }
}
