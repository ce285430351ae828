/*
 * Singleton encoder whose encode never succeeds: it throws the exception that
 * ExceptionFactory.failureFor builds from the first argument. Class initialization also runs a
 * chain of q83 calls over ay3.
 */
package app.core;

import app.core.ay3;
import app.core.gx3;
import app.core.ObjectEncoder;
import app.core.q83;

public final class ClassInitAccumulator implements ObjectEncoder {

    public static final ClassInitAccumulator INSTANCE;

	static {
		INSTANCE = new ClassInitAccumulator();

		Class<ay3> cls = ay3.class;

		Class<ay3> annotationCls = ay3.class;

		q83.OooOOo0(q83.OooOOO0(ay3.class, q83.OooO0o(q83.OooOOO0(annotationCls, q83.OooO0o(q83.OooOOO0(cls, new gx3(1)), 2)), 3)));
	}

	@Override
	public final void encode(Object obj1, Object obj2) {
		// The second argument is ignored.
		throw ExceptionFactory.failureFor(obj1);
	}
}
