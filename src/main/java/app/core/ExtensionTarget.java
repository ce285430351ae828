/*
 * Two shared constants that check a function's receivers. MEMBER needs a dispatch receiver, and
 * MEMBER_OR_EXTENSION also accepts an extension receiver. The expectation text is passed to the
 * superclass with a fixed 0.
 */
package app.core;

public final class ExtensionTarget extends NamedValue {
	public static final ExtensionTarget MEMBER = new ExtensionTarget("must be a member function", 0);
	public static final ExtensionTarget MEMBER_OR_EXTENSION = new ExtensionTarget("must be a member or an extension function", 1);
	public final int kind;

	public ExtensionTarget(String expectation, int kind) {
		super(expectation, 0);
		this.kind = kind;
	}

	@Override
	public boolean accepts(FunctionInfo function) {
		switch (kind) {
			case 0:
				return function.dispatchReceiver != null;
			// Any kind other than 0 gets the broader check.
			default:
				return function.dispatchReceiver != null || function.extensionReceiver != null;
		}
	}
}
