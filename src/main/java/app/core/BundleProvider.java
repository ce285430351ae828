/*
 * Single-method contract for objects that hand out an Android Bundle on request.
 */
package app.core;

import android.os.Bundle;

public interface BundleProvider {
    Bundle provideBundle();
}
