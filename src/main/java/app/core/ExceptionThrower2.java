/*
 * A Consumer whose accept always throws the ClassCastException built from its first argument.
 */
package app.core;

public final class ExceptionThrower2 implements Consumer {
	public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

	@Override
	public final void accept(Object first, Object second) {
		throw ViewConversions.newClassCastException(first);
	}

	public ExceptionThrower2() {
	}

	static {
		// At class load, registers a Marker11 chain built on ProtobufAnnotation(1) and numbered 2,
		// then 3.
		ClassRegistry2.register(ClassRegistry2.attach(Marker11.class, ClassRegistry2.withNumber(ClassRegistry2.attach(Marker11.class, ClassRegistry2.withNumber(ClassRegistry2.attach(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)));
	}
}
