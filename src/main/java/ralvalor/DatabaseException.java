/*
 * Defines a checked exception whose construction and behaviour come from Clojure functions in the
 * ralvalor.DatabaseException namespace. Class initialization interns one Var per hook and then
 * loads that namespace so its functions can bind them. Each public constructor first calls -init
 * with its arguments, and the private constructor it delegates to splits the result into
 * superclass constructor arguments and the immutable state field. The three printStackTrace
 * overloads try an overload-specific Var before the shared -printStackTrace Var, while deref and
 * main have no inherited fallback and throw when their Var is unbound.
 */
package ralvalor;

/**
 * Each overridable method looks up a private Var named after it in the ralvalor.DatabaseException
 * namespace on every call. Redefining that function therefore takes effect without reloading the
 * class. When the Var is unbound, the method falls back to the inherited Exception behaviour.
 */
public class DatabaseException extends java.lang.Exception implements clojure.lang.IDeref {

/**
 * Interned as private Vars during static initialization, before the load below runs, so these
 * fields are never null even if the namespace leaves a Var unbound; isBound() is what each method
 * checks.
 */
private static final clojure.lang.Var init__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-init");

private static final clojure.lang.Var main__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-main");

private static final clojure.lang.Var getStackTrace__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-getStackTrace");

private static final clojure.lang.Var initCause__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-initCause");

private static final clojure.lang.Var toString__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-toString");

/**
 * Shared fallback for all three printStackTrace overloads, called with one argument (the
 * exception) or two (plus the writer or stream), so a single function bound here must accept both
 * arities.
 */
private static final clojure.lang.Var printStackTrace__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-printStackTrace");

private static final clojure.lang.Var deref__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-deref");

private static final clojure.lang.Var getLocalizedMessage__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-getLocalizedMessage");

private static final clojure.lang.Var clone__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-clone");

private static final clojure.lang.Var hashCode__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-hashCode");

private static final clojure.lang.Var getMessage__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-getMessage");

private static final clojure.lang.Var fillInStackTrace__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-fillInStackTrace");

private static final clojure.lang.Var equals__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-equals");

private static final clojure.lang.Var setStackTrace__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-setStackTrace");

private static final clojure.lang.Var getCause__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-getCause");

/**
 * Overload-specific Vars, each consulted before the shared -printStackTrace Var, so binding one
 * changes only its own overload.
 */
private static final clojure.lang.Var printStackTrace_PrintWriter__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-printStackTrace-PrintWriter");

private static final clojure.lang.Var printStackTrace_void__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-printStackTrace-void");

private static final clojure.lang.Var printStackTrace_PrintStream__var = clojure.lang.Var.internPrivate("ralvalor.DatabaseException", "-printStackTrace-PrintStream");

static {
// Static initializers run in textual order, so the Vars above already exist when the namespace is
// loaded; an exception thrown while loading aborts class initialization and later uses of the
// class fail.
clojure.lang.RT.var("clojure.core", "load").invoke("/ralvalor/DatabaseException");
}

/**
 * Element 1 of the -init result, assigned once per instance and never reassigned; it is null only
 * if -init put nil there.
 */
public final java.lang.Object state;

/**
 * Called inside each this(...) argument list, so it runs before any superclass constructor; an
 * unbound -init stops construction with UnsupportedOperationException.
 */
private static clojure.lang.IFn initFn() {
clojure.lang.IFn init = ((init__var.isBound())?((clojure.lang.IFn)init__var.get()):(null));
if(init == null) {
throw new UnsupportedOperationException("ralvalor.DatabaseException/-init not defined");
}
return init;
}

public DatabaseException() {
this(initFn().invoke());
}

// __capture_init__ is the result of -init: [superclass constructor args, state]
private DatabaseException(java.lang.Object __capture_init__) {
super();
clojure.lang.RT.nth( __capture_init__, 0);
// RT.nth throws IndexOutOfBoundsException for a vector shorter than two, so -init must return at
// least [args state].
state = clojure.lang.RT.nth( __capture_init__, 1);
}

/**
 * The type parameter is inferred as RuntimeException at the call site, letting clone rethrow any
 * Throwable, checked ones included, without declaring it; the return type only lets callers write
 * throw sneakyThrow(t).
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
{
   throw (T) t;
}

public DatabaseException(java.lang.String msg) {
// The msg given here goes to -init only; the message handed to Exception is whatever -init places
// first in its argument vector.
this(initFn().invoke( msg), msg);
}

private DatabaseException(java.lang.Object __capture_init__, java.lang.String msg) {
// For example, if -init returns [["lost connection"] {:retries 3}], the message becomes "lost
// connection" and state becomes the map {:retries 3}.
super(((java.lang.String)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 0)));
state = clojure.lang.RT.nth( __capture_init__, 1);
}

public DatabaseException(java.lang.String msg, java.lang.Throwable cause) {
this(initFn().invoke( msg, cause), msg, cause);
}

private DatabaseException(java.lang.Object __capture_init__, java.lang.String msg, java.lang.Throwable cause) {
// Expects a two-element argument vector [message cause]; either may be nil, but a non-String
// message or non-Throwable cause fails the cast with ClassCastException.
super(((java.lang.String)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 0)), ((java.lang.Throwable)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 1)));
state = clojure.lang.RT.nth( __capture_init__, 1);
}

public DatabaseException(java.lang.Throwable cause) {
this(initFn().invoke( cause), cause);
}

private DatabaseException(java.lang.Object __capture_init__, java.lang.Throwable cause) {
// Exception(Throwable) also derives the message from cause.toString() when the cause is non-null,
// so a nil cause leaves both message and cause null.
super(((java.lang.Throwable)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 0)));
state = clojure.lang.RT.nth( __capture_init__, 1);
}

public DatabaseException(java.lang.String msg, java.lang.Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
// The primitive flags are boxed so -init receives them as Boolean objects like its other
// arguments.
this(initFn().invoke( msg, cause, (enableSuppression) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE, (writableStackTrace) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE), msg, cause, enableSuppression, writableStackTrace);
}

private DatabaseException(java.lang.Object __capture_init__, java.lang.String msg, java.lang.Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
// Elements 2 and 3 must be Booleans; a nil there throws NullPointerException on booleanValue(),
// and false for writableStackTrace skips the constructor's fillInStackTrace call.
super(((java.lang.String)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 0)), ((java.lang.Throwable)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 1)), ((java.lang.Boolean)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 2)).booleanValue(), ((java.lang.Boolean)clojure.lang.RT.nth(clojure.lang.RT.nth( __capture_init__, 0), 3)).booleanValue());
state = clojure.lang.RT.nth( __capture_init__, 1);
}

public void printStackTrace(java.io.PrintWriter writer) {
// The override receives the exception and the writer and replaces printing entirely; the
// superclass runs only when neither Var is bound.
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
// With no target argument the override gets just the exception, so it chooses its own output.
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
 * When unbound, Throwable.getLocalizedMessage returns getMessage(), so a bound -getMessage still
 * shapes this result.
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

public java.lang.Throwable initCause(java.lang.Throwable cause) {
clojure.lang.IFn override = ((initCause__var.isBound())?((clojure.lang.IFn)initCause__var.get()):(null));
if(override != null) {
return (java.lang.Throwable)override.invoke(this, cause);
}
return super.initCause(cause);
}

/**
 * Throwable constructors call this method during super(...), so a bound -fillInStackTrace runs
 * before state is assigned and sees state as null.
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
// Any Number is accepted and narrowed with intValue(); a Long 4294967297 returned by the function
// becomes 1.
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
// A nil result throws NullPointerException and a non-Boolean result throws ClassCastException.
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
// Throwable is not Cloneable, so Object.clone throws CloneNotSupportedException here; the catch
// passes it on unchecked.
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
// Throwable.toString combines the class name with getLocalizedMessage(), so message overrides also
// reach this fallback.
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
// IDeref has no inherited implementation, so an unbound -deref makes deref fail instead of falling
// back.
throw new UnsupportedOperationException("deref (ralvalor.DatabaseException/-deref not defined?)");
}

public static void main(java.lang.String[] args) {
clojure.lang.IFn override = ((main__var.isBound())?((clojure.lang.IFn)main__var.get()):(null));
if(override != null) {
// The String arguments are spread as separate arguments to the function; an empty array yields a
// null seq, so the function is called with none.
override.applyTo(clojure.lang.RT.seq(args));
return;
}
throw new UnsupportedOperationException("ralvalor.DatabaseException/-main not defined");
}

}
