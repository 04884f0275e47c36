/*
 * Builds a checked exception whose behaviour comes from Clojure functions looked up by name in the
 * ralvalor.ObjectException namespace, and which carries a state value fixed at construction. The
 * static block loads the Clojure source at /ralvalor/ObjectException so that those functions can
 * be bound. Each public constructor calls -init with its own arguments. -init must return a
 * two-element sequence: the first element supplies the Exception constructor arguments and the
 * second becomes state. Most overrides call their bound function with this and their arguments,
 * and otherwise fall back to the inherited behaviour; deref and main throw instead.
 */
package ralvalor;

import clojure.lang.Var;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ObjectException extends Exception implements clojure.lang.IDeref {

	/**
	 * internPrivate creates or finds each Var once when the class loads. A Var that the loaded
	 * source never defines stays unbound, and a Var bound to nil reads as null; the methods below
	 * treat both cases as absent.
	 */
	static final private Var initVar = Var.internPrivate("ralvalor.ObjectException", "-init");

	static final private Var mainVar = Var.internPrivate("ralvalor.ObjectException", "-main");

	static final private Var getStackTraceVar = Var.internPrivate("ralvalor.ObjectException", "-getStackTrace");

	static final private Var initCauseVar = Var.internPrivate("ralvalor.ObjectException", "-initCause");

	static final private Var toStringVar = Var.internPrivate("ralvalor.ObjectException", "-toString");

	static final private Var printStackTraceVar = Var.internPrivate("ralvalor.ObjectException", "-printStackTrace");

	static final private Var derefVar = Var.internPrivate("ralvalor.ObjectException", "-deref");

	static final private Var getLocalizedMessageVar = Var.internPrivate("ralvalor.ObjectException", "-getLocalizedMessage");

	static final private Var cloneVar = Var.internPrivate("ralvalor.ObjectException", "-clone");

	static final private Var hashCodeVar = Var.internPrivate("ralvalor.ObjectException", "-hashCode");

	static final private Var getMessageVar = Var.internPrivate("ralvalor.ObjectException", "-getMessage");

	static final private Var fillInStackTraceVar = Var.internPrivate("ralvalor.ObjectException", "-fillInStackTrace");

	static final private Var equalsVar = Var.internPrivate("ralvalor.ObjectException", "-equals");

	static final private Var setStackTraceVar = Var.internPrivate("ralvalor.ObjectException", "-setStackTrace");

	static final private Var getCauseVar = Var.internPrivate("ralvalor.ObjectException", "-getCause");

	/**
	 * The three typed print Vars are checked before the general -printStackTrace Var, which then
	 * serves as the fallback for all three overloads.
	 */
	static final private Var printStackTracePrintWriterVar = Var.internPrivate("ralvalor.ObjectException", "-printStackTrace-PrintWriter");

	static final private Var printStackTraceVoidVar = Var.internPrivate("ralvalor.ObjectException", "-printStackTrace-void");

	static final private Var printStackTracePrintStreamVar = Var.internPrivate("ralvalor.ObjectException", "-printStackTrace-PrintStream");

	/**
	 * Taken from element 1 of the -init result. Because it is final, it is assigned once in the
	 * private constructors and never reassigned.
	 */
	public final Object state;

	static {
		// This runs after the static Var fields above are initialized, so definitions made by the
		// loaded source bind those same Vars before any constructor or method reads them. If
		// loading fails, class initialization fails.
		clojure.lang.IFn load = clojure.lang.RT.var("clojure.core", "load");
		load.invoke("/ralvalor/ObjectException");
	}

	public ObjectException() {
		// -init has to be called inside this(...) because nothing may run before a constructor
		// delegates. The argument count decides which private constructor receives the result.
		this(initFn().invoke());
	}

	public ObjectException(String message) {
		this(initFn().invoke(message), message);
	}

	public ObjectException(String message, Throwable cause) {
		this(initFn().invoke(message, cause), message, cause);
	}

	public ObjectException(Throwable cause) {
		this(initFn().invoke(cause), cause);
	}

	public ObjectException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		// The flags are boxed because Clojure functions take object arguments. The private
		// constructor unboxes positions 2 and 3 of the first element, so -init must put Boolean
		// values there.
		this(initFn().invoke(message, cause, enableSuppression ? Boolean.TRUE : Boolean.FALSE, writableStackTrace ? Boolean.TRUE : Boolean.FALSE), message, cause, enableSuppression, writableStackTrace);
	}

	// init is [superclass-args state]; the extra parameters only select the matching superclass constructor
	private ObjectException(Object init) {
		// Element 0 is read and discarded, since Exception() takes no arguments. For example, if
		// -init returns [[] {:k 1}], the message is null and state is {:k 1}.
		super();
		clojure.lang.RT.nth(init, 0);
		state = clojure.lang.RT.nth(init, 1);
	}

	private ObjectException(Object init, String message) {
		// The superclass message comes from the -init result, not from the message parameter. If
		// -init returns [["wrapped"] s], the inherited getMessage returns "wrapped".
		super((String)clojure.lang.RT.nth(clojure.lang.RT.nth(init, 0), 0));
		state = clojure.lang.RT.nth(init, 1);
	}

	private ObjectException(Object init, String message, Throwable cause) {
		// Positions 0 and 1 of the first element must be a String or nil and a Throwable or nil;
		// anything else throws ClassCastException during construction.
		super((String)clojure.lang.RT.nth(clojure.lang.RT.nth(init, 0), 0), (Throwable)clojure.lang.RT.nth(clojure.lang.RT.nth(init, 0), 1));
		state = clojure.lang.RT.nth(init, 1);
	}

	private ObjectException(Object init, Throwable cause) {
		// Here position 0 is the cause, not a message. Exception(Throwable) derives its message
		// from cause.toString() when the cause is non-null.
		super((Throwable)clojure.lang.RT.nth(clojure.lang.RT.nth(init, 0), 0));
		state = clojure.lang.RT.nth(init, 1);
	}

	private ObjectException(Object init, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		// If -init returns nil at position 2 or 3, booleanValue throws NullPointerException.
		super((String)clojure.lang.RT.nth(clojure.lang.RT.nth(init, 0), 0), (Throwable)clojure.lang.RT.nth(clojure.lang.RT.nth(init, 0), 1), ((Boolean)clojure.lang.RT.nth(clojure.lang.RT.nth(init, 0), 2)).booleanValue(), ((Boolean)clojure.lang.RT.nth(clojure.lang.RT.nth(init, 0), 3)).booleanValue());
		state = clojure.lang.RT.nth(init, 1);
	}

	/**
	 * Construction has no inherited fallback, so when -init is unbound or nil, every public
	 * constructor throws UnsupportedOperationException.
	 */
	static private clojure.lang.IFn initFn() {
		Object fn = initVar.isBound() ? initVar.get() : null;
		if(fn != null)
			return (clojure.lang.IFn) fn;
		throw new UnsupportedOperationException("ralvalor.ObjectException/-init not defined");
	}

	/**
	 * The Var is read on every call, so rebinding the function changes the behaviour of instances
	 * that already exist. The function receives this first and then the method's arguments.
	 */
	public StackTraceElement[] getStackTrace(){
		Object fn = getStackTraceVar.isBound() ? getStackTraceVar.get() : null;
		if(fn != null)
			return (StackTraceElement[]) ((clojure.lang.IFn)fn).invoke(this);
		else
			return super.getStackTrace();
	}

	public Throwable initCause(Throwable cause) {
		Object fn = initCauseVar.isBound() ? initCauseVar.get() : null;
		if(fn != null)
			return (Throwable) ((clojure.lang.IFn)fn).invoke(this, cause);
		else
			return super.initCause(cause);
	}

	public String toString() {
		Object fn = toStringVar.isBound() ? toStringVar.get() : null;
		if(fn != null)
			return (String) ((clojure.lang.IFn)fn).invoke(this);
		else
			return super.toString();
	}

	/**
	 * If -printStackTrace-PrintStream is absent, the general function is called with (this,
	 * output). That same function is called with only this from the no-argument overload, so it
	 * needs both arities.
	 */
	public void printStackTrace(PrintStream output){
		Object fn = printStackTracePrintStreamVar.isBound() ? printStackTracePrintStreamVar.get() : null;
		if(fn == null)
			fn = printStackTraceVar.isBound() ? printStackTraceVar.get() : null;
		if(fn != null)
			((clojure.lang.IFn)fn).invoke(this, output);
		else
			super.printStackTrace(output);
	}

	public void printStackTrace(PrintWriter output){
		Object fn = printStackTracePrintWriterVar.isBound() ? printStackTracePrintWriterVar.get() : null;
		if(fn == null)
			fn = printStackTraceVar.isBound() ? printStackTraceVar.get() : null;
		if(fn != null)
			((clojure.lang.IFn)fn).invoke(this, output);
		else
			super.printStackTrace(output);
	}

	public void printStackTrace(){
		Object fn = printStackTraceVoidVar.isBound() ? printStackTraceVoidVar.get() : null;
		if(fn == null)
			fn = printStackTraceVar.isBound() ? printStackTraceVar.get() : null;
		if(fn != null)
			((clojure.lang.IFn)fn).invoke(this);
		else
			super.printStackTrace();
	}

	/**
	 * Throwable has no deref to inherit, so an unbound -deref makes dereferencing throw instead of
	 * returning anything.
	 */
	public Object deref() {
		Object fn = derefVar.isBound() ? derefVar.get() : null;
		if(fn != null)
			return ((clojure.lang.IFn)fn).invoke(this);
		throw new UnsupportedOperationException("deref (ralvalor.ObjectException/-deref not defined?)");
	}

	public static void main(String[] args){
		// applyTo spreads the arguments, so -main receives each string as a separate parameter.
		// With zero arguments, RT.seq yields nil and -main is called with no parameters.
		Object fn = mainVar.isBound() ? mainVar.get() : null;
		if(fn != null)
			((clojure.lang.IFn)fn).applyTo(clojure.lang.RT.seq(args));
		else
			throw new UnsupportedOperationException("ralvalor.ObjectException/-main not defined");
	}

	public String getLocalizedMessage() {
		Object fn = getLocalizedMessageVar.isBound() ? getLocalizedMessageVar.get() : null;
		if(fn != null)
			return (String) ((clojure.lang.IFn)fn).invoke(this);
		else
			return super.getLocalizedMessage();
	}

	public Object clone() {
		// The try covers both paths because the inherited clone declares
		// CloneNotSupportedException while this override declares nothing. Anything thrown leaves
		// through rethrow unchanged.
		try {
			Object fn = cloneVar.isBound() ? cloneVar.get() : null;
			if(fn != null)
				return ((clojure.lang.IFn)fn).invoke(this);
			else
				return super.clone();
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public int hashCode() {
		Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
		// Any Number result is narrowed with intValue, so a long such as 4294967297 becomes 1.
		if(fn != null)
			return ((Number) ((clojure.lang.IFn)fn).invoke(this)).intValue();
		else
			return super.hashCode();
	}

	public String getMessage() {
		Object fn = getMessageVar.isBound() ? getMessageVar.get() : null;
		if(fn != null)
			return (String) ((clojure.lang.IFn)fn).invoke(this);
		else
			return super.getMessage();
	}

	/**
	 * Throwable's constructors call this method when the stack trace is writable. It therefore
	 * runs during super(...), and a bound -fillInStackTrace sees state still null.
	 */
	public Throwable fillInStackTrace() {
		Object fn = fillInStackTraceVar.isBound() ? fillInStackTraceVar.get() : null;
		if(fn != null)
			return (Throwable) ((clojure.lang.IFn)fn).invoke(this);
		else
			return super.fillInStackTrace();
	}

	public boolean equals(Object obj) {
		Object fn = equalsVar.isBound() ? equalsVar.get() : null;
		// If -equals returns nil, booleanValue throws NullPointerException instead of treating the
		// result as false.
		if(fn != null)
			return ((Boolean) ((clojure.lang.IFn)fn).invoke(this, obj)).booleanValue();
		else
			return super.equals(obj);
	}

	public void setStackTrace(StackTraceElement[] stackTrace) {
		Object fn = setStackTraceVar.isBound() ? setStackTraceVar.get() : null;
		if(fn != null)
			((clojure.lang.IFn)fn).invoke(this, stackTrace);
		else
			super.setStackTrace(stackTrace);
	}

	public Throwable getCause() {
		Object fn = getCauseVar.isBound() ? getCauseVar.get() : null;
		if(fn != null)
			return (Throwable) ((clojure.lang.IFn)fn).invoke(this);
		else
			return super.getCause();
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	static private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates as it is. The
		// RuntimeException return type exists only so that callers can write throw rethrow(...).
		throw (T) thrown;
	}

}
