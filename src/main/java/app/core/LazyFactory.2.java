package app.core;

import app.core.da3;
import app.core.dd1;
import app.core.gj3;
import app.core.gp1;
import app.core.mz0;
import app.core.r75;
import app.core.Lazy;
import app.core.vv;
import app.core.wv2;

public abstract class LazyFactory {

	public static da3 createDefault(mz0 initializer) {
        dd1.OooO0oO(initializer, "initializer");
        return new da3(initializer);
    }

	public static Lazy createStrategy(gp1 mode, mz0 initializer) {
		Lazy lazy;

		// Dispatch is on ordinal, so reordering gp1's constants changes which implementation each
		// mode gets.
		int i = mode.ordinal();
		if (i == 0) {
			lazy = new da3(initializer);
		} else if (i == 1) {
			r75 factory = r75.Ooooo0o;

			wv2 lazy2 = new wv2();

			lazy2.OoooOO0 = initializer;
			lazy2.o000oOoO = factory;

			lazy = lazy2;
		} else if (i == 2) {
			r75 factory2 = r75.Ooooo0o;

			gj3 lazy2 = new gj3();

			lazy2.OoooOO0 = initializer;
			lazy2.o000oOoO = factory2;

			lazy = lazy2;
		} else {
			// Any ordinal above 2 throws.
			throw new vv(9);
		}

		return lazy;
	}
}
