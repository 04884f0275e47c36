/*
 * Builds checked exceptions whose constructors and overridden Throwable, Object and IDeref methods
 * each delegate to a function in a private var of the ralvalor.AreaException namespace. Loading
 * the class interns those vars and then loads the namespace resource that is expected to bind
 * them. Each public constructor calls -init with its own arguments and passes the result to a
 * private constructor, which gives index 0 to the superclass and keeps index 1 as state. The other
 * methods check their var on every call, then either invoke its function with this as the first
 * argument or fall back to the superclass.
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
 * ralvalor.AreaException namespace. Each override falls back to the Throwable behaviour when its
 * var is unbound or holds nil, so redefining a function changes behaviour without reloading the
 * class.
 */
public class AreaException extends Exception implements IDeref {
	/**
	 * Interning only creates the vars, and they stay unbound until the loaded namespace defines
	 * them, which is why every lookup checks isBound before get.
	 */
	private static final Var initVar = Var.internPrivate("ralvalor.AreaException", "-init");
	private static final Var mainVar = Var.internPrivate("ralvalor.AreaException", "-main");
	private static final Var getStackTraceVar = Var.internPrivate("ralvalor.AreaException", "-getStackTrace");
	private static final Var initCauseVar = Var.internPrivate("ralvalor.AreaException", "-initCause");
	private static final Var toStringVar = Var.internPrivate("ralvalor.AreaException", "-toString");
	private static final Var printStackTraceVar = Var.internPrivate("ralvalor.AreaException", "-printStackTrace");
	private static final Var derefVar = Var.internPrivate("ralvalor.AreaException", "-deref");
	private static final Var getLocalizedMessageVar = Var.internPrivate("ralvalor.AreaException", "-getLocalizedMessage");
	private static final Var cloneVar = Var.internPrivate("ralvalor.AreaException", "-clone");
	private static final Var hashCodeVar = Var.internPrivate("ralvalor.AreaException", "-hashCode");
	private static final Var getMessageVar = Var.internPrivate("ralvalor.AreaException", "-getMessage");
	private static final Var fillInStackTraceVar = Var.internPrivate("ralvalor.AreaException", "-fillInStackTrace");
	private static final Var equalsVar = Var.internPrivate("ralvalor.AreaException", "-equals");
	private static final Var setStackTraceVar = Var.internPrivate("ralvalor.AreaException", "-setStackTrace");
	private static final Var getCauseVar = Var.internPrivate("ralvalor.AreaException", "-getCause");
	private static final Var printStackTracePrintWriterVar = Var.internPrivate("ralvalor.AreaException", "-printStackTrace-PrintWriter");
	private static final Var printStackTraceVoidVar = Var.internPrivate("ralvalor.AreaException", "-printStackTrace-void");
	private static final Var printStackTracePrintStreamVar = Var.internPrivate("ralvalor.AreaException", "-printStackTrace-PrintStream");

	/**
	 * Holds index 1 of the -init result and is set once per instance; it is still null while the
	 * superclass constructor runs.
	 */
	public final Object state;

	static{
		// Runs after the static var fields above are initialised, so load can bind vars that
		// already exist; a failure here fails initialisation of the class.
		RT.var("clojure.core", "load").invoke("/ralvalor/AreaException");
	}

	// Calls the namespace's -init; the result holds the superclass arguments at 0 and the state at 1.
	private static Object callInit(Object... args) {
		// There is no fallback here, so every public constructor throws
		// UnsupportedOperationException when -init is unbound or nil.
		Object fn = initVar.isBound() ? initVar.get() : null;
		if (fn == null) {
			throw new UnsupportedOperationException(
					"ralvalor.AreaException/-init not defined");
		}
		// The arguments are spread as separate parameters, so -init needs one arity for each
		// public constructor, from zero to four arguments.
		return ((IFn) fn).applyTo(RT.seq(args));
	}

	public AreaException() {
		// The call sits inside this(...) because a constructor cannot run code before its super
		// call; passing the result to a private constructor lets it feed both super and state.
		this(callInit());
	}

	private AreaException(Object initResult) {
		super();
		state = RT.nth(initResult, 1);
	}

	public AreaException(java.lang.String message) {
		this(callInit(message), message);
	}

	private AreaException(Object initResult, java.lang.String message) {
		// The superclass gets the message returned by -init, not the argument. For example, -init
		// returning [["area too small"] {:w 0}] gives the message "area too small" and the state
		// {:w 0}. If the result has fewer than two elements, RT.nth throws.
		super((java.lang.String) RT.nth(RT.nth(initResult, 0), 0));
		state = RT.nth(initResult, 1);
	}

	public AreaException(java.lang.String message, java.lang.Throwable cause) {
		this(callInit(message, cause), message, cause);
	}

	private AreaException(Object initResult, java.lang.String message,
			java.lang.Throwable cause) {
		super((java.lang.String) RT.nth(RT.nth(initResult, 0), 0),
				(java.lang.Throwable) RT.nth(RT.nth(initResult, 0), 1));
		state = RT.nth(initResult, 1);
	}

	public AreaException(java.lang.Throwable cause) {
		this(callInit(cause), cause);
	}

	private AreaException(Object initResult, java.lang.Throwable cause) {
		super((java.lang.Throwable) RT.nth(RT.nth(initResult, 0), 0));
		state = RT.nth(initResult, 1);
	}

	public AreaException(java.lang.String message, java.lang.Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		this(callInit(message, cause, enableSuppression, writableStackTrace),
				message, cause, enableSuppression, writableStackTrace);
	}

	private AreaException(Object initResult, java.lang.String message,
			java.lang.Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		// Indices 2 and 3 must be Boolean, and a nil there fails on booleanValue. When index 3 is
		// true, the Throwable constructor calls fillInStackTrace, so a bound -fillInStackTrace
		// runs before state is assigned.
		super((java.lang.String) RT.nth(RT.nth(initResult, 0), 0),
				(java.lang.Throwable) RT.nth(RT.nth(initResult, 0), 1),
				((Boolean) RT.nth(RT.nth(initResult, 0), 2)).booleanValue(),
				((Boolean) RT.nth(RT.nth(initResult, 0), 3)).booleanValue());
		state = RT.nth(initResult, 1);
	}

	public void printStackTrace(PrintWriter wrt) {
		// Lookup goes to the PrintWriter-specific var, then the shared -printStackTrace, then
		// Throwable, so the shared function must accept both (this) and (this, writer).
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
				// Throwable's no-argument printStackTrace prints to System.err through
				// printStackTrace(PrintStream), so a bound -printStackTrace-PrintStream still
				// applies on this path.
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
		// Throwable's getLocalizedMessage returns getMessage, so this fallback still reflects a
		// bound -getMessage.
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
			// Any Number is accepted and narrowed with intValue, so a long of 4294967297 becomes
			// 1.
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
			// The function must return a Boolean; nil fails with NullPointerException and any
			// other type with ClassCastException.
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
			// Throwable does not implement Cloneable, so this fallback throws
			// CloneNotSupportedException, which rethrow passes on even though clone declares no
			// checked exception.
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
			// deref has no superclass version, so an unbound or nil -deref always ends in
			// UnsupportedOperationException.
			return ((IFn) fn).invoke(this);
		}
		throw new UnsupportedOperationException(
				"deref (ralvalor.AreaException/-deref not defined?)");
	}

	public static void main(java.lang.String[] args) {
		Object fn = mainVar.isBound() ? mainVar.get() : null;
		// The command-line strings become separate parameters; with an empty array, RT.seq yields
		// null and the function is called with no arguments.
		if (fn != null) {
			((IFn) fn).applyTo(RT.seq(args));
		} else {
			throw new UnsupportedOperationException(
					"ralvalor.AreaException/-main not defined");
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
