/*
 * Loads the Clojure namespace ralvalor.RenderException when the JVM first initializes this class.
 * The static block fills the const__ fields through __init0, binds the namespace and class loader
 * for this thread, runs load, then pops those bindings. load switches into the namespace, runs its
 * setup functions, gives the vars -init and -deref metadata and root functions, and sets a
 * print-method preference.
 */
package ralvalor;

import clojure.lang.AFn;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Static initialization loads namespace ralvalor.RenderException and binds its -init and -deref
 * vars.
 */
public class RenderException__init {
    /**
     * Set by __init0; load reads const__0 to const__3, const__11, const__12 and const__15, so
     * __init0 has to run first.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;
    public static Var const__12;
    public static Object const__13;
    public static Object const__14;
    public static AFn const__15;

    static {
        try {
            __init0();
            // in-ns changes *ns* with set!, which fails unless *ns* has a thread binding like the
            // one pushed here.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("ralvalor.RenderException__init").getClassLoader());
            try {
                load();
            } finally {
                // Runs even when load throws, so the pushed bindings never outlive this block.
                Var.popThreadBindings();
            }
        } catch (Throwable e) {
            // Rethrows the throwable unwrapped and undeclared, so class initialization fails with
            // the original cause.
            throw Util.sneakyThrow(e);
        }
    }

    public static void load() throws Exception {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        ((IFn) new RenderException$loading__4958__auto__()).invoke();
        // The two symbols set in __init0 differ, so this branch always runs here.
        if (!const__1.equals(const__2)) {
            // The function runs inside a ref transaction, which may retry it on conflict.
            LockingTransaction.runInTransaction(new RenderException$fn__51());
        }
        const__3.setMeta((IPersistentMap) const__11);
        // Each call to load binds a fresh function object as the root, seen by every thread
        // without its own binding.
        const__3.bindRoot(new RenderException$_init());
        const__12.setMeta((IPersistentMap) const__15);
        const__12.bindRoot(new RenderException$_deref());
        // Throwable and IDeref both have a print-method; without a preference, printing these
        // exceptions fails as ambiguous.
        ((IFn) RT.var("clojure.core", "prefer-method").getRawRoot()).invoke(
                RT.var("clojure.core", "print-method").getRawRoot(), Throwable.class, IDeref.class);
    }

    /**
     * RT.var creates the namespace and var when absent, so both vars exist, unbound, before load
     * sets them.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) (Object) Symbol.intern((String) null, "ralvalor.RenderException");
        const__2 = (AFn) (Object) Symbol.intern((String) null, "clojure.core");
        const__3 = (Var) RT.var("ralvalor.RenderException", "-init");
        const__4 = (Keyword) RT.keyword((String) null, "file");
        const__5 = (Keyword) RT.keyword((String) null, "column");
        const__6 = Integer.valueOf(1);
        const__7 = (Keyword) RT.keyword((String) null, "line");
        const__8 = Integer.valueOf(9);
        const__9 = (Keyword) RT.keyword((String) null, "arglists");
        // One vector in the list means one arity, taking a single argument.
        const__10 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "message")})}));
        // Records column 1, line 9 of ralvalor/RenderException.clj and a single arglist, [message].
        const__11 = (AFn) (Object) RT.map(new Object[]{RT.keyword((String) null, "file"), "ralvalor/RenderException.clj", RT.keyword(
                (String) null, "column"), const__6, RT.keyword((String) null, "line"), const__8, RT.keyword((String) null,
                "arglists"), const__10});
        const__12 = (Var) RT.var("ralvalor.RenderException", "-deref");
        const__13 = Integer.valueOf(12);
        const__14 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null,
                "this")})}));
        const__15 = (AFn) (Object) RT.map(new Object[]{RT.keyword((String) null, "file"), "ralvalor/RenderException.clj", RT.keyword(
                (String) null, "column"), const__6, RT.keyword((String) null, "line"), const__13, RT.keyword((String) null,
                "arglists"), const__14});
    }
}
