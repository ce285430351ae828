/*
 * Represents a version as a list of integers, handing BinaryVersion a copy of the given numbers;
 * VERSION_1_0_7 is the 1.0.7 instance.
 */
package app.core;

import java.util.Arrays;

public final class NumericVersion extends BinaryVersion {
	public static final NumericVersion VERSION_1_0_7 = new NumericVersion(1, 0, 7);

	static {
		new NumericVersion();
	}

	public NumericVersion(int... numbers) {
		super(Arrays.copyOf(numbers, numbers.length));
		Preconditions2.checkNotNullParameter(numbers, "numbers");
	}
}
