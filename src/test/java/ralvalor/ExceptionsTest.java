/*
 * Tests six exception classes as a group. Each one is thrown and caught by its own type, built by
 * reflection through its String or Throwable constructor, and checked for its message, its cause
 * and the state that deref returns. Other tests rebind the namespace vars behind a class's methods
 * (-getMessage, -printStackTrace and its overloads, -deref, -init) through withRoot, which
 * restores each root afterwards so later loop passes and later tests see the original functions.
 * The failure helper unwraps reflective InvocationTargetException, so assertions see what the
 * constructor or method itself threw.
 */
package ralvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import clojure.lang.AFn;
import clojure.lang.ArityException;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ExceptionsTest {
    /**
     * Every looping test walks this list, so a class added here gets all the reflective checks;
     * the first test names the six classes by hand instead.
     */
    private static final List<Class<? extends Exception>> TYPES = List.of(AreaException.class,
            CacheException.class, DatabaseException.class, ModuleException.class,
            ObjectException.class, RenderException.class);

    private interface Body {
        void run() throws Exception;
    }

    /**
     * getConstructor only finds a public constructor taking exactly argType, and throws
     * NoSuchMethodException otherwise; newInstance wraps anything the constructor throws in
     * InvocationTargetException.
     */
    private static Exception make(Class<? extends Exception> type, Class<?> argType, Object arg)
            throws Exception {
        return type.getConstructor(argType).newInstance(arg);
    }

    // Runs body with the var's root set to value (unbound when value is null), then restores it.
    private static void withRoot(Var var, Object value, Body body) throws Exception {
        // Both the bound flag and the old value are read before any change, so finally can restore
        // either state; a var with no root ends unbound again rather than bound to whatever
        // getRawRoot returned.
        boolean bound = var.hasRoot();
        Object old = var.getRawRoot();
        if (value == null) {
            var.unbindRoot();
        } else {
            var.bindRoot(value);
        }
        try {
            body.run();
        } finally {
            if (bound) {
                var.bindRoot(old);
            } else {
                var.unbindRoot();
            }
        }
    }

    /**
     * Returns what body threw, with one layer of InvocationTargetException removed for reflective
     * calls; if body returns normally, fail throws AssertionError, so the return null is never
     * reached.
     */
    private static Throwable failure(Body body) {
        try {
            body.run();
        } catch (InvocationTargetException e) {
            return e.getCause();
        } catch (Throwable e) {
            return e;
        }
        fail("nothing was thrown");
        return null;
    }

    private static void assertMessageAndState(String expected, Exception e) {
        assertEquals(expected, e.getMessage());
        // The one-argument -init keeps the message itself as state, so both values must equal the
        // same string.
        assertEquals(expected, ((IDeref) e).deref());
    }

    @Test
    public void eachExceptionIsThrownAndCaughtAsItselfWithItsMessage() {
        try {
            throw new AreaException("area");
        } catch (AreaException e) {
            assertMessageAndState("area", e);
        }
        try {
            throw new CacheException("cache");
        } catch (CacheException e) {
            assertMessageAndState("cache", e);
        }
        try {
            throw new DatabaseException("database");
        } catch (DatabaseException e) {
            assertMessageAndState("database", e);
        }
        try {
            throw new ModuleException("module");
        } catch (ModuleException e) {
            assertMessageAndState("module", e);
        }
        try {
            throw new ObjectException("object");
        } catch (ObjectException e) {
            assertMessageAndState("object", e);
        }
        try {
            throw new RenderException("render");
        } catch (RenderException e) {
            assertMessageAndState("render", e);
        }
    }

    @Test
    public void throwableConstructorKeepsTheCauseAsCauseAndState() throws Exception {
        for (Class<? extends Exception> type : TYPES) {
            // A fresh cause is made on each pass, so assertSame proves the very same object is
            // kept both as cause and as state.
            Throwable cause = new IllegalStateException("root");
            Exception e = make(type, Throwable.class, cause);
            assertSame(type.getName(), cause, e.getCause());
            assertSame(type.getName(), cause, ((IDeref) e).deref());
        }
    }

    @Test
    public void classLoadsItsNamespaceWithClojureCoreReferred() throws Exception {
        for (Class<? extends Exception> type : TYPES) {
            Exception e = make(type, String.class, "load");
            Symbol name = Symbol.intern(type.getName());
            // The var holds a ref, so the first deref yields the ref and the second yields the set
            // of loaded library symbols.
            IPersistentSet libs = (IPersistentSet) ((IDeref) RT.var("clojure.core", "*loaded-libs*").deref()).deref();
            assertTrue(type.getName(), libs.contains(name));
            // Finding clojure.core's own map var in the class's namespace shows that refer ran
            // while the class loaded.
            assertSame(RT.var("clojure.core", "map"), Namespace.find(name).getMapping(Symbol.intern("map")));
            // Both Throwable and IDeref have a print-method; printing must not fail as ambiguous.
            assertTrue(type.getName(), ((String) RT.var("clojure.core", "pr-str").invoke(e)).startsWith("#error {"));
        }
    }

    @Test
    public void boundMethodVarChangesAnExistingInstanceAndNilFallsBack() throws Exception {
        for (Class<? extends Exception> type : TYPES) {
            Exception e = make(type, String.class, "original");
            Var getMessage = RT.var(type.getName(), "-getMessage");
            IFn changed = new AFn() {
                public Object invoke(Object self) {
                    // For an instance made with "original", this yields "changed original", which
                    // shows that the var is read on every call, not once at construction.
                    return "changed " + ((IDeref) self).deref();
                }
            };
            withRoot(getMessage, changed, () -> {
                assertEquals(type.getName(), "changed original", e.getMessage());
                // With the root set to nil, getMessage is expected to fall back to the superclass
                // message; withRoot still restores the old root afterwards.
                getMessage.bindRoot(null);
                assertEquals(type.getName(), "original", e.getMessage());
            });
        }
    }

    // Prints through one overload and returns what Throwable's own printStackTrace wrote.
    private static String print(Exception e, String overload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(out, true);
        // The overload strings are the same var names the print-stack-trace test loops over, so
        // each name selects the matching Throwable method.
        if (overload.equals("-printStackTrace-PrintWriter")) {
            PrintWriter writer = new PrintWriter(stream);
            e.printStackTrace(writer);
            writer.flush();
        } else if (overload.equals("-printStackTrace-PrintStream")) {
            e.printStackTrace(stream);
        } else {
            // The no-argument overload writes to System.err, so err is swapped for the capture
            // stream and put back in finally even if printing throws.
            PrintStream err = System.err;
            System.setErr(stream);
            try {
                e.printStackTrace();
            } finally {
                System.setErr(err);
            }
        }
        return out.toString();
    }

    /**
     * Each call is logged as the tag plus its arity: "/1" when called with self alone, as for the
     * no-argument overload, and "/2" when the PrintWriter or PrintStream also comes in.
     */
    private static IFn recorder(String tag, List<String> calls) {
        return new AFn() {
            public Object invoke(Object self) {
                calls.add(tag + "/1");
                return null;
            }

            public Object invoke(Object self, Object out) {
                calls.add(tag + "/2");
                return null;
            }
        };
    }

    @Test
    public void printStackTraceTriesItsOwnVarThenTheSharedOneThenThrowable() throws Exception {
        for (Class<? extends Exception> type : TYPES) {
            Exception e = make(type, String.class, "trace");
            Var shared = RT.var(type.getName(), "-printStackTrace");
            for (String overload : List.of("-printStackTrace-PrintWriter",
                    "-printStackTrace-PrintStream", "-printStackTrace-void")) {
                // For example, "-printStackTrace-void" ends with "void" and gives "/1"; the
                // PrintWriter and PrintStream names give "/2".
                String arity = overload.endsWith("void") ? "/1" : "/2";
                Var own = RT.var(type.getName(), overload);
                List<String> calls = new ArrayList<>();
                withRoot(shared, recorder("shared", calls), () -> {
                    withRoot(own, recorder("own", calls), () -> assertEquals("", print(e, overload)));
                    assertEquals("", print(e, overload));
                });
                // The exact order proves the per-overload var wins over the shared one, and that
                // each was called once with the right arity.
                assertEquals(overload, List.of("own" + arity, "shared" + arity), calls);
                // With both roots restored, Throwable's own printing runs and begins with the
                // class name and message.
                assertTrue(overload, print(e, overload).startsWith(type.getName() + ": trace"));
            }
        }
    }

    @Test
    public void missingFunctionsAndUnsupportedAritiesThrow() throws Exception {
        for (Class<? extends Exception> type : TYPES) {
            String ns = type.getName();
            Exception e = make(type, String.class, "error");
            // With -deref unbound, deref must fail with this exact message, naming the missing
            // var.
            withRoot(RT.var(ns, "-deref"), null, () -> {
                Throwable t = failure(() -> ((IDeref) e).deref());
                assertEquals(UnsupportedOperationException.class, t.getClass());
                assertEquals("deref (" + ns + "/-deref not defined?)", t.getMessage());
            });
            // main is static, so the receiver is null; the empty String[] is cast to Object so
            // invoke passes it as one argument rather than spreading it as varargs.
            Throwable t = failure(() -> type.getMethod("main", String[].class).invoke(null, (Object) new String[0]));
            assertEquals(UnsupportedOperationException.class, t.getClass());
            assertEquals(ns + "/-main not defined", t.getMessage());
            withRoot(RT.var(ns, "-init"), null, () -> {
                Throwable u = failure(() -> make(type, String.class, "no init"));
                assertEquals(ns + "/-init not defined", u.getMessage());
            });
            // These constructors exist, but -init takes only a message, so calls with zero, two or
            // four arguments end in ArityException.
            assertEquals(ArityException.class, failure(() -> type.getConstructor().newInstance()).getClass());
            assertEquals(ArityException.class, failure(() -> type.getConstructor(String.class,
                    Throwable.class).newInstance("m", e)).getClass());
            assertEquals(ArityException.class, failure(() -> type.getConstructor(String.class,
                    Throwable.class, boolean.class, boolean.class).newInstance("m", e, true, true)).getClass());
        }
    }
}
