package app.core;

import app.core.ObjectEncoder;

public final class NoOpAccumulator implements ObjectEncoder {

    public static final NoOpAccumulator INSTANCE = new NoOpAccumulator();

    static {
        // Runs once when the class loads, after INSTANCE has been created.
        FieldDescriptor.create("clientMetrics");
    }

	/**
	 * Rejects every value: null gives a NullPointerException, anything else a ClassCastException.
	 */
	@Override
	public final void encode(Object obj1, Object obj2) {
		if (obj1 == null) {
			throw null;
		}
		throw new ClassCastException();
	}
}
