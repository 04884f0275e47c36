/*
 * Builds a checked exception whose construction and overridable methods are delegated to functions
 * in the ralvalor.ModuleException namespace. Static initialization interns a Var per hook, then
 * loads the namespace expected to bind them. Each public constructor passes its arguments to
 * -init, and the matching private constructor unpacks the returned pair: element 0 supplies the
 * Exception constructor arguments, element 1 becomes state. printStackTrace resolves a
 * per-overload Var, then the shared -printStackTrace Var, then the inherited method; deref and
 * main throw when their Var is unbound.
 */
package ralvalor;

/**
 * Every overridable method resolves a private Var in the ralvalor.ModuleException namespace at call
 * time. Rebinding that function changes behaviour immediately. With the Var unbound, the method
 * uses the inherited Exception implementation.
 */
public class ModuleException extends java.lang.Exception implements clojure.lang.IDeref {

/**
 * -init is required: initFn throws if this Var is unbound, so no constructor can complete without
 * it.
 */
private static final clojure.lang.Var init__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-init");

private static final clojure.lang.Var main__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-main");

private static final clojure.lang.Var getStackTrace__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-getStackTrace");

private static final clojure.lang.Var initCause__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-initCause");

private static final clojure.lang.Var toString__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-toString");

/**
 * Used by all three printStackTrace overloads after their own Var, with either (exception) or
 * (exception, target) as arguments, so a function bound here needs both arities.
 */
private static final clojure.lang.Var printStackTrace__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-printStackTrace");

private static final clojure.lang.Var deref__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-deref");

private static final clojure.lang.Var getLocalizedMessage__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-getLocalizedMessage");

private static final clojure.lang.Var clone__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-clone");

private static final clojure.lang.Var hashCode__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-hashCode");

private static final clojure.lang.Var getMessage__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-getMessage");

private static final clojure.lang.Var fillInStackTrace__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-fillInStackTrace");

private static final clojure.lang.Var equals__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-equals");

private static final clojure.lang.Var setStackTrace__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-setStackTrace");

private static final clojure.lang.Var getCause__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-getCause");

/**
 * Each per-overload Var shadows -printStackTrace for its one overload only.
 */
private static final clojure.lang.Var printStackTrace_PrintWriter__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-printStackTrace-PrintWriter");

private static final clojure.lang.Var printStackTrace_void__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-printStackTrace-void");

private static final clojure.lang.Var printStackTrace_PrintStream__var = clojure.lang.Var.internPrivate("ralvalor.ModuleException", "-printStackTrace-PrintStream");

static {
// The Var fields are set up first because static initializers run in order; the load then
// evaluates the namespace resource, and any error it throws fails class initialization.
clojure.lang.RT.var("clojure.core", "load").invoke("/ralvalor/ModuleException");
}

/**
 * Holds element 1 of the -init result; being final, it cannot change after construction.
 */
public final java.lang.Object state;

/**
 * Looked up on every construction instead of cached, so rebinding -init affects the next instance
 * built.
 */
private static clojure.lang.IFn initFn() {
clojure.lang.IFn init = ((init__var.isBound())?((clojure.lang.IFn)init__var.get()):(null));
if(init == null) {
throw new UnsupportedOperationException("ralvalor.ModuleException/-init not defined");
}
return init;
}

public ModuleException() {
// -init is invoked with zero arguments here; it still has to return a collection with the state at
// index 1.
this(initFn().invoke());
}

// __capture_init__ is the result of -init: [superclass constructor args, state]
private ModuleException(java.lang.Object __capture_init__) {
super();
clojure.lang.RT.nth( __capture_init__, 0);
state = clojure.lang.RT.nth( __capture_init__, 1);
}

/**
 * Inference makes T a RuntimeException at the call in clone, which lets a checked Throwable escape
 * without a throws clause.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
{
   throw (T) t;
}

public ModuleException(java.lang.String msg) {
this(initFn().invoke( msg), msg);
}

private ModuleException(java.lang.Object __capture_init__, java.lang.String msg) {
// The message comes from the first element of the argument vector: -init returning [["bad module"]
// nil] yields message "bad module" and a null state.
super(((java.lang.String)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 0)));
state = clojure.lang.RT.nth( __capture_init__, 1);
}

public ModuleException(java.lang.String msg, java.lang.Throwable cause) {
// Both msg and cause reach -init; what reaches Exception is the pair -init returns, which it may
// rewrite.
this(initFn().invoke( msg, cause), msg, cause);
}

private ModuleException(java.lang.Object __capture_init__, java.lang.String msg, java.lang.Throwable cause) {
// The casts require element 0 to be a String or nil and element 1 a Throwable or nil, otherwise
// ClassCastException.
super(((java.lang.String)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 0)), ((java.lang.Throwable)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 1)));
state = clojure.lang.RT.nth( __capture_init__, 1);
}

public ModuleException(java.lang.Throwable cause) {
this(initFn().invoke( cause), cause);
}

private ModuleException(java.lang.Object __capture_init__, java.lang.Throwable cause) {
// The single-cause Exception constructor also sets the message to cause.toString() for a non-null
// cause.
super(((java.lang.Throwable)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 0)));
state = clojure.lang.RT.nth( __capture_init__, 1);
}

public ModuleException(java.lang.String msg, java.lang.Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
this(initFn().invoke( msg, cause, (enableSuppression) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE, (writableStackTrace) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE), msg, cause, enableSuppression, writableStackTrace);
}

private ModuleException(java.lang.Object __capture_init__, java.lang.String msg, java.lang.Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
// Argument vector layout is [message cause enableSuppression writableStackTrace]; the last two
// must be Boolean, since booleanValue() on nil throws NullPointerException.
super(((java.lang.String)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 0)), ((java.lang.Throwable)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 1)), ((java.lang.Boolean)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 2)).booleanValue(), ((java.lang.Boolean)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 3)).booleanValue());
state = clojure.lang.RT.nth( __capture_init__, 1);
}

public void printStackTrace(java.io.PrintWriter writer) {
// The writer overload prefers -printStackTrace-PrintWriter, called as (f this writer); printing
// falls to Exception only when both Vars are unbound.
clojure.lang.IFn override = ((printStackTrace_PrintWriter__var.isBound())?((clojure.lang.IFn)printStackTrace_PrintWriter__var.get()):(null));
if(override != null) {
override.invoke(this, writer);
return;
}
override = ((printStackTrace__var.isBound())?((clojure.lang.IFn)printStackTrace__var.get()):(null));
if(override != null) {
override.invoke(this, writer);
return;
}
super.printStackTrace(writer);
}

public void printStackTrace() {
clojure.lang.IFn override = ((printStackTrace_void__var.isBound())?((clojure.lang.IFn)printStackTrace_void__var.get()):(null));
if(override != null) {
override.invoke(this);
return;
}
override = ((printStackTrace__var.isBound())?((clojure.lang.IFn)printStackTrace__var.get()):(null));
if(override != null) {
override.invoke(this);
return;
}
super.printStackTrace();
}

/**
 * With no override, Throwable returns getMessage() here, so the -getMessage Var is still
 * consulted.
 */
public java.lang.String getLocalizedMessage() {
clojure.lang.IFn override = ((getLocalizedMessage__var.isBound())?((clojure.lang.IFn)getLocalizedMessage__var.get()):(null));
if(override != null) {
return (java.lang.String)override.invoke(this);
}
return super.getLocalizedMessage();
}

public java.lang.StackTraceElement[] getStackTrace() {
clojure.lang.IFn override = ((getStackTrace__var.isBound())?((clojure.lang.IFn)getStackTrace__var.get()):(null));
if(override != null) {
return (java.lang.StackTraceElement[])override.invoke(this);
}
return super.getStackTrace();
}

public void printStackTrace(java.io.PrintStream stream) {
// Same precedence as the writer overload, with the stream as the second argument.
clojure.lang.IFn override = ((printStackTrace_PrintStream__var.isBound())?((clojure.lang.IFn)printStackTrace_PrintStream__var.get()):(null));
if(override != null) {
override.invoke(this, stream);
return;
}
override = ((printStackTrace__var.isBound())?((clojure.lang.IFn)printStackTrace__var.get()):(null));
if(override != null) {
override.invoke(this, stream);
return;
}
super.printStackTrace(stream);
}

public void setStackTrace(java.lang.StackTraceElement[] elements) {
clojure.lang.IFn override = ((setStackTrace__var.isBound())?((clojure.lang.IFn)setStackTrace__var.get()):(null));
if(override != null) {
override.invoke(this, elements);
return;
}
super.setStackTrace(elements);
}

/**
 * Without an override, Throwable.initCause rejects a second call, including after any constructor
 * that took a cause argument, and rejects the exception as its own cause.
 */
public java.lang.Throwable initCause(java.lang.Throwable cause) {
clojure.lang.IFn override = ((initCause__var.isBound())?((clojure.lang.IFn)initCause__var.get()):(null));
if(override != null) {
return (java.lang.Throwable)override.invoke(this, cause);
}
return super.initCause(cause);
}

/**
 * Runs from inside the Exception constructor unless writableStackTrace is false, so an override
 * here is called before state is assigned.
 */
public java.lang.Throwable fillInStackTrace() {
clojure.lang.IFn override = ((fillInStackTrace__var.isBound())?((clojure.lang.IFn)fillInStackTrace__var.get()):(null));
if(override != null) {
return (java.lang.Throwable)override.invoke(this);
}
return super.fillInStackTrace();
}

public int hashCode() {
clojure.lang.IFn override = ((hashCode__var.isBound())?((clojure.lang.IFn)hashCode__var.get()):(null));
if(override != null) {
// Returned numbers are narrowed by intValue(): a Long 4294967296 becomes 0.
return ((java.lang.Number)override.invoke(this)).intValue();
}
return super.hashCode();
}

public java.lang.Throwable getCause() {
clojure.lang.IFn override = ((getCause__var.isBound())?((clojure.lang.IFn)getCause__var.get()):(null));
if(override != null) {
return (java.lang.Throwable)override.invoke(this);
}
return super.getCause();
}

public boolean equals(java.lang.Object other) {
clojure.lang.IFn override = ((equals__var.isBound())?((clojure.lang.IFn)equals__var.get()):(null));
if(override != null) {
// Requires a Boolean result; nil throws NullPointerException and other types ClassCastException.
return ((java.lang.Boolean)override.invoke(this, other)).booleanValue();
}
return super.equals(other);
}

public java.lang.Object clone() {
try {
clojure.lang.IFn override = ((clone__var.isBound())?((clojure.lang.IFn)clone__var.get()):(null));
if(override != null) {
return override.invoke(this);
}
// Without a -clone override this throws CloneNotSupportedException, since the class does not
// implement Cloneable; sneakyThrow rethrows it unchanged despite the missing throws clause.
return super.clone();
} catch(java.lang.Throwable t) {
throw sneakyThrow(t);
}
}

public java.lang.String toString() {
clojure.lang.IFn override = ((toString__var.isBound())?((clojure.lang.IFn)toString__var.get()):(null));
if(override != null) {
return (java.lang.String)override.invoke(this);
}
// Throwable.toString builds the class name followed by the localized message, so message overrides
// feed this fallback too.
return super.toString();
}

public java.lang.String getMessage() {
clojure.lang.IFn override = ((getMessage__var.isBound())?((clojure.lang.IFn)getMessage__var.get()):(null));
if(override != null) {
return (java.lang.String)override.invoke(this);
}
return super.getMessage();
}

public java.lang.Object deref() {
clojure.lang.IFn override = ((deref__var.isBound())?((clojure.lang.IFn)deref__var.get()):(null));
if(override != null) {
return override.invoke(this);
}
// No superclass provides deref, so an unbound -deref ends in UnsupportedOperationException.
throw new UnsupportedOperationException("deref (ralvalor.ModuleException/-deref not defined?)");
}

public static void main(java.lang.String[] args) {
clojure.lang.IFn override = ((main__var.isBound())?((clojure.lang.IFn)main__var.get()):(null));
if(override != null) {
// applyTo spreads the command-line strings as separate arguments; with no strings, RT.seq gives
// null and the function gets no arguments.
override.applyTo(clojure.lang.RT.seq(args));
return;
}
throw new UnsupportedOperationException("ralvalor.ModuleException/-main not defined");
}

}
