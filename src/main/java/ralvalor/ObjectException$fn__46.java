package ralvalor;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Run by ObjectException__init.load() in a transaction: adds ralvalor.ObjectException to
 * clojure.core/*loaded-libs*, so a later require finds it loaded.
 */
public final class ObjectException$fn__46 extends AFunction {
    public static final Var const__0 = (Var) RT.var("clojure.core", "commute");
    public static final Var const__1 = (Var) RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__2 = (Var) RT.var("clojure.core", "conj");
    public static final Symbol const__3 = Symbol.intern((String) null, "ralvalor.ObjectException");

    public Object invoke() {
        return ((IFn) const__0.getRawRoot()).invoke(const__1.get(), const__2.getRawRoot(), const__3);
    }
}
