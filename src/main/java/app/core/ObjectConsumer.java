/*
 * Provides a singleton PairConsumer whose accept never consumes anything: it always throws the
 * ClassCastException that ViewConversions builds from the first argument. Loading the class
 * registers a three-level nested Marker11 type with ClassRegistry2.
 */
package app.core;

public final class ObjectConsumer implements PairConsumer {

	public static final ObjectConsumer INSTANCE = new ObjectConsumer();

	static {
		ClassRegistry2.register(ClassRegistry2.typeOf(Marker11.class,
						ClassRegistry2.withIndex(ClassRegistry2.typeOf(Marker11.class,
										ClassRegistry2.withIndex(ClassRegistry2.typeOf(Marker11.class,
														new ProtobufAnnotation(1)),
												2)),
								3)));
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		throw ViewConversions.newClassCastException(obj);
	}
}
