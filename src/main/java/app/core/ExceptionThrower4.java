/*
 * A stateless BiConsumer singleton whose accept always throws the ClassCastException built from
 * its first argument. On class load it passes a Signed binding to ClassArrayHelper.register2.
 */
package app.core;

public final class ExceptionThrower4 implements BiConsumer {

	public static final ExceptionThrower4 INSTANCE = new ExceptionThrower4();
	
	static {
		Class<Signed> c = Signed.class;
		ClassArrayHelper.register2(
			ClassArrayHelper.bind(Signed.class,
				ClassArrayHelper.withIndex(
					ClassArrayHelper.bind(c, new Counter(1)), 2)));
	}
	
	@Override
	public final void accept(Object t, Object u) {
		throw ExceptionFactory.newClassCastException(t);
	}
}
