/*
 * Builds checked exceptions whose construction and overridden Throwable, Object and IDeref methods
 * are each handled by a function in a private var of the ralvalor.CacheException namespace. Class
 * initialisation interns the vars and then loads the namespace resource that is expected to define
 * them. A public constructor calls -init with its arguments, and a matching private constructor
 * takes that result, giving index 0 to the superclass and storing index 1 as state. The other
 * methods read their var on every call and either invoke its function with this first or defer to
 * the superclass.
 */
package ralvalor;

import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Exception whose methods look up their behaviour at call time in private vars of the
 * ralvalor.CacheException namespace. A var that is unbound or holds nil makes the method fall back
 * to Throwable, and redefining a function takes effect without reloading this class.
 */
public class CacheException extends Exception implements IDeref {
	/**
	 * These vars start unbound and only gain values when the namespace loaded below defines them,
	 * so each lookup tests isBound before calling get.
	 */
	private static final Var initVar = Var.internPrivate("ralvalor.CacheException", "-init");
	private static final Var mainVar = Var.internPrivate("ralvalor.CacheException", "-main");
	private static final Var getStackTraceVar = Var.internPrivate("ralvalor.CacheException", "-getStackTrace");
	private static final Var initCauseVar = Var.internPrivate("ralvalor.CacheException", "-initCause");
	private static final Var toStringVar = Var.internPrivate("ralvalor.CacheException", "-toString");
	private static final Var printStackTraceVar = Var.internPrivate("ralvalor.CacheException", "-printStackTrace");
	private static final Var derefVar = Var.internPrivate("ralvalor.CacheException", "-deref");
	private static final Var getLocalizedMessageVar = Var.internPrivate("ralvalor.CacheException", "-getLocalizedMessage");
	private static final Var cloneVar = Var.internPrivate("ralvalor.CacheException", "-clone");
	private static final Var hashCodeVar = Var.internPrivate("ralvalor.CacheException", "-hashCode");
	private static final Var getMessageVar = Var.internPrivate("ralvalor.CacheException", "-getMessage");
	private static final Var fillInStackTraceVar = Var.internPrivate("ralvalor.CacheException", "-fillInStackTrace");
	private static final Var equalsVar = Var.internPrivate("ralvalor.CacheException", "-equals");
	private static final Var setStackTraceVar = Var.internPrivate("ralvalor.CacheException", "-setStackTrace");
	private static final Var getCauseVar = Var.internPrivate("ralvalor.CacheException", "-getCause");
	private static final Var printStackTracePrintWriterVar = Var.internPrivate("ralvalor.CacheException", "-printStackTrace-PrintWriter");
	private static final Var printStackTraceVoidVar = Var.internPrivate("ralvalor.CacheException", "-printStackTrace-void");
	private static final Var printStackTracePrintStreamVar = Var.internPrivate("ralvalor.CacheException", "-printStackTrace-PrintStream");

	/**
	 * Set once from index 1 of the -init result; it is still null during the superclass
	 * constructor.
	 */
	public final Object state;

	static{
		// Executes after the static var fields are initialised, so the loaded code binds vars that
		// already exist; any failure here makes class initialisation fail.
		RT.var("clojure.core", "load").invoke("/ralvalor/CacheException");
	}

	// Calls the namespace's -init; the result holds the superclass arguments at 0 and the state at 1.
	private static Object callInit(Object... args) {
		// Construction has no fallback: when -init is unbound or nil, every public constructor
		// throws UnsupportedOperationException.
		Object fn = initVar.isBound() ? initVar.get() : null;
		if (fn == null) {
			throw new UnsupportedOperationException(
					"ralvalor.CacheException/-init not defined");
		}
		// The arguments are applied as separate parameters, so -init needs an arity for each
		// public constructor, from zero up to four arguments.
		return ((IFn) fn).applyTo(RT.seq(args));
	}

	public CacheException() {
		// The call sits inside this(...) because nothing can run before a super call; the private
		// constructor then uses the single result for both super and state.
		this(callInit());
	}

	private CacheException(Object initResult) {
		super();
		// Index 0 of the result is ignored here, and only the state is read.
		state = RT.nth(initResult, 1);
	}

	public CacheException(java.lang.String message) {
		this(callInit(message), message);
	}

	private CacheException(Object initResult, java.lang.String message) {
		// The superclass gets the message returned by -init, not the argument. For example, -init
		// returning [["cache full"] 42] gives the message "cache full" and the state 42. A result
		// shorter than two elements makes RT.nth throw.
		super((java.lang.String) RT.nth(RT.nth(initResult, 0), 0));
		state = RT.nth(initResult, 1);
	}

	public CacheException(java.lang.String message, java.lang.Throwable cause) {
		this(callInit(message, cause), message, cause);
	}

	private CacheException(Object initResult, java.lang.String message,
			java.lang.Throwable cause) {
		super((java.lang.String) RT.nth(RT.nth(initResult, 0), 0),
				(java.lang.Throwable) RT.nth(RT.nth(initResult, 0), 1));
		state = RT.nth(initResult, 1);
	}

	public CacheException(java.lang.Throwable cause) {
		this(callInit(cause), cause);
	}

	private CacheException(Object initResult, java.lang.Throwable cause) {
		super((java.lang.Throwable) RT.nth(RT.nth(initResult, 0), 0));
		state = RT.nth(initResult, 1);
	}

	public CacheException(java.lang.String message, java.lang.Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		this(callInit(message, cause, enableSuppression, writableStackTrace),
				message, cause, enableSuppression, writableStackTrace);
	}

	private CacheException(Object initResult, java.lang.String message,
			java.lang.Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		// Indices 2 and 3 must be Boolean, and a nil there fails on booleanValue. With index 3
		// true, the Throwable constructor calls fillInStackTrace, so a bound -fillInStackTrace
		// sees this before state is set.
		super((java.lang.String) RT.nth(RT.nth(initResult, 0), 0),
				(java.lang.Throwable) RT.nth(RT.nth(initResult, 0), 1),
				((Boolean) RT.nth(RT.nth(initResult, 0), 2)).booleanValue(),
				((Boolean) RT.nth(RT.nth(initResult, 0), 3)).booleanValue());
		state = RT.nth(initResult, 1);
	}

	public void printStackTrace(PrintWriter wrt) {
		// The order is the PrintWriter-specific var, then the shared -printStackTrace, then
		// Throwable, so the shared function must accept both one and two arguments.
		Object fn = printStackTracePrintWriterVar.isBound() ? printStackTracePrintWriterVar.get() : null;
		if (fn == null) {
			fn = printStackTraceVar.isBound() ? printStackTraceVar.get() : null;
			if (fn == null) {
				super.printStackTrace(wrt);
				return;
			}
		}
		((IFn) fn).invoke(this, wrt);
	}

	public void printStackTrace() {
		Object fn = printStackTraceVoidVar.isBound() ? printStackTraceVoidVar.get() : null;
		if (fn == null) {
			fn = printStackTraceVar.isBound() ? printStackTraceVar.get() : null;
			if (fn == null) {
				// Throwable's no-argument printStackTrace writes to System.err by calling
				// printStackTrace(PrintStream), so the PrintStream override still runs on this
				// path.
				super.printStackTrace();
				return;
			}
		}
		((IFn) fn).invoke(this);
	}

	public java.lang.String getLocalizedMessage() {
		Object fn = getLocalizedMessageVar.isBound() ? getLocalizedMessageVar.get() : null;
		if (fn != null) {
			return (java.lang.String) ((IFn) fn).invoke(this);
		}
		// Throwable's getLocalizedMessage returns getMessage, so a bound -getMessage still shows
		// through this fallback.
		return super.getLocalizedMessage();
	}

	public java.lang.StackTraceElement[] getStackTrace() {
		Object fn = getStackTraceVar.isBound() ? getStackTraceVar.get() : null;
		if (fn != null) {
			return (java.lang.StackTraceElement[]) ((IFn) fn).invoke(this);
		}
		return super.getStackTrace();
	}

	public void printStackTrace(PrintStream wrt) {
		Object fn = printStackTracePrintStreamVar.isBound() ? printStackTracePrintStreamVar.get() : null;
		if (fn == null) {
			fn = printStackTraceVar.isBound() ? printStackTraceVar.get() : null;
			if (fn == null) {
				super.printStackTrace(wrt);
				return;
			}
		}
		((IFn) fn).invoke(this, wrt);
	}

	public void setStackTrace(java.lang.StackTraceElement[] stackTrace) {
		Object fn = setStackTraceVar.isBound() ? setStackTraceVar.get() : null;
		if (fn != null) {
			((IFn) fn).invoke(this, stackTrace);
		} else {
			super.setStackTrace(stackTrace);
		}
	}

	public java.lang.Throwable initCause(java.lang.Throwable cause) {
		Object fn = initCauseVar.isBound() ? initCauseVar.get() : null;
		if (fn != null) {
			return (java.lang.Throwable) ((IFn) fn).invoke(this, cause);
		}
		return super.initCause(cause);
	}

	public java.lang.Throwable fillInStackTrace() {
		Object fn = fillInStackTraceVar.isBound() ? fillInStackTraceVar.get() : null;
		if (fn != null) {
			return (java.lang.Throwable) ((IFn) fn).invoke(this);
		}
		return super.fillInStackTrace();
	}

	public int hashCode() {
		Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
		if (fn != null) {
			// The result may be any Number and is narrowed by intValue, so a long of 4294967297
			// yields 1.
			return ((Number) ((IFn) fn).invoke(this)).intValue();
		}
		return super.hashCode();
	}

	public java.lang.Throwable getCause() {
		Object fn = getCauseVar.isBound() ? getCauseVar.get() : null;
		if (fn != null) {
			return (java.lang.Throwable) ((IFn) fn).invoke(this);
		}
		return super.getCause();
	}

	public boolean equals(java.lang.Object obj) {
		Object fn = equalsVar.isBound() ? equalsVar.get() : null;
		if (fn != null) {
			// A nil result fails with NullPointerException, and a non-Boolean result fails with
			// ClassCastException.
			return ((Boolean) ((IFn) fn).invoke(this, obj)).booleanValue();
		}
		return super.equals(obj);
	}

	public java.lang.Object clone() {
		try {
			Object fn = cloneVar.isBound() ? cloneVar.get() : null;
			if (fn != null) {
				return ((IFn) fn).invoke(this);
			}
			// Throwable is not Cloneable, so this call throws CloneNotSupportedException, and
			// rethrow lets that checked exception escape although clone declares none.
			return super.clone();
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public java.lang.String toString() {
		Object fn = toStringVar.isBound() ? toStringVar.get() : null;
		if (fn != null) {
			return (java.lang.String) ((IFn) fn).invoke(this);
		}
		return super.toString();
	}

	public java.lang.String getMessage() {
		Object fn = getMessageVar.isBound() ? getMessageVar.get() : null;
		if (fn != null) {
			return (java.lang.String) ((IFn) fn).invoke(this);
		}
		return super.getMessage();
	}

	public java.lang.Object deref() {
		Object fn = derefVar.isBound() ? derefVar.get() : null;
		if (fn != null) {
			// With no superclass version to fall back on, an unbound or nil -deref always leads to
			// UnsupportedOperationException.
			return ((IFn) fn).invoke(this);
		}
		throw new UnsupportedOperationException(
				"deref (ralvalor.CacheException/-deref not defined?)");
	}

	public static void main(java.lang.String[] args) {
		// Each argument string becomes a separate parameter; an empty array makes RT.seq return
		// null, so the function is called with no arguments.
		Object fn = mainVar.isBound() ? mainVar.get() : null;
		if (fn != null) {
			((IFn) fn).applyTo(RT.seq(args));
		} else {
			throw new UnsupportedOperationException(
					"ralvalor.CacheException/-main not defined");
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
